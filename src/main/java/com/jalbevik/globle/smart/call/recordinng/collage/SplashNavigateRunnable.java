/*
 * Moves from the splash screen to the start screen when run, finishing the splash so back does not
 * return to it.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;

final class SplashNavigateRunnable implements Runnable {
	
	final SplashActivity activity;
	
	SplashNavigateRunnable(final SplashActivity activity) {
		this.activity = activity;
	}
	
    public final void run() {

            Intent i = new Intent(activity, StartApp_Activity.class);
            activity.startActivity(i);
            activity.finish();
    }
}
