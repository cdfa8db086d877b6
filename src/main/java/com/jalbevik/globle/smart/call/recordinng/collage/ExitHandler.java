/*
 * Handles result codes from the exit loading task: message 0 shows the shuffled selection when it
 * holds any apps, and every other code, including the error code 99, is ignored.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.os.Handler;
import android.os.Message;

final class ExitHandler extends Handler {
	 final Activity_Exit activity;

    ExitHandler(final Activity_Exit activity) {
		this.activity = activity;
	}

	@Override
    public final void handleMessage(Message message) {

        switch (message.what) {
            case 0:
                /**Show the shuffled app list*/
                if (activity.selectedApps.size()>0) {
                	this.activity.showExitApps(activity.selectedApps);
				}
                break;
                default:
                	break;
        }
    }
}
