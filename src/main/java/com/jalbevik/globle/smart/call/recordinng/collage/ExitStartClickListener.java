/*
 * Leaves the exit screen for the start screen, starting StartApp_Activity with the application
 * context and finishing the exit activity.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.view.View;

final class ExitStartClickListener implements android.view.View.OnClickListener {
	final Activity_Exit activity;
	
	ExitStartClickListener(final Activity_Exit activity1) {
		super();
		activity = activity1;
	}
	
	public final void onClick(View v) {
		Intent i = new Intent(activity.getApplicationContext(), StartApp_Activity.class);
		activity.startActivity(i);
		activity.finish();
	}
}
