// Stand-in for Google Mobile Ads' banner size: the adaptive size keeps the asked width and a
// fixed banner height.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private static final int BANNER_HEIGHT = 50;
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Always 50 tall; real height varies.
        return new AdSize(width, BANNER_HEIGHT);
    }

    public int getHeight() {
        return height;
    }
}
