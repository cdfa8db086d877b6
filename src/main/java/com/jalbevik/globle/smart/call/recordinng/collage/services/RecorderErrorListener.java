/*
 * A MediaRecorder error callback tied to a CallStateListener that builds a message from the what
 * and extra codes.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.services;

import android.media.MediaRecorder;

final class RecorderErrorListener implements MediaRecorder.OnErrorListener 
{
	final CallStateListener owner;

	RecorderErrorListener(CallStateListener owner) 
	{
		this.owner = owner;
	}

	public final void onError(MediaRecorder mr, int what, int extra) 
	{
        String logMsg = owner.tag;
        logMsg = "in onError()..."+ what +" : "+ extra;
	}
}
