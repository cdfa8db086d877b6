/*
 * Offers the AMR, 3GP and WAV choices in the options dialog, tied to the file type view so the
 * pick is saved as that setting.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.view.View;

final class FileTypeClickListener implements View.OnClickListener {
	final SettingActivity activity;
	
	FileTypeClickListener(final SettingActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		this.activity.showOptionsDialog(new String[]{"AMR", "3GP", "WAV"}, this.activity.fileTypeView);
	}
}
