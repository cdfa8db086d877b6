/*
 * Stand-in for the Mobile Ads SDK's interstitial ad. No ad ever loads: a load reports
 * the "no fill" error code to the listener on the main thread, and a() (is it loaded)
 * answers false.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class e_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    private a_2 listener;

    public e_2(Context context) {
    }

    /** Sets the ad unit id; there is no ad service to send it to. */
    public void a(String adUnitId) {
    }

    public void a(a_2 adListener) {
        listener = adListener;
    }

    public void a(c_2 request) {
        if (listener != null) {
            a_2 target = listener;
            new Handler(Looper.getMainLooper()).post(() -> target.a(ERROR_CODE_NO_FILL));
        }
    }

    public boolean a() {
        return false;
    }

    /** Shows the ad if it is loaded, which it never is. */
    public void b() {
    }
}
