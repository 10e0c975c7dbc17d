/*
 * Shows an image in a crop view, lets the user pick an aspect ratio and hands the crop to AEdit,
 * or returns to ATop when the image can't be shown. Mode 0 reads the image Uri from default shared
 * preferences, while modes 1 and 2 open a picker whose result is saved and then loaded. Loading
 * runs as a main-thread coroutine that builds ImageCropView on the IO dispatcher, and a Handler
 * timeout is posted next to it. cropLoaded, isLoading and waitingForCrop are shared by loadCrop,
 * onCropTimeout and the public onImageLoadFailed to decide whether the view is attached, discarded
 * or reported as failed. Back, cancel and apply route to ATop, finish or AEdit depending on
 * callByTop, selectGalleryType and fromActivity, and onDestroy tears down the timeout, coroutine,
 * ad and views.
 */
package app.website.addquick.glitterpen.activity

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import binding.ActivityCropBinding
import app.gallery.Toaster
import app.gallery.ImageCropView
import app.website.addquick.glitterpen.R
import app.gallery.NetworkChecker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.preference.PreferenceManager
import app.consent.DensityUtils

/**
 * The activity is the click listener for the apply and cancel buttons and for every aspect icon
 * and label registered in setupListeners.
 */
class ACrop : Activity(), View.OnClickListener {

    /**
     * Inflated first thing in onCreate; setLoadingVisible and computeAdSize read it, so neither
     * may run before that.
     */
    private lateinit var binding: ActivityCropBinding

    // ---------------------------
    // Core
    // ---------------------------
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Stays null until onCreate reads preferences or a picker result arrives; loadCrop passes it
     * straight to the ImageCropView constructor.
     */
    private var imageUri: Uri? = null
    /**
     * Set only by loadCrop, from the IO dispatcher, and set back to null when the view is
     * discarded, the load is cancelled or the screen is destroyed; apply and the aspect buttons do
     * nothing while it is null.
     */
    private var cropView: ImageCropView? = null      // Crop View instance
    /**
     * Looked up in setupListeners; onDestroy dereferences it with !!, so setupListeners must have
     * run during onCreate.
     */
    private var cropContainer: RelativeLayout? = null// Container for cropView

    // ---------------------------
    // Async / timeout
    // ---------------------------
    private var cropLoaded = false
    /**
     * isLoading is true only while loadCrop is between its start and its final UI update.
     * onImageLoadFailed reads it to decide which path shows the failure toast.
     */
    private var isLoading = false
    /**
     * onImageLoadFailed clears this flag, so a crop view that finishes building afterwards is discarded
     * instead of attached.
     */
    private var waitingForCrop = true
    /**
     * Holds only the most recently created runnable, which is the one onDestroy removes from
     * uiHandler.
     */
    private var timeoutRunnable: Runnable? = null
    /**
     * Bound to the main looper so onCropTimeout can show a toast and start an activity directly.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    // ---------------------------
    // UI State
    // ---------------------------
    private var selectedAspectId = 0
    /**
     * Defaults to -1 when the extra is missing; finishPreviousScreens acts only on 0 and 1, so
     * other values close no earlier screens.
     */
    private var fromActivity = 0
    /**
     * When true, onCreate forces mode 0, and back and cancel use goToTop, which closes no earlier
     * screens.
     */
    private var callByTop = false
    /**
     * 0 loads the stored Uri, 1 opens a picker limited to the Photos package, 2 opens the document
     * picker; any other value starts no load and makes handleBackPress return false.
     */
    private var selectGalleryType = 0

    // ---------------------------
    // Ads
    // ---------------------------
    private var adView: AdView? = null
    /**
     * Counts banner openings; compared with the max_ad_open_count integer resource in onAdOpened.
     */
    private var adOpenCount = 0
    /**
     * Recomputed from Toaster in loadBannerAd and onAdOpened; onAdClosed removes the banner once
     * it is false.
     */
    private var adsEnabled = true

    // ---------------------------
    // Config
    // ---------------------------
    private val REQUEST_CODE_PICK = 111
    /**
     * openImagePicker sends this code; onActivityResult accepts it and REQUEST_CODE_PICK alike.
     */
    private val REQUEST_CODE_CHOOSE = 112
    /**
     * Converted to milliseconds in scheduleCropTimeout: 10 becomes 10 * 1000L = 10000 ms.
     */
    private var timeoutSeconds = 10

    // =========================================================
    // BACK HANDLING
    // =========================================================
    private fun handleBackPress(): Boolean {
        // Returns true when it has handled the back action, so onKeyDown does not fall through to
        // the default handling.
        when (selectGalleryType) {
            0 -> {
                finish()
                return true
            }

            // Picker modes close the earlier screens and open ATop instead of simply finishing.
            1, 2 -> {
                navigateToTop()
                return true
            }
        }
        return false
    }

    /**
     * Because the scope uses Dispatchers.Main, loadCrop starts only after this method returns, so
     * the timeout is always posted first. If building the view takes longer than timeoutSeconds,
     * onCropTimeout sees cropLoaded false and goes to ATop. Finishing then runs onDestroy, which
     * cancels the still-running load.
     */
    private fun scheduleCropTimeout() {
        try {
            // Start async crop creation immediately
            scope.launch { loadCrop() }

            // Timeout safety (UI-safe)
            createTimeoutRunnable()
            // This posted runnable is removed only in onDestroy. onCropTimeout therefore relies on
            // cropLoaded to do nothing after a successful load.
            uiHandler.postDelayed(timeoutRunnable!!, timeoutSeconds * 1000L)

        } catch (ex: Exception) {
            // If launching or posting fails, the timeout is re-posted at 10 ms, so unless
            // cropLoaded is already set the user gets the failure toast and ATop almost at once.
            ex.printStackTrace()
            // Fallback
            createTimeoutRunnable()
            uiHandler.postDelayed(timeoutRunnable!!, 10L)
        }
    }

    /**
     * Moves the highlight tint from the previously selected icon to buttonId, and remembers
     * buttonId so the next call can clear it.
     */
    private fun highlightAspect(buttonId: Int, pairedId: Int) {
        // Reset previously selected aspect highlight
        try {
            // On the first call selectedAspectId is 0, so the lookup finds no view and the
            // following call throws the caught NullPointerException.
            val prev = findViewById<ImageView>(selectedAspectId)
            prev.clearColorFilter()
        } catch (e: NullPointerException) {
            // Expected when selectedAspectId is 0 or invalid
        }

        // Track newly selected aspect button
        selectedAspectId = buttonId

        // Highlight newly selected aspect button
        val selected = findViewById<ImageView>(buttonId)
        // The icon keeps this tint until a later call clears it.
        selected.setColorFilter(ContextCompat.getColor(this, R.color.aspect_highlight))

    }

    private fun setLoadingVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the loading view takes no layout space once hidden.
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE

    }

    // =========================================================
    // PREFS
    // Stores the Uri string only.
    // =========================================================
    private fun saveUri(uri: Uri?) {
        // Writes the Uri string under pref_key_image_uri in the default preferences, the same key
        // onCreate reads in mode 0, so a later mode-0 launch reopens this image; every failure is
        // swallowed.
        try {
            val res: Resources? = resources
            val prefs: SharedPreferences? =
                PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val e: SharedPreferences.Editor? = prefs?.edit()
            e?.putString(res?.getString(R.string.pref_key_image_uri), uri.toString())
            // commit writes synchronously and the result is ignored; a null editor throws here and
            // lands in the empty catch.
            e!!.commit()
        } catch (_: Exception) {
        }
    }


    /**
     * Closes the screens that led here, chosen by fromActivity: 0 closes ATop and
     * ImageDetailActivity, 1 closes ImageDetailActivity and ImageGridActivity.
     */
    private fun finishPreviousScreens() {
        if (fromActivity == 0) {
            try {
                // Each finish call has its own try, so a missing or failing instance does not stop
                // the next one from being closed.
                ATop.instance.finish()
            } catch (e: Exception) {
                e.message
            }
            try {
                ImageDetailActivity.instance.finish()
            } catch (e: Exception) {
                e.message
            }
        }
        if (fromActivity == 1) {
            try {
                ImageDetailActivity.instance.finish()
            } catch (e: Exception) {
                e.message
            }
            try {
                ImageGridActivity.instance!!.finish()
            } catch (e: Exception) {
                e.message
            }
        }
    }




    // Open ATop with flag.
    private fun navigateToTop() {
        // Close the screens that led here
        finishPreviousScreens()

        // Unlike goToTop, this path first closes earlier screens and sends the CALL_TOP extra.
        val i = Intent(applicationContext, ATop::class.java)
        i.putExtra("CALL_TOP", true)
        startActivity(i)
        finish() // ALWAYS finish ACrop
    }

    // =========================================================
    // CREATE
    // =========================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setupAdView and setupListeners, which look up views from this layout.
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // API 30 and later hide the status bar through the insets controller; older versions use
        // FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars())
            }
        }
        else {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        //Set up ads on the top space
        setupAdView(binding.cropAdsSpace, binding.adViewContainer, getString(R.string.ad_crop_banner_id))

        // Cleared before the mode switch so a Uri is only ever set by the preference read or by
        // the picker result.
        imageUri = null
        setupListeners()

        // Which activity called?
        try {
            // Falls back to -1 when the extra is absent, which matches neither case in
            // finishPreviousScreens.
            fromActivity = intent.getIntExtra("from_activity", -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // call by Top flag
        try {
            callByTop = intent.getBooleanExtra("CallByTop", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // what call mode
        try {
            // Any failure while reading resets the mode to 0, the stored-Uri path.
            selectGalleryType = intent.getIntExtra("SELECT_GALLERY_TYPE", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            selectGalleryType = 0
        }

        // If called by Top -> force mode 0
        if (callByTop) {
            // Coming from Top always loads the stored Uri, even if a picker mode was requested.
            selectGalleryType = 0
        }

        when (selectGalleryType) {
            0 -> {
                // ---- Resolve Uri (Prefs + fallback) ----
                val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                try {
                    // The default value is pref_default_crop_uri, so an empty preference yields
                    // that Uri and not null.
                    imageUri = preferences.getString(
                        getString(R.string.pref_key_image_uri),
                        getString(R.string.pref_default_crop_uri)

                    )?.toUri()
                } catch (_: Exception) {
                }

                // Equal to the default means no image was saved: neither the load nor the timeout
                // is scheduled, and the screen stays without a crop view until the user leaves it.
                if (imageUri != null && imageUri.toString() != getString(R.string.pref_default_crop_uri)) {
                    scheduleCropTimeout()
                }
            }

            // The picker result goes to onActivityResult, which saves the Uri and starts the load
            // there.
            1, 2 -> {
                // Gallery/File -> image picker
                openImagePicker()
            }
        }


    }

    // =========================================================
    // DESTROY
    // =========================================================
    override fun onDestroy() {
        // Removed first so a pending timeout cannot navigate away from a screen that is already
        // finishing.
        timeoutRunnable?.let { uiHandler.removeCallbacks(it) }
        // A load still building the view then throws CancellationException when withContext
        // resumes, and loadCrop frees the view it just built.
        scope.cancel()
        adView?.destroy()
        // Release crop view resources
        if (cropView != null) {
            cropView!!.releaseResources()
            cropView = null
        }

        // Remove from container if attached
        cropContainer!!.removeAllViews()
        cropContainer = null
        try {
            // Walks the whole layout from its root id, dropping drawables, backgrounds and
            // listeners.
            val root = findViewById<View>(R.id.activity_crop)
            releaseViewTree(root)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        System.gc()
        super.onDestroy()
    }

    // =========================================================
    // BACK
    // =========================================================
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back goes to ATop when opened from Top; otherwise handleBackPress decides, and unhandled
        // modes fall through to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If ACrop was opened by ATop -> back goes to ATop
            if (callByTop) {
                goToTop()
            } else {
                if (handleBackPress()) return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens ATop with no extras and finishes, without closing earlier screens.
     */
    private fun goToTop() {
        val top = Intent(applicationContext, ATop::class.java)
        startActivity(top)
        finish()
    }

    /**
     * Mode 1 restricts ACTION_GET_CONTENT to the Photos package; any other mode uses
     * ACTION_OPEN_DOCUMENT with no package limit. Both are wrapped in a chooser and return under
     * REQUEST_CODE_CHOOSE.
     */
    private fun openImagePicker() {
        val intent = Intent()

        if (selectGalleryType == 1) {
            // Gallery mode (Photos app)
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = "image/*"
            intent.setPackage("com.google.android.apps.photos")
        } else {
            // File mode (document picker)
            intent.action = Intent.ACTION_OPEN_DOCUMENT
            intent.type = "image/*"
            // No package restriction
        }

        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            REQUEST_CODE_CHOOSE
        )
    }

    // =========================================================
    // ACTIVITY RESULT
    // =========================================================
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result with data starts a load, and a cancelled pick returns to ATop;
        // other result codes leave the screen as it is.
        if (requestCode == REQUEST_CODE_PICK || requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK && data != null) {
                imageUri = if (data.data != null) {
                    data.data
                } else {
                    // The fallback reads pictureUri from this activity's own preferences, a
                    // different store from the default preferences that saveUri writes.
                    Uri.parse(getPreferences(MODE_PRIVATE).getString("pictureUri", ""))
                }

                if (imageUri == null) return

                // Saves the Uri and starts the load together with its timeout.
                onImagePicked(imageUri)
            } else if (resultCode == RESULT_CANCELED) {
                navigateToTop()
                return
            }
        }
    }

    // =========================================================
    // AD
    // =========================================================
    private fun setupAdView(adsSpace: RelativeLayout, adContainer: RelativeLayout, adUnitId: String) {
        // With no network, the ad space keeps its layout height and adView stays null, so every
        // later adView?. call does nothing.
        if (!NetworkChecker.isNetworkAvailable(this)) return

        val params = adsSpace.layoutParams
        // Sizes the top space from Toaster's banner height, converted with DensityUtils.toPx.
        params.height = DensityUtils.toPx(Toaster.getBannerHeight(applicationContext).toFloat()).toInt()

        // The AdView is stored in adView and added to the container before any ad is requested.
        adContainer.addView(AdView(this).also { adView = it })
        loadBannerAd(adContainer, adUnitId)
    }

    /**
     * Takes the container width in pixels, or the screen width while the container is still
     * unmeasured (width 0, as is usual during onCreate), and divides it by density to get the
     * adaptive width. For example, 1080 px at density 2.75 gives 392.7, truncated to 392.
     */
    private fun computeAdSize(): AdSize {
        val dm = Toaster.getDisplayMetrics(this)
        val ds = dm.density

        val containerW = binding.adViewContainer.width.toFloat()
        val w = if (containerW == 0f) dm.widthPixels.toFloat() else containerW

        val adWidth = w / ds
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            adWidth.toInt()
        )
    }

    /**
     * A negative result from saveCropRect keeps the user on this screen. Only onClick calls this,
     * after checking that cropView is not null, which is why the !! holds.
     */
    private fun goToEditor() {
        if (cropView!!.saveCropRect() < 0) return

        finishPreviousScreens()

        val intent = Intent(applicationContext, AEdit::class.java)
        intent.putExtra("From_ACropActivity_Cropped", true)
        startActivity(intent)
        finish()
    }

    /**
     * Runs before any crop view exists, so the initial highlight only tints the none icon and sets
     * no aspect.
     */
    private fun setupListeners() {
        cropContainer = findViewById<View>(R.id.crop_container) as RelativeLayout
        findViewById<View>(R.id.crop_apply).setOnClickListener(this)
        findViewById<View>(R.id.crop_cancel).setOnClickListener(this)
        findViewById<View>(R.id.aspect_none_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_original_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_1_1_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_3_4_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_4_3_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_4_5_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_5_4_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_2_3_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_3_2_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_9_16_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_16_9_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_1_2_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_2_1_icon).setOnClickListener(this)
        findViewById<View>(R.id.aspect_none_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_original_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_1_1_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_3_4_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_4_3_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_4_5_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_5_4_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_2_3_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_3_2_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_9_16_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_16_9_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_1_2_label).setOnClickListener(this)
        findViewById<View>(R.id.aspect_2_1_label).setOnClickListener(this)
        highlightAspect(R.id.aspect_none_icon, R.id.aspect_none_label)
    }

    // ---------------------------------------------------------
    // Timeout
    // ---------------------------------------------------------
    private fun createTimeoutRunnable() {
        // Replaces the stored runnable each time, so scheduleCropTimeout always posts a fresh one.
        timeoutRunnable = Runnable {
            onCropTimeout()
        }
    }

    private fun onCropTimeout() {

        // cropLoaded becomes true only once a view has actually been attached, so a discarded view
        // still counts as failed here.
        if (cropLoaded) return  // crop already created → do nothing

        Toaster.resetLoadState(applicationContext)
        Toast.makeText(this, R.string.msg_load_failed, Toast.LENGTH_LONG).show()
        navigateToTop()
    }

    private fun loadBannerAd(adLayout: RelativeLayout, adUnitId: String) {
        // When Toaster says no ad should show, nothing is requested, but the empty AdView stays in
        // the container.
        adsEnabled =
            Toaster.shouldShowAd(applicationContext, System.currentTimeMillis())

        if (!adsEnabled) return

        adView?.adUnitId = adUnitId
        adView?.adSize = computeAdSize()

        val adRequest = AdRequest.Builder().build()

        adView?.adListener = object : AdListener() {

            override fun onAdFailedToLoad(error: LoadAdError) {}

            // Each opening both refreshes adsEnabled from updateAdTime and counts toward the cap.
            // With a cap of 3, the third opening forces adsEnabled to false.
            override fun onAdOpened() {
                adOpenCount++

                adsEnabled =
                    Toaster.updateAdTime(applicationContext, System.currentTimeMillis())

                if (adOpenCount >= resources.getInteger(R.integer.max_ad_open_count)) {
                    adsEnabled = false
                }
            }

            // When ads are disabled, the banner is removed once it closes; the reserved top space
            // keeps its height.
            override fun onAdClosed() {
                if (!adsEnabled) {
                    adView?.removeAllViews()
                    adLayout.removeAllViews()
                }
            }

            override fun onAdClicked() {}
        }

        adView?.loadAd(adRequest)
    }

    // ---------------------------------------------------------
    // Crop
    // ---------------------------------------------------------
    private suspend fun loadCrop() {
        // Shows the loading view, builds the crop view off the main thread, then back on the main
        // thread either attaches it or discards it, depending on waitingForCrop.
        try {
            setLoadingVisible(true)
            isLoading = true

            // Create crop view
            withContext(Dispatchers.IO) {
                // Construction runs on an IO thread; the assignment to cropView happens there too,
                // before the coroutine resumes on Main.
                cropView = ImageCropView(this@ACrop, imageUri)
            }

            try {
                // onImageLoadFailed ran while the view was being built, so the fresh view is freed
                // instead of shown.
                if (!waitingForCrop) {
                    discardCrop()
                } else {
                    // Attaches the view and sizes the container to the view's viewW and viewH,
                    // truncated to whole pixels.
                    cropView?.let { view ->
                        cropContainer?.addView(view)
                        updateLayoutSize(view.viewW.toInt(), view.viewH.toInt())
                        view.invalidate()
                    }
                }

                isLoading = false
                setLoadingVisible(false)
                // Set last, so the timeout treats a load as done only once the view is attached; a
                // discarded view leaves the timeout to go back to ATop.
                cropLoaded = waitingForCrop

            } catch (_: Exception) {
            }
        } catch (_: CancellationException) {
            // The screen was destroyed while the view was being built.
            cropView?.releaseResources()
            cropView = null
        } catch (_: Exception) {
        }
    }

    /**
     * Frees the crop view and tells the user it was dropped; since cropLoaded stays false, the
     * pending timeout later reports the failure and returns to ATop.
     */
    private fun discardCrop() {
        cropView?.releaseResources()
        cropView = null
        Toaster.showToast(applicationContext, getString(R.string.msg_crop_discarded))
    }

    /**
     * A null Uri does nothing, so no timeout is posted and the screen stays empty.
     */
    private fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            saveUri(uri)
            scheduleCropTimeout()
        }
    }

    // ---------------------------------------------------------
    // UI
    // ---------------------------------------------------------
    override fun onClick(v: View) {
        // Apply and cancel are handled first; every other id is checked against the aspect icons
        // and labels.
        val id = v.id

        // ---- APPLY ----
        if (id == R.id.crop_apply) {
            // Crop view is a MUST -> without view, do nothing
            cropView ?: return

            goToEditor()
            return
        }

        // ---- CANCEL ----
        if (id == R.id.crop_cancel) {

            // Opened from Top: cancel goes back to ATop without closing other screens.
            if (callByTop) {
                goToTop()
                return
            }

            // Gallery / File
            when (selectGalleryType) {
                // Picker modes return to ATop through handleBackPress; mode 0 and any other value
                // just finish.
                1, 2 -> {
                    handleBackPress()
                }

                else -> {
                    finish()
                }
            }

            return
        }

        // ----ASPECT CROP LOGIC ----
        var btnId = 0
        var imgId = 0

        if (id == R.id.aspect_original_icon || id == R.id.aspect_original_label) {
            btnId = R.id.aspect_original_icon; imgId = R.id.aspect_original_label
            // When cropView is null the elvis returns before highlightAspect, so the highlight
            // stays on the previous choice until a view exists.
            cropView?.run { setCropAspect(ASPECT_ORIGINAL) } ?: return
        } else if (id == R.id.aspect_none_icon || id == R.id.aspect_none_label) {
            btnId = R.id.aspect_none_icon; imgId = R.id.aspect_none_label
            cropView?.run { setCropAspect(ASPECT_NONE) } ?: return
        } else if (id == R.id.aspect_1_1_icon || id == R.id.aspect_1_1_label) {
            btnId = R.id.aspect_1_1_icon; imgId = R.id.aspect_1_1_label
            cropView?.run { setCropAspect(ASPECT_1_1) } ?: return
        } else if (id == R.id.aspect_3_4_icon || id == R.id.aspect_3_4_label) {
            btnId = R.id.aspect_3_4_icon; imgId = R.id.aspect_3_4_label
            cropView?.run { setCropAspect(ASPECT_3_4) } ?: return
        } else if (id == R.id.aspect_4_3_icon || id == R.id.aspect_4_3_label) {
            btnId = R.id.aspect_4_3_icon; imgId = R.id.aspect_4_3_label
            cropView?.run { setCropAspect(ASPECT_4_3) } ?: return
        } else if (id == R.id.aspect_4_5_icon || id == R.id.aspect_4_5_label) {
            btnId = R.id.aspect_4_5_icon; imgId = R.id.aspect_4_5_label
            cropView?.run { setCropAspect(ASPECT_4_5) } ?: return
        } else if (id == R.id.aspect_5_4_icon || id == R.id.aspect_5_4_label) {
            btnId = R.id.aspect_5_4_icon; imgId = R.id.aspect_5_4_label
            cropView?.run { setCropAspect(ASPECT_5_4) } ?: return
        } else if (id == R.id.aspect_2_3_icon || id == R.id.aspect_2_3_label) {
            btnId = R.id.aspect_2_3_icon; imgId = R.id.aspect_2_3_label
            cropView?.run { setCropAspect(ASPECT_2_3) } ?: return
        } else if (id == R.id.aspect_3_2_icon || id == R.id.aspect_3_2_label) {
            btnId = R.id.aspect_3_2_icon; imgId = R.id.aspect_3_2_label
            cropView?.run { setCropAspect(ASPECT_3_2) } ?: return
        } else if (id == R.id.aspect_9_16_icon || id == R.id.aspect_9_16_label) {
            btnId = R.id.aspect_9_16_icon; imgId = R.id.aspect_9_16_label
            cropView?.run { setCropAspect(ASPECT_9_16) } ?: return
        } else if (id == R.id.aspect_16_9_icon || id == R.id.aspect_16_9_label) {
            btnId = R.id.aspect_16_9_icon; imgId = R.id.aspect_16_9_label
            cropView?.run { setCropAspect(ASPECT_16_9) } ?: return
        } else if (id == R.id.aspect_2_1_icon || id == R.id.aspect_2_1_label) {
            btnId = R.id.aspect_2_1_icon; imgId = R.id.aspect_2_1_label
            cropView?.run { setCropAspect(ASPECT_2_1) } ?: return
        } else if (id == R.id.aspect_1_2_icon || id == R.id.aspect_1_2_label) {
            btnId = R.id.aspect_1_2_icon; imgId = R.id.aspect_1_2_label
            cropView?.run { setCropAspect(ASPECT_1_2) } ?: return
        } else {
            // Ids that match no aspect leave both the selection and the highlight unchanged.
            return
        }
        highlightAspect(btnId, imgId)
    }

    /**
     * Recursively clears image drawables, content descriptions, backgrounds and click, long-click
     * and key listeners so the destroyed layout no longer holds references to them. Children are
     * cleared before their parent's listeners.
     */
    private fun releaseViewTree(view: View) {

        // Drawable owners
        if (view is ImageView) {
            view.setImageDrawable(null)
            view.contentDescription = null
        }

        // Background release
        view.background = null

        // Recursively clean children
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                releaseViewTree(view.getChildAt(i))
            }
        }

        // Listener release (break old references)
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
        view.setOnKeyListener(null)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Uses the view's measured width and height, not viewW and viewH; while these are 0 before
        // layout, updateLayoutSize leaves the container as it is.
        cropView?.let { updateLayoutSize(it.width, it.height) }

    }

    // ---------------------------------------------------------
    // Crop Layout
    // ---------------------------------------------------------
    fun updateLayoutSize(cropWidth: Int, cropHeight: Int) {
        // Zero sizes are ignored, so an unmeasured view never collapses the container to nothing.
        if (cropWidth == 0 || cropHeight == 0 || cropContainer == null) return
        val params = cropContainer?.layoutParams
        params!!.width = cropWidth
        params.height = cropHeight
        cropContainer!!.layoutParams = params
        // Centres the crop view inside the resized container.
        cropContainer!!.gravity = Gravity.CENTER
    }

    /**
     * Public entry for reporting that the image could not be loaded. It clears waitingForCrop so
     * loadCrop will not attach a view, then either leaves reporting to the loading path or reports
     * the failure at once.
     */
    fun onImageLoadFailed() {
        waitingForCrop = false
        // While loading, loadCrop shows the discard toast, and the still-pending timeout later
        // shows the failure toast and returns to ATop.
        if (isLoading) return // async path shows the toast
        // When no load is in progress, the failure is reported here and the user is sent to ATop
        // right away.
        Toaster.showToast(applicationContext, getString(R.string.msg_load_failed))

        // Immediate failure
        navigateToTop()
    }

}
