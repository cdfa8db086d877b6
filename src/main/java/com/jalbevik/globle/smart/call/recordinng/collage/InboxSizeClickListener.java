/*
 * Offers inbox sizes from 5 to 500 in the options dialog, tied to the inbox size view so the pick
 * is saved as that setting.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.view.View;

final class InboxSizeClickListener implements View.OnClickListener {
	
	final SettingActivity activity;
	
	InboxSizeClickListener(final SettingActivity activity) {
		this.activity = activity;
	}
	
    public final void onClick(View v) {
        this.activity.showOptionsDialog(new String[]{"5", "10", "20", "40", "100", "200", "500"}, this.activity.inboxSizeView);
    }
}
