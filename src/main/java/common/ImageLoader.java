package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.InputStream;

import app.gallery.PrefKeys;
import app.website.addquick.glitterpen.R;
import android.preference.PreferenceManager;

/**
 * Decodes the user's images: bounded in size and turned upright by their EXIF orientation.
 */
public abstract class ImageLoader {

    /**
     * Decodes uri to at most maxSize pixels on its longer side and stores its original width,
     * height and rotation, which the crop view maps the crop rect with. Null when unreadable.
     */
    public static Bitmap loadFromUri(Context context, Uri uri, float maxSize) {
        int[] info = readInfo(context, uri);
        if (info == null) {
            return null;
        }
        // commit writes synchronously, so the size and rotation are stored before this returns and
        // the crop view reads them.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putInt(context.getString(PrefKeys.imageWidth), info[0])
                .putInt(context.getString(PrefKeys.imageHeight), info[1])
                .putInt(context.getString(PrefKeys.imageRotation), info[2]).commit();
        return decode(context, uri, info, 0, 0, info[0], info[1], maxSize);
    }

    /**
     * The crop result: the stored image cut to the stored crop rect (in its original pixels),
     * turned upright and bounded by maxSize. Null when unreadable.
     */
    public static Bitmap loadSaved(Context context, float maxSize) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        String stored = prefs.getString(context.getString(R.string.pref_key_image_uri), null);
        int[] info = stored == null ? null : readInfo(context, Uri.parse(stored));
        if (info == null) {
            return null;
        }
        int x = prefs.getInt(context.getString(PrefKeys.cropX), 0);
        int y = prefs.getInt(context.getString(PrefKeys.cropY), 0);
        // A missing crop rect defaults to the whole image, measured in unrotated original pixels.
        int width = prefs.getInt(context.getString(PrefKeys.cropWidth), info[0]);
        int height = prefs.getInt(context.getString(PrefKeys.cropHeight), info[1]);
        return decode(context, Uri.parse(stored), info, x, y, width, height, maxSize);
    }

    /**
     * Decodes uri upright to at most maxSize pixels on its longer side, storing nothing.
     */
    public static Bitmap decode(Context context, Uri uri, float maxSize) {
        int[] info = readInfo(context, uri);
        return info == null ? null : decode(context, uri, info, 0, 0, info[0], info[1], maxSize);
    }

    /**
     * Returns {width, height, clockwise rotation in degrees}, or null when uri is no image.
     */
    private static int[] readInfo(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int orientation;
        // This pass reads only the bounds and uses up the stream, so EXIF is read through a second
        // stream.
        try (InputStream bounds = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(bounds, null, options);
        } catch (Exception e) {
            return null;
        }
        // An undecodable stream leaves the sizes unset (below 1), and that counts as no image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        try (InputStream exif = context.getContentResolver().openInputStream(uri)) {
            orientation = new ExifInterface(exif).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            // Missing or unreadable EXIF counts as upright; the mirrored orientations also map to
            // 0.
            orientation = ExifInterface.ORIENTATION_NORMAL;
        }
        int rotation = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        return new int[]{options.outWidth, options.outHeight, rotation};
    }

    /**
     * Decodes the part x, y, width, height of the original image (info from readInfo), with a
     * power-of-two sample size, then scales it to maxSize and turns it upright.
     */
    private static Bitmap decode(Context context, Uri uri, int[] info, int x, int y, int width, int height,
            float maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // For example, a longer side of 4000 with maxSize 1000 goes 2000≥1000 to 2, then 1000≥1000
        // to 4, and 500 stops it. The sample size is 4, and 1000 px are decoded.
        while (Math.max(width, height) / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // The whole image is decoded and the crop is cut afterwards; running out of memory
            // returns null.
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        // Maps original coordinates into the sampled bitmap, for example 1000/4000 = 0.25.
        float sampled = bitmap.getWidth() / (float) info[0];
        // Rounding can push the rect past the edge, so it is clamped to lie inside the bitmap and
        // to be at least 1×1, which createBitmap requires.
        int left = Math.max(0, Math.min(Math.round(x * sampled), bitmap.getWidth() - 1));
        int top = Math.max(0, Math.min(Math.round(y * sampled), bitmap.getHeight() - 1));
        int partWidth = Math.max(1, Math.min(Math.round(width * sampled), bitmap.getWidth() - left));
        int partHeight = Math.max(1, Math.min(Math.round(height * sampled), bitmap.getHeight() - top));
        // Never enlarges; for example, a part of 1000 with maxSize 800 gives a scale of 0.8.
        float scale = Math.min(1f, maxSize / Math.max(partWidth, partHeight));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Rotating after scaling keeps maxSize on the longer side either way; createBitmap shifts
        // the result so it stays in view.
        matrix.postRotate(info[2]);
        return Bitmap.createBitmap(bitmap, left, top, partWidth, partHeight, matrix, true);
    }
}
