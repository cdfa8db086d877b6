package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallItem;

/**
 * Opens the detail screen for a tapped recording, or shows the loaded interstitial ad instead.
 */
final class MainItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final MainActivity activity;

    MainItemClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // Stored first because MainAdListener.onAdClosed() reads selectedIndex to open the same item later.
        activity.selectedIndex = position;
        // While an ad is loaded, no detail screen is opened here.
        if (activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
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
