/*
 * Handles the exit screen's more button by starting a view intent on a store search URI, leaving
 * the choice of handling app to the system.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ExitMoreListener implements View.OnClickListener {
	final Activity_Exit activity;

	ExitMoreListener(final Activity_Exit activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the store's search for more apps.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=call+recorder")));
	}
}
