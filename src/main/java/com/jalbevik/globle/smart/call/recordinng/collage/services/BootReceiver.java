/*
 * Starts the event-handling service in response to any broadcast it receives, by posting a
 * BootStartTask to a Handler so the start runs after onReceive returns.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class BootReceiver extends BroadcastReceiver 
{
	@Override
	public void onReceive(Context c, Intent intent) 
	{
		Handler mHandler = new Handler();
		mHandler.post(new BootStartTask(this, c));
	}
}
