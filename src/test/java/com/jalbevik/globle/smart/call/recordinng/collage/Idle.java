/*
 * Gives tests a wait for background results. It runs pending main-looper tasks, checks the
 * condition, sleeps 20 ms and repeats, failing with an AssertionError after about 10 seconds.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper while background work (AsyncTask, threads, image loads) finishes. */
public final class Idle {
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }
}
