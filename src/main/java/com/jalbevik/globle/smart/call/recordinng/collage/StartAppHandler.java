/*
 * Applies the network loaders' results on the main thread, where views may be changed, since the
 * activity creates this handler as a field. Message 0 inflates the link layout into link_layout
 * and binds linkItems to its grid; message 1 shows the first gift item's icon with a
 * back-and-forth shift and a click listener. Both cases check their list is non-empty first, and
 * other codes such as 99 do nothing.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

final class StartAppHandler extends Handler {
	
	final StartApp_Activity activity;
	
	StartAppHandler(final StartApp_Activity activity) {
		this.activity = activity;
	}
	
	 @Override
	    public final void handleMessage(Message message) {
	        switch (message.what) {
	        case 0:
				  if (activity.linkItems.size()>0) {
						  final ArrayList<ExitItem> appInfos = activity.linkItems;
						  if (appInfos.size()>=0)
						  {
							 final  RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.link_layout);
							 layout.setVisibility(View.VISIBLE);
							  LayoutInflater li = (LayoutInflater) activity.context.getSystemService(
								        Context.LAYOUT_INFLATER_SERVICE);
							  View child = li.inflate(R.layout.furry_globle_front_link_layout, null);
							  layout.addView(child);
							  GridView gridView = (GridView) child.findViewById(R.id.bottom_gridview);
							  // bind it to the adapter
							  gridView.setAdapter(new AppGridAdapter(activity,activity.context, appInfos));  
							  
							  // The click listener gets the same list as the adapter, so a grid
							  // position maps to the same item.
							  gridView.setOnItemClickListener(new LinkAppClickListener(activity, appInfos));  
							  
				}
	            }
	            break;
	        case 1:
	        	 if (activity.giftItems.size()>0) {
	 				final ArrayList<ExitItem> appInfos = activity.giftItems;
	 				RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.gift_app_icon_layout);
	 				layout.setVisibility(View.VISIBLE);
	 				ImageView btmImage = (ImageView) activity.findViewById(R.id.gift_app_icon);
	 				 
	     			/**Animation For Icon Image*/
	     			Animation bottomUpAnimation = new TranslateAnimation(0, 1, 0, 10);
	     					
	     			// The shift runs from 0 to 1 pixel across and 0 to 10 down over 600 ms,
	     			// reversing on each repeat without end.
	     			btmImage.startAnimation(bottomUpAnimation);
	     			bottomUpAnimation.setDuration(600);
	     			bottomUpAnimation.setInterpolator(new LinearInterpolator());
	     			bottomUpAnimation.setRepeatCount(Animation.INFINITE);
	     			bottomUpAnimation.setRepeatMode(Animation.REVERSE);
	     			// Only the first gift item is shown, since the gift loader puts exactly one
	     			// item in the list.
	     			final ExitItem info = appInfos.get(0);
	     			activity.imageLoader.displayImage(info.getIconUrl(), btmImage);
	 				layout.setOnClickListener(new GiftAppClickListener(activity, appInfos));
	             
	         }
	            break;
	        }
	    }

}
