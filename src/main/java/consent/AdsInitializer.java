/*
 * One shared instance starts the Mobile Ads SDK with the given activity.
 */
package consent;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.functions.Function0;

public final class AdsInitializer {
    public static final AdsInitializer INSTANCE = new AdsInitializer();

    private AdsInitializer() {
    }

    /**
     * Starts the ads service, then runs the callback.
     */
    public void initialize(Activity activity, Function0 callback) {
        MobileAds.initialize(activity);
        // The callback runs on the caller's thread right after initialize returns, not from an
        // initialization-complete listener.
        callback.invoke();
    }
}
