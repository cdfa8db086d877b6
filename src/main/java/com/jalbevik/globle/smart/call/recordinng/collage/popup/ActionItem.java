/*
 * Plain holder for one menu entry's title, icon, checked flag and id, where the id defaults to -1.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.popup;

import android.graphics.drawable.Drawable;

public final class ActionItem {
	String title;
	Drawable icon;
	boolean checked;
	public int id = -1;

	public ActionItem() {
		this(-1, null);
	}

	public ActionItem(final int id, final String title) {
		super();
		this.title = title;
		this.icon = null;
		this.id = id;
	}

}
