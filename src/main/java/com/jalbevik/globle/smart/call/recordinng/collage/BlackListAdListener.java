package com.jalbevik.globle.smart.call.recordinng.collage;

/**
 * Ad callbacks for the blacklist screen; a() and a(int) do nothing.
 */
final class BlackListAdListener extends com.google.android.gms.ads.a_2
{
    final BlackListActivity activity;

    BlackListAdListener(BlackListActivity blacklistactivity)
    {
        activity = blacklistactivity;
    }

    @Override
    public final void a()
    {
    }

    @Override
    public final void a(int i)
    {
    }

    @Override
    public final void b()
    {
        super.b();
        // interstitialAd.b() is skipped while the activity's active flag is false.
        if (activity.active)
        {
            activity.interstitialAd.b();
        }
    }
}
