/*
 * Stand-in for the Mobile Ads SDK's ad request builder; a() builds the request.
 */
package com.google.android.gms.ads;

public class c_2 {
    public c_2 a() {
        return this;
    }
}
