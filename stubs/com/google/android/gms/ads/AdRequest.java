/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: only the members that this
 * app calls, and no ads are fetched.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
