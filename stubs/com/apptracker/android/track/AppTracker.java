package com.apptracker.android.track;

import android.content.Context;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.nativead.ATNativeListener;

/**
 * Stand-in for the Leadbolt SDK (an ad service, not rebuilt): it keeps what it is given, so a
 * test can play the ad network's part, and reaches no network.
 */
public class AppTracker {
    public static final int DISABLE_AUTO_CACHE = 1;
    public static Context context;
    public static String apiKey;
    public static AppModuleListener moduleListener;
    public static ATNativeListener nativeListener;

    public static void startSession(Context context, String apiKey, int options) {
        if (apiKey.isEmpty()) {
            throw new IllegalArgumentException("empty API key");
        }
        AppTracker.context = context;
        AppTracker.apiKey = apiKey;
    }

    public static void setModuleListener(AppModuleListener listener) {
        moduleListener = listener;
    }

    public static void setNativeListener(ATNativeListener listener) {
        nativeListener = listener;
    }
}
