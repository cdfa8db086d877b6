/*
 * Stand-in for the Mobile Ads SDK's ad listener: a() closed, a(int) failed to load with an
 * error code, b() loaded. Each does nothing unless a subclass overrides it.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }
}
