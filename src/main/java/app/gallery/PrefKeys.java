package app.gallery;

/**
 * Preference keys of the crop screen: the stored editing area, the loaded image's original size
 * and rotation, and the crop rect in the original image's pixels.
 */
public abstract class PrefKeys {
    /**
     * These are string resource ids, not keys. Callers resolve them with getString first.
     */
    public static int displayWidth = R.string.set_disp_width;
    public static int displayHeight = R.string.set_disp_height;
    /**
     * Same resource id as displayHeight, so both name one stored value.
     */
    public static int contentHeight = R.string.set_disp_height;
    public static int imageRotation = R.string.pref_image_rotation;
    public static int imageWidth = R.string.pref_image_width;
    public static int imageHeight = R.string.pref_image_height;
    public static int cropX = R.string.pref_crop_x;
    public static int cropY = R.string.pref_crop_y;
    public static int cropRight = R.string.pref_crop_right;
    public static int cropBottom = R.string.pref_crop_bottom;
    public static int cropWidth = R.string.pref_crop_width;
    public static int cropHeight = R.string.pref_crop_height;
}
