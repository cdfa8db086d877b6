/*
 * Seeks the detail screen's player when the user releases the seek bar. The progress-change and
 * touch-start callbacks are empty, so dragging moves the player only once, at release.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.widget.SeekBar;

final class CallDetailSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener
{
    final CallDetailActivity activity;

    CallDetailSeekBarListener(CallDetailActivity calldetailactivity)
    {
        activity = calldetailactivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar)
    {
        // The bar counts seconds and seekTo takes milliseconds, so progress 45 seeks to 45000 ms.
        activity.mediaPlayer.seekTo(seekbar.getProgress() * 1000);
        // elapsedTime is kept in step with the new position.
        activity.elapsedTime = activity.mediaPlayer.getCurrentPosition();
    }
}
