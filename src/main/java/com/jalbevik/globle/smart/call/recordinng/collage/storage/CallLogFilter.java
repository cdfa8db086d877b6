/*
 * Searches the adapter's allItems by name and swaps the result into items.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.widget.Filter;

import java.util.ArrayList;

final class CallLogFilter extends Filter {
	final CallLogAdapter adapter;

	CallLogFilter(final CallLogAdapter adaptor) {
		super();
		this.adapter = adaptor;
	}

	@Override
	protected final FilterResults performFiltering(final CharSequence term) {
		FilterResults result = new FilterResults();

		ArrayList searched = new ArrayList();

		// Case-insensitive substring match on displayName, e.g. the term "an" matches "Dana" and
		// "ANNA". An item whose name is null throws, is printed and is skipped.
		if (term != null && term.toString().length() > 0) {
			for (int i = 0; i < this.adapter.allItems.size(); i++) {
				try {
					CallItem item = (CallItem) this.adapter.allItems.get(i);

					if (item.displayName.toLowerCase().contains(
							term.toString().toLowerCase())) {
						searched.add(item);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			result.values = searched;
			result.count = searched.size();

		} else {
			// An empty or null term returns the allItems list itself, not a copy.
			result.values = this.adapter.allItems;
			result.count = this.adapter.allItems.size();
		}

		return result;
	}

	@Override
	protected final void publishResults(final CharSequence term,
			final FilterResults results) {

		// Runs on the UI thread; null values fall back to allItems so items is not left null.
		this.adapter.items = (ArrayList) results.values;

		if (this.adapter.items != null) {
			this.adapter.notifyDataSetChanged();
		} else {
			this.adapter.items = this.adapter.allItems;
			this.adapter.notifyDataSetChanged();
		}
	}
}
