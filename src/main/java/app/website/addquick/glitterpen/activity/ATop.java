/*
 * Serves as the home screen: it embeds a gallery fragment and a banner ad, and routes button taps
 * to the image grid, a crop gallery, the camera or the info screen. onCreate inflates the binding
 * and sets up the ad, either straight away or after a consent request, then wires the click
 * listeners and the fragment. A camera launch stores its target in photoFile and imageUri.
 * onActivityResult reads them back to save the URI to preferences and open ACrop, or to delete an
 * unused MediaStore row. A static instance field lets other screens finish this one, and the first
 * onPause records one layout's size.
 */
package app.website.addquick.glitterpen.activity;

import android.preference.PreferenceManager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.consent.ConsentManager;
import app.consent.DensityUtils;

import app.gallery.GalleryFragment;
import app.gallery.NetworkChecker;
import app.gallery.R;
import app.gallery.Toaster;

import app.binding.TopBinding;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ATop extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set at the end of onCreate; ImageDetailActivity calls finish on it when opening the editor
     * from this screen, and onDestroy clears it only while it still points here.
     */
    public static Activity instance;
    private TopBinding binding;
    private AdView adView;
    /**
     * File target for captures on API 28 and below, read back by onActivityResult for request
     * 10002.
     */
    private File photoFile;
    /**
     * Output URI handed to the camera; for MediaStore captures it is also the row deleted when the
     * capture does not return RESULT_OK.
     */
    private Uri imageUri;
    /**
     * Counts onAdOpened calls for this activity; reaching the ad_skip_without_internet integer
     * forces adsEnabled to false.
     */
    private int adOpenCount;
    /**
     * Recomputed from Toaster.shouldShowAd when the banner loads and rewritten by the ad listener;
     * while false, onAdClosed removes the banner views.
     */
    private boolean adsEnabled = true;
    /**
     * True until saveLayoutSize has run once, so onPause measures the layout only on the first
     * pause of this instance.
     */
    private boolean needsWindowSize = true;

    /**
     * Builds a file in the public DCIM directory and wraps it in a URI the camera app can write
     * to, then starts the capture as request 10002.
     */
    private final void  launchNormalCamera(String fileName){
        int version = Build.VERSION.SDK_INT;
        Uri photoUri;

        File photoDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        photoFile = new File(photoDirectory,fileName);

        if (version >= Build.VERSION_CODES.N){
            String providerAuthority = getApplicationContext().getPackageName() +".provider";
            photoUri = FileProvider.getUriForFile(ATop.this,providerAuthority,photoFile);
        }
        else {
            photoUri = Uri.fromFile(photoFile);
        }

        imageUri = photoUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
        // Without this grant the camera app could not write to the FileProvider content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent,10002);
    }

    private final void launchCamera(){
        // The millisecond timestamp keeps capture names distinct.
        String fileName = System.currentTimeMillis() + ".jpg";
        int version = Build.VERSION.SDK_INT;

        // Above API 28 the photo goes through a MediaStore insert; API 28 and below write to a
        // DCIM file directly.
        if (version > Build.VERSION_CODES.P){

            launchCameraWithMediaStore(fileName);
        }
        else {

            launchNormalCamera(fileName);
        }

    }

    /**
     * Inserts an image row under DCIM before the capture so the camera writes into it; the row
     * exists even if the capture is cancelled, which is why onActivityResult deletes it in that
     * case.
     */
    private final void  launchCameraWithMediaStore(String fileName){

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME,fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE,"image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH,Environment.DIRECTORY_DCIM);

        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        // insert returns null on failure; a null here reaches onActivityResult as a null result
        // and produces the load-failed toast.
        imageUri = getContentResolver().insert(collection,values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
        startActivityForResult(intent,10003);
    }

    /**
     * Opens the crop screen with CallByTop set and finishes this screen, removing it from the back
     * stack.
     */
    private final void openCrop() {
        Intent intent = new Intent(getApplicationContext(), ACrop.class);
        intent.putExtra("CallByTop", true);
        startActivity(intent);
        finish();
    }

    /**
     * type is the view mode from Toaster.getViewMode (1 or 2 in onClick), passed on as
     * SELECT_GALLERY_TYPE.
     */
    private final void openCropGallery(int type){


        Intent intent = new Intent(getApplicationContext(),ACrop.class);
        intent.putExtra("SELECT_GALLERY_TYPE",type);
        startActivity(intent);
        finish();
    }

    private void applyStatusBarColor(){
        int color = ContextCompat.getColor(ATop.this,R.color.colorPrimaryDark);
        Window window = getWindow();
        window.setStatusBarColor(color);
    }

    private void openImageGrid(){
        Intent intent = new Intent(getApplicationContext(),ImageGridActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Asks Toaster.shouldShowAd with the current time before configuring anything; when it
     * refuses, the AdView that setupAdView added stays in the container without a request.
     */
    private void loadBannerAd(final RelativeLayout adViewContainer,String adsId){
        Context context = getApplicationContext();
        long time = System.currentTimeMillis();

        adsEnabled = Toaster.shouldShowAd(context,time);

        if (!adsEnabled){

            return;
        }

        if (adView != null) {
            adView.setAdUnitId(adsId);
        }
        if (adView != null) {
            // The size depends on the container's measured width; see getAdSize.
            adView.setAdSize(getAdSize());
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        if (adView != null) {
            adView.setAdListener(new AdListener() {

                public void onAdClicked() {

                }

                // Tears down the banner only if onAdOpened has since disabled ads; otherwise the
                // closed ad stays in place.
                public void onAdClosed() {

                    if(!adsEnabled){
                        if (adView != null) {
                            adView.removeAllViews();
                        }
                        adViewContainer.removeAllViews();
                    }
                }

                public void onAdFailedToLoad(LoadAdError i) {

                }

                // Each open records the time through Toaster.updateAdTime, whose result decides
                // whether ads continue; once the open count reaches the resource limit, ads stop
                // regardless. With a limit of 3, the third open disables them.
                public void onAdOpened() {

                    adOpenCount++;
                    Context context = getApplicationContext();
                    long millis = System.currentTimeMillis();
                    adsEnabled = Toaster.updateAdTime(context,millis);

                    if (adOpenCount >= getResources().getInteger(R.integer.ad_skip_without_internet)){
                        adsEnabled = false;
                    }
                }

            });
        }

        if (adView != null) {
            adView.loadAd(adRequest);
        }

    }

    /**
     * Returns before any sizing when offline. Otherwise it sets topAdsSpace to the stored banner
     * height converted from dp to pixels, creates the AdView inside adViewContainer and starts
     * loading.
     */
    private final void setupAdView(RelativeLayout topAdsSpace, RelativeLayout adViewContainer, String adsId){

        boolean isConnected = NetworkChecker.isNetworkAvailable(ATop.this);

        if (!isConnected){

            return;
        }

        ViewGroup.LayoutParams layoutParams = topAdsSpace.getLayoutParams();
        Context context = getApplicationContext();
        int bannerHeight = Toaster.getBannerHeight(context);
        float top = DensityUtils.toPx(bannerHeight);
        layoutParams.height = (int) top;

        adView = new AdView(ATop.this);
        adViewContainer.addView(adView);

        loadBannerAd(adViewContainer,adsId);

    }

    private final void setClickListeners(){
        findViewById(R.id.menu_gallery_big).setOnClickListener(this);
        findViewById(R.id.btn_image_grid).setOnClickListener(this);
        findViewById(R.id.menu_gallery_small).setOnClickListener(this);

        findViewById(R.id.menu_camera_big).setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);


        findViewById(R.id.menu_about).setOnClickListener(this);
        findViewById(R.id.btn_about).setOnClickListener(this);

    }

    /**
     * Adds the gallery fragment only when none is tagged "ATop", so after recreation the restored
     * fragment is reused rather than duplicated; any exception is swallowed and the area stays
     * empty.
     */
    private final void addFragment(){

        try{

            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.findFragmentByTag("ATop") == null ){

                FragmentTransaction transaction = fragmentManager.beginTransaction();

                boolean cropable = true;
                int type = 0;
                int galleryType = 0;

                GalleryFragment galleryFragment = GalleryFragment.newInstance(-1,"",cropable,type,galleryType);

                transaction.replace(R.id.top_page_gallery_frag,galleryFragment,"ATop");
                transaction.commit();
            }

        }
        catch (Exception e){

        }
    }

    /**
     * Stores the URI string under pref_key_image_uri; commit writes synchronously, so the value is
     * saved before openCrop starts the next screen. Failures are ignored.
     */
    private final void saveImageUriPreference(Uri uri){

        try{

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(getString(R.string.pref_key_image_uri),uri.toString());
            editor.commit();

        }
        catch (Exception e){

        }
    }

    /**
     * Computes the width in dp for an adaptive anchored banner from the container's width, or from
     * the screen width if the container has not been laid out yet. For example, 1080 pixels at
     * density 2.75 gives 392 dp.
     */
    private final AdSize getAdSize() {

        DisplayMetrics displayMetrics = Toaster.getDisplayMetrics(ATop.this);
        float density = displayMetrics.density;

        float adWidthPixels = binding.adViewContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * Stores the idAdjusting layout size in pixels through Toaster when both sides are positive
     * and clears it otherwise; either way the flag drops so this runs once per instance.
     */
    private final void saveLayoutSize() {
        RelativeLayout relativeLayout = findViewById(R.id.idAdjusting);
        int relativeLayoutWidth = relativeLayout.getWidth();
        int relativeLayoutHeight = relativeLayout.getHeight();

        if (relativeLayoutHeight > 0 && relativeLayoutWidth >0) {

            Toaster.storeLayoutSize(getApplicationContext(),relativeLayoutWidth,relativeLayoutHeight);
        } else {
            Toaster.clearLayoutSize(this);
        }

        this.needsWindowSize = false;
    }

    @Override
    protected void onPause() {
        // By the first pause the layout has normally been measured, so the width and height are
        // nonzero here.
        if (this.needsWindowSize) {
            saveLayoutSize();
        }
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    // 10002: camera photo saved to a file, 10003: camera photo saved through MediaStore, 10004: info screen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode){

            case 10004 :

                // Leaving the info screen without RESULT_OK closes this screen as well.
                if (resultCode != RESULT_OK){

                    finish();
                }
                break;

            case 10002 :
            case 10003 :

                // Any result code other than RESULT_OK takes the cleanup branch below.
                if (resultCode == RESULT_OK){
                    if (resultCode != RESULT_CANCELED) {

                        Uri result = Uri.parse("");
                        String resultString;


                        switch (requestCode) {

                            case 10002:
                                // Prefers a file URI for photoFile; if photoFile is null,
                                // Uri.fromFile throws and the camera's output URI is used instead.
                                try {
                                    result = Uri.fromFile(photoFile);
                                } catch (Exception e) {
                                    result = imageUri;
                                }

                                if (result == null || result.toString().equals("")) {
                                    result = imageUri;
                                } else {
                                    resultString = result.toString();
                                    if (resultString.length() == 0) {
                                        result = imageUri;
                                    }
                                }
                                break;

                            case 10003:
                                result = imageUri;
                                break;

                        }

                        // A null or empty result shows the load-failed toast and stays here;
                        // otherwise the URI is saved and the crop screen replaces this one.
                        resultString = result == null ? null : result.toString();

                        String string;
                        if (resultString == null || resultString.equals("") || resultString.length() == 0) {

                            string = getString(R.string.msg_image_load_failed);
                            Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT).show();
                        } else {

                            saveImageUriPreference(result);
                            openCrop();

                        }

                    }
                }
                else {

                    // Only the MediaStore entry created before capturing has to be removed
                    if (requestCode == 10003 && imageUri != null){

                        ContentResolver contentResolver = getContentResolver();
                        contentResolver.delete(imageUri,null,null);
                    }
                    // Cleared so a later result cannot pick up this capture's URI.
                    imageUri = null;
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // The big gallery menu, the image grid button and the small gallery menu all reach the
        // same view-mode switch. Mode 0 opens the grid, 1 and 2 open the crop gallery with that
        // type, and any other value does nothing.
        int id = v.getId();
        boolean isGallery;

        if (id == R.id.menu_gallery_big || id == R.id.btn_image_grid) {

            isGallery = true;
        } else {
            isGallery = false;
        }
        if (isGallery || id == R.id.menu_gallery_small) {

            int galleryType = Toaster.getViewMode(ATop.this);
            switch (galleryType) {
                case 0:
                    openImageGrid();
                    break;

                case 1:
                    openCropGallery(1);
                    break;

                case 2:
                    openCropGallery(2);
                    break;
            }

        } else if ((id == R.id.menu_camera_big
                || id == R.id.btn_camera
        )){

            launchCamera();
        }
        else if ((id == R.id.menu_about
                || id == R.id.btn_about)){

            Intent intent = new Intent(getApplicationContext(), AInfo.class);
            // Started for a result so onActivityResult can close this screen when the info screen
            // does not return RESULT_OK.
            startActivityForResult(intent, 10004);
        }

    }

    protected void onCreate(Bundle savedInstanceState) {

        boolean requestByPrepare=false;
        super.onCreate(savedInstanceState);

        binding = TopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        applyStatusBarColor();

        // A missing extra yields false, and the catch falls back to false as well.
        try {
            requestByPrepare = getIntent().getBooleanExtra("request_by_prepare", false);
        } catch (Exception e) {

            requestByPrepare = false;
        }

        // When launched with request_by_prepare, ad setup waits until ConsentManager invokes the
        // callback; otherwise ads are set up at once.
        if (requestByPrepare) {

            ConsentManager.instance.requestConsent(ATop.this,new Function0() {
                @Override
                public Object invoke(){
                    setupAdView(binding.topAdsSpace,binding.adViewContainer,getString(R.string.ad_top_banner_id));
                    return Unit.INSTANCE;
                }
            });
        }
        else {

            setupAdView(binding.topAdsSpace,binding.adViewContainer,getString(R.string.ad_top_banner_id));
        }

        setClickListeners();
        addFragment();

        instance = this;
    }

    protected  void onStart(){
        super.onStart();
    }

    protected void onResume(){
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Calls finish on the activity held in instance, then clears the field only if it refers to
     * this one, so a newer instance keeps its reference.
     */
    protected void onDestroy(){

        if (instance != null){
            instance.finish();
        }
        if (instance == this) {
            instance = null;
        }
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
}
