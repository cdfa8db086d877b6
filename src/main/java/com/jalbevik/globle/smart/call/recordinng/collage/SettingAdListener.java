/*
 * Shows the settings screen's interstitial as soon as it loads, but only while the activity's
 * active flag is set; close and load failure do nothing.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import com.google.android.gms.ads.AdListener;

final class SettingAdListener extends AdListener {
	final SettingActivity activity;
	
	SettingAdListener(final SettingActivity activity) {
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
