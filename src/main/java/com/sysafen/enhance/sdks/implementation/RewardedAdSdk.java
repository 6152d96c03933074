package com.sysafen.enhance.sdks.implementation;

/** The base of the adaptors that show rewarded ads. */
public abstract class RewardedAdSdk extends CommonSdk {
}
