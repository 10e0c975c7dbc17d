/*
 * Shows an app information screen with a version label, buttons to close, rate, share a store
 * link, open a website and view a privacy policy, plus a banner ad. The privacy policy appears as
 * a WebView placed in webContainer, and pageState records whether it is open. Both the close
 * button and the back key go through handleBack, which closes that page first and finishes the
 * activity only when no page is open. The ad view follows the activity's pause, resume and destroy
 * calls.
 */
package app.website.addquick.glitterpen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AInfo extends Activity implements View.OnClickListener {
//===============================================================
// Fields
//===============================================================
	//Other
	private final boolean defaultOn               = true;
	private final boolean defaultOff              = false;
	
	//App Status
	private final int stateWebOpen                = 222;
	/**
	 * Two distinct markers for pageState; only their difference matters, since handleBack switches
	 * on them.
	 */
	private final int stateClosed                 = 221;
	
	private int pageState                         = stateClosed;
	
	//Views
	private FrameLayout webContainer;
	
	//Admob
	private AdView adView;

//===============================================================
// Listeners
//===============================================================
	@Override
	public void onClick(View v) {
		// Every menu button shares this listener; ids not listed here do nothing.
		switch (v.getId()) {
		
		case R.id.info_menu_close: {
			handleBack();
			break;
		}
		
		case R.id.info_menu_rating: {
			openMarketPage();
			break;
		}
		
		case R.id.info_menu_shares: {
			shareApp();
			break;
		}
		
		case R.id.info_menu_webs: {
			Uri uri = Uri.parse(getString(R.string.addquick_url));
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			break;
		}
		
		case R.id.info_menu_privacy_policy: {
			showPrivacyPolicy();
			break;
		}
		
		}
	}

//===============================================================
// Methods
//===============================================================
	//View
	private void setupViews(){
		findViewById(R.id.info_menu_close).           setOnClickListener(this);
		findViewById(R.id.info_menu_rating).          setOnClickListener(this);
		findViewById(R.id.info_menu_shares).          setOnClickListener(this);
		findViewById(R.id.info_menu_webs).            setOnClickListener(this);
		findViewById(R.id.info_menu_privacy_policy).  setOnClickListener(this);
		
		// Kept so showPrivacyPolicy and handleBack add and remove the WebView on the same
		// container.
		webContainer = (FrameLayout)findViewById(R.id.info_FrameLayout);
		
		showVersionName();
	}
	
	//Ratings
	private boolean openMarketPage(){
		boolean rtn = true;
		try{
			// Opens the store page for this package; if no app handles the market scheme,
			// startActivity throws and the catch turns that into a false result, which onClick
			// ignores.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e){
			rtn = false;
		}
		return rtn;
	}
	
	private void showVersionName(){
		// Starts empty, so a failed package lookup sets a blank version label instead of keeping
		// the layout's text.
		String versionName = "";
        PackageManager packageManager = getPackageManager();
        try {
        	PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        	versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView)findViewById(R.id.info_menu_version)).setText(versionName);
	}
	
	private void shareApp(){
		final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
		final Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND); 
		intent.setType("text/plain"); 
		// The text is the app name, the literal (Android App), a newline and the store URL, for
		// example MyApp(Android App) followed by the details URL ending in this package name.
		intent.putExtra(Intent.EXTRA_TEXT,  getString(R.string.app_name) + "(Android App)\n" + uri); 
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		try{
		    startActivity(intent);
		} catch (Exception e){
		    // If no app accepts the send intent, the user sees the sendError message instead of a
		    // crash.
		    Toast.makeText(this, getString(R.string.sendError), Toast.LENGTH_LONG).show();
		}
	}
	
	//Privacy Policy
	private void showPrivacyPolicy(){
		final WebView browser = new WebView(this);
	    ViewGroup.LayoutParams lParams  = new ViewGroup.LayoutParams(
    			ViewGroup.LayoutParams.MATCH_PARENT,
    			ViewGroup.LayoutParams.MATCH_PARENT
    			);
	    // The WebView fills the container and is its last child, which is the child handleBack
	    // later removes.
	    webContainer.addView(browser, lParams);
	    browser.loadUrl(Uri.parse(getString(R.string.addquick_url_pp)).toString());
		// Marks the page as open, so the next back press closes the page rather than the activity.
		pageState = stateWebOpen;
	}
	
	private void handleBack(){
    	switch (pageState) {
		
    	case stateClosed: {
    		finish();
    		break;
    	}
    	
    	case stateWebOpen: {
    		pageState = stateClosed;
    		// Removes the most recently added child, the policy WebView, and resets the state so a
    		// second back press finishes the activity.
    		webContainer.removeViewAt(webContainer.getChildCount()-1);
    		break;
    	}
    	
		}
	}
	
	//Ads
	private void loadBannerAd(){
		adView = (AdView) findViewById(R.id.info_adView_banner); 
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest );
	}

//===============================================================
// Overrides
//===============================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ainfo);
		
        setupViews();
        loadBannerAd();
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) adView.destroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean rtn = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// The back key is consumed and routed through handleBack, so it closes an open policy
    		// page before leaving; other keys return false.
    		handleBack();
            rtn = true;
        	}
        return rtn;
        }
	
	@Override
	protected void onPause() {
		// The ad is paused before the activity pauses and resumed after it resumes; the null
		// checks skip ad calls if loadBannerAd has not set the view.
		if (adView != null) adView.pause();
		super.onPause();
		}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
		}
	}
