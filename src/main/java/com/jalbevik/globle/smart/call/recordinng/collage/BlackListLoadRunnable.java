/*
 * Loads the blacklist through CallRecordUtils on whichever thread runs it. It then hands the list
 * to a BlackListUpdateRunnable that runs on the UI thread.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;

import java.util.ArrayList;

final class BlackListLoadRunnable implements Runnable
{
    final BlackListActivity activity;

    BlackListLoadRunnable(BlackListActivity blacklistactivity)
    {
        activity = blacklistactivity;
    }

    @Override
    public final void run()
    {
        ArrayList arraylist = CallRecordUtils.getBlackList(activity.getContext());
        // The list is posted to the UI thread rather than set here, because adapter and view
        // changes belong on that thread.
        activity.runOnUiThread(new BlackListUpdateRunnable(this, arraylist));
    }
}
