package com.apptracker.android.nativead;

/** Stand-in for the Leadbolt SDK: one native ad. */
public class ATNativeAd {
}
