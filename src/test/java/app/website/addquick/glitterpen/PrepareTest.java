/*
 * Tests the launch screen's consent and share handling. Home opens only after a required consent
 * form is dismissed. A form dismissed after the screen was backed out of and destroyed starts
 * nothing. A form that fails to load still ends the consent flow. A shared image leads through to
 * the crop screen, with its URI stored and the first-run message shown on the first run only. The
 * consent information is reset after each test.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.consent.ConsentManager;
import app.gallery.ImageCropView;
import app.website.addquick.glitterpen.activity.ACrop;
import app.website.addquick.glitterpen.activity.APrepare;
import app.website.addquick.glitterpen.activity.ATop;
import kotlin.Unit;
import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class PrepareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void consentNotRequired() {
        UserMessagingPlatform.getConsentInformation(app).setForTest(1, null);
    }

    @Test
    public void requiredConsentWaitsForTheFormThenHomeOpens() throws Exception {
        ConsentForm.OnConsentFormDismissedListener[] dismiss = new ConsentForm.OnConsentFormDismissedListener[1];
        // State 2 with a shower that keeps the dismiss listener instead of closing, so the form
        // stays shown until the test dismisses it.
        UserMessagingPlatform.getConsentInformation(app).setForTest(2, (activity, listener) -> dismiss[0] = listener);
        // Granted up front so the permission cannot hold back home; only the consent form does.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.buildActivity(APrepare.class, Launch.launcherIntent()).setup();

        // idle runs the main looper 11 seconds ahead, past the screen's timeouts, and still no
        // activity may start while the form is shown.
        Launch.idle();
        assertNull("the consent timeout does not pass a shown form", shadowOf(app).getNextStartedActivity());
        dismiss[0].onConsentFormDismissed(null);
        Launch.idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ATop.class.getName(), next.getComponent().getClassName());
        // Home must carry the extra saying the launch screen started it.
        assertTrue(next.getBooleanExtra("request_by_prepare", false));
    }

    @Test
    public void backWhileTheFormShowsLeadsNowhereLater() throws Exception {
        ConsentForm.OnConsentFormDismissedListener[] dismiss = new ConsentForm.OnConsentFormDismissedListener[1];
        UserMessagingPlatform.getConsentInformation(app).setForTest(2, (activity, listener) -> dismiss[0] = listener);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ActivityController<APrepare> controller = Robolectric.buildActivity(APrepare.class, Launch.launcherIntent()).setup();
        // Uses settle rather than idle, so only work that is due runs and no timeout has passed
        // when back is pressed.
        Launch.settle();

        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The screen is destroyed before the late dismiss, which then must start nothing.
        controller.pause().stop().destroy();
        dismiss[0].onConsentFormDismissed(null);
        Launch.idle();

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFormThatFailsToLoadEndsTheConsentFlow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] closed = new boolean[1];
        // This shower neither shows nor dismisses anything.
        UserMessagingPlatform.getConsentInformation(app).setForTest(2, (shown, listener) -> { });
        // The first callback records that the flow ended. Both callbacks return Unit.INSTANCE, as
        // the Kotlin function types require.
        new ConsentManager().requestConsent(activity, false, () -> {
            closed[0] = true;
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);

        // The update finds a form, which then fails to load.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Taking the shower away after the update's one task makes the form's load fail when the
        // remaining tasks run.
        UserMessagingPlatform.getConsentInformation(app).setForTest(2, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(closed[0]);
    }

    @Test
    public void sharedImageOpensTheCropScreenOnIt() throws Exception {
        Uri photo = MediaStoreProvider.register().addPhoto("Camera", 0xff2196f3, 300, 200);

        // follow grants any permission asked and goes through each screen until the last one.
        Activity last = Launch.follow(Launch.shareIntent(photo), false);

        assertTrue(last instanceof ACrop);
        assertEquals(photo.toString(), PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.pref_key_image_uri), null));
        RelativeLayout container = last.findViewById(R.id.crop_container);
        // The crop view is the container's first child; a width above zero shows it has been
        // measured.
        assertTrue(((ImageCropView) container.getChildAt(0)).getViewW() > 0);
        // The first-run message shows on the first run only.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.msg_first_run)));
        // Clears recorded toasts so the next check sees only the second run's toasts.
        ShadowToast.reset();
        // Preferences persist within the test, so this counts as the second run.
        Launch.follow(Launch.shareIntent(photo), false);
        assertFalse(ShadowToast.showedToast(app.getString(R.string.msg_first_run)));
    }
}
