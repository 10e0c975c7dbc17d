package app.website.addquick.glitterpen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app as its user starts it, from the launcher (or, with
 * -Dlaunch.image=FILE, as a share of FILE from another app), allows the storage permission when
 * asked, follows each screen that opens, prints it with its texts and saves the last one as
 * target/launch.png. Robolectric is the host; the media store holds a few photos.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        // Three photos in two buckets and both orientations give the gallery more than one bucket
        // to show.
        MediaStoreProvider media = MediaStoreProvider.register();
        media.addPhoto("Camera", 0xffe91e63, 640, 480);
        media.addPhoto("Camera", 0xff2196f3, 480, 640);
        media.addPhoto("Downloads", 0xff4caf50, 600, 600);
        String image = System.getProperty("launch.image");
        Activity last = follow(image == null ? launcherIntent() : shareIntent(Uri.fromFile(new File(image))), true);
        // The path is relative to the working directory. target/ must already exist, or
        // FileOutputStream throws.
        save(last, new File("target/launch.png"));
    }

    static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** ACTION_SEND of an image, resolved to the activity that the manifest names for it. */
    static Intent shareIntent(Uri image) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, image);
        intent.setPackage(app.getPackageName());
        // setPackage limits resolution to this app. If no activity of the app takes an image/jpeg
        // share, resolveActivity returns null and this line throws.
        return intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    }

    /** Starts the intent's activity and goes through the screens it opens; returns the last. */
    static Activity follow(Intent intent, boolean print) throws Exception {
        Activity activity = start(intent);
        // Stops when nothing new was started, when the intent names no component, or when it
        // leaves the app, such as the camera or settings.
        while (true) {
            allowPermissions(activity);
            idle();
            if (print) {
                System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
            }
            // Reads the application's queue, so starts from any screen are seen. Each read removes
            // the intent it returns.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(activity.getPackageName())) {
                return activity;
            }
            activity = start(next);
        }
    }

    /** Lets background loads finish, then runs the main looper past the screens' timeouts. */
    static void idle() throws InterruptedException {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        settle();
    }

    /** Runs what is due on the main looper until background work has posted nothing for a second. */
    static void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Stops after 40 idle checks in a row (40 × 25 ms = 1 s of quiet) or after 800 rounds
        // (about 20 s of sleeping), so a screen that keeps posting cannot hang the run.
        for (int quiet = 0, i = 0; quiet < 40 && i < 800; i++) {
            quiet = looper.isIdle() ? quiet + 1 : 0;
            looper.idle();
            // The real sleep lets background threads run and post; the next idle runs what they
            // posted.
            Thread.sleep(25);
        }
    }

    static Activity start(Intent intent) throws Exception {
        // The intent must name a component. An implicit intent throws here.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * Static, so a request seen again on a later loop turn is not answered twice. The last
     * requested permission stays the same object until a new request is made.
     */
    private static ShadowActivity.PermissionsRequest answered;

    /** Answers the last permission request as a user who allows it. */
    static void allowPermissions(Activity activity) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        // Grants at the application level first, so permission checks after the answer see it
        // granted.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        answer(activity, request, results);
    }

    /** Delivers a permission answer as the system does, which also ends the activity's pending request. */
    static void answer(Activity activity, ShadowActivity.PermissionsRequest request, int[] results) throws Exception {
        // These extras and the "@android:requestPermissions:" prefix are what
        // Activity.dispatchActivityResult routes to onRequestPermissionsResult.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                String.class, int.class, int.class, Intent.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(activity, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data, "answer");
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Button and EditText extend TextView, so their texts are listed too. Hidden or empty
        // views are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out. A width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
