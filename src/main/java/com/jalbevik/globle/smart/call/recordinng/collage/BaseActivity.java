package com.jalbevik.globle.smart.call.recordinng.collage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Base of the app's screens. A screen that loads a list shows progressDialog and calls
 * onListLoaded once the list is filled.
 */
public class BaseActivity extends Activity {
	ProgressDialog progressDialog;

	public Context getContext() {
		return this;
	}

	void onListLoaded() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
