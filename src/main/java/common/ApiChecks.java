package common;

import android.os.Build;

public abstract class ApiChecks {
    /**
     * Checks, before a BlendMode colour filter is made, that the system has the BlendMode API
     * (API 29).
     */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            throw new IllegalStateException("BlendMode needs API 29, this is " + Build.VERSION.SDK_INT);
        }
    }
}
