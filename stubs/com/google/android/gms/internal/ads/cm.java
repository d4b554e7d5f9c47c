/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: only the members that this
 * app calls, and no ads are fetched.
 */
package com.google.android.gms.internal.ads;

/** Marks an SDK class. */
public @interface cm {
}
