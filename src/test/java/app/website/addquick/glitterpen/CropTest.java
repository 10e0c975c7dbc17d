/*
 * Exercises the crop screen ACrop, which takes its image from the stored image URI preference,
 * from a share intent or from a picker it launches. A helper picks the 1:1 aspect, drags the box
 * and applies it, then follows the started intent into AEdit and returns the editor's picture, so
 * the checks read pixels of the cut result. solid rounds each JPEG pixel to the nearest pure
 * colour so compression noise does not fail exact colour checks. Further tests cover EXIF
 * rotation, the xhdpi density and the timeout that sends an unreadable image back home.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.gallery.ImageCropView;
import app.gallery.Toaster;
import app.website.addquick.glitterpen.activity.ACrop;
import app.website.addquick.glitterpen.activity.AEdit;
import app.website.addquick.glitterpen.activity.ATop;
import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MediaStoreProvider media = MediaStoreProvider.register();

    @Before
    public void homeMeasuredItsArea() {
        // Runs before every test, storing a 400 by 600 layout size through Toaster so that each
        // crop and editor screen starts from the same stored size.
        Toaster.storeLayoutSize(app, 400, 600);
    }

    private static ImageCropView cropView(Activity crop) {
        ViewGroup container = crop.findViewById(R.id.crop_container);
        // Null when the container holds no child, which is how the unreadable image test sees that
        // no crop view was made.
        return container.getChildCount() == 0 ? null : (ImageCropView) container.getChildAt(0);
    }

    /**
     * Down time and event time are both now; the final 0 is the meta state.
     */
    private static void touch(ImageCropView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The pure colour nearest to a JPEG pixel. */
    static int solid(int pixel) {
        // Integer division by 128 turns each channel into 0 or 1 before scaling by 255; for
        // example 250, 12, 130 becomes 255, 0, 255.
        return Color.rgb(Color.red(pixel) / 128 * 255, Color.green(pixel) / 128 * 255, Color.blue(pixel) / 128 * 255);
    }

    /**
     * Picks the 1:1 aspect, drags the centred square in three steps of (dx, dy), starting inside
     * it off its edges and centre, applies it and returns the picture that the editor shows.
     */
    private static Bitmap cropToASquareDraggedBy(Activity crop, float dx, float dy) throws Exception {
        // The colour filter on the icon is what shows that the aspect was picked.
        crop.findViewById(R.id.aspect_1_1_icon).performClick();
        assertNotNull(((ImageView) crop.findViewById(R.id.aspect_1_1_icon)).getColorFilter());
        ImageCropView view = cropView(crop);
        // Takes the centred square's side as the smaller view side less 40. For a 400 by 600 view
        // that gives side 360, x = 200 − 180 + 120 − 20 = 120 and y = 300 − 180 + 120 − 16 = 224,
        // inside the box but away from its edges and centre.
        float side = Math.min(view.getViewW(), view.getViewH()) - 40;
        float x = view.getViewW() / 2 - side / 2 + side / 3 - 20;
        float y = view.getViewH() / 2 - side / 2 + side / 3 - 16;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Three moves of (dx, dy) and an up at the last point drag the box by three times the step
        // in all.
        for (int step = 1; step <= 3; step++) {
            touch(view, MotionEvent.ACTION_MOVE, x + dx * step, y + dy * step);
        }
        touch(view, MotionEvent.ACTION_UP, x + dx * 3, y + dy * 3);
        crop.findViewById(R.id.crop_apply).performClick();

        Intent next = shadowOf(crop).getNextStartedActivity();
        // The editor must be told that the picture it gets comes from a crop.
        assertTrue(next.getBooleanExtra("From_ACropActivity_Cropped", false));
        // Launch.follow starts the editor from the intent, and getSaveImg gives the picture it
        // holds.
        Bitmap shown = ((AEdit) Launch.follow(next, false)).getGraffitiView().getSaveImg();
        // A 1:1 crop must stay square within 2 % of its aspect ratio.
        assertEquals(1f, shown.getWidth() / (float) shown.getHeight(), 0.02f);
        return shown;
    }

    @Test
    public void exifRotatedPhotoIsCutWhereTheBoxStood() throws Exception {
        // Stored landscape, left half red; its EXIF turns it upright as a portrait, red on top.
        Uri uri = media.addPhoto("Camera", EditTest.photo(400, 300, Color.BLUE, Color.RED, 0, 0, 200, 300));
        // The last file of the store is the photo just added; writing ROTATE_90 into its EXIF
        // means the crop screen has to turn it upright.
        ExifInterface exif = new ExifInterface(media.files.get(media.files.size() - 1).getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // A crop screen started with an empty intent takes its image from this preference.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_key_image_uri), uri.toString()).commit();

        // Three steps of −20 move the box up by 60 in all.
        Bitmap shown = cropToASquareDraggedBy(crop(new Intent()), 0, -20);

        // The box was dragged to the top: upright rows 0 to 300, red down to row 200.
        assertEquals(Color.RED, solid(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
        // At five sixths of the height the cut lies below row 200 of the upright picture, so it
        // has to be blue while the middle is still red.
        assertEquals(Color.BLUE, solid(shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 5 / 6)));
    }

    private Activity crop(Intent intent) throws Exception {
        // setClass changes the given intent and returns it, so extras the caller put on it reach
        // the crop screen.
        Activity crop = Launch.start(intent.setClass(app, ACrop.class));
        Launch.settle();
        return crop;
    }

    @Test
    public void sharedImageCroppedToASquareReachesTheEditorShowingTheCutPart() throws Exception {
        // A red photo whose right half, columns 200 to 400, is blue.
        Bitmap photo = EditTest.photo(400, 300, Color.RED, Color.BLUE, 200, 0, 400, 300);
        Activity crop = Launch.follow(Launch.shareIntent(media.addPhoto("Camera", photo)), false);

        // Three steps of 20 move the box right by 60 in all.
        Bitmap shown = cropToASquareDraggedBy(crop, 20, 0);

        // The box was dragged to the right edge: original columns 100 to 400.
        assertEquals(Color.RED, solid(shown.getPixel(shown.getWidth() / 6, shown.getHeight() / 2)));
        // Across the cut of columns 100 to 400, one sixth lies at column 150 (red) and two fifths
        // at column 220 (blue), on either side of the colour change at 200.
        assertEquals(Color.BLUE, solid(shown.getPixel(shown.getWidth() * 2 / 5, shown.getHeight() / 2)));
    }

    @Test
    public void pickerModeLoadsThePickedImageAndACancelGoesHome() throws Exception {
        Uri photo = media.addPhoto("Camera", Color.GREEN, 300, 400);
        // Type 1 makes the crop screen start a chooser for result with request code 112 that wraps
        // an ACTION_GET_CONTENT intent.
        Activity crop = crop(new Intent().putExtra("SELECT_GALLERY_TYPE", 1));
        ShadowActivity.IntentForResult picker = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(112, picker.requestCode);
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Returning the photo as result data must both store its URI in the preference and build
        // the crop view.
        shadowOf(crop).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        Launch.settle();

        assertEquals(photo.toString(), PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.pref_key_image_uri), null));
        assertNotNull(cropView(crop));

        // Type 2 wraps ACTION_OPEN_DOCUMENT instead.
        Activity cancelled = crop(new Intent().putExtra("SELECT_GALLERY_TYPE", 2));
        picker = shadowOf(cancelled).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A cancelled pick with null data starts the home screen and finishes the crop screen.
        shadowOf(cancelled).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertEquals(ATop.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aChangedDisplaySizeShowsTheImageInTheCropBox() throws Exception {
        // A red 800 by 600 photo shown under the xhdpi density.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_key_image_uri),
                media.addPhoto("Camera", Color.RED, 800, 600).toString()).commit();
        ImageCropView view = cropView(crop(new Intent()));
        // Draws the crop view into a bitmap of its own size so its pixels can be read.
        Bitmap drawn = Bitmap.createBitmap((int) view.getViewW(), (int) view.getViewH(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));

        // Points 24 pixels inside the left and right edges at mid height must both be red, so the
        // image spans the width of the box at this density.
        assertEquals(Color.RED, solid(drawn.getPixel(24, drawn.getHeight() / 2)));
        assertEquals(Color.RED, solid(drawn.getPixel(drawn.getWidth() - 24, drawn.getHeight() / 2)));
    }

    @Test
    public void unreadableImageGoesBackHomeAfterTheTimeout() throws Exception {
        // A file named .jpg whose bytes are plain text, so decoding it fails.
        File notAnImage = File.createTempFile("broken", ".jpg");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not a picture".getBytes());
        }
        Uri broken = media.add(notAnImage, "Camera");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_key_image_uri), broken.toString()).commit();
        // A screen left before its timeout leads nowhere afterwards.
        ActivityController<ACrop> left = Robolectric.buildActivity(ACrop.class, new Intent(app, ACrop.class)).setup();
        // The screen is torn down at once, and after idling no activity may have been started from
        // the app.
        left.pause().stop().destroy();
        Launch.idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        Activity crop = crop(new Intent());
        // No crop view is made for an image that cannot be decoded.
        assertNull(cropView(crop));
        // Idling lets the timeout fire; the screen then starts home, finishes and removes the
        // stored image URI.
        Launch.idle();

        assertEquals(ATop.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.pref_key_image_uri), null));
    }
}
