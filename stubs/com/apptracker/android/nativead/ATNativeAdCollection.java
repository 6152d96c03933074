package com.apptracker.android.nativead;

/** Stand-in for the Leadbolt SDK: the native ads of one load. */
public class ATNativeAdCollection {
}
