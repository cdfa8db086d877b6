/*
 * Handles a choice from the main screen's action menu for the recording given at construction. The
 * chosen ActionItem's id picks the action. Id 2 shares the recording's file through the activity.
 * Id 3 opens a confirmation dialog whose buttons get a DeleteRecordingClickListener for this
 * recording and a DismissDialogClickListener. Other ids do nothing, and exceptions from either
 * path are printed and swallowed.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import com.jalbevik.globle.smart.call.recordinng.collage.popup.ActionItem;
import com.jalbevik.globle.smart.call.recordinng.collage.popup.ItemSelectListener;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallItem;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;

final class MainDeleteCallback implements ItemSelectListener
{
    private final CallItem callItem;
    final MainActivity activity;

    MainDeleteCallback(MainActivity mainactivity, CallItem calllist)
    {
        activity = mainactivity;
        callItem = calllist;
    }

    @Override
    public final void onItemSelected(int position)
    {
        // Items are matched by their id, not by position.
        ActionItem actionitem = activity.actionMenu.getItem(position);
        try
        {
            // id 2 shares the recording file.
            if (actionitem.id == 2)
            {
                activity.shareFile(callItem.file);
            }
            if (actionitem.id == 3)
            {
                // The CallItem itself goes to the delete listener, so the dialog needs no lookup
                // by list position.
                CallRecordUtils.showCustomDialog(activity.getContext(), "Are you sure?", "This recording will be deleted. Do you want to continue?", "Delete", "Cancel", new DeleteRecordingClickListener(this, callItem), new DismissDialogClickListener(this));
                return;
            }
        }
        catch (Exception exception)
        {
            // A failure is only printed, nothing is shown to the user, and the menu choice has no
            // further effect.
            exception.printStackTrace();
        }
    }
}
