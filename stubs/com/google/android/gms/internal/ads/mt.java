/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: only the members that this
 * app calls, and no ads are fetched.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's log. */
public final class mt {

    private mt() {
    }

    public static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
