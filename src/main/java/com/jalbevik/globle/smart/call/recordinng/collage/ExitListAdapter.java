/*
 * ArrayAdapter that draws ExitItem rows for Activity_Exit. Each row shows the item's title and an
 * icon that the activity's imageLoader fetches from the item's icon URL. Rows are recycled, and an
 * ExitViewHolder is stored as each row's tag. The holder for the row being bound is written into
 * the activity's exitHelper field, so that field always refers to the row bound last.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

final class ExitListAdapter extends ArrayAdapter {
    Context context;
    final Activity_Exit activity;
    int layoutResId;
    ArrayList items;

    public ExitListAdapter(Activity_Exit activity1, Context context1, ArrayList items1) {
        super(context1, R.layout.furry_globle_exit_listitem, items1);
        layoutResId = R.layout.furry_globle_exit_listitem;
        activity = activity1;
        context = context1;
        items = items1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast requires the given context to be an Activity; any other Context throws
            // ClassCastException here.
            convertView = ((Activity) context).getLayoutInflater().inflate(layoutResId, parent, false);
            activity.exitHelper = new ExitViewHolder();
            activity.exitHelper.appIcon = (ImageView) convertView.findViewById(R.id.exit_page_appicon);
            activity.exitHelper.appName = (TextView) convertView.findViewById(R.id.exit_page_appname);
            activity.exitHelper.rating = (TextView) convertView.findViewById(R.id.exit_page_rating);
            // With the holder kept as the tag, a recycled row skips the findViewById lookups.
            convertView.setTag(activity.exitHelper);
        } else {
            activity.exitHelper = (ExitViewHolder) convertView.getTag();
        }
        // Reads from the list given to the constructor, the same list passed to the super adapter.
        ExitItem item = (ExitItem) items.get(position);
        activity.imageLoader.displayImage(item.getIconUrl(), activity.exitHelper.appIcon);
        activity.exitHelper.rating.setVisibility(View.VISIBLE);
        activity.exitHelper.appName.setText(item.getTitle());
        // setTextSize(float) takes scaled pixels, so this is 18sp.
        activity.exitHelper.appName.setTextSize(18);
        return convertView;
    }
}
