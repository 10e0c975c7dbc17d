/*
 * Tests the image detail screen opened on two photos from the fake media store. It checks that the
 * pager starts on the requested page and shows that photo. Editing after a swipe must store the
 * swiped page's URI, finish both home and the detail screen, and open the editor. Cropping must
 * store the current page's URI and start the crop screen while the detail screen stays open.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.website.addquick.glitterpen.activity.ACrop;
import app.website.addquick.glitterpen.activity.AEdit;
import app.website.addquick.glitterpen.activity.ATop;
import app.website.addquick.glitterpen.activity.ImageDetailActivity;
import fenrilix.FenriLix;
import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class ImageDetailTest {
    /**
     * JUnit builds a new instance for each test, so each test registers its own provider and
     * starts with no photos.
     */
    private final MediaStoreProvider media = MediaStoreProvider.register();
    private Uri older;
    private Uri newer;

    /** The detail screen on two photos, newest first, as the home gallery opens it. */
    private ImageDetailActivity detail(int page) throws Exception {
        // Because older is added first, it gets id 1 and date_modified 1, and newer gets 2. With
        // newest first, newer is page 0 and older is page 1.
        older = media.addPhoto("Camera", 0xffe91e63, 64, 48);
        newer = media.addPhoto("Camera", 0xff2196f3, 48, 64);
        FenriLix.reloadImages(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class)
                .putExtra("extra_image", page).putExtra("position_image", page).putExtra("from_activity", 0);
        ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        // Runs posted work until background work goes quiet, so the page images are in place
        // before a test reads them.
        Launch.settle();
        return detail;
    }

    private String storedUri(Activity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.pref_key_image_uri), null);
    }

    @Test
    public void pagerStartsOnTheTappedImage() throws Exception {
        ImageDetailActivity detail = detail(1);
        ViewPager pager = detail.findViewById(R.id.pager);

        assertEquals(1, pager.getCurrentItem());
        // The tag follows the android:switcher:<pager id>:<position> form of the pager's
        // fragments, which picks page 1.
        ImageView page = (ImageView) detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView();
        // The mask keeps the top four bits of each colour channel, so small JPEG error at quality
        // 95 cannot fail the check. For example, 0xffe91e63 & 0xf0f0f0 gives 0xe01060, which is
        // older's colour.
        assertEquals(0xffe91e63 & 0xf0f0f0, ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(5, 5) & 0xf0f0f0);
    }

    @Test
    public void editAfterSwipingEditsThatPagesImage() throws Exception {
        // Home is built first so the test can check that the edit click finishes it too.
        ATop home = Robolectric.buildActivity(ATop.class).setup().get();
        ImageDetailActivity detail = detail(0);
        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(1);

        // The pager opened on newer at page 0; after the swipe to page 1, the edit must act on
        // older.
        detail.findViewById(R.id.image_detail_edit_button).performClick();

        assertEquals(older.toString(), storedUri(detail));
        assertTrue(home.isFinishing());
        assertTrue(detail.isFinishing());
        // Starts the activity the detail screen launched and goes on through any screens after it,
        // without printing them.
        Activity edit = Launch.follow(shadowOf(detail).getNextStartedActivity(), false);
        assertTrue(edit instanceof AEdit);
        assertNotNull(((AEdit) edit).getGraffitiView());
    }

    @Test
    public void cropOpensTheCropScreenAndTheDetailStays() throws Exception {
        ImageDetailActivity detail = detail(0);

        detail.findViewById(R.id.image_detail_crop_button).performClick();

        // With no swipe, page 0 holds newer, so newer's URI is the one stored.
        assertEquals(newer.toString(), storedUri(detail));
        Intent crop = shadowOf(detail).getNextStartedActivity();
        assertEquals(ACrop.class.getName(), crop.getComponent().getClassName());
        assertEquals(0, crop.getIntExtra("from_activity", -1));
        // Unlike edit, crop leaves the detail screen open.
        assertFalse(detail.isFinishing());
    }
}
