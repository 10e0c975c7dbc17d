/*
 * Tests the save screen reached from the editor. Sharing wraps the saved picture's URI in a
 * chooser, and shows an error toast when nothing can take it. The rating dialog's three buttons
 * store whether to ask again, and the positive one opens the store page. The save count decides
 * when the editor asks for a rating. The save screen's back and exit buttons decide whether the
 * editor stays open or ends at home. Editors come from EditTest, and save screens start from the
 * intent the editor recorded.
 */
package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.website.addquick.glitterpen.activity.AEdit;
import app.website.addquick.glitterpen.activity.ASave;
import app.website.addquick.glitterpen.activity.ATop;
import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final MediaStoreProvider media = MediaStoreProvider.register();
    /**
     * The JVM default locale as the test began, put back after each test because the rating test
     * changes it.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void forgetStorage() throws Exception {
        // Runs EditTest's forgetFileProviderRoots before each test.
        EditTest.forgetFileProviderRoots();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** The editor saves its photo; returns the request for the save screen. */
    private static ShadowActivity.IntentForResult save(AEdit edit) throws Exception {
        // settle runs posted work until background work goes quiet, so the request for the save
        // screen has been made before it is read.
        edit.findViewById(R.id.menu_img_save).performClick();
        Launch.settle();
        return shadowOf(edit).getNextStartedActivityForResult();
    }

    private ASave saveScreen(boolean askRating) throws Exception {
        // A save screen started directly, with a made-up saved URI under the app's provider
        // authority and the rating flag chosen by the caller.
        Intent intent = new Intent(app, ASave.class).putExtra("SEND_IMAGE_URI", "content://" + app.getPackageName() + ".provider/saved/a.jpg")
                .putExtra("SEND_AKE_RATING", askRating);
        return (ASave) Launch.start(intent);
    }

    private void answerRating(int button) {
        // Checks that the latest dialog is the rating one before pressing its button, then idles
        // so the button's work runs.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSendsTheSavedPicture() throws Exception {
        // Uses an editor's own save request, so the URI is the one the editor produced.
        ShadowActivity.IntentForResult request = save(EditTest.edit(media, EditTest.photo(300, 200, 0xff808080)));
        ASave save = (ASave) Launch.start(request.intent);

        save.findViewById(R.id.save_share_button).performClick();

        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.share_chooser_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream extra must be the same URI the editor passed in SEND_IMAGE_URI.
        assertEquals(Uri.parse(request.intent.getStringExtra("SEND_IMAGE_URI")), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves, so the second share must show share_error.
        shadowOf(app).checkActivities(true);
        save.findViewById(R.id.save_share_button).performClick();
        assertEquals(app.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingChoicesAreWhatTheEditorReadsBack() throws Exception {
        saveScreen(true);
        // Neutral leaves the ask flag on; the next answer, negative, turns it off.
        answerRating(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs.getBoolean(app.getString(R.string.set_ask_ratings), true));

        saveScreen(true);
        answerRating(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean(app.getString(R.string.set_ask_ratings), true));

        // The flag is turned back on so the positive answer can be seen turning it off by itself.
        prefs.edit().putBoolean(app.getString(R.string.set_ask_ratings), true).commit();
        ASave rated = saveScreen(true);
        answerRating(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs.getBoolean(app.getString(R.string.set_ask_ratings), true));
        // The positive answer opens the app's market page.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(rated).getNextStartedActivity().getDataString());
        // Three save screens have been opened so far, and the count is 3, so each opening counts
        // one save.
        assertEquals(3, prefs.getInt(app.getString(R.string.set_saved_count), 0));

        // In Japan the editor asks for a rating on the fourth save, counting the save screen's opens.
        Locale.setDefault(Locale.JAPAN);
        // Launch count 2 and the ask flag on, with the saved count still at 3 from above.
        prefs.edit().putInt(app.getString(R.string.pref_launch_count), 2).putBoolean(app.getString(R.string.pref_ask_rating), true).commit();
        AEdit edit = EditTest.edit(media, EditTest.photo(300, 200, 0xff808080));
        ShadowActivity.IntentForResult third = save(edit);
        // With the count at 3, this request does not ask for a rating. Starting its save screen
        // raises the count, and handing the cancelled result back lets the editor save again.
        assertFalse(third.intent.getBooleanExtra("SEND_AKE_RATING", true));
        Launch.start(third.intent).finish();
        shadowOf(edit).receiveResult(third.intent, Activity.RESULT_CANCELED, null);
        // The next request, after the fourth save screen opened, asks for a rating.
        assertTrue(save(edit).intent.getBooleanExtra("SEND_AKE_RATING", false));
    }

    @Test
    public void exitEndsTheEditAtHomeAndBackReturnsToIt() throws Exception {
        AEdit edit = EditTest.edit(media, EditTest.photo(300, 200, 0xff808080));
        ShadowActivity.IntentForResult request = save(edit);

        ASave back = (ASave) Launch.start(request.intent);
        back.findViewById(R.id.go_back_button).performClick();
        // Back returns a result that leaves the editor open.
        shadowOf(edit).receiveResult(request.intent, shadowOf(back).getResultCode(), null);
        assertFalse(edit.isFinishing());

        ASave exit = (ASave) Launch.start(request.intent);
        exit.findViewById(R.id.exit_button_A).performClick();
        assertTrue(exit.isFinishing());
        // Exit finishes the save screen, and its result makes the editor finish and start home.
        shadowOf(edit).receiveResult(request.intent, shadowOf(exit).getResultCode(), null);
        assertTrue(edit.isFinishing());
        assertEquals(ATop.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }
}
