/*
 * Opens the main screen's action menu for the recording held in the clicked view's tag.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.view.View;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallItem;

final class MainItemTagClickListener implements View.OnClickListener
{
    final MainActivity activity;

    MainItemTagClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // A tag of any type other than CallItem throws ClassCastException at this cast.
        CallItem calllist = (CallItem)view.getTag();
        // Views with no tag are ignored, and no menu appears.
        if (calllist != null)
        {
            activity.showActionMenu(view, calllist);
        }
    }
}
