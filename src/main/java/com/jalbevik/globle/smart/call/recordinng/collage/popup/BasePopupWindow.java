package com.jalbevik.globle.smart.call.recordinng.collage.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopupWindow {
	protected final WindowManager windowManager;
	protected final Context context;
	protected View contentView;
	protected PopupWindow popupWindow;
	protected Drawable background = null;

	/**
	 * Create a new popup window.
	 * 
	 * @param context
	 *            The context that the window will run in
	 */
	public BasePopupWindow(final Context context) {
		this.context = context;
		this.popupWindow = new PopupWindow(context);

		// Set once for the window's lifetime. Outside touches reach it only after preparePopup
		// turns on outside touches.
		popupWindow.setTouchInterceptor(new OutsideTouchListener(this));
		this.windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * On dismiss.
	 */
	protected void onDismiss() {
	}

	/**
	 * Called when a popup window is shown.
	 */

	protected final void preparePopup() {

		// setContentView must have run first. ActionMenu does this in its constructor.
		if (contentView == null) {
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		}


		// A background drawable is always set, an empty BitmapDrawable if none was given.
		// PopupWindow needs one to dismiss on outside touches.
		if (background == null) {
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		} else {
			popupWindow.setBackgroundDrawable(background);
		}
		popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setContentView(contentView);
	}

	/**
	 * Set content view.
	 * 
	 * @param root
	 *            Root view
	 */

	public final void setContentView(final View root) {

		this.contentView = root;

		// The root is kept so that preparePopup can set it again on each show.
		popupWindow.setContentView(root);

	}

	/**
	 * Dismiss the popup window.
	 */
	public final void dismiss() {
		popupWindow.dismiss();
	}

}
