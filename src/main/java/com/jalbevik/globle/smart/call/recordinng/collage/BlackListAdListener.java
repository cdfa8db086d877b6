package com.jalbevik.globle.smart.call.recordinng.collage;

/**
 * Ad callbacks for the blacklist screen; onAdClosed and onAdFailedToLoad do nothing.
 */
final class BlackListAdListener extends com.google.android.gms.ads.AdListener
{
    final BlackListActivity activity;

    BlackListAdListener(BlackListActivity blacklistactivity)
    {
        activity = blacklistactivity;
    }

    @Override
    public final void onAdClosed()
    {
    }

    @Override
    public final void onAdFailedToLoad(int errorCode)
    {
    }

    @Override
    public final void onAdLoaded()
    {
        super.onAdLoaded();
        // The ad is not shown while the activity's active flag is false.
        if (activity.active)
        {
            activity.interstitialAd.show();
        }
    }
}
