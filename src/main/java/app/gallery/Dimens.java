package app.gallery;

/**
 * The crop screen's bars and margin, which the crop view leaves free.
 */
public abstract class Dimens {
    public static int toolbarHeight = R.dimen.crop_toolbar_height;
    public static int bottomBarHeight = R.dimen.crop_bottom_bar_height;
    public static int cropMargin = R.dimen.crop_margin;
}
