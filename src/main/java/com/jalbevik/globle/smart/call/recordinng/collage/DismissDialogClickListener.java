/*
 * Closes the Dialog stored as the clicked view's tag, so the view must carry that tag before it is
 * clicked.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	final MainDeleteCallback host;
	
	DismissDialogClickListener(final MainDeleteCallback host) {
		this.host = host;
	}
	
	public final void onClick(View v) {
		((Dialog)v.getTag()).dismiss();

	}
}
