/*
 * Handles a pick in the options dialog: it closes the dialog, shows the chosen label in the text
 * view the dialog was opened for, and saves that label as a string setting. The key is chosen by
 * comparing that view by reference with the four settings views.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;

final class OptionItemClickListener implements AdapterView.OnItemClickListener {
	private final Dialog dialog;
	private final String[] options;
	private final TextView textView;
	final SettingActivity activity;
	
	OptionItemClickListener(final SettingActivity activity, final Dialog dialog, final TextView textView, final String[] options) {
		this.activity = activity;
		this.dialog = dialog;
		this.textView = textView;
		this.options = options;
	}

public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        dialog.dismiss();
        textView.setText(options[position]);
        // Labels are stored exactly as shown, e.g. "Voice Call" or "WAV", not as indexes; a view
        // matching none of the four changes on screen but saves nothing.
        if(textView == activity.audioSourceView) {
            CallRecordUtils.putString(activity.getContext(), "audio_source", options[position]);
        }

        if(textView == activity.defaultModeView) {
            CallRecordUtils.putString(activity.getContext(), "def_mode", options[position]);
        }

        if(textView == activity.fileTypeView) {
            CallRecordUtils.putString(activity.getContext(), "file_type", options[position]);
        }

        if(textView == activity.inboxSizeView) {
            CallRecordUtils.putString(activity.getContext(), "inbox_size", options[position]);
        }

    }
}
