package com.apptracker.android.listener;

/** Stand-in for the Leadbolt SDK: the events of an ad location ("inapp", "video", …). */
public interface AppModuleListener {
    void onModuleLoaded(String location);

    void onModuleFailed(String location, String error, boolean onDemand);

    void onModuleClosed(String location, boolean isLoaded);

    void onModuleClicked(String location);

    void onModuleCached(String location);
}
