package common;

import app.website.addquick.glitterpen.R;

/**
 * Preference keys of the stored editing area.
 */
public abstract class Strings {
    public static int pref_width = R.string.set_disp_width;
    public static int pref_height = R.string.set_disp_height;
}
