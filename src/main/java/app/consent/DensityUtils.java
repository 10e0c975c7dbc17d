package app.consent;

import android.content.res.Resources;

public abstract class DensityUtils {
    /**
     * Converts dp to pixels at the display's density.
     */
    public static float toPx(float dp) {
        // Uses the system-wide density: at 2.0, 24 dp gives 48.0 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
