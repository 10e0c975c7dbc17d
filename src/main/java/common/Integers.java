package common;

import app.website.addquick.glitterpen.R;

/**
 * The editor's fixed numbers.
 */
public abstract class Integers {
    public static int max_filter_index = R.integer.max_filter_index;
    public static int gradient_alpha = R.integer.gradient_alpha;
    public static int gradient_center_alpha = R.integer.gradient_center_alpha;
    public static int gradient_angle = R.integer.gradient_angle;
    public static int eraser_alpha = R.integer.eraser_alpha;
}
