/*
 * Opens the store page of the app behind a tapped promo row on the start screen, reading the
 * package from the item at the tapped position.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class LinkAppClickListener implements AdapterView.OnItemClickListener {
	final StartApp_Activity activity;
	/**
	 * Indexed by the click position, so it must stay in step with the adapter's rows.
	 */
	private final ArrayList<ExitItem> items;

	LinkAppClickListener(final StartApp_Activity activity, final ArrayList<ExitItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item's subtitle is the promoted app's package.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + items.get(position).getSubtitle())));
	}
}
