package common;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

public abstract class BlendFilters {
    /**
     * A filter that blends the colour onto what is drawn with the given mode.
     */
    public static ColorFilter create(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
