package com.sysafen.enhance.sdks.implementation;

/** The base of the adaptors that show interstitial ads. */
public abstract class InterstitialAdSdk extends CommonSdk {
}
