/*
 * Backs a list of blocked numbers in which each row shows an entry's name and number plus a delete
 * button. Rows use a view holder kept in the view's tag, and each bind attaches a
 * RemoveClickListener for that row's position. Confirmed removals come back through removeAt,
 * whose refresh rebinds the rows with their new positions.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.R;

import java.util.ArrayList;

public final class BlockListAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	ArrayList entries = new ArrayList();
	ArrayList backup = new ArrayList();

	public BlockListAdapter(final Context context) {
		super();
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	/**
	 * Throws for an out-of-range position. The refresh rebinds rows so their remove buttons carry
	 * updated positions.
	 */
	public final void removeAt(final int pos) {
		this.entries.remove(pos);

		this.notifyDataSetChanged();
	}

	/**
	 * New entries go to index 0, so the newest shows first and existing positions shift by one.
	 */
	public final void addEntry(final BlockListEntry ble) {
		try {
			this.entries.add(0, ble);
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.notifyDataSetChanged();
	}

	/**
	 * Copies the elements into this adapter's own list. On an exception the error is printed and
	 * the view still refreshes.
	 */
	public final void setEntries(final ArrayList entries) {
		try {
			this.entries.clear();
			this.entries.addAll(entries);

		} catch (Exception e) {
			e.printStackTrace();
		}

		this.notifyDataSetChanged();
	}

	 @Override
	public final int getCount() {
		return this.entries.size();
	}

	@Override
	public final Object getItem(final int position) {
		return this.entries.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Ids are just positions, so they change when rows are added or removed.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {

		BlockViewHolder holder;
		if (convertView == null) {

			holder = new BlockViewHolder(this);
			convertView = inflater.inflate(R.layout.black_list_item_activity,
					null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tvBlName);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.tvBlNumber);
			holder.removeButton = (ImageView) convertView
					.findViewById(R.id.imgDelete);
			convertView.setTag(holder);
		} else {
			holder = (BlockViewHolder) convertView.getTag();
		}

		// Setting all values in listview

		try {
			holder.nameView.setText(((BlockListEntry) this.entries
					.get(position)).name);
			holder.numberView.setText(((BlockListEntry) this.entries
					.get(position)).number);
			holder.removeButton
					.setOnClickListener(new RemoveClickListener(this,
							position));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
