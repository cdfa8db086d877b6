/*
 * Cancels the recording notification by id 3110, the id under which showRecordNotification posts.
 * CallStateListener runs this task at once when stopping fails, or 20 seconds after the "recorded"
 * notice.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.services;

import android.app.NotificationManager;
import android.content.Context;

final class StopNotificationTask implements Runnable
{
	final CallStateListener owner;
	
	StopNotificationTask(CallStateListener owner)
	{
		super();
		this.owner = owner;
	}
	
	public final void run() 
	{
		Context ctx = owner.service.getApplicationContext();
		try 
		{ 
			NotificationManager notificationManager = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(3110);			
		}catch (Exception e) 
		{
		   e.printStackTrace();
		}
	}
}
