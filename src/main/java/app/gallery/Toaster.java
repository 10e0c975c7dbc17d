package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.Toast;

import android.preference.PreferenceManager;

/**
 * The screens' shared helpers: display sizes, the stored layout size, ad timing, the gallery view
 * mode and short messages.
 */
public final class Toaster {
    /**
     * Days are counted from the epoch in UTC, because now / DAY_MILLIS ignores the time zone.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final int DAILY_AD_OPENS = 10;

    private Toaster() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private static String key(Context context, int keyId) {
        return context.getString(keyId);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.625 is 26.25, so 26.
        return Math.round(dp * getDisplayMetrics(context).density);
    }

    /**
     * The system status bar's height in dp, 0 when the system names none.
     */
    public static float getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own dimension by name. 0 means the name is unknown.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Converted back to dp: 63 px at density 2.625 gives 24.
        return id == 0 ? 0 : resources.getDimensionPixelSize(id) / getDisplayMetrics(context).density;
    }

    /**
     * False when the user has changed the system display size, so the screen density differs
     * from the device's own.
     */
    public static boolean isDefaultLayout(Context context) {
        // DENSITY_DEVICE_STABLE is the density without the user's display-size setting, and it
        // needs API 24.
        return context.getResources().getConfiguration().densityDpi == DisplayMetrics.DENSITY_DEVICE_STABLE;
    }

    /**
     * Stores the measured editing area, which the crop and edit views fit their image into.
     */
    public static void storeLayoutSize(Context context, int width, int height) {
        // commit writes synchronously, so the size is stored before this returns and before any
        // screen that reads it starts.
        prefs(context).edit().putInt(key(context, R.string.set_disp_width), width)
                .putInt(key(context, R.string.set_disp_height), height).commit();
    }

    public static void clearLayoutSize(Context context) {
        prefs(context).edit().remove(key(context, R.string.set_disp_width))
                .remove(key(context, R.string.set_disp_height)).commit();
    }

    /**
     * Forgets the image whose loading failed, so no screen opens it again.
     */
    public static void resetLoadState(Context context) {
        prefs(context).edit().remove(key(context, R.string.pref_key_image_uri)).commit();
    }

    /**
     * Stores the banner height in dp and the same height padded for the space around it.
     */
    public static void setAdHeight(Context context, float paddedHeight, int height) {
        prefs(context).edit().putFloat(key(context, R.string.pref_ad_space_height), paddedHeight)
                .putInt(key(context, R.string.pref_ad_height), height).commit();
    }

    /**
     * The banner height in dp that the launch screen stored.
     */
    public static int getBannerHeight(Context context) {
        // 0 when nothing has been stored yet.
        return prefs(context).getInt(key(context, R.string.pref_ad_height), 0);
    }

    /**
     * An ad may show unless today's number of opened ads has been reached.
     */
    public static boolean shouldShowAd(Context context, long now) {
        // With no stored pause the value is 0, so ads may show.
        return now >= prefs(context).getLong(key(context, R.string.pref_ad_pause_until), 0);
    }

    /**
     * Counts an opened ad for its day; returns whether ads may still show today.
     */
    public static boolean updateAdTime(Context context, long now) {
        SharedPreferences preferences = prefs(context);
        long day = now / DAY_MILLIS;
        // A new day restarts the count at 1. The default -1 never equals a day number, so the very
        // first call also starts at 1.
        int opens = preferences.getLong(key(context, R.string.pref_ad_day), -1) == day
                ? preferences.getInt(key(context, R.string.pref_ad_opens), 0) + 1 : 1;
        SharedPreferences.Editor editor = preferences.edit()
                .putLong(key(context, R.string.pref_ad_day), day)
                .putInt(key(context, R.string.pref_ad_opens), opens);
        // The tenth open of a day pauses ads until the next UTC midnight, (day + 1) * DAY_MILLIS.
        // This call then returns false as well.
        if (opens >= DAILY_AD_OPENS) {
            editor.putLong(key(context, R.string.pref_ad_pause_until), (day + 1) * DAY_MILLIS);
        }
        editor.commit();
        return opens < DAILY_AD_OPENS;
    }

    /**
     * The gallery type that the gallery buttons follow: 0 the album screen, 1 and 2 the crop
     * screen's pickers.
     */
    public static int getViewMode(Context context) {
        return prefs(context).getInt(key(context, R.string.pref_view_mode), 0);
    }

    public static void setViewMode(Context context, int mode) {
        prefs(context).edit().putInt(key(context, R.string.pref_view_mode), mode).commit();
    }

    /**
     * Counts this start and returns how many starts came before it.
     */
    public static int getDelayFactor(Context context) {
        // The first call returns 0 and stores 1.
        int starts = prefs(context).getInt(key(context, R.string.pref_start_count), 0);
        prefs(context).edit().putInt(key(context, R.string.pref_start_count), starts + 1).commit();
        return starts;
    }

    public static boolean isFirstRun(Context context) {
        return !prefs(context).getBoolean(key(context, R.string.pref_first_run_shown), false);
    }

    /**
     * Shows the first-run message once.
     */
    public static void showFirstRun(Activity activity) {
        Toast.makeText(activity, R.string.msg_first_run, Toast.LENGTH_LONG).show();
        // The flag is stored after the toast, so isFirstRun is false from the next call on.
        prefs(activity).edit().putBoolean(key(activity, R.string.pref_first_run_shown), true).commit();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
