// Stand-in for the User Messaging Platform's consent state: NOT_REQUIRED and no form, unless a
// test's own call sets them (see UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    static final ConsentInformation INSTANCE = new ConsentInformation();
    /**
     * The real SDK starts at UNKNOWN until an update.
     */
    private int consentStatus = ConsentStatus.NOT_REQUIRED;
    ConsentForm form;

    private ConsentInformation() {
    }

    /** For tests only: the status and form that the next update reports. */
    public void setForTest(int consentStatus, ConsentForm form) {
        this.consentStatus = consentStatus;
        this.form = form;
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return form != null;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Failure listener never called.
        UserMessagingPlatform.post(success::onConsentInfoUpdateSuccess);
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
