package app.gallery;

import android.app.Activity;
import android.util.Log;

public abstract class GalleryUtils {
    /**
     * Reports the consent status (0 unknown, 1 not required, 2 required, 3 obtained) that the
     * consent request reached.
     */
    public static void show(Activity activity, int consentStatus) {
        // Only logs. The tag is the caller's simple class name, such as ATop.
        Log.i(activity.getClass().getSimpleName(), "consent status " + consentStatus);
    }
}
