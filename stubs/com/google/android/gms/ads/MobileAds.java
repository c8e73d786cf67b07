/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad service is reached.
 * Only the members that the ad managers call are here.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** While a test sets this, every load fails with it as the error code. */
    public static Integer failLoadsWith;

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
