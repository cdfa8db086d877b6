package com.jalbevik.globle.smart.call.recordinng.collage;

import com.google.android.gms.ads.a_2;

final class StartAppAdListener extends a_2 {
	final StartApp_Activity activity;
	
	StartAppAdListener(final StartApp_Activity activity) {
		this.activity = activity;
	}

	public final void a() {
	}

	public final void a(int errorCode) {
	}

	public final void b() {
		super.b();
		// Skipped once the start screen has been left.
		if (activity.active)  {
			activity.interstitialAd.b();
		}
	}
}
