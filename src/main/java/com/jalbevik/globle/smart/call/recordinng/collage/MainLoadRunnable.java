package com.jalbevik.globle.smart.call.recordinng.collage;

/**
 * Runs the recording scan on the loader thread that MainActivity starts; the scan posts its view
 * updates to the UI thread.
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
        new MainScanRunnable(this).run();
    }
}
