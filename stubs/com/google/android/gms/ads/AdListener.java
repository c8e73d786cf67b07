/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad service is reached.
 * Only the members that the ad managers call are here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
