/*
 * Handles a click on one menu row: reports the row's position to the menu's listener, then, unless
 * that item is checked, marks the menu as dismissed by a click and closes it.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.popup;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	final ActionMenu menu;
	private final int position;
	private final int itemId;

	ItemClickListener(ActionMenu menu, final int position,
			final int actionId) {
		this.menu = menu;
		this.position = position;
		this.itemId = actionId;
	}

	@Override
	public final void onClick(final View v) {

		if (menu.itemListener != null) {
			menu.itemListener.onItemSelected(this.position);
		}

		if (!menu.getItem(this.position).checked) {
			menu.dismissed = true;
			menu.dismiss();
		}

	}
}
