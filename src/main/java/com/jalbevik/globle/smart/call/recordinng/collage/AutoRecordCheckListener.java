/*
 * Saves the auto-record switch as the boolean "auto_rec" through CallRecordUtils each time its
 * state changes.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.widget.CompoundButton;

import com.jalbevik.globle.smart.call.recordinng.collage.services.EventHandleService;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;

final class AutoRecordCheckListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;
	
	AutoRecordCheckListener(final SettingActivity activity1) {
		super();
		activity = activity1;
	}

	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CallRecordUtils.putBoolean(this.activity.getContext(), "auto_rec", isChecked);
        // Turning the switch off also stops EventHandleService at once, while turning it on starts
        // nothing from here.
        if (!isChecked) {
            activity.stopService(new Intent(activity.getContext(), EventHandleService.class));
        }
    }
}
