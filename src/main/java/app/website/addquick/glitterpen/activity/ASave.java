/*
 * Final screen after editing: shows a banner when the network is up, hides the status bar, reads
 * the saved image URI and a rating flag from the launching intent, and counts launches in
 * preferences. A set rating flag opens a rate dialog whose answers are written to preferences. The
 * share button sends the image through a chooser; the other buttons finish the screen, two of them
 * with RESULT_OK. The banner is created in showAdBanner, configured and loaded in loadBannerAd,
 * and torn down through its listener or in onDestroy.
 */
package app.website.addquick.glitterpen.activity;

import android.preference.PreferenceManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.website.addquick.glitterpen.R;

import app.consent.DensityUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import binding.ActivitySaveBinding;

import app.gallery.NetworkChecker;
import app.gallery.Toaster;

public final class ASave extends Activity implements View.OnClickListener {
    /**
     * Comes from the SEND_AKE_RATING extra; true shows the rate dialog in onCreate.
     */
    private boolean showRatingPrompt;
    /**
     * Image URI string from the SEND_IMAGE_URI extra, used as the shared stream.
     */
    private String sharedImageUri;
    /**
     * Set by shouldShowAd before loading, then by updateAdTime and the shown-ad limit after each
     * opened ad; onAdClosed reads it to remove the banner.
     */
    private boolean adsEnabled = true;
    /**
     * Number of ads opened on this screen, compared with the nr_of_mainmenu_ad limit.
     */
    private int adShownCount;
    private ActivitySaveBinding binding;
    /**
     * Created only in showAdBanner, so it stays null when there is no network and every use checks
     * for null.
     */
    private AdView adView;

    /**
     * Same sizing as the launch screen: container width in pixels, the screen width while the
     * container is still 0, divided by density to give dp.
     */
    private final AdSize createAdSize() {
        DisplayMetrics displayMetrics = Toaster.getDisplayMetrics(this);
        float density = displayMetrics.density;
        float adWidthPixels =  binding.adViewContainer.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private final void setClickListeners() {
        findViewById(R.id.exit_button_A).setOnClickListener(this);
        findViewById(R.id.go_back_button).setOnClickListener(this);
        findViewById(R.id.save_share_button).setOnClickListener(this);
        findViewById(R.id.rate_1_star_button).setOnClickListener(this);
        findViewById(R.id.rate_2_star_button).setOnClickListener(this);
    }

    /**
     * Opens the store page for this package; if no app handles the market scheme, the exception is
     * swallowed and false is returned.
     */
    private final boolean openMarketPage() {
        boolean result = false;
        try {
            Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
            result = true;
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Asks shouldShowAd with the current time and loads nothing when it says no. The unit id and
     * size are set before loadAd, since the Google Mobile Ads SDK needs both to load.
     */
    private final void loadBannerAd(RelativeLayout container, String adUnitId) {
        adsEnabled = Toaster.shouldShowAd(getApplicationContext(), System.currentTimeMillis());
        if (!adsEnabled) {
            return;
        }
        else {
            if (adView != null) {
                adView.setAdUnitId(adUnitId);
            }
            if (adView != null) {
                adView.setAdSize(createAdSize());
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            if (adView != null) {
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // After an opened ad turned ads off, closing it destroys the banner and
                        // empties its container.
                        if (!adsEnabled) {
                            if (adView != null) {
                                adView.destroy();
                            }
                            container.removeAllViews();
                            return;
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                    @Override
                    public void onAdOpened() {
                        // Each opened ad counts toward the nr_of_mainmenu_ad limit; reaching it
                        // turns ads off for this screen whatever updateAdTime answers.
                        adShownCount++;
                        adsEnabled = Toaster.updateAdTime(getApplicationContext(), System.currentTimeMillis());
                        if (adShownCount >= getResources().getInteger(R.integer.nr_of_mainmenu_ad)) {
                            adsEnabled = false;
                        }
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
            }
            if (adView != null) {
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Rate and Never both store false under pref_ask_rating, Rate also opening the store page;
     * Later has no listener and leaves the preference unchanged.
     */
    private final void showRatingDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Material_Dialog));
        alertDialogBuilder.setTitle(getString(R.string.rate_dialog_title)).setMessage(getString(R.string.rate_dialog_message)).setPositiveButton(getString(R.string.rate_dialog_rate), (DialogInterface unused, int id) -> {
                    persistAdsEnabled(false);
                    openMarketPage();
                }
        ).setNeutralButton(getString(R.string.rate_dialog_later), null).setNegativeButton(getString(R.string.rate_dialog_never), (DialogInterface unused, int i) -> {
                    persistAdsEnabled(false);
                }
        );
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * With no network nothing is added and the space keeps its layout height. Otherwise a new
     * AdView goes into the container before loadBannerAd, which needs it non-null.
     */
    private final void showAdBanner(RelativeLayout adSpace, RelativeLayout container, String adUnitId) {
        boolean connected = NetworkChecker.isNetworkAvailable(this);
        if (!connected) {
            return;
        } else {
            ViewGroup.LayoutParams layoutParamsSpace = adSpace.getLayoutParams();
            float bannerHeight =  Toaster.getBannerHeight(getApplicationContext());

            // Reserves the ad space height from the stored banner height, converted to pixels,
            // before the banner loads.
            layoutParamsSpace.height = (int) DensityUtils.toPx(bannerHeight);
            adView = new AdView(this);
            container.addView(adView);
            loadBannerAd(container, adUnitId);
        }
    }

    /**
     * apply writes in the background, so the dialog closes without waiting for the disk.
     */
    private final void persistAdsEnabled(boolean enabled) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putBoolean(getString(R.string.pref_ask_rating), enabled);
            prefsEditor.apply();
        } catch (Exception e) {

        }
    }

    /**
     * Reads the stored count (0 when absent) and writes it back plus one, so a first launch stores
     * 1. commit writes synchronously; any exception is ignored and the count stays unchanged.
     */
    private final void incrementLaunchCount() {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor prefsEditor = prefs.edit();
            int launchCount = prefs.getInt(getString(R.string.pref_launch_count), 0);
            prefsEditor.putInt(getString(R.string.pref_launch_count), launchCount + 1);
            prefsEditor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the image as image/jpeg with a caption; the read and write grant flags let the
     * receiving app open the content URI.
     */
    private final void shareImage() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(sharedImageUri));

        // Produces, for example, "by <app name> (Android App)" with the app_name string filled in.
        String shareText = "by " + getString(R.string.app_name) + " (Android App)";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If no activity can take the chooser, a toast shows share_error instead of crashing.
        try {
            startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.share_chooser_title)));
        } catch (Exception e) {
            Toaster.showToast(getApplicationContext(), getString(R.string.share_error));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One-star and back finish with no result set; two-star and exit set RESULT_OK first.
        // Share does not finish.
        boolean matched = id == R.id.rate_1_star_button || id == R.id.go_back_button;
        if (!matched) {
            matched = id == R.id.rate_2_star_button || id == R.id.exit_button_A;
            if (!matched) {
                if (id == R.id.save_share_button) {
                    shareImage();
                }
                return;
            }

            setResult(RESULT_OK, new Intent());
        }

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        showAdBanner(binding.saveAdsSpace, binding.adViewContainer, getString(R.string.ad_save_banner_id));

        // API 30 and up hides the status bar through the insets controller, which may be null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            // FLAG_FULLSCREEN is the older way to hide the status bar below API 30.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The caller must pass extras; with none, bundle is null.
        Bundle bundle = getIntent().getExtras();
        // The caller must pass extras; with none, reading the image URI throws.
        sharedImageUri = bundle.getString("SEND_IMAGE_URI");
        showRatingPrompt = getIntent().getBooleanExtra("SEND_AKE_RATING", false);
        // Counted on every opening of this screen, before the rating dialog.
        incrementLaunchCount();

        if (showRatingPrompt) {
            showRatingDialog();
        }

        setClickListeners();
    }

    @Override
    protected void onDestroy() {
            // Destroying the AdView releases the ad's resources.
            if (adView != null) {
                adView.destroy();
            }
            super.onDestroy();
            System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with no result set, the same as the go-back button; other keys are
        // reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return false;
    }

    @Override
    protected void onPause() {
            super.onPause();
    }

    @Override
    protected void onResume() {
            super.onResume();
    }
}
