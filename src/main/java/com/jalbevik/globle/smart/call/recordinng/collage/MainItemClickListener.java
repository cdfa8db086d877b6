package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallItem;

/**
 * Opens the detail screen for a tapped recording, or calls interstitialAd.b() instead.
 */
final class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final MainActivity activity;

    MainItemClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Stored first because MainAdListener.a() reads selectedIndex to open the same item later.
        activity.selectedIndex = i;
        // When interstitialAd.a() is true, no detail screen is opened here.
        if (activity.interstitialAd.a())
        {
            activity.interstitialAd.b();
            return;
        } else
        {
            Intent intent = new Intent(activity.getContext(), CallDetailActivity.class);
            // Uses the same key and encoding as MainAdListener, so both paths give
            // CallDetailActivity the same extra.
            intent.putExtra("call_details",
                    (new com.google.gson.Gson()).toJson(activity.callListAdapter.getItem(activity.selectedIndex), CallItem.class));
            activity.startActivity(intent);
            return;
        }
    }
}
