/*
 * Tests the home screen ATop under Robolectric: a gallery tap leads to the detail screen, and the
 * camera flow either passes the photo to ACrop or deletes its row on cancel. Recreation must keep
 * the gallery fragment, and destroying the screen must clear ATop.instance. The gallery buttons
 * open the album screen or a picker in ACrop depending on the view mode stored through Toaster.
 * Each test registers its own fake media store and settles after building the screen.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

import app.gallery.Toaster;
import app.website.addquick.glitterpen.activity.ACrop;
import app.website.addquick.glitterpen.activity.ATop;
import app.website.addquick.glitterpen.activity.ImageDetailActivity;
import app.website.addquick.glitterpen.activity.ImageGridActivity;
import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final MediaStoreProvider media = MediaStoreProvider.register();

    private ATop home() throws Exception {
        // setup takes the activity through create, start and resume; settling lets the gallery
        // fill before it is read.
        ActivityController<ATop> controller = Robolectric.buildActivity(ATop.class).setup();
        Launch.settle();
        return controller.get();
    }

    @Test
    public void galleryTapOpensTheDetailScreenOnThatImage() throws Exception {
        media.addPhoto("Camera", 0xffe91e63, 64, 48);
        media.addPhoto("Camera", 0xff2196f3, 48, 64);
        ATop home = home();
        GridView gallery = (GridView) home.getSupportFragmentManager().findFragmentById(R.id.top_page_gallery_frag).getView();

        // Taps position 1 with the adapter's own id for it.
        gallery.performItemClick(gallery.getChildAt(1), 1, gallery.getAdapter().getItemId(1));

        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped position travels as extra_image, and from_activity 0 marks the home screen,
        // where the album screen sends 1.
        assertEquals(1, detail.getIntExtra("extra_image", -1));
        assertEquals(0, detail.getIntExtra("from_activity", -1));
    }

    @Test
    public void cameraPhotoOpensTheCropScreenAndACancelDeletesItsRow() throws Exception {
        ATop home = home();
        // The big camera button starts ACTION_IMAGE_CAPTURE for result with code 10003, giving the
        // camera an output URI.
        home.findViewById(R.id.menu_camera_big).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(10003, capture.requestCode);
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 120 by 80 JPEG to that URI, as the camera app would.
        try (OutputStream out = home.getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // The result carries no data, so the home screen has to use the URI it made, storing it in
        // the preference and starting the crop screen.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);

        assertEquals(photo.toString(), PreferenceManager.getDefaultSharedPreferences(home).getString(home.getString(R.string.pref_key_image_uri), null));
        Activity crop = Launch.follow(shadowOf(home).getNextStartedActivity(), false);
        assertTrue(crop instanceof ACrop);
        assertTrue(((android.view.ViewGroup) crop.findViewById(R.id.crop_container)).getChildCount() > 0);

        ATop again = home();
        // The small camera button starts the same capture, and that intent is also the next one in
        // the list of started activities.
        again.findViewById(R.id.btn_camera).performClick();
        capture = shadowOf(again).getNextStartedActivityForResult();
        Uri cancelled = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(capture.intent, shadowOf(again).getNextStartedActivity());
        shadowOf(again).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        // Rows are indexed from id 1, so the cancelled photo's row sits at id − 1 and must have
        // been deleted, with no further activity started.
        assertNull(media.rows.get((int) ContentUris.parseId(cancelled) - 1));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void recreationKeepsTheGalleryAndDestroyReleasesTheScreen() throws Exception {
        ActivityController<ATop> controller = Robolectric.buildActivity(ATop.class).setup();
        Launch.settle();

        controller.recreate();
        Launch.settle();
        ATop home = controller.get();
        // The fragment found by the tag ATop must be the very one in the gallery container, so
        // recreation left only one gallery fragment.
        assertSame(home.getSupportFragmentManager().findFragmentByTag("ATop"),
                home.getSupportFragmentManager().findFragmentById(R.id.top_page_gallery_frag));

        controller.pause().stop().destroy();
        // Destroying the screen clears the static instance field.
        assertNull(ATop.instance);
    }

    @Test
    public void galleryButtonsFollowTheViewMode() throws Exception {
        ATop home = home();
        // Before any mode is set, the big gallery button opens the album screen ImageGridActivity.
        home.findViewById(R.id.menu_gallery_big).performClick();
        assertEquals(ImageGridActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // In mode 1 the grid button opens ACrop as a picker with SELECT_GALLERY_TYPE 1.
        Toaster.setViewMode(home, 1);
        home.findViewById(R.id.btn_image_grid).performClick();
        Intent picker = shadowOf(home).getNextStartedActivity();
        assertEquals(ACrop.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("SELECT_GALLERY_TYPE", 0));

        // In mode 2 the small gallery button passes SELECT_GALLERY_TYPE 2.
        Toaster.setViewMode(home, 2);
        home.findViewById(R.id.menu_gallery_small).performClick();
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("SELECT_GALLERY_TYPE", 0));
    }
}
