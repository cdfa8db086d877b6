/*
 * Playback-completion listener for the call detail player. Its callback is empty, so reaching the
 * end of a clip triggers nothing here.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.media.MediaPlayer;

final class CallDetailCompletionListener implements android.media.MediaPlayer.OnCompletionListener
{
    final CallDetailActivity activity;

    CallDetailCompletionListener(CallDetailActivity calldetailactivity)
    {
        activity = calldetailactivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer)
    {
    }
}
