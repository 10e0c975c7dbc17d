/*
 * Pages full screen through the images in ImageStore.images, one fragment per image, using an
 * image loader whose size comes from the display and whose cache follows the activity's lifecycle.
 * The starting page comes from the extra_image intent extra. On creation it stores in shared
 * preferences which grid the user came from, under the same keys
 * ImageGridActivity.restoreLastBucket reads. The enter button stores the current image's content
 * URI, finishes the list activity that opened this viewer, starts the editor and closes this
 * viewer.
 */
package app.website.addquick.glitterpen;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.website.addquick.glitterpen.data.ImageStore;
import app.website.addquick.glitterpen.util.ImageLoader;
import app.website.addquick.glitterpen.util.cache.ImageCacheParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Simple FragmentActivity to hold the main {@link ImageDetailFragment} and not much else.
 */
public class ImageDetailActivity extends FragmentActivity implements View.OnClickListener {
//===============================================================
// Fields
//===============================================================
	//Other
	private final boolean defaultOn = true;
	private final boolean defaultOff = false;
    
	//Views
	private ViewPager viewPager;
	
	/**
	 * Built in onCreate with the image count read once at that moment.
	 */
	private ImagePagerAdapter pagerAdapter;
	
	/**
	 * Created in onCreate, then paused, flushed, cleared and closed in step with the activity's
	 * lifecycle.
	 */
	private ImageLoader imageLoader;
	
	//Ad
	private AdView adView;
    
//===============================================================
// Listeners
//===============================================================
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View v) {
		//Status Bar 
		if((viewPager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0){
		    // Any click, including on the two buttons, toggles low-profile mode: if it is set the
		    // bars are shown again, otherwise they are dimmed.
		    viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}
		else{
		    viewPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
		
		//Controls
		switch (v.getId()) {
		case R.id.detail_image_enter: {
			saveImageUri();
			openEditor();
			break;
		}
		
		case R.id.detail_image_cancel: {
			finish();
			break;
		}
		
		}
	}

//===============================================================
// Methods
//===============================================================
	//Views
	private void setupClickListeners(){
		findViewById(R.id.detail_image_enter).    setOnClickListener(this);
		findViewById(R.id.detail_image_cancel).   setOnClickListener(this);
	}
	
	/**
	 * Returns the image loader shared by this activity.
	 */
	public ImageLoader getImageLoader(){
		return imageLoader;
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		private final int size;

		public ImagePagerAdapter(FragmentManager fm, int size) {
			super(fm);
			this.size = size;
			}

		@Override
		public int getCount() {
			return size;
			}

		@Override
		public Fragment getItem(int position) {
            // Each page gets the image's MediaStore URI, the external images URI with the stored
            // id appended; for example, id 42 ends in /images/media/42.
            String _path = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ImageStore.images.get(position).getId().longValue()).toString();
			return ImageDetailFragment.newInstance(_path);
			}
		}
	
	private void openEditor(){
        Intent intent = new Intent(ImageDetailActivity.this, AEdit.class);
        //Close
        if(ImageListFragment.openMode == 0){
        	// openMode 0 or 1 picks which static activity reference to finish; any exception from
        	// it, such as when it is null, is swallowed so the editor still starts.
        	try{ ATop.instance.finish(); }
            catch(Exception e){ e.getMessage(); }
        }
        if(ImageListFragment.openMode == 1){
        	try{ ImageGridActivity.instance.finish(); }
            catch(Exception e){ e.getMessage(); }
        }
        
        startActivity(intent);
        // This viewer finishes too, so going back from the editor does not return here.
        finish();
	}
	
	private void saveImageUri(){
		//Uri
		int pos = viewPager.getCurrentItem();
		// Uses the pager's current position, so the stored URI is the image shown when enter was
		// pressed.
		String st = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ImageStore.images.get(pos).getId().longValue()).toString();
		
		//SharedPreferences
        try {
			Resources resources = getResources();
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = pref.edit();
			// apply updates the in-memory preferences at once and writes to disk later, so the
			// value is already readable when openEditor runs next.
			editor.putString(resources.getString(R.string.set_img_uri), st);
			editor.apply();
		}
		catch(Exception e){
	    }
	}
	
	private void saveLastGridState(){
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = pref.edit();
		
		// Mode 0 only clears the flag; any other mode sets it and stores the bucket id, bucket
		// name and image id, which ImageGridActivity.restoreLastBucket reads back.
		int state = ImageListFragment.openMode;
		int bid = ImageListFragment.bucketId;
		String bname = ImageListFragment.bucketName;
		int iid = ImageListFragment.imageId;
		
		//Init
		if(state == 0)
			editor.putBoolean(getString(R.string.set_last_Grid_set), defaultOff);
		else{
			editor.putBoolean(getString(R.string.set_last_Grid_set), defaultOn);
			editor.putInt(getString(R.string.set_last_BucketId), bid);
			editor.putString(getString(R.string.set_last_BucketName), bname);
			editor.putInt(getString(R.string.set_last_ImageId), iid);
		}
		editor.apply();
	}
	
	//Ads
	private void loadBannerAd(){
		adView = (AdView) findViewById(R.id.detail_adView_banner); 
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest );
	}
    
//===============================================================
// Overrides
//===============================================================
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		
		//Admob
		loadBannerAd();

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		int longest = (height <= width ) ? width : height; 
		// Half the longer screen side: a 1080 by 1920 display gives 1920 / 2 = 960 pixels.
		int mImageThumbSize = longest/2;

		//Init the image loader once
		ImageCacheParams cacheParams = new ImageCacheParams(this, "images");
		cacheParams.setMemCacheSizePercent(0.25f);
		imageLoader = new ImageLoader(this, mImageThumbSize);
		imageLoader.addImageCache(getSupportFragmentManager(), cacheParams);	
		imageLoader.setFadeIn(false);

		pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), ImageStore.images.size());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageMargin(0);
		// Keeps two pages on each side of the current one alive, so nearby images are already
		// built when the user swipes to them.
		viewPager.setOffscreenPageLimit(2); //オフスクリーンに残すページの枚数
		
		//Full Screen Code
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		//Get image number
		int pos = getIntent().getIntExtra("extra_image", -1);
		// -1 means the extra was absent, and the pager stays on its first page.
		if(pos != -1) viewPager.setCurrentItem(pos);
		
		//Clicks
		setupClickListeners();
		
		//LAST
		saveLastGridState();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		imageLoader.clearCache();
		imageLoader.closeCache();
		if (adView != null)  adView.destroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The loader is paused and its cache flushed while the activity is not in front; onResume
		// clears only the pause.
		imageLoader.setPaused(true);
		imageLoader.flushCache();
		
		//Ads
		if (adView != null)  adView.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		imageLoader.setPaused(false);
		//Ads
		if (adView != null)  adView.resume();
	}
}
