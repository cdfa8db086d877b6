/*
 * Provides static helpers for the recording service and UI. They read and write default
 * SharedPreferences, turn call-log cursors into CallLogEntry lists, choose the recording folder
 * and file, look up contact names, and post the recording notification. They also decide from the
 * record mode and the JSON block list whether a number is recorded. Every preference read has a
 * default, so unset keys mean auto-record on, mode "Record All", source "Mic" and extension amr.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.R;
import com.jalbevik.globle.smart.call.recordinng.collage.SplashActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

@SuppressLint("NewApi")
public final class CallRecordUtils
{
	/**
	 * Formats epoch milliseconds with the given pattern in the default locale and time zone; an
	 * invalid pattern is logged and yields an empty string.
	 */
	public static String formatDate(long dateGMT, String dateFormat)
	{
		String cDate = "";
		try {
			SimpleDateFormat inputFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
			cDate = inputFormat.format(new Date(dateGMT));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cDate;
	}	
	
	/**
	 * Uses StoragePaths.recordingFolder when external storage is mounted, and otherwise a hidden
	 * folder under the system root directory. Returns null when the folder cannot be created or
	 * when anything throws, because the exception is swallowed.
	 */
	public static File getRecordFile(String file_name)
	{
		File recFile = null;
		File folder = null;
		
		try
		{
			if(isSdCardMounted())
			{
				folder = new File(StoragePaths.recordingFolder);
			}
			else
			{
				folder = new File(Environment.getRootDirectory(), ".smartcallrecording");				
			}
			
			if( !folder.exists() )
			{
				if( !folder.mkdirs() )
				{
					return null;
				}
			}
			
			// The name is appended as given, so callers must include the extension, as in
			// "number.amr".
			recFile = new File(folder.getPath() + File.separator + file_name );
		}
		catch (Exception ex)
		{
		}
		
		return recFile;
	}
	
	/**
	 * Returns the display name of the first PhoneLookup match. It returns the number itself when
	 * nothing matches, when the name is null or when the lookup throws.
	 */
	public static String getContactName(Context ctx, String number)
	{
		String contactName = number;
		
		try
		{
			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(number));
			
			Cursor cursor = ctx.getContentResolver().query( uri, new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME }, null, null, null );
			
			if(cursor != null)
			{
				if (cursor.moveToFirst() )
				{
					contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
				}
				
				if(cursor != null && !cursor.isClosed())
				{
					cursor.close();
				}
				
				if(contactName == null)
				{
					contactName = number;
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	
		return contactName;
	}
	
	/**
	 * Parses the JSON under "black_list" into BlockListEntry objects. An unset or empty value
	 * gives an empty list, and malformed JSON makes Gson throw to the caller.
	 */
	public static ArrayList getBlackList(Context ctx)
	{
		ArrayList blkList = new ArrayList();
		
		String data = getPrefString(ctx, "black_list", "");
		if( data.length() > 0 )
		{
			com.google.gson.Gson gson = new com.google.gson.Gson();
			
			ArrayList cList = (ArrayList) gson.fromJson(data, new BlockedListType().getType());
			blkList.addAll(cList);
		}

		return blkList;
	}

	/**
	 * Each element must be a String id. The ids are joined into the selection text as they are, so
	 * the ids "4" and "9" give "_id IN (4,9)".
	 */
	public static ArrayList getCallLogsByIds(Context ctx, ArrayList pIds)
	{		
		Uri allCalls = CallLog.Calls.CONTENT_URI;

		String cids = "";
		for(Iterator ids = pIds.iterator(); ids.hasNext();)
		{
			cids += "," + (String)ids.next();
		}
		
		// Every id was prefixed with a comma, so only the leading one is removed.
		if(cids.startsWith(",")) cids = cids.substring(1);
		Cursor cursor = ctx.getContentResolver().query(allCalls, null, "_id IN ("+ cids +")", null, null);
		
		return readCallLogs(cursor);
	}
	
	/**
	 * Turns each remaining row into a CallLogEntry, skips rows whose reads throw, and closes the
	 * cursor, so callers must not reuse it. The cursor must be non-null and positioned before the
	 * first row, as a fresh query is.
	 */
	public static ArrayList readCallLogs(Cursor cursor)
	{
		ArrayList cLogs = new ArrayList();
	    
		StringBuffer stringBuffer = new StringBuffer();
		int id = cursor.getColumnIndex(CallLog.Calls._ID);
		int number = cursor.getColumnIndex(CallLog.Calls.NUMBER);			
		int name = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);			
		int type = cursor.getColumnIndex(CallLog.Calls.TYPE);
		int date = cursor.getColumnIndex(CallLog.Calls.DATE);
		int duration = cursor.getColumnIndex(CallLog.Calls.DURATION);
		
		stringBuffer.append("Call Details :" + cursor.getCount());
		
		while ( cursor.moveToNext() )
		{
			try 
			{
				CallLogEntry oclog = new CallLogEntry();
				
				long idStr = cursor.getLong(id);
				String numberStr = cursor.getString(number);
				String nameStr = cursor.getString(name);
				int typeInt = cursor.getInt(type);
				long dateLng = cursor.getLong(date);
				String dateStr = (new Date(dateLng)).toString();
				long durationLng = cursor.getLong(duration);
				String callType = "";
				switch (typeInt)
				{
				case CallLog.Calls.OUTGOING_TYPE:
					callType = "OUTGOING";
					break;
				case CallLog.Calls.INCOMING_TYPE:
					callType = "INCOMING";
					break;
				case CallLog.Calls.MISSED_TYPE:
					callType = "MISSED";
					break;
				// Any type other than outgoing, incoming or missed is stored as INCOMING.
				default:
					callType = "UNKNOWN";
					typeInt = CallLog.Calls.INCOMING_TYPE;
					break;
				}
				
				oclog.id = idStr;
				oclog.date = dateLng;
				oclog.contactName = nameStr;
				oclog.duration = durationLng;
				oclog.type = typeInt;
				oclog.number = numberStr;
	
				cLogs.add(oclog);
				
				stringBuffer.append("\n"+"ID:--- "+idStr+"\n"+"Name:--- "+nameStr+"\n"+"Phone Number:--- "+numberStr+" \nCall Type:--- "+callType+" \nCall Date:--- "+dateStr+" \nCall duration in sec :--- "+durationLng) ;
	            stringBuffer.append("\n----------------------------------");
			} 
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		cursor.close();
		
		String logLists = stringBuffer.toString();
		
		return cLogs;
	}
	
	/**
	 * commit writes synchronously, so the value is saved when the method returns, as it is in
	 * putString.
	 */
	public static void putBoolean(Context ctx, String key, Boolean value)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public static void putString(Context ctx, String key, String value)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}	
	
	
	
	
	/**
	 * Shows a non-cancelable, untitled dialog built from custom_alert_dialog. Each button carries
	 * the Dialog as its tag so its listener can dismiss it, and the negative button is hidden when
	 * its listener is null.
	 */
	public static void showCustomDialog(Context ctx, String title, String msg, String btnPositive,
			String btnNegative, View.OnClickListener btnPosListener, View.OnClickListener btnNegListener) 
	{

		Dialog dg = new Dialog(ctx);
		Window window = dg.getWindow();
		// requestWindowFeature has to come before setContentView, or Android throws.
		dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dg.setContentView(R.layout.custom_alert_dialog);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		TextView tview = (TextView) window.findViewById(R.id.dialogtitle);
		tview.setText(title);
		tview = (TextView) window.findViewById(R.id.message);
		tview.setText(msg);
		Button view = (Button) window.findViewById(R.id.dialog_positive);
		view.setTag(dg);
		view.setText(btnPositive);
		view.setOnClickListener(btnPosListener);

		view = (Button) window.findViewById(R.id.dialog_negative);
		view.setTag(dg);
		view.setText(btnNegative);
		view.setOnClickListener(btnNegListener);

		if(btnNegListener==null)
		{
			view.setVisibility(View.GONE);			
		}
		
		dg.setCancelable(false);
		dg.show();

	}
	
	/**
	 * Only MEDIA_MOUNTED counts; read-only and all other states return false.
	 */
	public static boolean isSdCardMounted()
	{
		boolean isMounted = false;
		
		String sdState = Environment.getExternalStorageState();
		
		if( sdState.equals(Environment.MEDIA_MOUNTED))
		{
			isMounted = true;					
		}
		return isMounted;
	}
	
	public static String getPrefString(Context ctx, String key, String defValue)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		String retValue = preferences.getString(key, defValue);
		
		return retValue;
	}
	
	/**
	 * Removes dashes, spaces and plus signs, then keeps at most the last 10 characters. For
	 * example, "+1 555-123-4567" becomes "15551234567" and then "5551234567". A null input throws.
	 */
	public static String normalizeNumber(String inNumber)
	{
		inNumber = inNumber.replaceAll("-", "").replaceAll(" ", "").replace("+", "");
		
		if( inNumber.length() > 10 )
		{
			inNumber = new StringBuilder(inNumber).reverse().toString().substring(0, 10);
			inNumber = new StringBuilder(inNumber).reverse().toString();
		}	
		
		return inNumber;
	}
	
	public static boolean isAutoRecordEnabled(Context ctx)
	{
		return getPrefBoolean(ctx, "auto_rec", true);
	}
	
	/**
	 * Returns false whenever auto_rec is off. Otherwise mode "Record All" records every number,
	 * "Ignore All" records none, "Ignore Contacts" skips numbers found in the block list, and any
	 * other mode value records.
	 */
	public static boolean shouldRecordNumber(Context ctx, String numberString)
	{
		boolean allowRecord = true;
		
		if(isAutoRecordEnabled(ctx) == false)
		{
			allowRecord = false;
		}
		else
		{
			if(getRecordMode(ctx).equalsIgnoreCase("Record All"))
			{
				allowRecord = true;
			}
			else if(getRecordMode(ctx).equalsIgnoreCase("Ignore All"))
			{
				allowRecord = false;
			}			
			else
			{
				if(getRecordMode(ctx).equalsIgnoreCase("Ignore Contacts"))
				{
					ArrayList<BlockListEntry> blkList = new ArrayList<BlockListEntry>();
					String data = getPrefString(ctx, "black_list", "");
					if( data.length() > 0 )
					{
						com.google.gson.Gson gson = new com.google.gson.Gson();
						
						ArrayList cList = (ArrayList) gson.fromJson(data, new BlockedListType().getType());
						blkList.addAll(cList);
					}
					
					boolean skipRecord = false;		
					
					for(Iterator cls = blkList.iterator(); cls.hasNext();)
					{
						String blkNumber = ((BlockListEntry)cls.next()).number;
						// Matching is by substring of the normalized forms, so an entry
						// "5551234567" blocks a call from "+1 555 123 4567". An empty number
						// matches every entry.
						if( normalizeNumber(blkNumber).contains(normalizeNumber(numberString)) )
						{
							skipRecord = true;
							break;
						}
					}
									
					if(skipRecord)
						allowRecord = false;
				}
			}
		}
	
		return allowRecord;
	}	
	
	/**
	 * The Boolean default is unboxed for getBoolean, so passing null throws.
	 */
	public static boolean getPrefBoolean(Context ctx, String key, Boolean defValue)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
		Boolean retValue = preferences.getBoolean(key, defValue);
		
		return retValue;
	}		
	
	public static String getAudioSource(Context applicationContext)
	{
		String audioSrc = getPrefString(applicationContext, "audio_source", "Mic");

		return audioSrc;
	}
		
	/**
	 * Posts an auto-cancelling notification that opens SplashActivity on tap, reusing an open
	 * instance through CLEAR_TOP and SINGLE_TOP. The fixed id 3110 makes each post replace the
	 * previous one.
	 */
	public static void showRecordNotification(Context applicationContext, String msg, String details)
	{
		Intent intent = new Intent( applicationContext, SplashActivity.class );
		intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP );
		
		NotificationManager notificationManager = (NotificationManager)applicationContext.getSystemService( Context.NOTIFICATION_SERVICE );				
		Notification recNotification = new android.support.v4.app.NotificationCompat.Builder(applicationContext)
										.setContentTitle(msg).setContentText(details)
										.setTicker(details)
										.setSmallIcon(R.drawable.ic_launcher).setAutoCancel(true)
										.setContentIntent(PendingIntent.getActivity(applicationContext , 0 , intent , PendingIntent.FLAG_UPDATE_CURRENT))
										.getNotification();
		notificationManager.notify(3110, recNotification);					
	}

	public static String getRecordMode(Context applicationContext)
	{
		String recMode = getPrefString(applicationContext, "def_mode", "Record All");
		
		return recMode;
	}	
	
	/**
	 * Maps the file_type preference to a lowercase extension, ignoring case; unset or unrecognised
	 * values give "amr".
	 */
	public static String getFileExtension(Context applicationContext)
	{
		String retValue = "amr";
		String extension = getPrefString(applicationContext, "file_type", "");
		if(extension.equalsIgnoreCase("AMR"))
		{
			retValue = "amr";
		}
		else if(extension.equalsIgnoreCase("3GP"))
		{
			retValue = "3gp";
		}
		else if(extension.equalsIgnoreCase("WAV"))
		{
			retValue = "wav";
		}
		else
		{
			retValue = "amr";
		}
		
		return retValue;
	}
}
