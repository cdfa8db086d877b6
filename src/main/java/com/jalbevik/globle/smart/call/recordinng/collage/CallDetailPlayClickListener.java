package com.jalbevik.globle.smart.call.recordinng.collage;

import android.view.View;

/**
 * Toggles play and pause and keeps the button icon and progress timer in step.
 */
final class CallDetailPlayClickListener
    implements android.view.View.OnClickListener
{

    final CallDetailActivity activity;

    CallDetailPlayClickListener(CallDetailActivity calldetailactivity)
    {
        activity = calldetailactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (!activity.mediaPlayer.isPlaying())
        {
            activity.mediaPlayer.start();
            activity.playButton.setImageResource(R.drawable.btn_pause);
            // The timer runs for the remaining time from the player's position, which is 0 again
            // after a clip played to its end; a 90000 ms clip resumed at 30000 ms gets 60000 ms,
            // 60 ticks.
            activity.playbackTimer = new CallDetailProgressTimer(activity, activity.mediaPlayer.getDuration() - activity.mediaPlayer.getCurrentPosition());
            activity.playbackTimer.start();
            return;
        } else
        {
            // The timer is cancelled before pausing so no further ticks move the seek bar.
            activity.playbackTimer.cancel();
            activity.mediaPlayer.pause();
            activity.playButton.setImageResource(R.drawable.btn_play);
            // Seek bar units are seconds; 65400 ms becomes 65.
            activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition() / 1000);
            return;
        }
    }
}
