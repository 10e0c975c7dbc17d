// Stand-in for Google's User Messaging Platform (not served by any registry here). The consent
// update succeeds with status NOT_REQUIRED and no form; only a test's own call on
// ConsentInformation may set another status or a form. Results arrive on the main looper, later,
// as the real service's do.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        post(() -> {
            ConsentForm form = ConsentInformation.INSTANCE.form;
            if (form != null) {
                success.onConsentFormLoadSuccess(form);
            } else {
                failure.onConsentFormLoadFailure(new FormError());
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
