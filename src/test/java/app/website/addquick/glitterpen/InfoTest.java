/*
 * Tests the info screen. It is opened from home with its request code, shows the privacy page in a
 * web view that the first back closes, and the second back ends the screen. A view mode dialog
 * stores a choice that the home gallery button then passes on. The ads switch keeps its state
 * across screens, and the consent button with its progress indicator shows only in one consent
 * state. Each test leaves the consent information reset for the next.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.website.addquick.glitterpen.activity.AInfo;
import app.website.addquick.glitterpen.activity.ATop;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void consentNotRequired() {
        // Puts the consent information back to state 1 with no form shower after each test,
        // because some tests here change it.
        UserMessagingPlatform.getConsentInformation(app).setForTest(1, null);
    }

    /**
     * Builds a fresh info screen through create, start and resume. Two calls give two instances
     * that read the same stored preferences.
     */
    private static AInfo info() {
        return Robolectric.buildActivity(AInfo.class).setup().get();
    }

    /**
     * Delivers a back key-down straight to the activity, with no key-up.
     */
    private static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void privacyPageClosesOnTheFirstBackAndHomeStaysOnTheSecond() throws Exception {
        ATop home = Robolectric.buildActivity(ATop.class).setup().get();
        home.findViewById(R.id.btn_about).performClick();
        ShadowActivity.IntentForResult about = shadowOf(home).getNextStartedActivityForResult();
        // 10004 is the request code home uses to start the info screen.
        assertEquals(10004, about.requestCode);
        // Starting from the recorded intent keeps the test on the same path home takes.
        AInfo info = (AInfo) Launch.start(about.intent);

        info.findViewById(R.id.info_privacy_button).performClick();
        ViewGroup web = info.findViewById(R.id.info_web_container);
        // The web view is the container's first child, and it must have loaded the Japanese
        // privacy policy URL resource.
        assertEquals(app.getString(R.string.url_privacy_policy_ja), shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());

        // The first back only removes the web view and keeps the screen; the second back finishes
        // it.
        back(info);
        assertEquals(0, web.getChildCount());
        assertFalse(info.isFinishing());
        back(info);
        assertTrue(info.isFinishing());
        // Hands the info screen's result code back to home as the system would, and home must not
        // finish on it.
        shadowOf(home).receiveResult(about.intent, shadowOf(info).getResultCode(), null);
        assertFalse(home.isFinishing());
    }

    @Test
    public void viewModeDialogChangesWhereTheGalleryButtonsLead() {
        AInfo info = info();
        TextView label = info.findViewById(R.id.info_view_mode_text);
        assertEquals(app.getString(R.string.view_mode_original), label.getText().toString());

        info.findViewById(R.id.info_view_mode_row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 is the third choice in the dialog's list.
        shadowOf(dialog).clickOnItem(2);

        assertEquals(app.getString(R.string.view_mode_third), label.getText().toString());
        info.findViewById(R.id.info_view_mode_row).performClick();
        // Reopening the dialog shows the choice checked, so it was stored and not only shown on
        // the label.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        // A new home reads the stored mode, so its big gallery button must pass 2 as
        // SELECT_GALLERY_TYPE.
        ATop home = Robolectric.buildActivity(ATop.class).setup().get();
        home.findViewById(R.id.menu_gallery_big).performClick();
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("SELECT_GALLERY_TYPE", 0));
    }

    @Test
    public void adsSwitchKeepsItsState() {
        ((Switch) info().findViewById(R.id.info_ads_switch)).setChecked(true);
        // Runs any work the switch's listener posted before a second info screen reads the state
        // back.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // A second info screen must show the switch on, so the state comes from storage and not
        // from the first screen's view.
        assertTrue(((Switch) info().findViewById(R.id.info_ads_switch)).isChecked());
    }

    @Test
    public void consentButtonShowsOnlyWhenConsentMattersAndOpensTheForm() throws Exception {
        // With the consent information untouched by this test, the button stays hidden.
        assertEquals(View.GONE, info().findViewById(R.id.info_consent_button).getVisibility());

        ConsentForm.OnConsentFormDismissedListener[] dismiss = new ConsentForm.OnConsentFormDismissedListener[1];
        // State 3 with a shower that only keeps the dismiss listener, so the test decides when the
        // form closes.
        UserMessagingPlatform.getConsentInformation(app).setForTest(3, (activity, listener) -> dismiss[0] = listener);
        AInfo info = info();
        View button = info.findViewById(R.id.info_consent_button);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        View progress = info.findViewById(R.id.info_consent_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Lets the form's loading run, so the shower has been called and dismiss[0] is set.
        Launch.settle();
        dismiss[0].onConsentFormDismissed(null);
        // Dismissing the form hides the progress indicator again.
        assertEquals(View.GONE, progress.getVisibility());
    }
}
