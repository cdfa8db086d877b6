/*
 * Opens the options dialog with the four audio source choices, tied to the audio source view so
 * the pick is saved as that setting.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.view.View;

final class AudioSourceClickListener implements View.OnClickListener {
	final SettingActivity activity;
	
	AudioSourceClickListener(final SettingActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		this.activity.showOptionsDialog(new String[]{"Mic", "Voice Call", "Voice UpLink", "Voice DownLink"}, this.activity.audioSourceView);
	}
}
