package com.jalbevik.globle.smart.call.recordinng.collage;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallItem;

final class DeleteRecordingClickListener implements View.OnClickListener {
	private final CallItem recording;
	final MainDeleteCallback host;
	
	DeleteRecordingClickListener(final MainDeleteCallback host, final CallItem recording) {
		this.host = host;
		this.recording = recording;
	}
	
	/**
	 * The dialog comes from the view's tag. It is closed before the delete, so it also closes when
	 * deletion fails.
	 */
	public final void onClick(View v) {
		Dialog alertDialog = (Dialog)v.getTag();
		alertDialog.dismiss();
        if (recording.file.delete()) {
			Toast.makeText(host.activity.getContext(), "Deleted", Toast.LENGTH_LONG).show();
			// The list entry goes only after the file delete succeeds, so the list stays in step
			// with storage. A recording without a call-log entry has no id to remove by, so its
			// row stays until the list is loaded again.
			if (recording.entry != null)
				host.activity.callListAdapter.removeById(recording.entry.id);
		} else 
			Toast.makeText(host.activity.getContext(), "Failed to delete", Toast.LENGTH_LONG).show();
	}
}
