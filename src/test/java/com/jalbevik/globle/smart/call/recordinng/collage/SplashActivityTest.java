/*
 * Drives the launch path under Robolectric with no active network. After three seconds of
 * main-looper time, SplashActivity must have started StartApp_Activity and be finishing.
 * StartApp_Activity, built from the very intent the splash sent, must then inflate its folder,
 * setting and rate-us buttons.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchingSplashReachesTheStartScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection for the whole launch.
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts until paused looper time is advanced; idleFor runs every task due within
        // three seconds, so a longer hand-off delay leaves next null and the following line
        // throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartApp_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from next hands StartApp_Activity the same extras that the splash put in its
        // intent.
        StartApp_Activity start = Robolectric.buildActivity(StartApp_Activity.class, next).setup().get();
        assertNotNull(start.findViewById(R.id.folder));
        assertNotNull(start.findViewById(R.id.setting));
        assertNotNull(start.findViewById(R.id.rateus));
    }
}
