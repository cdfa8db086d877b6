/*
 * Caches a call log row's views so a recycled row is rebound without repeated lookups.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.widget.ImageView;
import android.widget.TextView;

public final class CallLogViewHolder {

	final CallLogAdapter adapter;
	TextView nameView;
	TextView timeView;
	TextView durationView;
	ImageView moreButton;
	ImageView contactImage;

	

	public CallLogViewHolder(final CallLogAdapter adaptor) {
		this.adapter = adaptor;
	}
}
