/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: only the members that this
 * app calls, and no ads are fetched.
 */
package com.google.android.gms.internal.ads;

import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

/** Holds an ad view's listener, sizes and ad unit id. */
public final class arg {
    private AdListener adListener;
    private AdSize[] adSizes;
    private String adUnitId;

    public arg(ViewGroup view) {
    }

    public arg(ViewGroup view, AttributeSet attrs, boolean fromXml) {
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener b() {
        return adListener;
    }

    public void a(AdSize[] adSizes) {
        this.adSizes = adSizes;
    }

    /** The first size; with none set, the lookup fails with a NullPointerException. */
    public AdSize c() {
        return adSizes[0];
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String e() {
        return adUnitId;
    }
}
