package app.website.addquick.glitterpen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery.ImageCropView;
import app.website.addquick.glitterpen.activity.ACrop;
import app.website.addquick.glitterpen.activity.APrepare;
import app.website.addquick.glitterpen.activity.ATop;
import resources.PreferenceUtils;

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
        UserMessagingPlatform.getConsentInformation(app).setForTest(2, (activity, listener) -> dismiss[0] = listener);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.buildActivity(APrepare.class, Launch.launcherIntent()).setup();

        Launch.idle();
        assertNull("the consent timeout does not pass a shown form", shadowOf(app).getNextStartedActivity());
        dismiss[0].onConsentFormDismissed(null);
        Launch.idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ATop.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("request_by_prepare", false));
    }

    @Test
    public void sharedImageOpensTheCropScreenOnIt() throws Exception {
        Uri photo = MediaStoreProvider.register().addPhoto("Camera", 0xff2196f3, 300, 200);

        Activity last = Launch.follow(Launch.shareIntent(photo), false);

        assertTrue(last instanceof ACrop);
        assertEquals(photo.toString(), PreferenceUtils.getPreferences(app).getString(app.getString(R.string.pref_key_image_uri), null));
        RelativeLayout container = last.findViewById(R.id.crop_container);
        assertTrue(((ImageCropView) container.getChildAt(0)).getViewW() > 0);
    }
}
