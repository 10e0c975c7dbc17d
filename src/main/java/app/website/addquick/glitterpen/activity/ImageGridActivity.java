/*
 * Lets the user pick a photo album and then browse its images, switching one fragment container
 * between a bucket list and a gallery of the chosen bucket. BucketFragment reports a choice
 * through showBucket, which pushes a gallery fragment on the back stack; showBucketList pops it
 * and clears the saved last-grid flag. On creation the activity reads that flag and the bucket
 * saved by ImageDetailActivity, and reopens that gallery directly if the flag is set. The title
 * button and the back key both move one level up, from gallery to buckets or from buckets to ATop.
 */
package app.website.addquick.glitterpen.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.gallery.GalleryFragment;
import app.website.addquick.glitterpen.R;

public class ImageGridActivity extends FragmentActivity implements View.OnClickListener, BucketFragment.BucketSelectListener {
//===============================================================
// Fields
//===============================================================
	//Bucket
	int bucketId;
	String bucketName;
	/**
	 * Static handle set at the end of onCreate and cleared in onDestroy; code elsewhere can finish
	 * this activity through it.
	 */
	public static Activity instance     ;
	
	//Ads
	private AdView adView               ;
	
	//Other
    private final int modeBuckets       = 1;
	private final int modeImages        = 2;
	private int savedBucketId           ; //Load Value
	private String savedBucketName      ;
	private int savedImageId            = 0;
	/**
	 * Tracks which level is shown; onClick and onKeyDown both switch on it, so every fragment
	 * change has to update it.
	 */
	private int currentMode              = modeBuckets;
	private final boolean defaultOn     = true;
	private final boolean defaultOff    = false;

//===============================================================
// Listeners
//===============================================================
	@Override
    public void onClick(View v) {
		final int itemId = v.getId();
        if (currentMode == modeBuckets) {
            switch (itemId) {
            // The same title button goes to ATop from the bucket list and back to the bucket list
            // from a gallery.
            case R.id.album_top_totop: {
            	returnToTop();
            	break;
            }
            }
        }
        else if (currentMode == modeImages) {
            switch (itemId) {
            case R.id.album_top_totop: {
            	showBucketList();
            	break;
            	}
            }
        }
    }
	
	 @Override
	 public void showBucket(int bucketId, String bucketName) {
	    	this.bucketId = bucketId;
	    	this.bucketName = bucketName;
	        currentMode = modeImages;
	        ((TextView) findViewById(R.id.album_top_title)).setText(bucketName);
	        final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
	        // Added to the back stack so showBucketList can pop back to the bucket list.
	        trans.replace(R.id.album_fragment, GalleryFragment.newInstance(bucketId, bucketName, false, 0, 1));
	        trans.addToBackStack(null);
	        trans.commit();
	    }
	 
	 public void showBucketList() {
	        currentMode = modeBuckets;
	        ((TextView) findViewById(R.id.album_top_title)).setText(getString(R.string.select_bucket));
	        // Pops the gallery pushed by showBucket or onCreate, then clears the last-grid flag so
	        // the next launch opens on the bucket list.
	        getSupportFragmentManager().popBackStack();
	        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
	        SharedPreferences.Editor edt = pref.edit();
			edt.putBoolean(getString(R.string.set_last_Grid_set), defaultOff);
			edt.apply();
	    }

//===============================================================
// Methods
//===============================================================
	//View
	private void setupClickListeners(){
		findViewById(R.id.album_top_totop).setOnClickListener(this);
	}
	
	private void loadBannerAd(){
		adView = (AdView) findViewById(R.id.gall_adView_banner); 
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest );
	}
	
	private boolean restoreLastBucket(){
		boolean rtn = defaultOff;
		try {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			rtn = pref.getBoolean(getString(R.string.set_last_Grid_set), defaultOff);
			// The id falls back to the field's current value, the name to empty and the image id
			// to 0; if reading the flag itself throws, rtn stays false and no gallery is restored.
			savedBucketId = pref.getInt(getString(R.string.set_last_BucketId), savedBucketId);
			savedBucketName = pref.getString(getString(R.string.set_last_BucketName), "");
			savedImageId = pref.getInt(getString(R.string.set_last_ImageId), 0);
		} catch (Exception e) {e.getMessage(); }
        return rtn;
	}
	
	public void returnToTop(){
		Intent intent = new Intent(ImageGridActivity.this, ATop.class);
		startActivity(intent);
		// Finishes after starting ATop, so this activity is not left beneath it.
		finish();
	}

//===============================================================
// Overrides
//===============================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aalbum);
		
		// The tag check skips setup when the fragment manager already holds the fragment, such as
		// after recreation; the image list is then the restored back stack's entry, and the title
		// keeps its text.
		if (getSupportFragmentManager().findFragmentByTag("ImageGridActivity") == null) {
			final FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
			trans.add(R.id.album_fragment, new BucketFragment(), "ImageGridActivity");
			trans.commit();
			//Last Bucket
			if(restoreLastBucket()){
				// BucketFragment is committed first and the gallery then replaces it with a back
				// stack entry, so popping returns to the bucket list.
				currentMode = modeImages;
		        ((TextView) findViewById(R.id.album_top_title)).setText(savedBucketName);
		        final FragmentTransaction trans2 = getSupportFragmentManager().beginTransaction();
		        // Where showBucket passes 0, the restore passes the saved image id.
		        trans2.replace(R.id.album_fragment, GalleryFragment.newInstance(savedBucketId, savedBucketName, false, savedImageId, 1));
		        trans2.addToBackStack(null);
		        trans2.commit();
			}
		} else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			currentMode = modeImages;
		}
		
		setupClickListeners();
		loadBannerAd();
		// Set after setup, so the handle only points to a fully created activity.
		instance = this;
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) adView.destroy();
		// Clears the static handle so it does not keep a destroyed activity reachable.
		if (instance != null) { instance.finish(); }
        instance = null;    
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean rtn = false;
        // Back is always consumed here, so the mode, the title and the fragment change together
        // instead of through default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
    		switch (currentMode) {
    		case modeBuckets: {
    			returnToTop();
    			break;
    		}
    		case modeImages: {
    			showBucketList();
    			break;
    		}
    		}
            rtn = true;
        	}
        return rtn;
        }
	
	@Override
	protected void onPause() {
		if (adView != null) adView.pause();
		super.onPause();
		}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
		}
}
