/*
 * Opens the options dialog with the three default recording modes, tied to the default mode view
 * so the pick is saved as that setting.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.view.View;

final class DefaultModeClickListener implements View.OnClickListener {
	final SettingActivity activity;
	
	DefaultModeClickListener(final SettingActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		this.activity.showOptionsDialog(new String[]{"Record All", "Ignore All", "Ignore Contacts"}, this.activity.defaultModeView);
	}
}
