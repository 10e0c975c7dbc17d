/*
 * Runs the User Messaging Platform consent flow through one shared singleton. requestConsent
 * stores the ConsentInformation, asks for a consent info update, and on success either ends the
 * flow or loads a form. Once loaded, the form is shown in preview mode or when consent is
 * REQUIRED, and a caller-supplied closeCallback ends every path except a failed info update, which
 * calls errorMethod instead. The form and info fields hold state between these asynchronous
 * callbacks.
 */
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

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class that manages ConsentForm.
 */
public final class ConsentManager {
    public static final ConsentManager instance = new ConsentManager();
    /**
     * Last form delivered by loadForm; stays null until a load succeeds.
     */
    private ConsentForm consentForm;
    /**
     * Set by requestConsent before any callback reads it through getConsentInformation.
     */
    public ConsentInformation consentInformation;

    /**
     * In preview the form is shown whatever the status; otherwise only REQUIRED shows it, so a
     * status such as OBTAINED goes straight to closeCallback.
     */
    private static final void onFormLoaded(ConsentManager manager, boolean preview, Activity activity, Function0 closeCallback, ConsentForm form) {
        manager.consentForm = form;
        if (preview) {
            form.show(activity, formError -> onPreviewDismissed(closeCallback, formError));
        } else if (manager.getConsentInformation().getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            form.show(activity, formError -> onFormDismissed(activity, manager, closeCallback, formError));
        } else {
            closeCallback.invoke();
        }
    }

    private static final void onPreviewDismissed(Function0 closeCallback, FormError formError) {
        closeCallback.invoke();
    }

    /**
     * Reads the status again after dismissal, so GalleryUtils receives the value as the form left
     * it.
     */
    private static final void onFormDismissed(Activity activity, ConsentManager manager, Function0 closeCallback, FormError formError) {
        GalleryUtils.show(activity, manager.getConsentInformation().getConsentStatus());
        closeCallback.invoke();
    }

    private static final void onFormLoadFailed(Function0 closeCallback, FormError formError) {
        closeCallback.invoke();
    }

    private final void loadForm(Activity activity, boolean preview, Function0 closeCallback) {
        // A form that fails to load ends the flow as if none were available.
        UserMessagingPlatform.loadConsentForm(activity, form -> onFormLoaded(this, preview, activity, closeCallback, form), formError -> onFormLoadFailed(closeCallback, formError));
    }

    /**
     * Reads the platform's info directly, so it works before requestConsent has set the field.
     */
    public final int getConsentStatus(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).getConsentStatus();
    }

    public final void setConsentInformation(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    /**
     * Status is read once here and that same value goes to GalleryUtils after either branch.
     */
    private static final void onConsentInfoUpdated(ConsentManager manager, Function0 closeCallback, Activity activity, boolean preview) {
        int status = manager.getConsentInformation().getConsentStatus();
        // An unavailable form ends the flow even when consent is REQUIRED.
        if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED || !manager.getConsentInformation().isConsentFormAvailable()) {
            closeCallback.invoke();
        } else {
            manager.loadForm(activity, preview, closeCallback);
        }
        GalleryUtils.show(activity, status);
    }

    private static final void onConsentInfoUpdateFailed(Function0 errorMethod, FormError formError) {
        errorMethod.invoke();
    }

    public final ConsentForm getConsentForm() {
        return this.consentForm;
    }

    /**
     * Kotlin's Intrinsics call throws when the field is unset, so the null return is never
     * reached; call requestConsent or setConsentInformation first.
     */
    public final ConsentInformation getConsentInformation() {
        ConsentInformation consentInfo = this.consentInformation;
        if (consentInfo != null) {
            return consentInfo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
        return null;
    }

    /**
     * Refreshes UMP consent state and, when a form is available and consent is not NOT_REQUIRED,
     * loads it; closeCallback runs on success paths and when the form fails to load, errorMethod
     * only when the info update fails.
     */
    public final void requestConsent(Activity activity, boolean preview, Function0 closeCallback, Function0 errorMethod) {
        // Must precede every getConsentInformation call below and in the callbacks.
        setConsentInformation(UserMessagingPlatform.getConsentInformation(activity));
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        Log.e("test", "status is aaa " + getConsentInformation().getConsentStatus() + "    0:UNKNOWN 1:NOT_REQUIRED 2:REQUIRED  3:OBTAINED (同意済)");
        // Only this update failure reaches errorMethod; a later form-load failure still calls
        // closeCallback.
        getConsentInformation().requestConsentInfoUpdate(activity, params, () -> onConsentInfoUpdated(this, closeCallback, activity, preview), formError -> onConsentInfoUpdateFailed(errorMethod, formError));
    }

    /**
     * requestConsent with one callback for both outcomes, for screens that go on either way.
     */
    public final void requestConsent(Activity activity, Function0 callback) {
        // Passing the same function twice means the caller continues identically whether the
        // update succeeded or failed.
        requestConsent(activity, false, callback, callback);
    }
}
