/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: only the members that this
 * app calls, and no ads are fetched.
 */
package com.google.android.gms.ads;

/** Receives ad events; this stand-in sends none. */
public class AdListener {
}
