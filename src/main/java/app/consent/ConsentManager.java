package app.consent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.gallery.GalleryUtils;

import callback.CloseCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class that manages ConsentForm.
 */
public final class ConsentManager {
    private ConsentForm consentForm;
    public ConsentInformation consentInformation;

    /**
     * In preview mode the form is shown regardless of status; otherwise only when status is
     * REQUIRED, else the flow ends at once.
     */
    private static final void onFormLoaded(ConsentManager manager, boolean preview, Activity activity, CloseCallback closeCallback, ConsentForm form) {
        manager.consentForm = form;
        if (preview) {
            form.show(activity, formError -> onPreviewDismissed(closeCallback, formError));
        } else if (manager.getConsentInformation().getConsentStatus() == 2) {
            // 2 = REQUIRED
            form.show(activity, formError -> onFormDismissed(activity, manager, closeCallback, formError));
        } else {
            closeCallback.close();
        }
    }

    private static final void onPreviewDismissed(CloseCallback closeCallback, FormError formError) {
        closeCallback.close();
    }

    /**
     * Status is read again after dismissal, so it reflects the user's choice rather than the
     * status before the form.
     */
    private static final void onFormDismissed(Activity activity, ConsentManager manager, CloseCallback closeCallback, FormError formError) {
        GalleryUtils.show(activity, manager.getConsentInformation().getConsentStatus());
        closeCallback.close();
    }

    private static final void onFormLoadFailed(FormError formError) {
    }

    private final void loadForm(Activity activity, boolean preview, CloseCallback closeCallback) {
        // A load failure is swallowed, so neither closeCallback nor errorMethod is invoked in that
        // case.
        UserMessagingPlatform.loadConsentForm(activity, form -> onFormLoaded(this, preview, activity, closeCallback, form), formError -> onFormLoadFailed(formError));
    }

    /**
     * Reads the status directly from UMP, independent of the cached field, so it works before
     * requestConsent.
     */
    public final int getConsentStatus(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).getConsentStatus();
    }

    public final void setConsentInformation(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    private static final void onConsentInfoUpdated(ConsentManager manager, CloseCallback closeCallback, Activity activity, boolean preview) {
        int status = manager.getConsentInformation().getConsentStatus();
        // 1 = NOT_REQUIRED
        if (status == 1 || !manager.getConsentInformation().isConsentFormAvailable()) {
            closeCallback.close();
        } else {
            manager.loadForm(activity, preview, closeCallback);
        }
        // Runs after either branch, so the status is passed on even when the form is still loading
        // and closeCallback has already run.
        GalleryUtils.show(activity, status);
    }

    private static final void onConsentInfoUpdateFailed(CloseCallback errorMethod, FormError formError) {
        errorMethod.close();
    }

    public final ConsentForm getConsentForm() {
        return this.consentForm;
    }

    /**
     * Throws if requestConsent has not yet set the field; the return null is never reached.
     */
    public final ConsentInformation getConsentInformation() {
        ConsentInformation consentInfo = this.consentInformation;
        if (consentInfo != null) {
            return consentInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentInformationUMP");
        return null;
    }

    /**
     * Refreshes UMP consent state and, when a form is available and consent is not NOT_REQUIRED,
     * loads it; closeCallback runs on success paths, errorMethod only when the info update fails.
     */
    public final void requestConsent(Activity activity, boolean preview, CloseCallback closeCallback, CloseCallback errorMethod) {
        // Must precede every getConsentInformation call below, which would otherwise throw.
        setConsentInformation(UserMessagingPlatform.getConsentInformation(activity));
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        Log.e("test", "status is aaa " + getConsentInformation().getConsentStatus() + "    0:UNKNOWN 1:NOT_REQUIRED 2:REQUIRED  3:OBTAINED (同意済)");
        getConsentInformation().requestConsentInfoUpdate(activity, params, () -> onConsentInfoUpdated(this, closeCallback, activity, preview), formError -> onConsentInfoUpdateFailed(errorMethod, formError));
    }
}
