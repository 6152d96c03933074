/*
 * Subclasses supply getSdkName, which tags every debug and error log line; getBooleanMetadata
 * reads the manifest through Enhance, so Enhance.start must already have run.
 */
package com.sysafen.enhance.sdks.implementation;

import android.os.Bundle;
import android.util.Log;

import com.sysafen.enhance.Enhance;

/** The base of the ad adaptors: logging tagged with the SDK's name, and the manifest's switches. */
public abstract class CommonSdk {
    public abstract String getSdkName();

    protected void logDebug(String message) {
        Log.d(getSdkName(), message);
    }

    protected void logError(String message, Throwable cause) {
        Log.e(getSdkName(), message, cause);
    }

    /** False when the key is absent. */
    public static boolean getBooleanMetadata(String key) {
        Bundle metadata = Enhance.getMetadata();
        return metadata != null && metadata.getBoolean(key);
    }
}
