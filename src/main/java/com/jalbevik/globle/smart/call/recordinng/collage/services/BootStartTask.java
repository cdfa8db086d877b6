/*
 * A Runnable that starts EventHandleService through an explicit intent; run uses only the stored
 * context.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.services;

import android.content.Context;
import android.content.Intent;

final class BootStartTask implements Runnable
{
	final BootReceiver receiver;
	private final Context context;

	BootStartTask(final BootReceiver receiver, final Context context) 
	{
		this.receiver = receiver;
		this.context = context;
	}

	public final void run() 
	{
		Intent i = new Intent(context, EventHandleService.class);
		context.startService(i);
	}
}
