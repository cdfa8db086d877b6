/*
 * On each call-log change, while the service holds a non-empty call number, renames the current
 * recording file to number_callLogId.ext in the same folder and then clears that number. Any
 * failure is logged, and the file keeps its name.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.services;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.CallLog;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallLogEntry;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;

import java.io.File;
import java.util.ArrayList;

final class CallLogObserver extends ContentObserver
{
	final EventHandleService service;

	public CallLogObserver(EventHandleService svc, Handler handler) 
	{
		super(handler);
		service = svc;
	}

	@Override
	public final boolean deliverSelfNotifications() 
	{
		return true;
	}

	@Override
	public final void onChange(boolean selfChange) 
	{
		try
		{	
			CallStateListener ph = service.phoneListener;				
			if((ph.service.callNumber != null) && (ph.service.callNumber.length() > 0))				
			{
				Context ctx = ph.service.getApplicationContext();
				String mnum = CallRecordUtils.normalizeNumber(ph.service.callNumber);
				// Matching on the normalized number (at most its last 10 digits) lets log entries
				// with other formatting still match, and the sort clause keeps only the newest
				// row.
				ArrayList rcList = CallRecordUtils.readCallLogs(ctx.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, "number LIKE ?", new String[] { "%"+ mnum +"%" }, "date DESC LIMIT 1"));
				
				// An empty result throws here, the catch below absorbs it, and the file is not
				// renamed.
				CallLogEntry entry = (CallLogEntry)rcList.get(0);
				File rFile = ph.getRecordingFile();
				rFile.renameTo(new File(rFile.getParent(), ph.service.callNumber +"_"+ entry.id +"."+ CallRecordUtils.getFileExtension(ph.service.getApplicationContext())));

				// With the number cleared, the length check above fails on later changes until a
				// new number is set.
				ph.service.callNumber = "";
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		super.onChange(selfChange);
	}	
}
