// Stand-in for Google Mobile Ads' load error: never created, since no ad is ever loaded.
package com.google.android.gms.ads;

public final class LoadAdError {
    private LoadAdError() {
    }
}
