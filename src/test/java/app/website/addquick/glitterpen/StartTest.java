/*
 * Seeds the media store with two photos, follows the start from the launcher intent, then checks
 * that the last activity reached is ATop and that its gallery grid lists exactly those two photos.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.website.addquick.glitterpen.activity.ATop;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesHomeWithItsGallery() throws Exception {
        MediaStoreProvider media = MediaStoreProvider.register();
        media.addPhoto("Camera", 0xffe91e63, 64, 48);
        media.addPhoto("Camera", 0xff2196f3, 48, 64);

        Activity last = Launch.follow(Launch.launcherIntent(), false);

        assertTrue(last instanceof ATop);
        // The gallery fragment's root view must itself be the GridView, or this cast fails.
        GridView gallery = (GridView) ((ATop) last).getSupportFragmentManager()
                .findFragmentById(R.id.top_page_gallery_frag).getView();
        // Two matches the photos added above, so adding or removing one changes this count.
        assertEquals(2, gallery.getAdapter().getCount());
    }
}
