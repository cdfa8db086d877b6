/*
 * Empty final class with a public no-argument constructor and no members.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

public final class AppConstants {

    public AppConstants()
    {
    }
}
