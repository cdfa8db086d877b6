/*
 * Confirms removal of a blocked number. It closes the dialog, drops the first saved blacklist
 * entry matching the row's number and writes the list back as JSON under "black_list". Then it
 * removes the row from the adapter.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

final class ConfirmRemoveListener implements View.OnClickListener {
	final RemoveClickListener parent;
	private final int position;

	ConfirmRemoveListener(final RemoveClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {

		((Dialog) v.getTag()).dismiss();

		try {

			Context context = parent.adapter.context;
			String phoneNumber = ((BlockListEntry) parent.adapter.entries
					.get(position)).number;

			ArrayList blacklistedContacts = null;

			blacklistedContacts = CallRecordUtils.getBlackList(context);

			// A missing saved list is treated as empty, so the save below still runs.
			if (null == blacklistedContacts) {
				blacklistedContacts = new ArrayList();
			}

			for (int i = 0; i < blacklistedContacts.size(); i++) {

				// Substring match: a saved "0123456" matches a row number "23456", and only the
				// first match is removed.
				if (((BlockListEntry) blacklistedContacts.get(i)).number
						.contains(phoneNumber)) {
					blacklistedContacts.remove(i);
					break;
				}
			}

			Gson gson = new Gson();

			CallRecordUtils.putString(context, "black_list",
					gson.toJson(blacklistedContacts, new ExtraListType().getType()));

			Toast.makeText(parent.adapter.context, "Removed",
					Toast.LENGTH_LONG).show();

			// The row is removed only after the save; any exception skips this and shows an error
			// toast.
			parent.adapter.removeAt(position);

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(parent.adapter.context, "Something went wrong",
					Toast.LENGTH_LONG).show();

		}

	}
}
