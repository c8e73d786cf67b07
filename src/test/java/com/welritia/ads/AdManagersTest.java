/*
 * Robolectric tests of the two ad managers. The SDK classes post their listener calls to the main
 * looper, so each test idles the looper before asserting. A dynamic proxy records the name of
 * every AdCallbacks method called, in order, so one list assertion checks both which callbacks
 * fired and their sequence.
 */
package com.welritia.ads;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    private final List<String> events = new ArrayList<>();
    /**
     * Every AdCallbacks method returns void, so returning null is valid for each one.
     */
    private final AdCallbacks callbacks = (AdCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AdCallbacks.class}, (proxy, method, args) -> {
                events.add(method.getName());
                return null;
            });
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * failLoadsWith is static, so clearing it after each test stops a forced failure from carrying
     * over to the next test.
     */
    @After
    public void loadsSucceedAgain() {
        MobileAds.failLoadsWith = null;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects a close to be followed by a fresh load, which ends the list with a second
     * onAdLoaded.
     */
    @Test
    public void interstitialLoadsShowsClosesAndLoadsAgain() {
        InterstitialAdManager ads = new InterstitialAdManager(activity, callbacks);
        idle();
        assertEquals(asList("onAdLoaded"), events);
        ads.showAd();
        idle();
        assertEquals(asList("onAdLoaded", "onAdStarted", "onInterstitialOpened", "onInterstitialClosed",
                "afterInterstitialClosed", "onAdLoaded"), events);
    }

    /**
     * With no active network the constructor requests nothing. After the network is restored,
     * showAd is expected only to load, giving a single onAdLoaded and no show callbacks.
     */
    @Test
    public void interstitialWithoutNetworkRequestsNothingAndShowAdOnlyLoads() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so that it can be put back later in the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        InterstitialAdManager ads = new InterstitialAdManager(activity, callbacks);
        idle();
        assertTrue(events.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        ads.showAd();
        idle();
        assertEquals(asList("onAdLoaded"), events);
    }

    /**
     * show clears loaded, so isLoaded is false afterwards. The five SDK events from show (opened,
     * started, completed, rewarded, closed) are expected to arrive as these four callbacks.
     */
    @Test
    public void videoLoadsAndPlays() {
        VideoAdManager ads = new VideoAdManager(activity, callbacks);
        idle();
        assertTrue(ads.isLoaded());
        assertEquals(asList("onAdLoaded"), events);
        events.clear();
        ads.show();
        idle();
        assertEquals(asList("onAdStarted", "onVideoCompleted", "afterVideoCompleted", "onVideoClosed"), events);
        assertFalse(ads.isLoaded());
    }

    /**
     * With every load failing with code 3, exactly two failure callbacks show that the first
     * failure triggers one retry and that the retry's failure triggers no further load.
     */
    @Test
    public void videoRetriesAFailedLoadOnce() {
        MobileAds.failLoadsWith = 3;
        VideoAdManager ads = new VideoAdManager(activity, callbacks);
        idle();
        assertEquals(2, Collections.frequency(events, "onAdFailedToLoad"));
        assertFalse(ads.isLoaded());
    }
}
