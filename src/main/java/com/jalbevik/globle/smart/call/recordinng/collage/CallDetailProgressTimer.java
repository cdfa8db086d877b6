/*
 * Countdown that refreshes the detail screen's playback display once a second. Each tick stores
 * the player position in elapsedTime, moves the seek bar in whole seconds and updates the
 * start-time label. onFinish sets the final bar position and writes the clip's total duration into
 * the duration label. CallDetailPlayClickListener creates a new instance for the time left on each
 * play.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.os.CountDownTimer;
import android.text.format.DateUtils;

final class CallDetailProgressTimer extends CountDownTimer
{
    final CallDetailActivity activity;

    public CallDetailProgressTimer(CallDetailActivity calldetailactivity, long millisInFuture)
    {
        // Ticks every 1000 ms until millisInFuture has run out.
        super(millisInFuture, 1000L);
        activity = calldetailactivity;
    }

    @Override
    public final void onFinish()
    {
        // The seek bar counts whole seconds, so a position of 61500 ms becomes 61.
        activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition() / 1000);
        activity.durationView.setText(DateUtils.formatElapsedTime(activity.mediaPlayer.getDuration() / 1000));
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        // The elapsed playback time as of this tick.
        activity.elapsedTime = activity.mediaPlayer.getCurrentPosition();
        activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition() / 1000);
        // The label shows duration minus the time left: a 90000 ms clip with 45000 ms left shows
        // 00:45.
        activity.startTimeView.setText(DateUtils.formatElapsedTime((activity.mediaPlayer.getDuration() - millisUntilFinished) / 1000L));
    }
}
