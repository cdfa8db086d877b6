/*
 * Opens the store page of the app behind a tapped exit-list row, taking the package from the
 * matching item of the list the exit screen passes in.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class ExitAppItemClickListener implements AdapterView.OnItemClickListener {
	final Activity_Exit activity;
	/**
	 * Untyped, so elements are cast to ExitItem, and it must keep the adapter's order.
	 */
	private final ArrayList items;

	ExitAppItemClickListener(final Activity_Exit activity, final ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item's subtitle is the promoted app's package.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + ((ExitItem) items.get(position)).getSubtitle())));
	}
}
