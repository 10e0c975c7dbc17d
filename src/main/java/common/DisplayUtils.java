package common;

import android.content.Context;

import app.gallery.Toaster;

public abstract class DisplayUtils {
    /**
     * True while the system display size is the device's own (see Toaster.isDefaultLayout).
     */
    public static boolean isFullSize(Context context) {
        return Toaster.isDefaultLayout(context);
    }
}
