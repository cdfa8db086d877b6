/*
 * Cancel handler for the remove dialog: it closes the Dialog stored in the clicked view's tag and
 * changes nothing else.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	final RemoveClickListener parent;

	DialogDismissListener(final RemoveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		((Dialog) v.getTag()).dismiss();
	}
}
