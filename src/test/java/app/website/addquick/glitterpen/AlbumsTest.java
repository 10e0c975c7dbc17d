/*
 * Drives the album screen ImageGridActivity under Robolectric against the fake media store
 * MediaStoreProvider. Each test first adds photos to that store, then builds the activity and
 * calls Launch.settle after each step before reading views. The bucket list and a bucket's image
 * grid take turns in the same album_fragment container, so helpers look the fragment up again each
 * time. openFirstImageOf walks a user from bucket name to the intent for the detail screen, which
 * other tests reuse for Back navigation, recreation and reopening the last bucket.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.gallery.GalleryFragment;
import app.website.addquick.glitterpen.activity.ATop;
import app.website.addquick.glitterpen.activity.BucketFragment;
import app.website.addquick.glitterpen.activity.ImageDetailActivity;
import app.website.addquick.glitterpen.activity.ImageGridActivity;
import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {
    /**
     * JUnit makes a new instance for each test, so each test registers its own provider before
     * adding photos.
     */
    private final MediaStoreProvider media = MediaStoreProvider.register();

    private ImageGridActivity albums() throws Exception {
        ImageGridActivity albums = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        // Settling before returning lets callers read the fragment's list right after building the
        // screen.
        Launch.settle();
        return albums;
    }

    /**
     * Looked up anew on each call, because a tap or Back replaces the fragment held in this
     * container.
     */
    private Fragment shown(ImageGridActivity albums) {
        return albums.getSupportFragmentManager().findFragmentById(R.id.album_fragment);
    }

    private String title(ImageGridActivity albums) {
        return ((TextView) albums.findViewById(R.id.album_top_title)).getText().toString();
    }

    /** Taps the bucket of that name, then the bucket's first image; returns the detail intent. */
    private Intent openFirstImageOf(ImageGridActivity albums, String bucket) throws Exception {
        // Clicks every row whose item equals the bucket name, without stopping at the first; a
        // name matching two rows would be clicked twice.
        AdapterView<?> list = (AdapterView<?>) shown(albums).getView();
        for (int i = 0; i < list.getCount(); i++) {
            if (bucket.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        Launch.settle();
        AdapterView<?> grid = (AdapterView<?>) shown(albums).getView();
        // Passes the adapter's own id for position 0 as the click id, as a real tap on that cell
        // would.
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        // Null if the tap started nothing, which makes the callers' checks on the intent fail.
        return shadowOf(albums).getNextStartedActivity();
    }

    @Test
    public void bucketListLeadsToTheBucketsImagesAndTheirDetail() throws Exception {
        media.addPhoto("Camera", 0xffe91e63, 64, 48);
        media.addPhoto("Trips", 0xff2196f3, 48, 64);
        media.addPhoto("Trips", 0xff4caf50, 48, 48);
        ImageGridActivity albums = albums();
        // Three photos in two buckets, Camera and Trips, must give two rows.
        assertEquals(2, ((AdapterView<?>) shown(albums).getView()).getCount());

        Intent detail = openFirstImageOf(albums, "Trips");

        assertEquals("Trips", title(albums));
        assertTrue(shown(albums) instanceof GalleryFragment);
        assertEquals(2, ((AdapterView<?>) shown(albums).getView()).getCount());
        assertEquals(ImageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the bucket id as the hash code of the bucket's name.
        assertEquals("Trips".hashCode(), detail.getIntExtra("bucket_id", 0));
        assertEquals("Trips", detail.getStringExtra("bucket_name"));
        assertEquals(0, detail.getIntExtra("position_image", -1));
        // From this screen from_activity is 1, whereas the home gallery sends 0.
        assertEquals(1, detail.getIntExtra("from_activity", -1));
    }

    @Test
    public void backGoesFromImagesToBucketsThenHome() throws Exception {
        media.addPhoto("Trips", 0xff2196f3, 48, 64);
        ActivityController<ImageGridActivity> controller = Robolectric.buildActivity(ImageGridActivity.class).setup();
        Launch.settle();
        openFirstImageOf(controller.get(), "Trips");
        // A turn of the screen keeps the bucket's images and where Back leads from them.
        controller.recreate();
        Launch.settle();
        ImageGridActivity albums = controller.get();
        assertEquals("Trips", title(albums));

        // The top button returns from a bucket's images to the bucket list.
        albums.findViewById(R.id.album_top_totop).performClick();
        Launch.settle();
        assertTrue(shown(albums) instanceof BucketFragment);
        assertEquals(albums.getString(R.string.select_bucket), title(albums));
        // The preference is read with true as default, so the check passes only if returning to
        // the bucket list stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(albums).getBoolean(albums.getString(R.string.set_last_Grid_set), true));

        // Back on the bucket list starts the home screen ATop and finishes this screen.
        albums.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ATop.class.getName(), shadowOf(albums).getNextStartedActivity().getComponent().getClassName());
        assertTrue(albums.isFinishing());
    }

    @Test
    public void theBucketOfTheLastDetailOpensAgain() throws Exception {
        media.addPhoto("Camera", 0xffe91e63, 64, 48);
        media.addPhoto("Trips", 0xff2196f3, 48, 64);
        // Starting the detail screen with the intent from the tap lets it record Trips, so a fresh
        // album screen opens on that bucket with its single image.
        Launch.start(openFirstImageOf(albums(), "Trips"));

        ImageGridActivity again = albums();

        assertEquals("Trips", title(again));
        assertTrue(shown(again) instanceof GalleryFragment);
        assertEquals(1, ((AdapterView<?>) shown(again).getView()).getCount());
    }

    @Test
    public void emptyMediaStoreShowsAnEmptyList() throws Exception {
        // With no photos added the bucket list has no rows.
        assertEquals(0, ((AdapterView<?>) shown(albums()).getView()).getCount());
    }
}
