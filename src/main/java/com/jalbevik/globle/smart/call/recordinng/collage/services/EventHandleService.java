package com.jalbevik.globle.smart.call.recordinng.collage.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

@SuppressLint("NewApi")
public class EventHandleService extends Service 
{
	TelephonyManager telephony; 
	CallStateListener phoneListener;
	MediaRecorder recorder;
	String callNumber = "xxxxxxxxxx";
	boolean active = false;
	CallLogObserver callLogObserver;
	
	private void startPhoneListener()
	{
		telephony = (TelephonyManager)getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE); 
		phoneListener = new CallStateListener(this);				
		
		telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}
	
	@Override
	public IBinder onBind(Intent intent) 
	{
		return null;
	}
	
	public void onCreate() 
	{
		super.onCreate();
		startPhoneListener();
	}
	
	/**
	 * Stops call-state callbacks and the call-log observer. A failure here is logged so that
	 * super.onDestroy still runs.
	 */
	public void onDestroy() 
	{
		try 
		{
			telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
			getApplicationContext().getContentResolver().unregisterContentObserver(callLogObserver);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	   	super.onDestroy();
	}	
	
	public int onStartCommand(Intent intent, int flags, int startId) 
	{
		// On failure the start id is handed back unchanged
		int startMode = startId;
		try 
		{
			//to listen incoming call log, registered once for the service's life
			if(callLogObserver == null)
			{
				callLogObserver = new CallLogObserver(this, new Handler());
				getApplicationContext().getContentResolver().registerContentObserver(
						CallLog.Calls.CONTENT_URI, true, callLogObserver );	
			}
			
			// Recreates the listener if one is not already in place from onCreate.
			if(phoneListener == null || telephony == null)
				startPhoneListener();
			
			// Get number from intent data
			if( intent != null && intent.getExtras() != null )
			{
				// Only an intent that carries "number" replaces the stored call number.
				if( intent.getExtras().containsKey("number") )
				{
					callNumber = intent.getStringExtra("number");
				}
			}
			// The system restarts the service after killing it.
			startMode = START_STICKY;
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return startMode;
	}		

}
