/*
 * Shows the start screen's interstitial once it loads, only while active is true; the folder,
 * settings and back navigations clear that flag before leaving.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import com.google.android.gms.ads.AdListener;

final class StartAppAdListener extends AdListener {
	final StartApp_Activity activity;
	
	StartAppAdListener(final StartApp_Activity activity) {
		this.activity = activity;
	}

	public final void onAdClosed() {
	}

	public final void onAdFailedToLoad(int errorCode) {
	}

	public final void onAdLoaded() {
		super.onAdLoaded();
		if (activity.active)  {
			activity.interstitialAd.show();
		}
	}
}
