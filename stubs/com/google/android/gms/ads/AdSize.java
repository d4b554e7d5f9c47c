/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here: only the members that this
 * app calls, and no ads are fetched.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** An ad's size in dp. */
public final class AdSize {
    /** The 320 x 50 banner. */
    public static final AdSize g = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The height in pixels for the context's display density. */
    public int a(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** The width in pixels for the context's display density. */
    public int b(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }
}
