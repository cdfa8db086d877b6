/*
 * Item-click listener for the blacklist screen's list. It keeps a reference to the activity, but
 * its callback body is empty.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.view.View;
import android.widget.AdapterView;

final class BlackListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final BlackListActivity activity;

    BlackListItemClickListener(BlackListActivity blacklistactivity)
    {
        activity = blacklistactivity;
    }

    /**
     * Tapping a blacklist row does nothing.
     */
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
    }
}
