/*
 * Closes the popup on a touch outside its window and consumes that event; other touches return
 * false and go on to normal handling.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.popup;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
	final BasePopupWindow popup;
	
	OutsideTouchListener(final BasePopupWindow basePopupWindow) {
		this.popup = basePopupWindow;
	}

	@Override
	public final boolean onTouch(View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			this.popup.popupWindow.dismiss();
			return true;
		}
		return false;
	}
}
