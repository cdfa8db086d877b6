/*
 * Handles a block list row's delete button by opening a confirm dialog. The dialog's Remove button
 * runs ConfirmRemoveListener for this row's position, and its Cancel button just closes it.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.view.View;

final class RemoveClickListener implements View.OnClickListener {
	final BlockListAdapter adapter;
	private final int position;

	RemoveClickListener(final BlockListAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {

		CallRecordUtils.showCustomDialog(adapter.context, "Are you sure?",
				"This contact will be removed from black list. Do you want to continue?",
				"Remove", "Cancel", new ConfirmRemoveListener(this, position),
				new DialogDismissListener(this));

	}
}
