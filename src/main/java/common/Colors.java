package common;

import app.website.addquick.glitterpen.R;

/**
 * The line pens' colours.
 */
public abstract class Colors {
    public static int pen68_color = R.color.pen68_color;
    public static int pen69_color = R.color.pen69_color;
    public static int pen70_color = R.color.pen70_color;
    public static int pen71_color = R.color.pen71_color;
    public static int pen72_color = R.color.pen72_color;
    public static int pen73_color = R.color.pen73_color;
    public static int pen74_color = R.color.pen74_color;
    public static int pen75_color = R.color.pen75_color;
    public static int pen76_color = R.color.pen76_color;
    public static int pen77_color = R.color.pen77_color;
}
