/*
 * Wraps the shared rewarded video ad and turns its listener events into AdCallbacks calls. The
 * constructor fetches the instance, installs the listener and starts the first load. Loads need a
 * connected network, and a failed load gets one automatic reload, tracked by the retryOnLoad flag.
 * show plays the video if one is loaded and otherwise only starts a load.
 */
package com.welritia.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class VideoAdManager {

    String adUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    private RewardedVideoAd rewardedAd;

    private Context context;
    /**
     * Allows one automatic reload after a failed load; loadAd sets it to true and the failure
     * handler clears it.
     */
    private boolean retryOnLoad = true;
    private AdCallbacks callback;

    public VideoAdManager(Context context, AdCallbacks callback) {
        this.context = context;
        this.callback = callback;
        setupAd();
    }

    private void setupAd() {
        // The instance is fetched outside the try, so an exception here reaches the constructor's
        // caller instead of being printed.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);

        try {
            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    Log.e(">>>robin>>>VideoAds>>>", " VideoAdLeftApplication ");
                    callback.onAdLeftApplication();
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    Log.e(">>>>>>VideoAds>>>", " Closed ");
                    try {
                        callback.onVideoClosed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    Log.e(">>>>>>VideoAds>>>", " Fail to load >> Error Code >> " + errorCode);
                    // Retry the load only once after a failure
                    if (retryOnLoad) {
                        loadAd();
                        retryOnLoad = false;
                    }
                    // The failure is reported even when a retry has just been issued, so the
                    // callback may be followed by onAdLoaded from that retry.
                    callback.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    Log.e(">>>>>>VideoAds>>>", " Loaded ");
                    callback.onAdLoaded();
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    Log.e(">>>>>>VideoAds>>>", " Opened ");
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    Log.e(">>>>>>VideoAds>>>", " Rewarded ");
                }

                @Override
                public void onRewardedVideoStarted() {
                    Log.e(">>>>>>VideoAds>>>", " Started ");
                    callback.onAdStarted();
                }

                @Override
                public void onRewardedVideoCompleted() {
                    // Completion fires two callbacks in order; unlike the close handler they are
                    // not wrapped in a try.
                    Log.e(">>>>>>VideoAds>>>", " Completed ");
                    callback.onVideoCompleted();
                    callback.afterVideoCompleted();
                }
            });
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a connected network, and in that case the retry flag is not touched.
     */
    public void loadAd() {
        try {
            if (isNetworkAvailable(context)) {
                retryOnLoad = true;
                rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public boolean isLoaded() {
        return rewardedAd != null && rewardedAd.isLoaded();
    }

    /**
     * A request made while no video is loaded shows nothing and only starts a load.
     */
    public void show() {
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show();
        }else {
            loadAd();
        }
    }
}
