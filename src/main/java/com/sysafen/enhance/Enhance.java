/*
 * Keeps the activity passed to start in a static field and reads the app context and manifest
 * meta-data through it, so start must run before any getter; Screen1.$define calls it first. start
 * also builds an adaptor object without keeping a reference to it.
 */
package com.sysafen.enhance;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sysafen.thirdparty.common.CommonLeadbolt;

/**
 * The app's ad framework: it keeps the activity the app starts with, starts the ad adaptors and
 * gives them the app's manifest meta-data.
 */
public class Enhance {
    private static Activity foregroundActivity;

    public static void start(Activity activity) {
        foregroundActivity = activity;
        new CommonLeadbolt();
    }

    public static Activity getForegroundActivity() {
        return foregroundActivity;
    }

    public static Context getApplicationContext() {
        return foregroundActivity.getApplicationContext();
    }

    /** The application's meta-data from its manifest, or null when it has none. */
    public static Bundle getMetadata() {
        try {
            // GET_META_DATA is needed for metaData to be filled; a package name not found gives
            // null, the same as an app without meta-data.
            return foregroundActivity.getPackageManager().getApplicationInfo(
                    foregroundActivity.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Null when the key is absent. */
    public static String getStringMetadata(String key) {
        Bundle metadata = getMetadata();
        return metadata == null ? null : metadata.getString(key);
    }
}
