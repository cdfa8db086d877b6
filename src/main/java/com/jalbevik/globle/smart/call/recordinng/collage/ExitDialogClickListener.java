/*
 * Dismisses the AlertDialog it was built with on any button press, since the which argument is
 * never checked.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ExitDialogClickListener implements
		DialogInterface.OnClickListener {
	private final AlertDialog dialog;
	final Activity_Exit activity;
	
	ExitDialogClickListener(final Activity_Exit activity, final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		dialog.dismiss();
		
	}
}
