/*
 * Drives the editor AEdit under Robolectric on generated bitmaps, covering pen strokes, undo and
 * redo, filters, the eraser and clear-all, pen category rows, flips and the quarter turn. The
 * static helpers edit and photo are shared with CropTest, which builds its test pictures with
 * them. A photo of plain GREY lets changed measure drawing as the count of pixels in a band of
 * rows that moved away from that grey. Saving goes through the save button, and the helper reads
 * back the picture handed to ASave through its content URI. The FileProvider cache is cleared
 * before each test because each test has its own storage folder.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;

import app.gallery.Toaster;
import app.website.addquick.glitterpen.activity.AEdit;
import app.website.addquick.glitterpen.activity.ASave;
import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class EditTest {
    /**
     * Opaque grey with red and blue both at 64, the base that changed compares against.
     */
    private static final int GREY = 0xff404040;
    private final Application app = RuntimeEnvironment.getApplication();
    private final MediaStoreProvider media = MediaStoreProvider.register();

    private AEdit edit(Bitmap photo) throws Exception {
        // Uses this test's own provider; the static form lets other tests pass theirs.
        return edit(media, photo);
    }

    /** The editor on a photo, as the detail screen opens it. */
    static AEdit edit(MediaStoreProvider media, Bitmap photo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = media.addPhoto("Camera", photo);
        // The editor is started with a bare intent, so the photo reaches it only through the
        // stored image URI preference; the layout size is stored first, as in CropTest's setup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_key_image_uri), uri.toString()).commit();
        Toaster.storeLayoutSize(app, 400, 600);
        AEdit edit = (AEdit) Launch.start(new Intent(app, AEdit.class));
        Launch.settle();
        return edit;
    }

    static Bitmap photo(int width, int height, int color) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return photo;
    }

    /** A photo of one colour with the rectangle left, top, right, bottom in another. */
    static Bitmap photo(int width, int height, int color, int other, int left, int top, int right, int bottom) {
        Bitmap photo = photo(width, height, color);
        Paint paint = new Paint();
        paint.setColor(other);
        // For example photo(400, 300, RED, BLUE, 200, 0, 400, 300) gives a red left half and a
        // blue right half.
        new Canvas(photo).drawRect(left, top, right, bottom, paint);
        return photo;
    }

    /** A finger stroke across the middle of the picture, from 30 % to 70 % of its width. */
    private static void stroke(GraffitiView view) {
        // All events share one timestamp; on a 400 wide view the moves run from x 120 to 280 in
        // steps of 4 along the middle row.
        float y = view.getViewH() / 2;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getViewW() * 0.3f, y, 0));
        for (float x = view.getViewW() * 0.3f; x <= view.getViewW() * 0.7f; x += 4) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getViewW() * 0.7f, y, 0));
    }

    /** How many pixels of the picture's band of rows around this height differ from the photo's grey. */
    private static int changed(Bitmap picture, float height) {
        int count = 0;
        // The band spans five hundredths of the height on each side; at 0.5 on a 300 row picture
        // that is about rows 135 to 165.
        for (int y = (int) (picture.getHeight() * (height - 0.05f)); y < picture.getHeight() * (height + 0.05f); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int pixel = picture.getPixel(x, y);
                // Only red and blue are compared, and a pixel counts when their summed difference
                // from GREY exceeds 30.
                if (Math.abs(Color.red(pixel) - Color.red(GREY)) + Math.abs(Color.blue(pixel) - Color.blue(GREY)) > 30) {
                    count++;
                }
            }
        }
        return count;
    }

    private static PorterDuffColorFilter tint(View button, int color) {
        // assertEquals on the buttons' filters needs PorterDuffColorFilter's equals, which
        // compares colour and mode, so the expected tint is built in the same SRC_ATOP form.
        return new PorterDuffColorFilter(button.getContext().getColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    /** Saves, and returns the picture that the save screen was handed. */
    private Bitmap save(AEdit edit) throws Exception {
        // The save button must start ASave with the image as a content URI under this app's
        // provider authority; the helper then decodes the bytes behind it.
        edit.findViewById(R.id.menu_img_save).performClick();
        Launch.settle();
        Intent saved = shadowOf(edit).getNextStartedActivity();
        assertEquals(ASave.class.getName(), saved.getComponent().getClassName());
        Uri uri = Uri.parse(saved.getStringExtra("SEND_IMAGE_URI"));
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Before
    public void forgetStorage() throws Exception {
        forgetFileProviderRoots();
    }

    static void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps its roots in a static cache, but each test has its own storage folder.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aPenStrokeIsInTheSavedPicture() throws Exception {
        AEdit edit = edit(photo(400, 300, GREY));
        // Picks a pen from the visible row before drawing.
        edit.findViewById(R.id.pens_05).performClick();

        stroke(edit.getGraffitiView());
        Bitmap saved = save(edit);

        // The stroke runs along the middle, so the centre band changes while the band near the top
        // stays grey.
        assertTrue(changed(saved, 0.5f) > 0);
        assertEquals(0, changed(saved, 0.1f));
    }

    @Test
    public void pen80DrawsWithTheDefaultStamps() throws Exception {
        AEdit edit = edit(photo(400, 300, GREY));
        // Sets pen 80 directly on the view, without a button.
        edit.getGraffitiView().setPen(80);

        stroke(edit.getGraffitiView());

        assertTrue(changed(edit.getGraffitiView().getSaveImg(), 0.5f) > 0);
    }

    @Test
    public void undoAndRedoStepThroughTheStrokes() throws Exception {
        AEdit edit = edit(photo(400, 300, GREY));
        View undo = edit.findViewById(R.id.pen_undo);
        View redo = edit.findViewById(R.id.pen_redo);
        stroke(edit.getGraffitiView());

        // After undo the middle band is grey again, undo takes the grayef tint and redo takes
        // btn_selected_color_dark.
        undo.performClick();
        assertEquals(0, changed(edit.getGraffitiView().getSaveImg(), 0.5f));
        assertEquals(tint(undo, R.color.grayef), ((ImageView) undo).getColorFilter());
        assertEquals(tint(redo, R.color.btn_selected_color_dark), ((ImageView) redo).getColorFilter());

        // Redo brings the stroke back and the two tints swap.
        redo.performClick();
        assertTrue(changed(edit.getGraffitiView().getSaveImg(), 0.5f) > 0);
        assertEquals(tint(undo, R.color.btn_selected_color_dark), ((ImageView) undo).getColorFilter());
        assertEquals(tint(redo, R.color.grayef), ((ImageView) redo).getColorFilter());
    }

    @Test
    public void aFilterThumbnailAppliesItsFilter() throws Exception {
        AEdit edit = edit(photo(400, 300, GREY));
        // The thumbnail already carries its colour filter before the filter menu is opened.
        assertNotNull(((ImageView) edit.findViewById(R.id.filter_09)).getColorFilter());

        edit.findViewById(R.id.menu_img_filter).performClick();
        edit.findViewById(R.id.filter_09).performClick();

        // The band near the top has no stroke, so any change there comes from the filter across
        // the picture.
        assertTrue(changed(edit.getGraffitiView().getSaveImg(), 0.1f) > 0);
    }

    @Test
    public void theEraserRemovesGlitterAndClearAllClearsIt() throws Exception {
        AEdit edit = edit(photo(400, 300, GREY));
        GraffitiView view = edit.getGraffitiView();
        stroke(view);
        int drawn = changed(view.getSaveImg(), 0.5f);
        assertTrue(drawn > 0);

        edit.findViewById(R.id.menu_img_eraser).performClick();
        ((SeekBar) edit.findViewById(R.id.seekbar_eraser_size)).setProgress(100);
        stroke(view);
        int once = changed(view.getSaveImg(), 0.5f);
        assertTrue(once < drawn);
        // The eraser is soft: a second pass takes nearly all that is left.
        stroke(view);
        // The second pass must leave fewer changed pixels than the first pass left and fewer than
        // a quarter of the drawn count.
        assertTrue(changed(view.getSaveImg(), 0.5f) < Math.min(once, drawn / 4));

        edit.findViewById(R.id.menu_img_pen).performClick();
        stroke(view);
        // Clear-all asks first; only the dialog's positive button clears, and after settling the
        // middle band is grey again.
        edit.findViewById(R.id.eraser_clear).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.settle();
        assertEquals(0, changed(view.getSaveImg(), 0.5f));
    }

    @Test
    public void aPenCategoryOpensItsRowAndClosesAgain() throws Exception {
        AEdit edit = edit(photo(400, 300, GREY));
        // The category button shows the category menu.
        edit.findViewById(R.id.btn_pen_category_menu).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.pen_cate_menu_layout).getVisibility());

        // Category 05 shows its own pen row, hides row 01 and selects pen 68.
        edit.findViewById(R.id.pen_cate_05).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.pens_category_layout05).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.pens_category_layout01).getVisibility());
        assertEquals(68, edit.getGraffitiView().getPenNo());

        // Tapping the same category again hides the whole menu.
        edit.findViewById(R.id.pen_cate_05).performClick();
        assertEquals(View.GONE, edit.findViewById(R.id.pen_cate_menu_layout).getVisibility());
    }

    @Test
    public void flipsAndTheTurnOfASquarePhotoAreSaved() throws Exception {
        AEdit flipped = edit(photo(400, 300, Color.RED, Color.BLUE, 200, 0, 400, 300));
        // Red left and blue right; after a horizontal flip the point at a quarter of the width is
        // blue.
        flipped.findViewById(R.id.move_btn_flip_h).performClick();
        Bitmap saved = save(flipped);
        assertEquals(Color.BLUE, CropTest.solid(saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2)));

        AEdit turned = edit(photo(300, 300, Color.BLUE, Color.RED, 0, 0, 300, 150));
        // The top half is red; after the turn red lies on the right and blue on the left, as a
        // clockwise quarter turn would place them.
        turned.findViewById(R.id.move_btn_angle).performClick();
        saved = save(turned);
        assertEquals(Color.RED, CropTest.solid(saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2)));
        assertEquals(Color.BLUE, CropTest.solid(saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2)));
    }
}
