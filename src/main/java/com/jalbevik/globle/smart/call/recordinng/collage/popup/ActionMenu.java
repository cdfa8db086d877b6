/*
 * Builds and shows a popup menu of action items anchored to a view. The constructor inflates the
 * layout and hands it to the base popup. addItem appends a row for each ActionItem and wires it to
 * an ItemClickListener that carries the row's position. show then prepares the popup, measures the
 * content, places it above or below the anchor, points the matching arrow at the anchor's center
 * and picks an animation.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The action menu class, which displays the popup window on the screen.
 */

public final class ActionMenu extends BasePopupWindow implements
		PopupWindow.OnDismissListener {

	private View rootView;
	private ImageView downArrow;
	private ImageView upArrow;
	private LayoutInflater inflater;
	private ViewGroup tracks;
	/**
	 * Next child slot in tracks. It also counts separators, so it can run ahead of itemCount.
	 */
	private int childIndex;
	private ScrollView scroller;
	ItemSelectListener itemListener;
	private int animationStyle;
	private int itemCount;
	/**
	 * ActionItems in add order; an item's index here is the position its click reports.
	 */
	private final List items = new ArrayList();
	private DismissHandler dismissHandler;
	/**
	 * Reset by show and set to true by ItemClickListener just before it dismisses the popup.
	 */
	boolean dismissed;
	/**
	 * Zero until the first show caches the measured content width; later shows reuse that width.
	 */
	private int popupWidth = 0;
	private int orientation = LinearLayout.VERTICAL;

	/**
	 * Constructor for default vertical layout
	 * 
	 * @param context
	 *            the context
	 */
	public ActionMenu(final Context context) {
		super(context);
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (this.orientation == LinearLayout.HORIZONTAL) {
			this.inflateLayout(R.layout.popup_horizontal);
		} else {
			this.inflateLayout(R.layout.popup_vertical);
		}

		// Style 5 lets show pick a left, center or right animation from where the arrow lands.
		this.animationStyle = 5;
		this.itemCount = 0;
	}

	/**
	 * Sets the content view that preparePopup requires before show. It also keeps the container,
	 * arrows and scroller that addItem and show use.
	 */
	private void inflateLayout(final int layout) {

		rootView = (ViewGroup) inflater.inflate(layout, null);

		tracks = (ViewGroup) rootView.findViewById(R.id.tracks);

		downArrow = (ImageView) rootView.findViewById(R.id.arrow_down);
		upArrow = (ImageView) rootView.findViewById(R.id.arrow_up);

		scroller = (ScrollView) rootView.findViewById(R.id.scroller);

		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(rootView);
	}

	/**
	 * Get action item at an index
	 * 
	 * @param index
	 *            Index of item (position from callback)
	 * 
	 * @return Action Item at the position
	 */
	public final ActionItem getItem(final int index) {
		// index is the position given to onItemSelected. An out-of-range value throws.
		return (ActionItem) this.items.get(index);
	}

	/**
	 * Add action item
	 * 
	 * @param action
	 *            {@link ActionItem}
	 */
	public final void addItem(final ActionItem action) {

		this.items.add(action);

		String title = action.title;
		Drawable icon = action.icon;

		View view;

		if (orientation == LinearLayout.HORIZONTAL) {
			view = inflater.inflate(R.layout.item_horizontal, null);
		} else {
			view = inflater.inflate(R.layout.item_vertical, null);
		}
		ImageView img = (ImageView) view.findViewById(R.id.iv_icon);
		TextView text = (TextView) view.findViewById(R.id.tv_title);

		if (icon != null) {
			img.setImageDrawable(icon);
		} else {
			img.setVisibility(View.GONE);
		}

		if (title != null) {
			text.setText(title);
		} else {
			text.setVisibility(View.GONE);
		}

		// Captured before the counters advance, so this is the item's position in items, e.g. 0
		// for the first item added.
		final int index = itemCount;
		final int actionId = action.id;

		view.setOnClickListener(new ItemClickListener(this, index, actionId));

		view.setFocusable(true);
		view.setClickable(true);

		// Horizontal menus put a separator before every item except the first. Example with items
		// A and B: A goes to child 0, the separator to child 1 and B to child 2, which leaves
		// itemCount at 2 and childIndex at 3.
		if (orientation == LinearLayout.HORIZONTAL && itemCount != 0) {
			View separator = inflater.inflate(R.layout.horiz_separator, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			separator.setLayoutParams(params);
			separator.setPadding(5, 0, 5, 0);

			tracks.addView(separator, childIndex);

			childIndex++;
		}

		tracks.addView(view, childIndex);

		itemCount++;
		childIndex++;
	}

	/**
	 * Set listener on an item is selected
	 * 
	 * @param listener
	 */
	public final void setItemListener(final ItemSelectListener listener) {
		this.itemListener = listener;
	}

	public final void show(final View anchor) {

		this.preparePopup();

		dismissed = false;

		final int[] location = new int[2];

		anchor.getLocationOnScreen(location);

		final Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		int rootHeight = rootView.getMeasuredHeight();

		if (popupWidth == 0) {
			popupWidth = rootView.getMeasuredWidth();
		}

		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();

		int xPos;

		int yPos;

		// If the popup would run past the right screen edge, its right edge is aligned with the
		// anchor's and clamped at 0. Example: screen 1080, anchor left 900 and width 100, popup
		// 300 gives 700. Otherwise a narrower anchor aligns left edges and a wider anchor centers
		// the popup on it.
		if ((anchorRect.left + popupWidth) > screenWidth) {
			xPos = anchorRect.left - (popupWidth - anchor.getWidth());
			xPos = (xPos < 0) ? 0 : xPos;
		} else {
			if (anchor.getWidth() > popupWidth) {
				xPos = anchorRect.centerX() - (popupWidth / 2);
			} else {
				xPos = anchorRect.left;
			}
		}

		int dyTop = anchorRect.top;
		int dyBottom = screenHeight - anchorRect.bottom;

		// The popup goes on whichever side of the anchor has more room.
		boolean onTop = dyTop > dyBottom;

		if (onTop) {
			// If the popup is too tall for the space above, it is placed at y 15 and the scroller
			// is limited to the room above minus the anchor height, so the content scrolls.
			if (rootHeight > dyTop) {
				yPos = 15;
				ViewGroup.LayoutParams l = scroller.getLayoutParams();
				l.height = dyTop - anchor.getHeight();
			} else {
				yPos = anchorRect.top - rootHeight;
			}
		} else {
			yPos = anchorRect.bottom;

			// Below the anchor, the scroller is capped at the remaining screen height.
			if (rootHeight > dyBottom) {
				ViewGroup.LayoutParams l = scroller.getLayoutParams();
				l.height = dyBottom;
			}
		}

		// Anchor center relative to the popup's left edge; subtracting half the arrow width below
		// centers the arrow on it.
		int arrowPos = anchorRect.centerX() - xPos;

		// A popup above the anchor shows the down arrow and one below shows the up arrow; the
		// other arrow is hidden.
		int whichArrow = onTop ? R.id.arrow_down : R.id.arrow_up;
		int requestedX = arrowPos;

		View showArrow = (whichArrow == R.id.arrow_up) ? upArrow : downArrow;
		View hideArrow = (whichArrow == R.id.arrow_up) ? downArrow : upArrow;

		final int arrowWidth = upArrow.getMeasuredWidth();

		showArrow.setVisibility(View.VISIBLE);

		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow
				.getLayoutParams();

		param.leftMargin = requestedX - arrowWidth / 2;

		hideArrow.setVisibility(View.INVISIBLE);

		// Absolute screen x of the arrow's left edge, used only by style 5.
		final int arrowPosition = anchorRect.centerX()
				- (upArrow.getMeasuredWidth() / 2);

		switch (animationStyle) {
		case 1:
			popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left
					: R.style.Animations_PopDownMenu_Left);
			break;
		case 2:
			popupWindow
					.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right
							: R.style.Animations_PopDownMenu_Right);
			break;

		case 3:
			popupWindow
					.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center
							: R.style.Animations_PopDownMenu_Center);
			break;

		case 4:
			popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Reflect
					: R.style.Animations_PopDownMenu_Reflect);
			break;

		case 5:

			// The screen is split into quarters. Example on a screen 1080 wide: up to 270 picks
			// left, 271 to 809 picks center, and 810 or more picks right.
			if (arrowPosition <= screenWidth / 4) {
				popupWindow.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Left
						: R.style.Animations_PopDownMenu_Left);
			} else if (arrowPosition > screenWidth / 4
					&& arrowPosition < 3 * (screenWidth / 4)) {
				popupWindow
						.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Center
								: R.style.Animations_PopDownMenu_Center);
			} else {
				popupWindow
						.setAnimationStyle(onTop ? R.style.Animations_PopUpMenu_Right
								: R.style.Animations_PopDownMenu_Right);
			}

			break;
		}

		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);

	}

	public final void hideArrows() {
		downArrow.setVisibility(View.INVISIBLE);
		upArrow.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onDismiss() {
		if (!dismissed) {
			if (dismissHandler != null) {
				DismissHandler handler = dismissHandler;
			}
		}
	}
}
