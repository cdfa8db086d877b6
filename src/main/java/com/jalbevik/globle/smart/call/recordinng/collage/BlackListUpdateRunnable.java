/*
 * Second half of the blacklist load. On the UI thread it puts the fetched list into the activity's
 * adapter, then signals that loading has finished.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import java.util.ArrayList;

final class BlackListUpdateRunnable implements Runnable
{
    final BlackListLoadRunnable parent;
    private final ArrayList list;

    BlackListUpdateRunnable(BlackListLoadRunnable blacklistloadrunnable, ArrayList arraylist)
    {
        parent = blacklistloadrunnable;
        list = arraylist;
    }

    @Override
    public final void run()
    {
        parent.activity.blackListAdapter.setEntries(list);
        // Runs after setEntries, so onListLoaded already sees the new entries.
        parent.activity.onListLoaded();
    }
}
