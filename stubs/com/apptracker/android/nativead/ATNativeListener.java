package com.apptracker.android.nativead;

/** Stand-in for the Leadbolt SDK: the events of native ads. */
public interface ATNativeListener {
    void onAdsLoaded(ATNativeAdCollection ads);

    void onAdsFailed(String message);

    void onAdClicked(ATNativeAd ad);
}
