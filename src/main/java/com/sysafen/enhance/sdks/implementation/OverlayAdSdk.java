package com.sysafen.enhance.sdks.implementation;

/** The base of the adaptors that show overlay ads. */
public abstract class OverlayAdSdk extends CommonSdk {
}
