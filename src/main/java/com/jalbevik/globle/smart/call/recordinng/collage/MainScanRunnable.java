/*
 * Builds the main screen's recording list. It lists the recording folder through RecordFileFilter,
 * and each file whose base name splits on "_" into at least two parts becomes a CallItem with a
 * contact name, a call-log entry and a contact photo. A local "progress" broadcast goes out for
 * each item. The list is sorted with RecordTimeComparator. A UI-thread runnable then either fills
 * the adapter and sends "app_update", or shows the empty-state view.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallItem;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallLogEntry;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.RecordFileFilter;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.RecordTimeComparator;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.StoragePaths;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

final class MainScanRunnable implements Runnable
{
    final MainLoadRunnable parent;

    MainScanRunnable(MainLoadRunnable mainloadrunnable)
    {
        parent = mainloadrunnable;
    }

    @Override
    public final void run()
    {
        Context context = parent.activity.getContext();
        final ArrayList recordings = new ArrayList();
        // listFiles returns null when the folder is missing or unreadable, and the null check
        // below treats that like an empty folder.
        File[] files = (new File(StoragePaths.recordingFolder)).listFiles(new RecordFileFilter());
        // Holds one id at a time and is cleared for each file, because getCallLogsByIds takes a
        // list.
        ArrayList callLogIds = new ArrayList();
        if (files != null)
        {
            for (File file : files)
            {
                CallItem callitem = new CallItem();
                callitem.file = file;
                // A base name "12345_67" gives the parts "12345" and "67": part 0 is used as the
                // phone number and part 1 as the call-log id.
                String[] parts = FilenameUtils.getBaseName(file.getName()).split("_");
                // A file with no underscore is skipped: it gets no CallItem and no broadcast.
                if (parts.length > 1)
                {
                    callLogIds.clear();
                    callLogIds.add(parts[1]);
                    callitem.displayName = CallRecordUtils.getContactName(context, parts[0]);
                    ArrayList logs = CallRecordUtils.getCallLogsByIds(context, callLogIds);
                    // A recording whose call-log row is gone keeps a null entry.
                    callitem.entry = logs.isEmpty() ? null : (CallLogEntry)logs.get(0);
                    // Look up the contact photo by the phone number in the file name
                    String number = FilenameUtils.getBaseName(parts[0]);
                    // The number is URI-encoded so that characters such as + or spaces survive in
                    // the lookup path.
                    Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
                    ContentResolver contentresolver = context.getContentResolver();
                    // Only the _id column is needed to build the contact URI.
                    Cursor cursor = contentresolver.query(uri, new String[] {
                        "_id"
                    }, null, null, null);
                    Bitmap bitmap = null;
                    // With several matching contacts only the first row's photo is used; with
                    // none, the photo stays null.
                    if (cursor.moveToFirst())
                    {
                        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                cursor.getLong(cursor.getColumnIndex("_id")));
                        if (contactUri != null)
                        {
                            InputStream inputstream = ContactsContract.Contacts.openContactPhotoInputStream(contentresolver, contactUri);
                            if (inputstream != null)
                            {
                                // decodeStream returns null on data it cannot decode, which leaves
                                // the item without a photo.
                                bitmap = BitmapFactory.decodeStream(inputstream);
                                IOUtils.closeQuietly(inputstream);
                            }
                        }
                    }
                    // Reached whether or not a contact matched.
                    cursor.close();
                    callitem.photo = bitmap;
                    recordings.add(callitem);
                    // Sent from the scanning thread while the scan is still running, one broadcast
                    // per accepted file, carrying its display name.
                    Intent intent = new Intent("progress");
                    intent.putExtra("progress", callitem.displayName);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
            // The comparator runs only when the folder could be listed; an unreadable folder
            // yields an unsorted empty list.
            Collections.sort(recordings, new RecordTimeComparator());
        }
        // The scan runs on the loader thread; the views are updated on the UI thread.
        parent.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run()
            {
                // recordings is final and captured by this runnable; it is complete before the
                // runnable is posted.
                if (recordings.size() != 0)
                {
                    // The empty-state view is shown only when no file matched.
                    parent.activity.noRecordingView.setVisibility(View.INVISIBLE);
                    // The whole sorted list replaces the adapter's items in one step, after every
                    // file has been read.
                    parent.activity.callListAdapter.setItems(recordings);
                    LocalBroadcastManager.getInstance(parent.activity.getContext()).sendBroadcast(new Intent("app_update"));
                    parent.activity.hideRefreshIcon();
                    return;
                } else
                {
                    parent.activity.noRecordingView.setVisibility(View.VISIBLE);
                    // Both branches hide the refresh icon, so it stops after every scan, empty or
                    // not.
                    parent.activity.hideRefreshIcon();
                    return;
                }
            }
        });
    }
}
