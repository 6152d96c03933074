/*
 * Tests how CommonLeadbolt starts the ad session from the manifest's meta-data and how it routes
 * AppTracker's callbacks to the listeners set on it. Every test begins with startWith, which
 * writes the meta-data, clears the adaptor's static instance and AppTracker's key, and then
 * launches the screen, so nothing carries over from an earlier start. recorder proxies log each
 * listener call into calls as "method firstArgument", and the tests compare that list with what
 * they expect.
 */
package com.sysafen.thirdparty.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.nativead.ATNativeListener;
import com.apptracker.android.track.AppTracker;
import com.belrania.MS_Paint.ScreenDriver;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Leadbolt adaptor as the app starts it, with the test playing the ad network's part. */
@RunWith(RobolectricTestRunner.class)
public class CommonLeadboltTest extends ScreenDriver {
    private final List<String> calls = new ArrayList<>();

    /** Starts the app with that key and format switched on in its manifest's meta-data, each when not null. */
    private CommonLeadbolt startWith(String apiKey, String format) throws Exception {
        Bundle metadata = new Bundle();
        metadata.putString("fgl.leadbolt.api_key", apiKey);
        // A null format still writes the key fgl.leadbolt.null.enabled, and a null key is stored
        // with putString as null.
        metadata.putBoolean("fgl.leadbolt." + format + ".enabled", true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.belrania.MS_Paint").applicationInfo.metaData = metadata;
        // set with a null target works only because m_instance is static. Clearing it means each
        // start begins without an adaptor left from an earlier start.
        Field instance = CommonLeadbolt.class.getDeclaredField("m_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Cleared so that a test can tell whether this start reached startSession, the only
        // AppTracker method that sets the key.
        AppTracker.apiKey = null;
        start();
        return CommonLeadbolt.getInstance();
    }

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        // Each call on the proxy appends its method name and first argument to calls. The listener
        // methods return void, so the boolean returned by add is dropped.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> calls.add(method.getName() + " " + args[0]));
    }

    @Test
    public void aKeyAndAnEnabledFormatStartOneSession() throws Exception {
        CommonLeadbolt leadbolt = startWith("key", "banner");
        assertTrue(leadbolt.isConfigured());
        assertEquals("key", AppTracker.apiKey);
        assertSame(screen.getApplicationContext(), AppTracker.context);
        // Only the adaptor built during startup reports itself configured; an adaptor made
        // directly does not.
        assertFalse(new CommonLeadbolt().isConfigured());
        assertSame(leadbolt, CommonLeadbolt.getInstance());
    }

    @Test
    public void withoutKeyOrFormatNothingStarts() throws Exception {
        assertFalse(startWith(null, "interstitial").isConfigured());
        assertFalse(startWith("key", null).isConfigured());
        // Neither start may reach startSession, because startSession would have set this key.
        assertNull(AppTracker.apiKey);
    }

    @Test
    public void aFailingSessionLeavesItUnconfigured() throws Exception {
        // An empty key makes AppTracker's startSession throw. The test expects the adaptor to stay
        // unconfigured and the screen not to finish, so that exception must not end the activity.
        assertFalse(startWith("", "rewarded").isConfigured());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void moduleEventsGoToTheirLocationsListener() throws Exception {
        CommonLeadbolt leadbolt = startWith("key", "interstitial");
        // Fired before any listener is set, so this event must not appear in calls.
        AppTracker.moduleListener.onModuleLoaded("inapp");
        leadbolt.setInterstitialListener(recorder(AppModuleListener.class));
        leadbolt.setRewardedListener(recorder(AppModuleListener.class));
        AppTracker.moduleListener.onModuleLoaded("inapp");
        // Both recorders append to the same list. The two expected entries therefore mean that
        // each of these two events reached exactly one listener and that the banner click reached
        // none.
        AppTracker.moduleListener.onModuleClosed("video", true);
        AppTracker.moduleListener.onModuleClicked("banner");
        assertEquals(List.of("onModuleLoaded inapp", "onModuleClosed video"), calls);
    }

    @Test
    public void nativeEventsGoToTheBannerListener() throws Exception {
        CommonLeadbolt leadbolt = startWith("key", "banner");
        // Sent before setBannerNativeListener, so "dropped" must not appear in calls.
        AppTracker.nativeListener.onAdsFailed("dropped");
        leadbolt.setBannerNativeListener(recorder(ATNativeListener.class));
        AppTracker.nativeListener.onAdsFailed("none");
        assertEquals(List.of("onAdsFailed none"), calls);
    }
}
