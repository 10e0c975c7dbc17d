/*
 * Tests the launch screen after the storage permission is refused. With a rationale, it shows a
 * panel whose button hides the panel and asks again. Without one, it shows a panel that opens the
 * app's system settings; once the permission is granted there, the screen goes on to home. The
 * exit button and back both finish the screen.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.website.addquick.glitterpen.activity.APrepare;
import app.website.addquick.glitterpen.activity.ATop;

/** The launch screen when the user refuses the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class PrepareRefusalTest {

    /** Starts the launch screen and refuses its permission request. */
    private Activity refuse(boolean rationale) throws Exception {
        // Launched as from the launcher, then idled so it reaches its permission request.
        Activity activity = Robolectric.buildActivity(APrepare.class, Launch.launcherIntent()).setup().get();
        Launch.idle();
        // The rationale flag is set before the answer is delivered, because the panel the screen
        // shows follows this flag.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, rationale);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The first permission asked must be READ_MEDIA_IMAGES.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // Delivered the way the system does, with one denied result for the one requested
        // permission.
        Launch.answer(activity, request, new int[]{PackageManager.PERMISSION_DENIED});
        return activity;
    }

    @Test
    public void withRationaleThePermissionPanelAsksAgain() throws Exception {
        Activity activity = refuse(true);
        // Kept so the test can check that the button makes a new request rather than leaving the
        // old one.
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prepare_permission_layout).getVisibility());

        activity.findViewById(R.id.prepare_permission_button).performClick();

        assertEquals(View.GONE, activity.findViewById(R.id.prepare_permission_layout).getVisibility());
        // assertNotSame compares object identity, so any new request passes, even one for the same
        // permission.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void withoutRationaleTheSettingsPanelLeadsToSettingsAndBack() throws Exception {
        Activity activity = refuse(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prepare_settings_layout).getVisibility());

        activity.findViewById(R.id.prepare_settings_button).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.intent.getDataString());
        // 2222 is the request code the screen uses for the settings screen.
        assertEquals(2222, settings.requestCode);

        // The permission is granted before the cancelled result comes back, so the screen must
        // check the permission itself rather than rely on the result code.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);

        assertEquals(View.GONE, activity.findViewById(R.id.prepare_settings_layout).getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ATop.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exitButtonAndBackFinish() throws Exception {
        // Exit is tried on the settings panel, and back on the rationale panel.
        Activity exited = refuse(false);
        exited.findViewById(R.id.prepare_exit_button).performClick();
        assertTrue(exited.isFinishing());

        Activity backed = refuse(true);
        backed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(backed.isFinishing());
    }
}
