/*
 * When auto-recording is on, picks up the phone number and starts EventHandleService with it.
 * Outgoing-call broadcasts carry the number in EXTRA_PHONE_NUMBER, and all other broadcasts carry
 * it in the "incoming_number" extra.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;

public class CallBroadCastReceiver extends BroadcastReceiver 
{
	String tag = getClass().getName();
	String incomingNumber = "unknown";
	
	public void onReceive(Context context, Intent intent) 
	{
		String intentAction = intent.getAction();
		if(CallRecordUtils.isAutoRecordEnabled(context) == false)
		{
			return;
		}
		
		if(intent.getAction().equalsIgnoreCase(Intent.ACTION_NEW_OUTGOING_CALL) )
		{
			incomingNumber = intent.getExtras().getString(Intent.EXTRA_PHONE_NUMBER);
		}
		else
		{
			incomingNumber = intent.getExtras().getString("incoming_number");
		}

		Intent svc = new Intent(context, EventHandleService.class);
		// A null or empty number is not sent, so the service keeps the number it already holds.
		if(incomingNumber != null && incomingNumber.length() > 0)
		{
			svc.putExtra("number", incomingNumber);
		}
		
		context.startService(svc);
	}
}
