/*
 * Drives an info screen with a version label, an ads switch, a view-mode picker, share, rate,
 * website, privacy-policy and consent buttons, and an adaptive banner ad. onCreate inflates the
 * binding, then builds the banner, then wires the views in initViews. currentState records whether
 * a privacy WebView is stacked on contentFrame, and both the back key and the back button go
 * through handleBack. This either removes that WebView or finishes with RESULT_OK. The banner's
 * pause, resume and destroy calls follow the activity lifecycle.
 */
package app.website.addquick.glitterpen.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.binding.SwitchRowsBinding

import consent.AdsSettings
import app.consent.ConsentManager
import app.consent.DensityUtils

import app.gallery.NetworkChecker
import app.website.addquick.glitterpen.R
import app.gallery.Toaster

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.ump.ConsentInformation

import android.preference.PreferenceManager

class AInfo : Activity(), View.OnClickListener {

    /**
     * Stays null when there was no network in setupAdBanner, so every later use goes through safe
     * calls.
     */
    private var adView: AdView? = null
    /**
     * Counts onAdOpened calls for this activity instance only; when it reaches the
     * max_ad_open_count resource, ads are turned off.
     */
    private var adOpenCount = 0
    private var contentFrame: FrameLayout? = null
    private lateinit var gdprHelper: ConsentManager
    private lateinit var binding: SwitchRowsBinding
    /**
     * Set from Toaster.shouldShowAd in loadAd and cleared in onAdOpened; when it is false at
     * onAdClosed, the banner views are removed.
     */
    private var adsEnabled = true
    /**
     * Values for currentState: idle means back finishes the activity, web view means back removes
     * the WebView first.
     */
    private val STATE_WEB_VIEW = 222
    private val STATE_IDLE = 221
    private var currentState = STATE_IDLE

    /**
     * Sizes the footer to Toaster's banner height converted from dp to pixels, then adds a new
     * AdView to the container and loads it; without a network it returns before any of this.
     */
    private fun setupAdBanner(bannerLayout: RelativeLayout, containerLayout: RelativeLayout, adUnitId: String) {
        if (!NetworkChecker.isNetworkAvailable(this)) return
        val params = bannerLayout.layoutParams
        params.height = DensityUtils.toPx(Toaster.getBannerHeight(applicationContext).toFloat()).toInt()
        adView = AdView(this)
        containerLayout.addView(adView)
        loadAd(containerLayout, adUnitId)
    }

    /**
     * Mode 1 maps to the second label, 2 to the third, and anything else, 0 included, to the
     * original, matching the item order in showModeDialog.
     */
    private fun showModeLabel(type: Int) {
        val labelId = when (type) {
            1 -> R.string.view_mode_second
            2 -> R.string.view_mode_third
            else -> R.string.view_mode_original
        }
        binding.subtitleText.text = getString(labelId)
    }

    private fun showVersion() {
        val pm = packageManager
        var version = ""
        try {
            // A null versionName becomes an empty string; a lookup failure also leaves the label
            // empty.
            version = pm.getPackageInfo(packageName, 0).versionName ?: ""
        }
     catch (e: Exception) {
        e.printStackTrace()
    }
        val label = findViewById<TextView>(R.id.info_version_text)
        label.text = version
    }

    /**
     * Adds a full-size WebView as the last child of contentFrame, which handleBack later removes.
     * The URL is the _ja resource when consent status is NOT_REQUIRED and the _other resource
     * otherwise; if the consent lookup throws, the _ja default stays.
     */
    private fun openPrivacyPolicy() {
        try {
            val webView = WebView(this)
            contentFrame!!.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            var url = Uri.parse(getString(R.string.url_privacy_policy_ja)).toString()
            try {
                if (gdprHelper.getConsentStatus(this) == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                    url = Uri.parse(getString(R.string.url_privacy_policy_ja)).toString()
                } else {
                    url = Uri.parse(getString(R.string.url_privacy_policy_other)).toString()
                }
            }
            catch (e: Exception) {}
            webView.loadUrl(url)
            // Set only after the WebView is attached, so handleBack removes a view only when one
            // was added.
            currentState = STATE_WEB_VIEW
        } catch (e: NullPointerException) {
            // Fall back to opening the policy in an external browser
            var uri = Uri.parse(getString(R.string.url_privacy_policy_ja))
            try {
                uri = if (gdprHelper.getConsentStatus(this) == ConsentInformation.ConsentStatus.NOT_REQUIRED) Uri.parse(getString(R.string.url_privacy_policy_ja)) else Uri.parse(getString(R.string.url_privacy_policy_other))
            } catch (e: Exception) {}
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Writes the flag both to AdsSettings and to the default SharedPreferences key; initViews
     * reads the switch state back from the SharedPreferences key.
     */
    private fun setAdsPreference(enabled: Boolean) {

        AdsSettings.save(enabled)
        try { val p = PreferenceManager.getDefaultSharedPreferences(this).edit(); p.putBoolean(getString(R.string.pref_key_ads_setting), enabled); p.apply() } catch (_: Exception) {}
    }

    private fun shareApp() {
        val gp = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // trimIndent drops the blank first and last lines and the common five-space indent, so the
        // text becomes "<app name>(Android App)\n<store link>".
        intent.putExtra(Intent.EXTRA_TEXT, (
            "\n     " + getString(R.string.app_name)
                    + "(Android App)\n     " + gp + "\n     ").trimIndent())
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(intent)
        } catch (ex: Exception) {
            Toaster.showToast(applicationContext, getString(R.string.share_error))
        }
    }

    /**
     * Handles only one level: from the web view state it removes the top child of contentFrame and
     * returns to idle; a second back then finishes.
     */
    private fun handleBack() {
        if (currentState == STATE_IDLE) finishWithResult()
        else if (currentState == STATE_WEB_VIEW){
            currentState = STATE_IDLE
            contentFrame!!.removeViewAt(contentFrame!!.childCount - 1)
        }
    }


    /**
     * The GONE check stops a second consent request while one is pending. iconFrame stays visible
     * during the request, and the first callback hides it. The second callback shows the dialog,
     * which also hides it.
     */
    private fun showPromoBanner() {
        if (binding.iconFrame.visibility == View.GONE) {
            binding.iconFrame.visibility = View.VISIBLE
            gdprHelper.requestConsent(this, true, {
                binding.iconFrame.visibility = View.GONE
            }, {
                showRemoveAdsDialog()
            })
        }
    }

    /**
     * Returns RESULT_OK with an intent that names ATop.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK, Intent(applicationContext, ATop::class.java))
        finish()
    }

    /**
     * Before layout, detailLayout's width is 0, so the screen width is used instead. The width is
     * converted to dp, for example 1080 px at density 2.625 gives 411 dp, and then passed to the
     * anchored adaptive size.
     */
    private val adSize: AdSize
        get() {
            val m = Toaster.getDisplayMetrics(this)
            val density = m.density
            var w = binding.detailLayout.width.toFloat()
            if (w == 0f) w = m.widthPixels.toFloat()
            val adWidth = (w / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    private fun initViews() {
        gdprHelper = ConsentManager()
        // The consent button is shown only when the consent status is not NOT_REQUIRED.
        if (gdprHelper.getConsentStatus(this) != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            findViewById<View>(R.id.info_consent_button).visibility = View.VISIBLE
            findViewById<View>(R.id.info_consent_button).setOnClickListener(this)
        }
        findViewById<View>(R.id.info_header).setOnClickListener(this)
        findViewById<View>(R.id.info_back_button).setOnClickListener(this)
        findViewById<View>(R.id.info_rate_button).setOnClickListener(this)
        findViewById<View>(R.id.info_share_button).setOnClickListener(this)
        findViewById<View>(R.id.info_website_button).setOnClickListener(this)
        findViewById<View>(R.id.info_privacy_button).setOnClickListener(this)
        contentFrame = findViewById(R.id.info_web_container)
        showVersion()
        var enabled = false
        // Falls back to false when the key is missing or reading it fails.
        try { enabled = PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(getString(R.string.pref_key_ads_setting), false) } catch (ignored: Exception) {}
        binding.toggleSwitch.isChecked = enabled
        // The listener is attached after isChecked is set, so setting the stored value does not
        // write it back.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked -> setAdsPreference(isChecked) }
        showModeLabel(Toaster.getViewMode(this))
        // The mode is read at click time, so the dialog preselects whatever was chosen last.
        binding.row7.setOnClickListener { showModeDialog(Toaster.getViewMode(this)) }
    }


    private fun openMarketPage(): Boolean {
        return try {
            val marketUri = Uri.parse("market://details?id=$packageName")
            startActivity(Intent(Intent.ACTION_VIEW, marketUri))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Checks Toaster.shouldShowAd against the current time first; if ads are off it returns before
     * setting the unit ID, and the empty AdView stays in the container.
     */
    private fun loadAd(frame: RelativeLayout, adUnitId: String) {
        adsEnabled = Toaster.shouldShowAd(applicationContext, System.currentTimeMillis())
        if (!adsEnabled) return
        adView?.adUnitId = adUnitId
        adView?.setAdSize(adSize)
        val adRequest = AdRequest.Builder().build()
        adView?.adListener = object : AdListener () {
            override fun onAdOpened() {
                adOpenCount++
                adsEnabled = Toaster.updateAdTime(applicationContext, System.currentTimeMillis())
                if (adOpenCount >= this@AInfo.resources.getInteger(R.integer.max_ad_open_count)) {
                    adsEnabled = false
                }
            }

            override fun onAdClicked() {

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
            }

            // Removal waits until the ad is closed, so the banner disappears only when the user
            // comes back from it.
            override fun onAdClosed() {
                if (!adsEnabled) {
                    adView?.removeAllViews()
                    frame.removeAllViews()
                }
            }
        }
        adView?.loadAd(adRequest)
    }

    /**
     * Hides iconFrame as soon as the dialog is shown; the single OK button only dismisses it.
     */
    private fun showRemoveAdsDialog() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, android.R.style.Theme_Material_Dialog))
        builder.setMessage(getString(R.string.consent_dialog_message))
        builder.setPositiveButton(getString(R.string.consent_dialog_ok)) { dialog, which ->
            ignoreDialogClick(dialog, which)
        }
        builder.create()
        builder.show()
        binding.iconFrame.visibility = View.GONE
    }

    private fun ignoreDialogClick(dialog: DialogInterface?, which: Int) {}

    /**
     * The chosen index is stored directly as the view mode, so the items must stay in the same
     * order as the mapping in showModeLabel.
     */
    private fun showModeDialog(current: Int) {
        val items = arrayOf<CharSequence>(
            getString(R.string.view_mode_original),
            getString(R.string.view_mode_second),
            getString(R.string.view_mode_third)
        )
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.view_mode_title))
            .setSingleChoiceItems(items, current) { d, which ->
                Toaster.setViewMode(this, which)
                showModeLabel(which)
                // Closes the dialog right after a choice, so the close button is needed only when
                // the user keeps the current mode.
                d.cancel()
            }
            .setPositiveButton(getString(R.string.view_mode_close)) { d, which ->
                ignoreModeDialog(d, which)
            }
            .show()
    }

    private fun ignoreModeDialog(d: DialogInterface?, which: Int) {}

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.info_back_button) handleBack()
        else if (id == R.id.info_rate_button) openMarketPage()
        else if (id == R.id.info_share_button) shareApp()
        else if (id == R.id.info_website_button) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website_url))))
        else if (id == R.id.info_privacy_button) openPrivacyPolicy()
        else if (id == R.id.info_consent_button) showPromoBanner()
    }


    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        binding = SwitchRowsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // binding must already be inflated here, because adSize reads detailLayout during loadAd.
        setupAdBanner(binding.footerLayout,binding.detailLayout, getString(R.string.ad_info_banner_id))
        initViews()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }



    /**
     * The back key is always consumed and routed to handleBack; other keys return false without
     * calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return false
    }

    override fun onPause() {
        // Pauses the banner before the activity pauses; onResume resumes it only after
        // super.onResume.
        adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }
}
