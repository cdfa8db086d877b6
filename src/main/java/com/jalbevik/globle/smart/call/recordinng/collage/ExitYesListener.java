package com.jalbevik.globle.smart.call.recordinng.collage;

import android.view.View;

final class ExitYesListener implements View.OnClickListener {
	final Activity_Exit activity;

	ExitYesListener(final Activity_Exit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The exit screen is the last one left, so finishing it leaves the app.
		activity.finish();
	}
}
