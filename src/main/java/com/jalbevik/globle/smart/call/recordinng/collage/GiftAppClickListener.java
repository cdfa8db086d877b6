package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

final class GiftAppClickListener implements View.OnClickListener {
	final StartApp_Activity activity;
	private final ArrayList<ExitItem> items;

	GiftAppClickListener(final StartApp_Activity activity, final ArrayList<ExitItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(View view) {
		// The gift icon shows the first item; its subtitle is the promoted app's package.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + items.get(0).getSubtitle())));
	}
}
