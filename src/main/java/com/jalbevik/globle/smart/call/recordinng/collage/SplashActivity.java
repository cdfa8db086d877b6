package com.jalbevik.globle.smart.call.recordinng.collage;

import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen; hands over to the start screen after a short delay.
 */
public class SplashActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new SplashNavigateRunnable(this), 2000);
	}
}
