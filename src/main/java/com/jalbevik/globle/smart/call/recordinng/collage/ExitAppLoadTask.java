/*
 * Loads the exit activity's apps on a background thread, then fills selectedApps with every loaded
 * app in random order. Success posts message 0 to the result handler, and any exception posts 99.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

final class ExitAppLoadTask extends AsyncTask {
	
	final Activity_Exit activity;

	ExitAppLoadTask(final Activity_Exit activity1) {
		super();
		activity = activity1;
	}
	
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	protected final Object doInBackground(Object[] params) {
		try {
			this.activity.loadExitApps();
			if(this.activity.appInfos.size() > 0) {
				 Random random = new Random();
				 activity.selectedApps = new ArrayList(activity.appInfos.size());
				 activity.pendingList = new ArrayList(activity.appInfos.size());
				 for(int j = 0; j < activity.appInfos.size();) {
					 int ix = random.nextInt(activity.appInfos.size());
					 // A repeated index is drawn again without advancing j, so each index is used
					 // once; with three apps the order might come out 2, 0, 1.
					 if(activity.pendingList.contains(ix))
						 continue;
					 activity.pendingList.add(ix);
					 ExitItem item = (ExitItem)this.activity.appInfos.get(ix);
					 activity.selectedApps.add(item);
					 ++j;
				 }
			 }
			activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(0));
		} catch (Exception ex) {
			activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(99));
		}
		return null;
	}
}
