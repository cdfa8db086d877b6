/*
 * Feeds call items to a list. items is what is shown, and allItems is the unfiltered source that
 * CallLogFilter searches; setItems fills allItems only while filtering is true. getView binds
 * name, photo, relative time, duration and a call-type icon. It also tags the more button with the
 * row's CallItem for the shared click listener and slides each row in from the direction of
 * scrolling.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.CallLog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.R;

import java.util.ArrayList;
import java.util.Date;

@SuppressLint("NewApi")
public final class CallLogAdapter extends BaseAdapter implements Filterable {
	/**
	 * When false, getFilter returns null and setItems leaves allItems untouched.
	 */
	boolean filtering = false;

	private Context context;
	private LayoutInflater inflater;
	ArrayList items = new ArrayList();
	ArrayList allItems = new ArrayList();
	/**
	 * Last bound position, used to pick the entry animation; at -1, the first row bound animates
	 * up.
	 */
	private int lastPosition = -1;

	/**
	 * One listener shared by every row's more button; it gets the row's CallItem from the button's
	 * tag.
	 */
	View.OnClickListener clickListener;

	public CallLogAdapter(final Context context,
			final View.OnClickListener listener) {
		super();
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.clickListener = listener;
	}

	public final CallItem getCallItem(final int position) {
		return (CallItem) this.items.get(position);
	}

	/**
	 * Removes only the first item with that entry id, and only from items, not allItems. Items
	 * with a null entry are skipped.
	 */
	public final void removeById(final long cId) {

		for (int i = 0; i < this.items.size(); i++) {
			if (((CallItem) this.items.get(i)).entry != null
					&& ((CallItem) this.items.get(i)).entry.id == cId) {
				this.items.remove(i);
				break;
			}
		}
		this.notifyDataSetChanged();
	}

	/**
	 * The elements are copied into items, and into allItems while filtering. Errors are printed
	 * and the refresh still happens.
	 */
	public final void setItems(final ArrayList entries) {

		try {
			this.items.clear();
			this.items.addAll(entries);

			if (this.filtering) {
				this.allItems.clear();
				this.allItems.addAll(entries);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Filter getFilter() {
		if (this.filtering) {
			return new CallLogFilter(this);
		}

		return null;
	}

	@Override
	public final Object getItem(final int position) {
		return this.getCallItem(position);
	}

	@Override
	public final long getItemId(final int position) {
		// Positions double as ids, so ids shift with removal or filtering.
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		CallLogViewHolder holder;
		if (convertView == null) {

			holder = new CallLogViewHolder(this);

			convertView = this.inflater.inflate(R.layout.list_item_activity,
					null);

			holder.nameView = (TextView) convertView.findViewById(R.id.tvCallName);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvCallTime);
			holder.durationView = (TextView) convertView
					.findViewById(R.id.tvCallDuration);
			holder.moreButton = (ImageView) convertView
					.findViewById(R.id.imgCallMore);

			// Set once per new row because the listener is shared; the per-row data travels in the
			// tag set on each bind.
			holder.moreButton.setOnClickListener(this.clickListener);

			holder.contactImage = (ImageView) convertView
					.findViewById(R.id.imgContact);

			Drawable contactPic = this.context.getResources().getDrawable(
					R.drawable.ic_contact_picture);

			// The image view is sized to the default contact picture so loaded photos fill the
			// same box.
			ViewGroup.LayoutParams p = holder.contactImage.getLayoutParams();

			p.height = contactPic.getIntrinsicHeight();
			p.width = contactPic.getIntrinsicWidth();

			holder.contactImage.setLayoutParams(p);

			convertView.setTag(holder);

		} else {
			holder = (CallLogViewHolder) convertView.getTag();
		}

		// Setting all values in listview

		try {
			// Rebinding a recycled row replaces this tag, so the more button refers to the item
			// now in that row.
			holder.moreButton.setTag(this.items.get(position));

			boolean selected = ((CallItem) this.items.get(position)).selected;

			holder.nameView
					.setText(((CallItem) this.items.get(position)).displayName);

			// Time, duration and call-type icon are set only when the row has an entry; otherwise
			// those views keep what they showed before.
			if (((CallItem) this.items.get(position)).entry != null) {
				holder.timeView
						.setText(DateUtils.getRelativeTimeSpanString(
								((CallItem) this.items.get(position)).entry.date,
								(new Date()).getTime(), 0L,
								DateUtils.FORMAT_ABBREV_RELATIVE));
			}

			if (((CallItem) this.items.get(position)).photo != null) {
				holder.contactImage
						.setImageBitmap(((CallItem) this.items.get(position)).photo);
			} else {
				holder.contactImage.setImageResource(R.drawable.ic_contact_picture);
			}

			if (((CallItem) this.items.get(position)).entry != null) {
				// formatElapsedTime takes seconds, e.g. 125 becomes 02:05.
				holder.durationView
						.setText(DateUtils
								.formatElapsedTime(((CallItem) this.items
										.get(position)).entry.duration));
			}

			if (((CallItem) this.items.get(position)).entry != null) {
				// Only incoming, outgoing and missed calls get an icon; other types leave the
				// drawable unchanged.
				switch (((CallItem) this.items.get(position)).entry.type) {
				case CallLog.Calls.INCOMING_TYPE:
					holder.timeView.setCompoundDrawablesWithIntrinsicBounds(this.context
							.getResources().getDrawable(
									R.drawable.sym_call_incoming), null,
							null, null);

					break;

				case CallLog.Calls.OUTGOING_TYPE:
					holder.timeView.setCompoundDrawablesWithIntrinsicBounds(this.context
							.getResources().getDrawable(
									R.drawable.sym_call_outgoing), null,
							null, null);

					break;

				case CallLog.Calls.MISSED_TYPE:
					holder.timeView.setCompoundDrawablesWithIntrinsicBounds(this.context
							.getResources().getDrawable(
									R.drawable.sym_call_missed), null, null,
							null);

					break;
				}
			}

			// Animation
			final Animation animation = AnimationUtils.loadAnimation(
					this.context,
					(position > this.lastPosition) ? R.anim.up_from_bottom
							: R.anim.down_from_top);
			convertView.startAnimation(animation);
			this.lastPosition = position;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
