/*
 * Shows the screen reached after an image is saved. It reads the image URI and a rating flag from
 * the launching intent, counts the save in shared preferences, may ask for a store rating, and
 * offers ways to send the image. Sending goes either to a general share chooser or, through
 * shareToApp, to the first installed share target whose activity class name contains a given word.
 * One button pair finishes with RESULT_OK and the other without a result, so the caller can tell
 * them apart.
 */
package app.website.addquick.glitterpen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class ASave extends Activity implements View.OnClickListener{
//===============================================================
// Fields
//===============================================================
    private final boolean defaultOn                = true;
    private final boolean defaultOff               = false;
    
	//Vars
    private String imageUri                      ;
    /**
     * Copied from the SEND_AKE_RATING extra; when true, onCreate shows the rating dialog.
     */
    private boolean askRating                    = defaultOff;
	
	//Ads
	private AdView adView                        ;

//===============================================================
// Listeners
//===============================================================
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
        
        // Each action has two buttons, joined by the stacked case labels; only the to-top pair
        // reports RESULT_OK, with an empty intent.
        case R.id.saved_top_t:
        case R.id.save_to_top: {
        	setResult(RESULT_OK, new Intent());
        	finish();
        	break;
        }
        case R.id.saved_back_t:
        case R.id.save_back: {
        	finish();
        	break;
        }
        
        case R.id.save_more: {
        	shareImage();
        	break;
        }
        
        case R.id.save_line: {
        	shareToApp("line");
        	break;
        }
        case R.id.save_twitter: {
        	shareToApp("twitter");
        	break;
        }
        case R.id.save_face: {
        	shareToApp("facebook");
        	break;
        }
        case R.id.save_insta: {
        	shareToApp("instagram");
        	break;
        }
        
        }
	}

//===============================================================
// Methods
//===============================================================
	private Intent addShareExtras(Intent intent){
		intent.setType("text/plain"); 
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name_to_send));
        intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
	
	private void setupClickListeners(){
		findViewById(R.id.saved_top_t).    setOnClickListener(this);
		findViewById(R.id.saved_back_t).   setOnClickListener(this);
		findViewById(R.id.save_twitter).   setOnClickListener(this);
		findViewById(R.id.save_face).      setOnClickListener(this);
		findViewById(R.id.save_line).      setOnClickListener(this);
		findViewById(R.id.save_insta).     setOnClickListener(this);
		findViewById(R.id.save_more).      setOnClickListener(this);
		findViewById(R.id.save_back).      setOnClickListener(this);
		findViewById(R.id.save_to_top).    setOnClickListener(this);
	}
	
	private void setAskRatings(Boolean isAsk){
		try{
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = pref.edit();
			// Stored under the set_ask_ratings key; any failure is swallowed, leaving the earlier
			// value in place.
			editor.putBoolean(getString(R.string.set_ask_ratings), isAsk);
			editor.apply();
		}
		catch(Exception e){
	    }
	}
	
	private void shareToApp(String appName){
	    final Intent intent = addShareExtras(new Intent(Intent.ACTION_SEND));
        // Lists every activity that accepts this send intent, so the matching below only sees
        // installed share targets.
        final List<ResolveInfo> activities = getPackageManager().queryIntentActivities(intent, 0);
	    for (ResolveInfo info : activities) {
	        // Matching is a plain substring test on the activity class name: shareToApp("line")
	        // accepts any class whose name contains line, in any package.
	        if (!info.activityInfo.name.contains(appName)) {
	            continue;
	        }
            final ActivityInfo activity = info.activityInfo;
            // The same intent is reused, so each candidate overwrites the component set for the
            // one before it.
            intent.setComponent(new ComponentName(activity.applicationInfo.packageName, activity.name));
                 try{
                     startActivity(intent);
                     // Returns after the first target that starts; a target that throws is skipped
                     // and the loop tries the next match.
                     return;
                 }
                 catch(Exception e){
                 }
	    }
	    // Reached only when no matching activity started, including when none is installed.
	    Toast.makeText(this, getString(R.string.instorllapp), Toast.LENGTH_SHORT).show();
	}
	
	private void shareImage(){
		final Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND); 
		intent.setType("image/*"); 
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
		intent.putExtra(Intent.EXTRA_TEXT,  "by " + getString(R.string.app_name_to_send) + " (Android App)"); 
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		try{
		    startActivity(intent);
		} catch (Exception e){
		    Toast.makeText(this, getString(R.string.sendError), Toast.LENGTH_LONG).show();
		}
	}
	
	//Ratings
	private void showRateDialog(){
		// The context is wrapped in the device default dialog theme, so the dialog uses that theme
		// whatever this activity's theme is.
		AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(ASave.this, android.R.style.Theme_DeviceDefault_Dialog));
		alert.setTitle(getString(R.string.dialog_ask_rate_title));
		alert.setMessage(getString(R.string.dialog_ask_rate_text1));
		alert.setPositiveButton(
				getString(R.string.dialog_ask_rate_now), 
				new DialogInterface.OnClickListener()  {
			@Override
			public void onClick(DialogInterface dialog, 
					int whichButton) {
				// Rate now and Never both store false for the ask-ratings setting; Later has a
				// null listener, so it only dismisses and leaves the setting as it was.
				setAskRatings(false);
				openMarketPage();
			}
		});
		alert.setNeutralButton(getString(R.string.dialog_ask_rate_later), null);
		alert.setNegativeButton(
				getString(R.string.dialog_ask_rate_never), 
				new DialogInterface.OnClickListener()  {
			@Override
			public void onClick(DialogInterface dialog, 
					int whichButton) {
				setAskRatings(false);
			}
		});
		alert.create();
		alert.show();
	}
	
	private void incrementSavedCount(){
		try{
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = pref.edit();
	    	// Reads and rewrites the save counter, starting from 0 when it is absent, so a stored
	    	// 4 becomes 5; any exception is swallowed.
	    	int count = pref.getInt(getString(R.string.set_saved_count), 0);
			editor.putInt(getString(R.string.set_saved_count), count+1);
			editor.apply();
		}
		catch(Exception e){
	    }
	}
	
	private boolean openMarketPage(){
		boolean rtn = true;
		try{
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e){
			rtn = false;
		}
		return rtn;
	}
	
	//Ads
	private void loadBannerAd(){
		adView = (AdView) findViewById(R.id.save_adView_banner); 
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest );
	}

//===============================================================
// Overrides
//===============================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//Full Screen Code
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asave);
        // The URI string read here is later parsed into the stream extra of every share intent.
        imageUri = getIntent().getExtras().getString("SEND_IMAGE_URI");
        askRating = getIntent().getBooleanExtra("SEND_AKE_RATING", defaultOff);
        
        // The counter goes up each time this screen is created, including when it is recreated.
        incrementSavedCount();
        if(askRating)
        	showRateDialog();
        
        //Ads
        loadBannerAd();
        
        setupClickListeners();
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null)    adView.destroy();
		super.onDestroy();
		// Requests a garbage collection after the ad and the activity are torn down; the VM may
		// ignore the request.
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean rtn = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// Back finishes without setting a result, the same as the back buttons.
    		finish();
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
