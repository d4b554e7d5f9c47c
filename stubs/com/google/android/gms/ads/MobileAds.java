/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: only the members that this
 * app calls, and no ads are fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /** Initialises the SDK with the app id; the stand-in has nothing to set up. */
    public static void a(Context context, String appId) {
    }
}
