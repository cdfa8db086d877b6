package com.jalbevik.globle.smart.call.recordinng.collage.popup;

/**
 * Listener for item click
 * 
 */
public interface ItemSelectListener {
	/**
	 * pos is the item's add order and can be passed to ActionMenu.getItem.
	 */
	abstract void onItemSelected(int pos);
}
