/*
 * Wraps one interstitial ad so that a screen can show it on demand and always have the next one
 * loading. The constructor builds the ad and attaches a listener that forwards load, open and
 * close events to the supplied AdCallbacks, then starts the first load. Each close reloads the ad,
 * and a show request made before an ad has loaded only starts a load. Every load is skipped when
 * there is no connected network, and every exception is caught and printed rather than thrown.
 */
package com.welritia.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {

    private InterstitialAd interstitialAd;
    private String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public Context context;
    private AdCallbacks callback;

    /**
     * The application context is kept rather than the activity itself, and it is what the ad is
     * built with; any failure while building is only printed, leaving interstitialAd null.
     */
    public InterstitialAdManager(Activity activity, AdCallbacks callback) {
        context = activity.getApplicationContext();
        this.callback = callback;
        try {
            createAd();
            Log.e("AddMob", "   If Part");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a network only when there is an active network that is also connected; the active
     * network info is fetched twice, once for the null check and once for the connection test.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * The listener is set before the first requestAd call so that events from that load already
     * reach the callbacks.
     */
    private void createAd() {
        try {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adUnitId);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    callback.onAdLoaded();
                    Log.e("studioInrestialAds", " onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("studioInrestialAds", " onAdFailedToLoad" + errorCode);
                }
                @Override
                public void onAdOpened() {
                    Log.e("studioInrestialAds", " onAdOpened");
                    callback.onAdStarted();
                    callback.onInterstitialOpened();
                }
                @Override
                public void onAdClicked() {
                    Log.e("studioInrestialAds", " onAdClicked");
                }
                @Override
                public void onAdClosed() {
                    Log.e("studioInrestialAds", " onAdClosed");
                    // Both close callbacks run before the reload, and all three share one try, so
                    // an exception in a callback also skips the reload.
                    try {
                        callback.onInterstitialClosed();
                        callback.afterInterstitialClosed();
                        requestAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            requestAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestAd() {
        try {
            if (isNetworkAvailable(context)) {
                if (interstitialAd != null) {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When no ad is ready, the call shows nothing and only starts a load, so the caller must call
     * again later to show an ad.
     */
    public void showAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                requestAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
