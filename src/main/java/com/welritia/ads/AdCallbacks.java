package com.welritia.ads;

/**
 * What the caller of InterstitialAdManager and VideoAdManager hears of their ads.
 */
public interface AdCallbacks {

    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdStarted();

    void onAdLeftApplication();

    void onInterstitialOpened();

    void onInterstitialClosed();

    void afterInterstitialClosed();

    void onVideoCompleted();

    void afterVideoCompleted();

    void onVideoClosed();
}
