package com.jalbevik.globle.smart.call.recordinng.collage.services;

import android.media.MediaRecorder;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;

import java.io.File;

/**
 * Drives recording from call state. It starts on ringing or off-hook when allowed and stops when
 * idle.
 */
final class CallStateListener extends PhoneStateListener 
{	
	final EventHandleService service;
	String tag = getClass().getName();
	MediaRecorder.OnErrorListener errorListener = new RecorderErrorListener(this);
		
	CallStateListener(EventHandleService eventHandleService)
	{
		super();
		this.service = eventHandleService;
	}
	
	/**
	 * Records only when external storage is mounted. On any failure, active stays false so a later
	 * state change can try again.
	 */
	private void startRecording() 
	{
		if( !CallRecordUtils.isSdCardMounted() )
		{
		}
		else
		{
			File recordingFile = getRecordingFile();
			// No folder for the recording: nothing is recorded and active stays false.
			if(recordingFile == null) return;
			String path = recordingFile.getAbsolutePath();
			try 
			{					 
			   if(CallRecordUtils.getPrefBoolean(service.getApplicationContext(), "show_notify", true))
			   {
				   CallRecordUtils.showRecordNotification(service.getApplicationContext(), "New call recording", CallRecordUtils.getContactName(service.getApplicationContext(), service.callNumber) + " is recording");				
			   }
		   
			   service.recorder  = new MediaRecorder();
			   
			   String audioSrc = CallRecordUtils.getAudioSource(service.getApplicationContext());
			   // Any unrecognized audio source falls back to the microphone.
			   if(!audioSrc.equalsIgnoreCase("Mic"))
			   {
				   if(audioSrc.equalsIgnoreCase("Voice Call"))
				   {
					   service.recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_CALL);
					   	  
				   }
				   else if(audioSrc.equalsIgnoreCase("Voice DownLink"))
				   {
					   service.recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_DOWNLINK);
					   	  
				   }
				   else if(audioSrc.equalsIgnoreCase("Voice UpLink"))
				   {
					   service.recorder.setAudioSource(MediaRecorder.AudioSource.VOICE_UPLINK);
					   	  
				   }	
				   else
				   {
					   service.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				   }
			   }
			   else
			   {
				   service.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			   }
			   // Container and encoder are fixed; the file_type preference only changes the file
			   // name's extension. MediaRecorder needs this order: source, format, output file,
			   // encoder, then prepare and start.
			   service.recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			   
			   service.recorder.setOutputFile(path);
			   
			   service.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			   
			   service.recorder.prepare();
			   service.recorder.start();   // Recording is now started
			   // Set only after start succeeds, so stopping is attempted only for a running
			   // recorder.
			   service.active = true;
			} 
			catch (Exception e)
			{
			   e.printStackTrace();
			   // A recorder that failed to prepare or start is released, so it holds no file.
			   if(service.recorder != null)
			   {
				   service.recorder.release();
				   service.recorder = null;
			   }
			}
		}		
	}
	
	/**
	 * Names the file after the current call number plus the extension. The result can be null.
	 */
	final File getRecordingFile()
	{
		return CallRecordUtils.getRecordFile(service.callNumber + "." + CallRecordUtils.getFileExtension(service.getApplicationContext()));
	}	
	
    @Override
    public final void onCallStateChanged(int state, String incomingNumber) 
    {
	   super.onCallStateChanged(state, incomingNumber);
	   
	   // An empty number keeps the one already stored from the broadcast.
	   if(incomingNumber.length() > 0) service.callNumber = incomingNumber;
	   
       switch (state) 
       {
		   // The call has ended.
		   case TelephonyManager.CALL_STATE_IDLE:
				  //stop recording
				  try 
				  { 
					  if(service.active) 
					  {
						  service.recorder.stop();
						  service.recorder.reset();   // You can reuse the object by going back to setAudioSource() step
						  service.recorder.release(); // Now the object cannot be reused
						  service.recorder = null;
					  }
				  } 
				  catch (Exception e)
				  {
					  // If stopping throws, the recorder is released, the partial recording file is
					  // deleted, and the call counts as not recorded.
					  e.printStackTrace();
					  service.recorder.release();
					  service.recorder = null;
					  service.active = false;
					  new StopNotificationTask(this).run();
					  
					  try 
					  {
						  File f = new File(getRecordingFile().getAbsolutePath());
						  f.delete();						  
					  } 
					  catch (Exception e2) 
					  {
						  e2.printStackTrace();
					  }
				  }
				  
				  
				  try 
				  {
					  
					  if(!service.active)
					  {
						  
					  }
					  else
					  {
						  if(CallRecordUtils.getPrefBoolean(service.getApplicationContext(), "show_notify", true))
						  {
							   CallRecordUtils.showRecordNotification(service.getApplicationContext(), "New call recorded", CallRecordUtils.getContactName(service.getApplicationContext(), service.callNumber) + " is recorded");
							   // The "recorded" notification is removed after 20 seconds.
							   new Handler().postDelayed(new StopNotificationTask(this), 20000);
						  }
					  }
					}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				  // Cleared on every idle state so that the next call can start a new recording.
				  service.active = false;
	              break;
	       case TelephonyManager.CALL_STATE_RINGING: 
	          //when call is started and ringing
				if(CallRecordUtils.shouldRecordNumber(service.getApplicationContext(), service.callNumber) && service.active==false) startRecording(); 
	            break;
	       
	       // The active check stops a second recorder from starting when a ringing call is
	       // answered.
	       case TelephonyManager.CALL_STATE_OFFHOOK: 
	           //when call is picked up or dialed
		       if(CallRecordUtils.shouldRecordNumber(service.getApplicationContext(), service.callNumber) && service.active==false) startRecording(); 
	           break; 
       	}
    }
}
