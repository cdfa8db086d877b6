package com.jalbevik.globle.smart.call.recordinng.collage;

import com.google.android.gms.ads.a_2;

final class SettingAdListener extends a_2 {
	final SettingActivity activity;
	
	SettingAdListener(final SettingActivity activity) {
		this.activity = activity;
	}

	public final void a() {
	}

	public final void a(int errorCode) {
	}

	public final void b() {
		super.b();
		// Skipped once the settings screen is no longer active.
		if (activity.active)  {
			activity.interstitialAd.b();
		}
	}
}
