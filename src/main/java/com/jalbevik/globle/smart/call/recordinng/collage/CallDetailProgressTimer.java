package com.jalbevik.globle.smart.call.recordinng.collage;

import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.widget.TextView;

/**
 * Ticks once a second while playing to move the seek bar and show elapsed time.
 */
final class CallDetailProgressTimer extends CountDownTimer
{
    final CallDetailActivity activity;

    public CallDetailProgressTimer(CallDetailActivity calldetailactivity, long l)
    {
        // The second argument is the tick interval, 1000 ms.
        super(l, 1000L);
        activity = calldetailactivity;
    }

    @Override
    public final void onFinish()
    {
        activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition() / 1000);
        // When the countdown ends, the seek bar and the duration label are set to the player's
        // values.
        activity.durationView.setText(DateUtils.formatElapsedTime(activity.mediaPlayer.getDuration() / 1000));
    }

    @Override
    public final void onTick(long l)
    {
        // The elapsed playback time as of this tick.
        activity.elapsedTime = activity.mediaPlayer.getCurrentPosition();
        activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition() / 1000);
        TextView textview = activity.startTimeView;
        StringBuilder stringbuilder = new StringBuilder();
        long l1 = activity.mediaPlayer.getDuration();
        // Elapsed is total minus time left: 90000 ms total with 60000 ms left shows 30 seconds,
        // "00:30".
        textview.setText(stringbuilder.append(DateUtils.formatElapsedTime((l1 - l) / 1000L)).toString());
    }
}
