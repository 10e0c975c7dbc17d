/*
 * Launch gate: onCreate starts a consent request, records whether the storage permission is held
 * and whether an image URI arrived, and posts a 5 or 10 second timeout. The consent callback, or
 * the timeout when no consent form is pending, calls proceedIfReady, which turns on analytics and
 * then continues or asks for the permission. Continuing saves the incoming URI and opens the crop
 * screen, or opens the top screen when no URI came in. A refused permission shows a retry layout
 * or a settings layout, and their buttons and the settings result loop back through the same
 * permission check.
 */
package app.website.addquick.glitterpen.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.website.addquick.glitterpen.R;

import consent.AdsInitializer;
import app.consent.ConsentManager;

import com.google.android.gms.ads.AdSize;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import binding.ActivityPrepareBinding;

import app.gallery.Toaster;

/**
 * Entry screen: asks for consent and the storage permission, then opens
 * the crop screen for an incoming image or the top screen otherwise.
 */
public final class APrepare extends Activity implements View.OnClickListener {
    /**
     * One array per API range; hasStoragePermission and requestStoragePermission pick the same
     * array for the same SDK level, so the checked and the requested permission always match.
     */
    private static final String[] writeStoragePermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] readStoragePermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    private static final String[] mediaImagesPermission = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Image URI taken from the launching intent; saved to preferences only on the crop path.
     */
    private Uri streamUri;
    private Runnable timeoutRunnable;
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private ConsentManager consentManager;
    private ActivityPrepareBinding binding;
    /**
     * Request code for the app settings screen, matched in onActivityResult.
     */
    private final int settingsRequestCode = 2222;
    /**
     * Refreshed by onCreate, by the retry button, by the settings result and by a granted request;
     * continueAfterPermissions is only reached with it true.
     */
    private boolean permissionsGranted;
    /**
     * Chooses between the crop screen (true) and the top screen (false).
     */
    private boolean hasStreamUri;
    private boolean checkPermissions = true;
    /**
     * Cleared on first use in proceedIfReady and in onDestroy.
     */
    private boolean analyticsPending = true;
    /**
     * Set by the consent callback; the timeout proceeds only while it is still false.
     */
    private boolean consentDone;
    private boolean timedOut;

    /**
     * Shared entry for both consent callbacks passed in onCreate.
     */
    public static final void onConsentFinished(APrepare prepare) {
        prepare.markConsentDone();
    }

    private final void markConsentDone() {
        consentDone = true;
        proceedIfReady();
    }

    /**
     * Runs at most once: the analyticsPending flag makes a late consent callback after a timeout,
     * a second callback, or one after onDestroy, do nothing.
     */
    private final void proceedIfReady() {
        if (analyticsPending) {
            analyticsPending = false;
            FirebaseAnalytics.getInstance(getApplicationContext()).setAnalyticsCollectionEnabled(true);
            if (permissionsGranted) {
                continueAfterPermissions();
            } else {
                requestStoragePermission();
            }
        }
    }

    /**
     * Reads EXTRA_STREAM first, turning the extra into a string and parsing it back to a Uri; if
     * that gives nothing or throws, falls back to the intent's data URI. Exceptions are printed,
     * not thrown, so a malformed intent just yields false.
     */
    private final boolean extractIncomingUri() {
        streamUri = null;
        try {
            Bundle extras = getIntent().getExtras();
            Object stream;
            if (extras != null && (stream = extras.get(Intent.EXTRA_STREAM)) != null) {
                streamUri = Uri.parse(stream.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (streamUri == null) {
            try {
                streamUri = getIntent().getData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return streamUri != null;
    }

    /**
     * API 33 and up checks READ_MEDIA_IMAGES, 29 to 32 READ_EXTERNAL_STORAGE, 23 to 28
     * WRITE_EXTERNAL_STORAGE. Below 23 permissions are granted at install time, so the method
     * returns true.
     */
    private final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            for (String permission: mediaImagesPermission) {
                boolean hasPermission = ContextCompat.checkSelfPermission(getBaseContext(), permission) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    return false;
                }
            }
        } else if (Build.VERSION.SDK_INT > 28) {
            for (String permission: readStoragePermission) {
                boolean hasPermission = ContextCompat.checkSelfPermission(getBaseContext(), permission) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    return false;
                }
            }

        } else if (Build.VERSION.SDK_INT >= 23) {
            for (String permission: writeStoragePermission) {
                boolean hasPermission = ContextCompat.checkSelfPermission(getBaseContext(), permission) == PackageManager.PERMISSION_GRANTED;
                if (!hasPermission) {
                    return false;
                }
            }
        }
        return true;
    }

    private final void closeActivity() {
        finish();
    }

    /**
     * Builds an adaptive banner size from the ad container width in dp. In onCreate the container
     * has not been laid out, so its width is 0 and the screen width is used instead: 1080 px at
     * density 2.75 gives 392 dp.
     */
    private final AdSize createAdSize() {
        DisplayMetrics displayMetrics = Toaster.getDisplayMetrics(this);
        float density = displayMetrics.density;
        float adWidthPixels = binding.adContainer.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private final void setClickListeners() {
        findViewById(R.id.prepare_permission_button).setOnClickListener(this);
        findViewById(R.id.prepare_settings_button).setOnClickListener(this);
        findViewById(R.id.prepare_exit_button).setOnClickListener(this);
    }

    /**
     * Only creates the runnable; onCreate posts it with the chosen delay.
     */
    private final void scheduleTimeout() {
        timeoutRunnable = () -> {
            onTimeoutTick(APrepare.this);
        };
    }

    // Goes on without a consent result unless a consent form is available.
    private static final void onTimeoutTick(APrepare prepare) {
        // While a consent form exists and is available, the timeout does nothing and the app waits
        // for the consent callback.
        if (prepare.consentManager.getConsentForm() != null) {
            if (prepare.consentManager.getConsentInformation().isConsentFormAvailable()) {
                return;
            }
        }
        if (!prepare.consentDone) {
            // Records that the screen went on without a consent result.
            prepare.timedOut = true;
            prepare.proceedIfReady();
        }
    }

    private final void proceedToCrop() {
        // The first-run message is shown once, on the first run.
        if (Toaster.isFirstRun(getApplicationContext())) {
            Toaster.showFirstRun(this);
        }
        try {
            // Ad initialization errors are swallowed so they cannot stop the way to the crop
            // screen.
            AdsInitializer.INSTANCE.initialize(this, InitCallback.INSTANCE);
        } catch (Exception e) {
        }
        // Stored before opening the crop screen, which runs without extras.
        saveImageUri(streamUri);
        openCropScreen();
    }

    /**
     * Finishing removes this screen from the back stack, so Back from the crop screen does not
     * return here.
     */
    private final void openCropScreen() {
        Intent intent = new Intent(getApplicationContext(), ACrop.class);
        startActivity(intent);
        finish();
    }

    private final void openTopScreen() {
        Intent intent = new Intent(getApplicationContext(), ATop.class);
        // Tells the top screen it was opened from this launch screen.
        intent.putExtra("request_by_prepare", true);
        startActivity(intent);
        finish();
    }

    /**
     * Opens this app's detail page in system settings so the user can grant a permission that can
     * no longer be requested; the return comes back in onActivityResult under settingsRequestCode.
     */
    private final void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, settingsRequestCode);
    }

    private final void requestStoragePermission() {
        // Request code 10 is the value onRequestPermissionsResult matches.
        int permissionRequestCode = 10;
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions( this, mediaImagesPermission, permissionRequestCode);
            return;
        } else
        if (Build.VERSION.SDK_INT > 28) {
            ActivityCompat.requestPermissions( this, readStoragePermission, permissionRequestCode);
            return;
        }
        ActivityCompat.requestPermissions( this, writeStoragePermission, permissionRequestCode);
    }

    private final void adjustAdHeight() {
        // The two values passed on are the banner height plus 15 and the banner height itself,
        // both in dp as AdSize reports them.
        int bannerHeight = createAdSize().getHeight();
        Toaster.setAdHeight(getApplicationContext(), bannerHeight + 15.0F, bannerHeight);
    }

    private final void saveImageUri(Uri uri) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putString(getResources().getString(R.string.pref_image_uri), String.valueOf(uri));
            // commit writes synchronously, so the URI is stored by the time the crop screen
            // starts.
            prefsEditor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Reached only once the permission is held.
     */
    private final void continueAfterPermissions() {
        if (hasStreamUri) {
            proceedToCrop();
        } else {
            openTopScreen();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == settingsRequestCode) {
            // Below API 23 nothing is rechecked; only the settings layout is hidden.
            if (Build.VERSION.SDK_INT >= 23) {
                boolean hasPermissions = hasStoragePermission();
                permissionsGranted = hasPermissions;
                if (hasPermissions) {
                    continueAfterPermissions();
                } else {
                    requestStoragePermission();
                }
            }
            // Hidden in every case, even when the permission is requested again.
            findViewById(R.id.prepare_settings_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.prepare_permission_button) {
            // The retry layout is hidden before rechecking; a fresh refusal shows a layout again
            // from onRequestPermissionsResult.
            findViewById(R.id.prepare_permission_layout).setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 23) {
                boolean hasPermissions = hasStoragePermission();
                permissionsGranted = hasPermissions;
                if (hasPermissions) {
                    continueAfterPermissions();
                } else {
                    requestStoragePermission();
                }
            }
        } else if (id == R.id.prepare_settings_button) {
            openAppSettings();
        } else if (id == R.id.prepare_exit_button) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrepareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        consentManager = new ConsentManager();
        // Both callbacks, presumably success and failure, lead to the same place, so any consent
        // outcome lets the app go on.
        consentManager.requestConsent(this, false, new Function0() {
            public final void notifyConsent() {
                APrepare.onConsentFinished(APrepare.this);
            }

            @Override
            public Object invoke() {
                notifyConsent();
                return Unit.INSTANCE;
            }
        }, new Function0() {
            public final void notifyConsent() {
                APrepare.onConsentFinished(APrepare.this);
            }

            @Override
            public Object invoke() {
                notifyConsent();
                return Unit.INSTANCE;
            }
        });
        // These flags are read by proceedIfReady and continueAfterPermissions once consent
        // finishes or the timeout fires.
        permissionsGranted = hasStoragePermission();
        hasStreamUri = extractIncomingUri();
        adjustAdHeight();
        setClickListeners();
        scheduleTimeout();
        // A delay factor of 0 waits 10 seconds; any other value waits 5 seconds (10 * 1000 = 10000
        // ms).
        int delaySeconds = Toaster.getDelayFactor(this) == 0 ? 10 : 5;
        timeoutHandler.postDelayed(this.timeoutRunnable, delaySeconds * 1000L);
    }

    @Override
    protected void onDestroy() {
            // Drops a pending timeout so it cannot run against a destroyed activity.
            timeoutHandler.removeCallbacks(timeoutRunnable);
            analyticsPending = false;
            super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; other keys are reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 10 comes from requestStoragePermission. An empty grantResults (a cancelled
        // request) counts as refused.
        if (requestCode == 10) {
            boolean allPermissionsGranted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            if (allPermissionsGranted) {
                permissionsGranted = true;
                continueAfterPermissions();
                return;
            }
            String askedPermission;
            if (Build.VERSION.SDK_INT >= 33) {
                askedPermission = Manifest.permission.READ_MEDIA_IMAGES;
            } else
            if (Build.VERSION.SDK_INT > 28) {
                askedPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
            } else {
                askedPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            // A true answer means a retry button makes sense, so the permission layout is shown;
            // false, as after the user asked not to be asked again, leaves system settings as the
            // only way, so the settings layout is shown.
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, askedPermission);
            if (shouldShowRationale) {
                findViewById(R.id.prepare_permission_layout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.prepare_settings_layout).setVisibility(View.VISIBLE);
            }
        }
    }
}
