/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: no ad service is reached.
 * Only the members that the ad managers call are here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
