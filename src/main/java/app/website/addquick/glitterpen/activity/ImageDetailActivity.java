/*
 * Pages through FenriLix.cachedImages, giving each item an ImageFragment built from its MediaStore
 * content URI. onCreate sets up the banner ad, an ImageFetcher with an image cache, and the pager.
 * It then reads the bucket, position and origin extras and saves the origin to shared preferences.
 * Edit and crop first write the current page's content URI to preferences, then open AEdit or
 * ACrop. The fetcher is paused, flushed, resumed and closed in step with the activity lifecycle.
 */
package app.website.addquick.glitterpen.activity;

import fenrilix.ImageItem;
import fenrilix.FenriLix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.consent.ImageCache;
import app.consent.ImageFetcher;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import android.preference.PreferenceManager;

import app.gallery.ImageFragment;
import app.gallery.NetworkChecker;
import app.gallery.R;
import app.gallery.Toaster;

/**
 * Full-screen pager over FenriLix.cachedImages, with a banner ad. From here the user can
 * return, edit or crop the current image.
 */
public class ImageDetailActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Subdirectory name given to ImageCacheParams for this screen's cache.
     */
    private static final String IMAGE_CACHE_DIR = "images";

    /**
     * Set to this activity just before ACrop starts; onDestroy finishes whatever it holds and then
     * clears it.
     */
    public static Activity instance;

    private int bucketId;
    private String bucketName;
    private int position ;
    /**
     * Read from the from_activity extra with default -1; passed on to ACrop, and it decides which
     * screen openEditor closes and what saveState stores.
     */
    private int fromActivity;

    private ImageFetcher imageFetcher;

    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;

    /**
     * Reset by Toaster.shouldShowAd on each load and rewritten by the ad listener; while false,
     * onAdClosed tears the banner down.
     */
    private boolean adsEnabled = true;
    private AdView adView;
    private int adOpenCount = 0;

    /**
     * Uses the full screen width in dp without measuring the container; for example, 1440 pixels
     * at density 3.5 gives 411 dp.
     */
    private AdSize createAdSize() {

        DisplayMetrics displayMetrics = Toaster.getDisplayMetrics(ImageDetailActivity.this);
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Unlike openEditor, this keeps the activity open; it stores itself in instance and passes
     * fromActivity on as from_activity.
     */
    private void openCrop(){
        Intent intent = new Intent(getApplicationContext(),ACrop.class);
        intent.putExtra("from_activity",fromActivity);
        instance = ImageDetailActivity.this;
        startActivity(intent);
    }


    // fromActivity: 0 = top screen, 1 = image grid
    private void openEditor(){
        Intent intent = new Intent(getApplicationContext(),AEdit.class);

        // From the top screen the ATop behind this one is finished; a null ATop.instance throws
        // inside the try, so the editor still opens.
        if (fromActivity ==  0){
            try{
                ATop.instance.finish();
            }catch (Exception e){
                String message = e.getMessage();
            }
        }

        // From the image grid, the grid activity is finished in the same guarded way.
        if (fromActivity ==  1){
            try{
                ImageGridActivity.instance.finish();
            }catch (Exception e){

            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * This method has no null checks on adView, so it relies on setupAdView having just created
     * it. Opens are counted and capped against ad_skip_without_internet, as on the top screen.
     */
    private void loadBannerAd(final RelativeLayout bottomAdSpace,String id){
        adsEnabled = Toaster.shouldShowAd(getApplicationContext(),System.currentTimeMillis());

        if (!adsEnabled){

            return;
        }


        adView.setAdUnitId(id);


        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest mAdRequest = (new AdRequest.Builder()).build();

        adView.setAdListener(new AdListener() {

            public void onAdClicked() {

            }

            public void onAdClosed() {

                // Dropping the reference after removal means onDestroy finds no AdView to destroy.
                if(!adsEnabled){
                    if (ImageDetailActivity.this.adView != null) {
                        ImageDetailActivity.this.adView.removeAllViews();
                        ImageDetailActivity.this.adView = null;
                    }

                    bottomAdSpace.removeAllViews();
                }

            }

            public void onAdFailedToLoad(LoadAdError i) {
                super.onAdFailedToLoad(i);

            }

            public void onAdOpened() {
                adOpenCount++;
                adsEnabled = Toaster.updateAdTime(getApplicationContext(),System.currentTimeMillis());

                if (adOpenCount >=  getResources().getInteger(R.integer.ad_skip_without_internet)){
                    adsEnabled = false;
                }

            }

        });
        adView.loadAd(mAdRequest);

    }

    /**
     * Converts the stored banner height from dp with the display density, e.g. 50 at density 3.0
     * gives 150 pixels, and applies it with setLayoutParams. When offline it returns before any
     * sizing.
     */
    private void setupAdView(RelativeLayout bottomAdSpace, RelativeLayout adViewContainer, String id){

        boolean isConnected = NetworkChecker.isNetworkAvailable(ImageDetailActivity.this);

        if (!isConnected){

            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int bannerHeight = Toaster.getBannerHeight(getApplicationContext());
        int adHeight = (int) (bannerHeight * density);
        ViewGroup.LayoutParams layoutParams = bottomAdSpace.getLayoutParams();
        layoutParams.height = adHeight;
        bottomAdSpace.setLayoutParams(layoutParams);
        adView = new AdView(ImageDetailActivity.this);
        adViewContainer.addView(adView);
        loadBannerAd(adViewContainer,id);
    }

    /**
     * From the top screen only a false from-bucket flag is written. From any other origin,
     * including the default -1, the bucket id, name and image position are written as well. commit
     * writes synchronously.
     */
    private void saveState(){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();

        if (fromActivity == 0){

            editor.putBoolean(getString(R.string.pref_key_from_bucket),false);

        }
        else {

            editor.putBoolean(getString(R.string.pref_key_from_bucket),true);
            editor.putInt(getString(R.string.pref_key_bucket_id),bucketId);
            editor.putString(getString(R.string.pref_key_bucket_name),bucketName);
            editor.putInt(getString(R.string.pref_key_image_position),position);

        }

        editor.commit();


    }

    /**
     * Builds pages on demand from FenriLix.cachedImages, while the page count is fixed at
     * construction. The list must therefore keep at least that many items while the pager is
     * shown.
     */
    private class ImagePagerAdapter extends FragmentPagerAdapter {

        private final int mSize;


        public ImagePagerAdapter(FragmentManager fm, int size) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the
            // resumed state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mSize = size;
        }

        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public Fragment getItem(int position) {
            ImageItem imageItem = (ImageItem) FenriLix.cachedImages.get(position);
            long imageId = imageItem.getId();
            Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String uriString = ContentUris.withAppendedId(baseUri,imageId).toString();

            return ImageFragment.newInstance(uriString);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);

        RelativeLayout topAdView = findViewById(R.id.id_ad_view_top);

        RelativeLayout topAdsSpace = findViewById(R.id.ads_space_top);

        String adUnitId = getString(R.string.ad_image_detail_banner_id);

        // The view with id id_ad_view_top is the one given the banner height, and ads_space_top
        // receives the AdView.
        setupAdView(topAdView,topAdsSpace,adUnitId);

        int screenWidth = Toaster.getScreenWidth(ImageDetailActivity.this);
        int screenHeight = Toaster.getScreenHeight(ImageDetailActivity.this);

        // The requested image size is half the longer screen side, or two thirds of it when the
        // shorter side is above 480 and at most 720. For example, 720x1280 gives 1280/3*2 = 852,
        // and 1080x1920 gives 960.
        int maxNum = Math.max(screenWidth, screenHeight);
        int minNum = Math.min(screenWidth, screenHeight);
        int imageSize = maxNum / 2;


        if (minNum > 480 && minNum <= 720) {

            imageSize = (maxNum / 3) * 2;
        }

        final ImageCache.ImageCacheParams cacheParams =
                new ImageCache.ImageCacheParams(this, IMAGE_CACHE_DIR);

        cacheParams.setMemCacheSizePercent(0.25f);

        imageFetcher = new ImageFetcher(this, imageSize);
        FragmentManager fragmentManager = getSupportFragmentManager();
        imageFetcher.addImageCache(fragmentManager, cacheParams);

        imageFetcher.setExitTasksEarly(false);

        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), FenriLix.cachedImages.size());

        viewPager = findViewById(R.id.pager);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageMargin(0);
        // Keeps two pages on each side alive, so neighbours are loaded before the user swipes to
        // them.
        viewPager.setOffscreenPageLimit(2);


        // extra_image picks the starting page, and -1 leaves the pager on page 0. The other extras
        // are only stored for saveState and later navigation.
        final int extraImage = getIntent().getIntExtra("extra_image",-1);

        bucketId = getIntent().getIntExtra("bucket_id",-1);

        bucketName = getIntent().getStringExtra("bucket_name");

        position = getIntent().getIntExtra("position_image",-1);

        fromActivity = getIntent().getIntExtra("from_activity",-1);

        if (extraImage != -1) {
            viewPager.setCurrentItem(extraImage);
        }

        setClickListeners();
        // Runs after the extras are read because it writes fromActivity, bucketId, bucketName and
        // position.
        saveState();
    }

    private void setClickListeners(){

        findViewById(R.id.image_detail_return_button).setOnClickListener(this);
        findViewById(R.id.image_detail_edit_button).setOnClickListener(this);
        findViewById(R.id.image_detail_crop_button).setOnClickListener(this);

    }


    @Override
    protected void onPause() {
        // Pausing stops background loading while the screen is hidden, and flushing writes out the
        // cache; onResume lets the work continue.
        imageFetcher.setPauseWork(true);
        imageFetcher.flushCache();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        imageFetcher.closeCache();
        imageFetcher.clearCache();
        if (adView != null) {
            adView.destroy();
        }
        // Finishes whatever instance holds, as set by openCrop, then clears it whether or not that
        // succeeded.
        try{
            if (instance != null) {
                instance.finish();
            }

        }
        catch (Exception e){

        }

        instance = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        imageFetcher.setPauseWork(false);
    }

    public ImageFetcher getImageFetcher() {
        return imageFetcher;
    }


    /**
     * Edit and crop both save the current page's URI first, so the preference holds the shown
     * image before the next screen starts.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        int id = v.getId();

        boolean isEdit;

        if (id == R.id.image_detail_edit_button){

            isEdit = true;
        }
        else {

            isEdit = false;
        }
        if (isEdit){

            saveCurrentImageUri();
            openEditor();

        } else  if (id == R.id.image_detail_return_button){
            finish();

        } else if (id == R.id.image_detail_crop_button){

            saveCurrentImageUri();
            openCrop();
        }
    }

    /**
     * Rebuilds the content URI that getItem gave the current page and stores it under
     * pref_key_image_uri, the same key ATop uses for captured photos; a failed write is ignored.
     */
    private void saveCurrentImageUri() {

        int currentItemIndex = viewPager.getCurrentItem();
        ImageItem imageItem = (ImageItem) FenriLix.cachedImages.get(currentItemIndex);
        long imageId = imageItem.getId();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri withAppendedId = ContentUris.withAppendedId(uri,imageId);

        String uriResult = withAppendedId.toString();

        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(getString(R.string.pref_key_image_uri),uriResult);
            editor.commit();

        } catch (Exception e) {

        }
    }

}
