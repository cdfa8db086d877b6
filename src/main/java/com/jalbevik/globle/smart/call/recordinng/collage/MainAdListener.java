package com.jalbevik.globle.smart.call.recordinng.collage;

import android.content.Intent;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallItem;

/**
 * Ad callbacks for the main screen; closing the ad opens the recording chosen before the ad.
 */
final class MainAdListener extends com.google.android.gms.ads.AdListener
{
    final MainActivity activity;

    MainAdListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void onAdClosed()
    {
        // selectedIndex is the value MainItemClickListener stored before calling
        // interstitialAd.show().
        Intent intent = new Intent(activity.getContext(), CallDetailActivity.class);
        intent.putExtra("call_details",
                new com.google.gson.Gson().toJson(activity.callListAdapter.getItem(activity.selectedIndex), CallItem.class));
        activity.startActivity(intent);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode)
    {
    }
}
