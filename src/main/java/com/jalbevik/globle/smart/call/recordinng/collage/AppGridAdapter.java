/*
 * Binds a list of ExitItem entries to grid cells, each showing an icon fetched by the activity's
 * image loader and a title. A new row is inflated and tagged with a ViewHolder, and a recycled row
 * gives its holder back through getTag. The holder goes into the activity's shared holder field
 * rather than a local, so that field holds the holder of the row bound last.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class AppGridAdapter extends ArrayAdapter {
	  Context context; 
	  int itemLayoutId = R.layout.furry_globle_front_listitem;
	  ArrayList items = new ArrayList();
	  final StartApp_Activity activity;
	  
	  public AppGridAdapter(StartApp_Activity activity, Context context, ArrayList items) {
	    super(context, R.layout.furry_globle_front_listitem, items);
	    this.activity = activity;
	    this.context = context;
	    this.items = items;
	  }
	  

	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
		  View row = convertView;
		  if(row == null) {
			  // The cast needs the context passed in to be an Activity; any other Context throws
			  // ClassCastException here.
			  LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			  row = inflater.inflate(itemLayoutId, parent, false);
			  activity.holder = new ViewHolder();
			 
			  activity.holder.icon = (ImageView) row.findViewById(R.id.bottom_icon);
			  activity.holder.name = (TextView)row.findViewById(R.id.bottom_name);
			  row.setTag(activity.holder);
		  } else {
			  activity.holder = (ViewHolder)row.getTag();
		  }
		  final ExitItem info = (ExitItem) items.get(position);
		  activity.imageLoader.displayImage(info.getIconUrl(), activity.holder.icon);
		  activity.holder.name.setText(info.getTitle());
		  
		
		  
		  return row;
	  }
	}
