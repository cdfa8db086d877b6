/*
 * Opens MainActivity and finishes the start screen, clearing its active flag first so an
 * interstitial that loads later is not shown from it.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.view.View;

final class FolderClickListener implements View.OnClickListener {
    final StartApp_Activity activity;
	
	FolderClickListener(StartApp_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.active = false;
		Intent i = new Intent(activity,MainActivity.class);
		activity.startActivity(i);
		activity.finish();


	}

}
