/*
 * Opens BlackListActivity on click, building the intent with the settings activity's context.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.view.View;

final class BlackListClickListener implements View.OnClickListener {
	final SettingActivity activity;
	
	BlackListClickListener(final SettingActivity activity) {
		this.activity = activity;
	}
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getContext(), BlackListActivity.class));
    }
}
