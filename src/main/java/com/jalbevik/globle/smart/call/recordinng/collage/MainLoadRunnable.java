package com.jalbevik.globle.smart.call.recordinng.collage;

/**
 * Posts the recording scan to the UI thread, where it also updates views.
 */
final class MainLoadRunnable implements Runnable
{
    final MainActivity activity;

    MainLoadRunnable(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void run()
    {
        activity.runOnUiThread(new MainScanRunnable(this));
    }
}
