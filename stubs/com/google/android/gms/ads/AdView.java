/*
 * Stand-in for the Mobile Ads SDK's banner view (the ad service is not rebuilt here).
 * It is an empty view that layouts can hold; no ad ever loads into it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Load a banner for the request: there is no ad service, so nothing is shown. */
    public void a(c_2 request) {
    }
}
