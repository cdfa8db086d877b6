/*
 * Sends the user to this app's own store page; the package comes from the running activity, so it
 * follows whatever package the app is built under.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateUsClickListener implements View.OnClickListener {
	final StartApp_Activity activity;

	RateUsClickListener(StartApp_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens this app's own store page.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
