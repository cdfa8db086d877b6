/*
 * Caches a block list row's views so getView can rebind a recycled row without looking them up
 * again.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.widget.ImageView;
import android.widget.TextView;

public final class BlockViewHolder {

	final BlockListAdapter adapter;
	TextView nameView;
	TextView numberView;
	ImageView removeButton;

	public BlockViewHolder(final BlockListAdapter adaptor) {
		this.adapter = adaptor;
	}
}
