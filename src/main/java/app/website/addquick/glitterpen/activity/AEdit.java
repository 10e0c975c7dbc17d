/*
 * Runs a photo editing screen. It takes an image Uri from the launching intent or from shared
 * preferences, checks that the image decodes, and builds a GraffitiView on a background LoadTask
 * before attaching it to the edit layout and painting the filter previews. Taps on menus, seek
 * bars and pen or filter tiles arrive in onClick or in listeners set up by setListener. Each one
 * forwards a setting to mGraffiti and keeps the highlighted button, the visible submenu and the
 * panel flags in step. Saving goes through SaveTask, which takes the rendered bitmap on the UI
 * thread, writes it as a JPEG in the background, and then opens the save screen directly, after an
 * interstitial ad, or with a rating prompt. Listeners and menu state exist before any image loads,
 * so the handlers check mGraffiti for null.
 */
package app.website.addquick.glitterpen.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.website.addquick.glitterpen.GraffitiView;
import app.website.addquick.glitterpen.R;
import common.ImageLoader;
import kotlin.jvm.internal.Ref;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Acts as the one OnClickListener for every button wired in setListener, and onClick dispatches by
 * view id.
 */
public class AEdit extends Activity implements View.OnClickListener
{
/*********************************************************
 * 変数宣言
 *********************************************************/

    /** フラグ関連の変数 */
    private final boolean FLG_ON = true, FLG_OFF = false;
    private final boolean FLG_MODE_LIGHT = FLG_ON;

    //ステータスバー種別
    private final int STATE_EDIT = 12;
    /**
     * Only STATE_EDIT is ever assigned, so onKeyDown reaches the leave dialog whenever the
     * category menu is closed.
     */
    private int backState = STATE_EDIT;

    //ダイアログ種別
    private final int BACK_STATE = 22, CLEAR_STATE = 23, FINISH_STATE = 24;

    //保存画面のリクエストコード
    private final int SAVE = 222;

    /** メニュー関連の変数 */

    private int nowMethodId;            //選択されているメニューのID
    private int nowMethodTxtId;         //↑のテキスト版

    /**
     * Layout id of the submenu now shown. The menu cases compare against it so that tapping the
     * open menu again does nothing, and animaFade hides the previous submenu through it.
     */
    private int subMenuId;              //サブメニューのID

    /** 画像系変数 */
    private GraffitiView mGraffiti;

    //トリミング済みの画像を編集するか (GraffitiView が生成時に読む)
    public boolean useSavedImage;
    /**
     * Container the GraffitiView is added to once LoadTask finishes. setEditorSize resizes it to
     * the view, and onDestroy empties it.
     */
    private RelativeLayout editLayout;

    /** AD */
    private AdView mAdView_b;
    /**
     * Shown after a successful save when an ad has loaded. Its listener loads the next ad and
     * opens the save screen when the user closes it.
     */
    private InterstitialAd interstitial;

    //保存回数
    private int saved_count;

    //Intentまたはプリファレンスから取得したimageのUri
    private Uri IMAGE_URI;

    //保存先のUri
    private Uri imageUri;

    //SAVEへのIntentExtra Key
    private final static String SEND_IMAGE_PATH = "SEND_IMAGE_URI";

    /**
     * Extra keys that openSaveScreen uses for the saved file's Uri string and for the rating flag.
     */
    private final static String SEND_ASK_RATING = "SEND_AKE_RATING";

    //フィルター用のサムネイル画像
    private Bitmap filterThumb;

    //最終段階の画像
    private Bitmap saveBitmap;

    //選択されている画材のID
    private int nowPenId;

    //画材の総数
    private int penCount = 0;

    //選択されているフィルターのID
    private int nowFilterId;

    //フィルターの総数
    private int filterCount = 0;

    //選択されているカテゴリのID
    private int nowCateMethodId;

    //選択されているカテゴリのレイアウトID
    private int nowCageLyaoutId;

    //カテゴリメニューが表示されているか
    private boolean isCateShown;

    //カテゴリ切替時に先頭の画材を自動選択している最中か
    private boolean isAutoSelect = false;

    //調整メニューで選択されているボタンとシークバーのレイアウト
    private int nowAdjustMethodId;

    /**
     * Kept in step with nowAdjustMethodId by selectAdjustMethod: one is the tinted button, the
     * other is the seek bar layout that is visible.
     */
    private int nowAdjustLayoutId;

    /**
     * Cleared in onPause and set in onResume. SaveTask checks it and opens the next screen only
     * while the activity is in the foreground.
     */
    private boolean isResume = true;
    /**
     * Whether the rating prompt may be shown. onCreate turns it off, and stores false, for any
     * default locale other than Japan.
     */
    private boolean isAsk = true;
    /**
     * Tracks the pen size panel. It starts true, and togglePenSizes and hideSubPanels change it
     * together with the fade animation.
     */
    private boolean isPenShown = true;


    /**************************************************************
     * ダイアログ
     **************************************************************/
    private void dlg(int i)
    {
        // The builder gets a ContextThemeWrapper so the dialog uses the device default dialog
        // theme.
        AlertDialog.Builder b = new AlertDialog.Builder(new ContextThemeWrapper(this,
                android.R.style.Theme_DeviceDefault_Dialog));

        switch (i)
        {
            // Back and finish share one confirmation. Yes opens ATop without the CALL_TOP extra
            // that goToTopScreen adds, and finishes this activity.
            case BACK_STATE://戻る
            case FINISH_STATE://編集終了

                b.setMessage(getString(R.string.really_finish));
                b.setPositiveButton(getString(R.string.yes),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getBaseContext(), ATop.class));
                        finish();
                        }
                        });
                // A null listener means that no just dismisses the dialog.
                b.setNegativeButton(getString(R.string.no),null);
                break;

            case CLEAR_STATE://全消去

                b.setMessage(getString(R.string.really_clearall));
                b.setPositiveButton(getString(R.string.yes),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clear-all does nothing when the image view has not been created yet.
                        if(mGraffiti != null)
                            mGraffiti.clearAll();
                    }
                });
                b.setNegativeButton(getString(R.string.no),null);

                break;
        }
        b.create();
        b.show();
    }

    /**
     * Returns null until LoadTask has constructed the view in its background step.
     */
    public GraffitiView getGraffitiView() {
        return mGraffiti;
    }

    /**
     * The image could not be read; GraffitiView may call this from the loading thread.
     */
    public void onImageLoadFailed() {
        // Both the toast and the navigation touch views, so they run on the UI thread.
        // goToTopScreen then finishes this activity.
        runOnUiThread(() -> {
            Toast.makeText(this, getString(R.string.error_img_to_bmp), Toast.LENGTH_SHORT).show();
            goToTopScreen();
        });
    }

    /**********************************************************************
     * Bitmapのリサイクル
     **********************************************************************/
    private void recycleBitmap(Bitmap b)
    {
        // Null or already recycled bitmaps are skipped, so calling this twice on one bitmap does
        // no harm.
        if (b != null && !b.isRecycled()){
            b.recycle();
        }
        // A collection is requested on every call, even when nothing was recycled.
        System.gc();
    }


    /***********************************************************
    * 画像が読み込めるか確認し、読み込みタスクを開始する
    **********************************************************/
    private void decodeLoadedImage(Uri uri)
    {
        // Any exception from decoding or from starting the task goes to onImageLoadFailed, which
        // shows the error and returns to the top screen.
        try {
            if(uri != null) {
                // A small probe decode, bounded by the 200f passed to ImageLoader, tests that the
                // Uri is readable before the heavier LoadTask starts.
                Bitmap bitmap = ImageLoader.decode(this, uri, 200f);
                if (bitmap != null) {
                    new LoadTask(this).execute(uri);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.error_img_to_bmp), Toast.LENGTH_SHORT).show();
                    goToTopScreen();
                }
                // The probe only proves that the image decodes. It is recycled right after,
                // whether or not the task was started.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Exception e) {
            onImageLoadFailed();
        }
    }


    /**************************************************
     * 上部メニューの幅を画面幅に合わせる
     **************************************************/
    private void resizeMenuItems()
    {
        Resources res = getResources();
        int mScreenW = 0;
        try {
            // The width is stored in preferences under set_disp_width, with 200 when absent. A
            // read error leaves 0, which gives every item zero width.
            mScreenW = PreferenceManager.getDefaultSharedPreferences(this).getInt(res.getString(R.string.set_disp_width), 200);
        } catch (Exception e) {
        }
        ArrayList<Integer> viewId = new ArrayList<Integer>();

        viewId.clear();
        viewId.add(R.id.menu_img_pen);
        viewId.add(R.id.menu_img_eraser);
        viewId.add(R.id.menu_img_adjust);
        viewId.add(R.id.menu_img_blur);
        viewId.add(R.id.menu_img_save);
        viewId.add(R.id.menu_txt_pen);
        viewId.add(R.id.menu_txt_eraser);
        viewId.add(R.id.menu_txt_adjust);
        viewId.add(R.id.menu_txt_blur);
        viewId.add(R.id.menu_txt_save);
        // Each listed item gets a fifth of the width: 1080 becomes 216 pixels, and the default 200
        // becomes 40. The filter and photo items are not in the list and keep their layout width.
        setViewsWidthtoScreenSize(viewId, mScreenW / 5);
    }


    private void setListener(){

        // Looked up here because LoadTask, setEditorSize and onDestroy all use it.
        editLayout = (RelativeLayout)findViewById(R.id.layout_edit);

        //押している間は元画像を表示
        ((ImageView) findViewById(R.id.img_comp)).setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event){
                // Down shows the original image and up returns to the edited one. Returning true
                // consumes the down event, so the up event still comes to this listener.
                if( event.getAction() == MotionEvent.ACTION_DOWN ){
                    if(mGraffiti != null)
                        mGraffiti.setFlag_seeOriginal(true);
                }else if( event.getAction() == MotionEvent.ACTION_UP ){
                    if(mGraffiti != null)
                        mGraffiti.setFlag_seeOriginal(false);
                }
                return true;
            }
        });


        //上部の大カテゴリ(画材・削除・調整・ブラー・フィルター・写真・保存)
        findViewById(R.id.menu_img_pen).setOnClickListener(this);
        findViewById(R.id.menu_img_eraser).setOnClickListener(this);
        findViewById(R.id.menu_img_adjust).setOnClickListener(this);
        findViewById(R.id.menu_img_blur).setOnClickListener(this);
        findViewById(R.id.menu_img_filter).setOnClickListener(this);
        findViewById(R.id.menu_img_photo).setOnClickListener(this);
        findViewById(R.id.menu_img_save).setOnClickListener(this);

        findViewById(R.id.menu_txt_pen).setOnClickListener(this);
        findViewById(R.id.menu_txt_eraser).setOnClickListener(this);
        findViewById(R.id.menu_txt_adjust).setOnClickListener(this);
        findViewById(R.id.menu_txt_blur).setOnClickListener(this);
        findViewById(R.id.menu_txt_save).setOnClickListener(this);
        findViewById(R.id.menu_txt_filter).setOnClickListener(this);
        findViewById(R.id.menu_txt_photo).setOnClickListener(this);

        //写真の反転・ズーム・中央・回転
        findViewById(R.id.move_btn_flip_h).setOnClickListener(this);
        findViewById(R.id.move_btn_flip_v).setOnClickListener(this);
        findViewById(R.id.move_btn_zoom_in).setOnClickListener(this);
        findViewById(R.id.move_btn_zoom_out).setOnClickListener(this);
        findViewById(R.id.move_btn_center_up).setOnClickListener(this);
        findViewById(R.id.move_btn_angle).setOnClickListener(this);
        findViewById(R.id.move_txt_flip_h).setOnClickListener(this);
        findViewById(R.id.move_txt_flip_v).setOnClickListener(this);
        findViewById(R.id.move_txt_zoom_in).setOnClickListener(this);
        findViewById(R.id.move_txt_zoom_out).setOnClickListener(this);
        findViewById(R.id.move_txt_center_up).setOnClickListener(this);
        findViewById(R.id.move_txt_angle).setOnClickListener(this);


        //メニュー内のキー
        findViewById(R.id.eraser_clear).setOnClickListener(this);

        findViewById(R.id.pen_undo).setOnClickListener(this);
        findViewById(R.id.pen_redo).setOnClickListener(this);

        findViewById(R.id.img_cancel_bright).setOnClickListener(this);
        findViewById(R.id.img_cancel_warmth).setOnClickListener(this);
        findViewById(R.id.img_cancel_saturation).setOnClickListener(this);
        findViewById(R.id.img_cancel_kirakira_alpha).setOnClickListener(this);
        findViewById(R.id.img_cancel_kirakira_alpha2).setOnClickListener(this);
        findViewById(R.id.img_cancel_blur_alpha).setOnClickListener(this);
        findViewById(R.id.img_cancel_contrast).setOnClickListener(this);

        //シークバーで調整するボタン
        findViewById(R.id.btn_adjust_light).setOnClickListener(this);
        findViewById(R.id.btn_adjust_contrast).setOnClickListener(this);
        findViewById(R.id.btn_adjust_saturation).setOnClickListener(this);
        findViewById(R.id.btn_adjust_warmth).setOnClickListener(this);
        findViewById(R.id.btn_adjust_alpha).setOnClickListener(this);
        findViewById(R.id.btn_adjust_alpha2).setOnClickListener(this);

        findViewById(R.id.seek_pen_size_txt).setOnClickListener(this);


        //カテゴリ系ボタン
        findViewById(R.id.btn_pen_category_menu).setOnClickListener(this);


        //カテゴリメニュー用
        findViewById(R.id.pen_cate_01).setOnClickListener(this);
        findViewById(R.id.pen_cate_02).setOnClickListener(this);
        findViewById(R.id.pen_cate_03).setOnClickListener(this);
        findViewById(R.id.pen_cate_04).setOnClickListener(this);
        findViewById(R.id.pen_cate_05).setOnClickListener(this);


        //画材選択用
        penCount = ((LinearLayout) findViewById(R.id.pen_count)).getChildCount();
        penCount += ((LinearLayout) findViewById(R.id.pen_count2)).getChildCount();
        penCount += ((LinearLayout) findViewById(R.id.pen_count3)).getChildCount();
        penCount += ((LinearLayout) findViewById(R.id.pen_count4)).getChildCount();
        penCount += ((LinearLayout) findViewById(R.id.pen_count5)).getChildCount();
        for (int i = 0; i < penCount; ++i) {


            // Ids are resolved by name, with a zero pad below ten: i = 3 gives pens_03 and i = 12
            // gives pens_12. A name with no id resolves to 0, findViewById returns null, and the
            // exception is swallowed, so that index is skipped.
            int id = getResources().getIdentifier("pens_" + (i < 10 ? "0" + i : i), "id", getPackageName());

            try {
                findViewById(id).setOnClickListener(this);
            }catch (Exception e) {

            }
        }

        //フィルター選択用
        filterCount = ((LinearLayout) findViewById(R.id.filter_count)).getChildCount();
        for (int i = 0; i < filterCount; ++i) {

            // Same name lookup as for pens, over the children of filter_count.
            int id = getResources().getIdentifier("filter_" + (i < 10 ? "0" + i : i), "id", getPackageName());
            try {
                findViewById(id).setOnClickListener(this);
            } catch (Exception e) {

            }
        }



        //ペンサイズのシークバー
        ((SeekBar)findViewById(R.id.seekbar_pen_size)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Keeps the last progress so that the release callback can send the final size.
            int seekPenSize;

            @Override

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(mGraffiti != null) {
                    seekPenSize = progress;
                    // While dragging, the size is sent with true; on release it is sent once more
                    // with false and the last value. The label shows at least 1: progress 0 shows
                    // 1 and 7 shows 7.
                    mGraffiti.setBrushSize(progress, true);
                    ((TextView) findViewById(R.id.seek_pen_size_txt)).setText("" + (progress > 1 ? progress : "1"));

                }
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override

            public void onStopTrackingTouch(SeekBar seekBar) {
                if(mGraffiti != null)
                mGraffiti.setBrushSize(seekPenSize, false);
            }

        });

        //輝度調整のシークバー
        ((SeekBar)findViewById(R.id.seekbar_bright)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                if (mGraffiti != null) {
                    // The midpoint 50 maps to 0 and each step moves the value by 5, so 70 gives
                    // 100 and 30 gives -100.
                    mGraffiti.setBrightPaint((progress - 50f) * 5f);
                }

            }


            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });




        //彩度調整のシークバー
        ((SeekBar)findViewById(R.id.seekbar_saturation)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(mGraffiti != null) {
                    float pro = ((float) progress) / 100 * 255;
                    // Saturation receives the raw progress value.
                    mGraffiti.setSaturation(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        //色温度のシークバー
        ((SeekBar)findViewById(R.id.seekbar_warmth)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(mGraffiti != null) {
                    // Progress is scaled from hundredths to the 0 to 255 range, so the reset value
                    // 50 gives 127.5.
                    mGraffiti.setWarmth(((float) progress) / 100 * 255);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        //消しゴムサイズ調整
        ((SeekBar)findViewById(R.id.seekbar_eraser_size)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Works like the pen size bar: true while dragging, then the last value with false on
            // release.
            int eraserSize;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mGraffiti != null) {
                    eraserSize = progress;
                    mGraffiti.setEraserSize(progress, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mGraffiti != null)
                    mGraffiti.setEraserSize(eraserSize, false);
            }
        });


        //キラキラ調整のシークバー
        ((SeekBar)findViewById(R.id.seekbar_kirakira_alpha)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mGraffiti != null) {
                    // The pen paint alpha takes the progress unchanged, and its reset button sets
                    // 255.
                    mGraffiti.setPenPaintAlpha(progress);
                }
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override

            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        //キラキラ背景調整のシークバー
        ((SeekBar)findViewById(R.id.seekbar_kirakira_alpha2)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mGraffiti != null) {
                    // The second glitter bar sets the source alpha, and its reset value is 30.
                    mGraffiti.setPenPaintAlphaSRC(progress);
                }
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override

            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });

        //ブラーのシークバー
        ((SeekBar)findViewById(R.id.seekbar_blur_alpha)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mGraffiti != null) {
                    // Blur strength is the raw progress, and reset sets 0.
                    mGraffiti.setPaintAlpha(progress);
                }
            }

            @Override

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override

            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });


        //コントラスト調整のシークバー
        ((SeekBar)findViewById(R.id.seekbar_contrast)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mGraffiti != null) {

                    // Contrast takes the raw progress, and reset sets 50.
                    mGraffiti.setContrast(progress);

                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


    }


    /**
     * Activityライフサイクル
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is added before super.onCreate and setContentView, so the window is
        // configured before the content is laid out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aedit);


        //イメージをIntentから取り出す
        IMAGE_URI = null;
        // Read before LoadTask runs, so the crop flag is already set when GraffitiView is built.
        useSavedImage = getIntent().getBooleanExtra("From_ACropActivity_Cropped", false);

        try {
            // A missing extras bundle throws here and leaves the Uri null, which falls through to
            // preferences.
            IMAGE_URI = (Uri)getIntent().getExtras().get("FromGallery");
        } catch (Exception e) {

        }

        //galleryからのphotoがない場合spからURIを呼び出す
        if(IMAGE_URI == null){
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);


            try {
                // When nothing is stored, the no-uri string is parsed instead. It is compared
                // against later and sends the user back to the top screen.
                IMAGE_URI = Uri.parse(sp.getString(getString(R.string.set_img_uri),getString(R.string.setvalue_no_uri)));
            } catch (Exception e) {

            }

            try {
                // The save count and rating flag are read only on this branch. With a Uri from the
                // intent they keep their defaults, 0 and true, until a return from the save screen
                // reads them again.
                saved_count = sp.getInt(getString(R.string.set_saved_count), 0);
                isAsk = sp.getBoolean(getString(R.string.set_ask_ratings),true);
            } catch (Exception e) {
            }

            //日本以外では評価の依頼をしない
            if (isAsk && !Locale.getDefault().equals(Locale.JAPAN))
            {
                // False is written back, so later launches skip this check because isAsk is
                // already false.
                isAsk = false;
                try{
                    SharedPreferences.Editor spe = sp.edit();
                    spe.putBoolean(getString(R.string.set_ask_ratings),isAsk);
                    spe.apply();
                } catch (Exception e) {

                }

            }

        }



        // Listeners, default selections and menu widths are set up before any image loads, so
        // every handler has to cope with mGraffiti being null.
        setListener();
        initDefaults();
        resizeMenuItems();

        loadAdBanner();
        setInterstitialAd();

        // A stored no-uri value means nothing was picked. Any other Uri is probed and then loaded.
        if(IMAGE_URI != null) {
            if(IMAGE_URI.toString().equals(getString(R.string.setvalue_no_uri))){
                Toast.makeText(this, getResources().getString(R.string.error_img_pick), Toast.LENGTH_LONG).show();
                this.goToTopScreen();
            }else{
                decodeLoadedImage(IMAGE_URI);
            }
        }else{
            // mGraffiti has not been assigned at this point, so having no Uri at all returns to
            // the top screen.
            if( mGraffiti == null )
                this.goToTopScreen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The last saved bitmap is recycled. The view is detached from the layout before release
        // is called on it.
        recycleBitmap(saveBitmap);
        saveBitmap = null;

        editLayout.removeAllViews();
        editLayout = null;

        if(mGraffiti != null){
            mGraffiti.release();
        }
        if(mAdView_b != null){
            mAdView_b.destroy();
        }
        System.gc();
        System.gc();
    }


    private void loadAdBanner(){
        // The banner loads as soon as the screen is created, and onPause and onResume pause and
        // resume it.
        mAdView_b = (AdView) findViewById(R.id.edit_adView_banner);
        AdRequest req = new AdRequest.Builder().build();
        mAdView_b.loadAd(req);
    }


    private void setInterstitialAd(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.ad_edit_inter_id));
        // Closing the ad first loads the next one and then opens the save screen, so after an
        // interstitial the save screen appears only once the ad is dismissed.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed(){
                requestAd();
                openSaveScreen(false);
            }
        });
        // The first ad is requested now so that it may be ready by the first save.
        requestAd();
    }


    private void requestAd(){
        AdRequest req = new AdRequest.Builder().build();
        interstitial.loadAd(req);
    }

    @Override
    protected void onPause(){
        if(mAdView_b != null)
            mAdView_b.pause();
        // Cleared so that a SaveTask finishing while the activity is paused restores the adjust
        // menu instead of opening the save screen.
        isResume = false;
        super.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();
        if(mAdView_b != null)
            mAdView_b.resume();
        isResume = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);

        switch (requestCode) {

            case SAVE:
                // RESULT_OK from the save screen ends editing and returns to the top screen. Any
                // other result keeps the user here.
                if (resultCode == RESULT_OK){
                    goToTopScreen();
                }
                else {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
                    try {
                        // The values are read again so that the rating check on the next save uses
                        // the stored ones.
                        saved_count = sp.getInt(getString(R.string.set_saved_count), 0);
                        isAsk = sp.getBoolean(getString(R.string.set_ask_ratings),true);
                    } catch (Exception e) {
                    }
                    // The adjust panel that onPostExecute hid before leaving is shown again if
                    // adjust is the current submenu.
                    restoreAdjustMenu();
                }
                break;
        }
    }

    private void goToTopScreen(){
        // ATop is started with CALL_TOP set to true, and this activity finishes so it leaves the
        // back stack.
        Intent in = new Intent(this, ATop.class);
        in.putExtra("CALL_TOP", true);
        startActivity(in);
        finish();
    }


    public void hideSubPanels(){
        // Each panel fades out only if its flag says it is shown, and the flag is cleared with it.
        if(isPenShown) {
            animaFade(R.id.pen_sizes_layout, View.GONE);
            isPenShown = false;
        }
        if (isCateShown){
            animaFade(R.id.pen_cate_menu_layout, View.GONE);
            isCateShown = false;
        }
    }


    @Override
    public boolean onKeyDown(int key, KeyEvent event){
        // Only the back key is consumed. Other keys return false so the system handles them.
        boolean isDown = true;
        switch(key){
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open category menu. Only when that menu is closed does it
                // ask whether to leave.
                if(isCateShown){
                    toggleCateMenuVisible(false);
                }else{
                    switch (backState) {
                        case STATE_EDIT:
                            dlg(BACK_STATE);
                            break;
                        default: break;
                    }
                }
                break;
            default: isDown = false; break;
        }

        return isDown;
    }

    /**
     * True sets both buttons to the inactive tint. False makes undo active and leaves redo
     * inactive.
     */
    public void setUndoRedoEnabled(boolean up){
        if(up) {
            setImgButtonColor(R.id.pen_undo, false);
            setImgButtonColor(R.id.pen_redo, false);
        }else{
            setImgButtonColor(R.id.pen_undo, true);
            setImgButtonColor(R.id.pen_redo, false);
        }
    }

    @Override
    public void onClick(View v){
        int vid = v.getId();
        switch(vid){


            case R.id.pen_undo:
                    if (mGraffiti != null){
                        // Undo builds an AEditUndoRedo with 1 and redo with 0, each given an
                        // IntRef holder. Whatever value the call leaves in the holder picks the
                        // button tints through updateUndoRedo.
                        Ref.IntRef undone = new Ref.IntRef();
                        new AEditUndoRedo(1, undone, this).invoke();
                        updateUndoRedo(undone.element);
                    }
                break;

            case R.id.pen_redo:
                    if(mGraffiti !=null){
                        Ref.IntRef redone = new Ref.IntRef();
                        new AEditUndoRedo(0, redone, this).invoke();
                        updateUndoRedo(redone.element);
                    }
                break;

            case R.id.menu_img_pen:
            case R.id.menu_txt_pen:
                // Each menu case acts only when switching to a different submenu, so tapping the
                // current one does nothing. The old submenu fades out before the new one fades in.
                if(subMenuId != R.id.sub_menu_pens){
                    animaFade(subMenuId, View.GONE);
                    subMenuId = R.id.sub_menu_pens;
                    animaFade(subMenuId, View.VISIBLE);
                    selectMenuItem(R.id.menu_img_pen, R.id.menu_txt_pen);

                    // Pen mode closes the size and category panels first, then shows undo, redo
                    // and the size bar, and sets draw touch mode with the eraser off.
                    hideSubPanels();
                    setPenControlsVisible(true);
                    if (mGraffiti != null) {
                        mGraffiti.setCompareMode(false);
                        mGraffiti.setTouchMode(mGraffiti.touchModeDraw);
                        mGraffiti.setEraserMode(false);
                    }
                }

                break;


            case R.id.menu_img_eraser:
            case R.id.menu_txt_eraser:
                if(subMenuId != R.id.sub_menu_eraser){
                    animaFade(subMenuId, View.GONE);
                    subMenuId = R.id.sub_menu_eraser;
                    animaFade(subMenuId, View.VISIBLE);
                    selectMenuItem(R.id.menu_img_eraser, R.id.menu_txt_eraser);
                    setPenControlsVisible(true);
                    if (mGraffiti != null) {
                        mGraffiti.setCompareMode(false);
                        mGraffiti.setTouchMode(mGraffiti.touchModeDraw);
                        // The eraser uses the same draw touch mode as the pen and differs only in
                        // the eraser flag.
                        mGraffiti.setEraserMode(true);
                    }
                }

                break;


            case R.id.menu_img_adjust:
            case R.id.menu_txt_adjust:
                if(subMenuId != R.id.sub_menu_adjust){
                    animaFade(subMenuId, View.GONE);
                    subMenuId = R.id.sub_menu_adjust;
                    animaFade(subMenuId, View.VISIBLE);

                    selectMenuItem(R.id.menu_img_adjust, R.id.menu_txt_adjust);
                    setPenControlsVisible(false);
                    if (mGraffiti != null) {
                        // Adjust is the only menu that passes true to setMenuGone. Filter, blur
                        // and photo pass false, and pen and eraser leave it unchanged.
                        mGraffiti.setMenuGone(true);
                        mGraffiti.setCompareMode(false);
                        mGraffiti.setTouchMode(mGraffiti.touchModeAdjust);
                    }
                }

                break;
            case R.id.menu_img_filter:
            case R.id.menu_txt_filter:
                if(subMenuId != R.id.sub_menu_filter){
                    animaFade(subMenuId, View.GONE);
                    subMenuId = R.id.sub_menu_filter;
                    animaFade(subMenuId, View.VISIBLE);
                    selectMenuItem(R.id.menu_img_filter, R.id.menu_txt_filter);
                    setPenControlsVisible(false);
                    if(mGraffiti != null){
                        mGraffiti.setMenuGone(false);
                        // Filter is the only menu that turns compare mode on.
                        mGraffiti.setCompareMode(true);
                        mGraffiti.setTouchMode(mGraffiti.touchModeAdjust);
                    }

                }

                break;

            case R.id.menu_img_blur:
            case R.id.menu_txt_blur:
                if(subMenuId != R.id.sub_menu_blur){
                    animaFade(subMenuId, View.GONE);
                    subMenuId = R.id.sub_menu_blur;
                    animaFade(subMenuId, View.VISIBLE);
                    selectMenuItem(R.id.menu_img_blur, R.id.menu_txt_blur);

                    setPenControlsVisible(false);
                    if(mGraffiti != null){
                        mGraffiti.setMenuGone(false);
                        mGraffiti.setCompareMode(false);
                        mGraffiti.setTouchMode(mGraffiti.touchModeAdjust);
                    }
                }
                break;

            case R.id.menu_img_photo:
            case R.id.menu_txt_photo:
                if(subMenuId != R.id.sub_menu_photo){
                    animaFade(subMenuId, View.GONE);
                    subMenuId = R.id.sub_menu_photo;
                    animaFade(subMenuId, View.VISIBLE);
                    selectMenuItem(R.id.menu_img_photo, R.id.menu_txt_photo);
                    setPenControlsVisible(true);

                    if (mGraffiti != null) {
                        mGraffiti.setMenuGone(false);
                        mGraffiti.setCompareMode(false);
                        // Photo switches the view to move touch mode, which the flip, zoom, center
                        // and rotate buttons work with, and keeps the pen controls visible.
                        mGraffiti.setTouchMode(mGraffiti.touchModeMove);
                    }

                }
                break;

            case R.id.menu_img_save:
            case R.id.menu_txt_save:
                // Saving does nothing until the image view exists.
                if (mGraffiti != null) {


                    // The task reads getSaveImg in onPreExecute.
                    saveImage();

                }
                break;


            //調整するシークバーの切り替え
            case R.id.btn_adjust_light:
                // Adjust buttons only change which seek bar is shown. That bar's own listener
                // applies the value.
                if (mGraffiti != null)
                    selectAdjustMethod(vid, R.id.layout_seek_light);
                break;
            case R.id.btn_adjust_contrast:
                if (mGraffiti != null)
                    selectAdjustMethod(vid, R.id.layout_seek_contrast);
                break;
            case R.id.btn_adjust_saturation:
                if (mGraffiti != null)
                    selectAdjustMethod(vid, R.id.layout_seek_saturation);
                break;
            case R.id.btn_adjust_warmth:
                if (mGraffiti != null)
                    selectAdjustMethod(vid, R.id.layout_seek_warmth);
                break;
            case R.id.btn_adjust_alpha:
                if (mGraffiti != null)
                    selectAdjustMethod(vid, R.id.layout_seek_kirakira_alpha);
                break;
            case R.id.btn_adjust_alpha2:
                if (mGraffiti != null)
                    selectAdjustMethod(vid, R.id.layout_seek_kirakira_alpha2);
                break;


            //シークバーを初期値に戻す
            case R.id.img_cancel_bright:
                // Each reset sets the bar to its default. setProgress fires that bar's listener
                // when the value changes, which sends the default to the view: brightness 50 maps
                // back to 0.
                if (mGraffiti != null)
                    setSeekBarProgress(R.id.seekbar_bright, 50);
                break;
            case R.id.img_cancel_contrast:
                if (mGraffiti != null)
                    setSeekBarProgress(R.id.seekbar_contrast, 50);
                break;
            case R.id.img_cancel_saturation:
                if (mGraffiti != null)
                    setSeekBarProgress(R.id.seekbar_saturation, 50);
                break;
            case R.id.img_cancel_warmth:
                if (mGraffiti != null)
                    setSeekBarProgress(R.id.seekbar_warmth, 50);
                break;
            case R.id.img_cancel_kirakira_alpha:
                if (mGraffiti != null)
                    setSeekBarProgress(R.id.seekbar_kirakira_alpha, 255);
                break;
            case R.id.img_cancel_kirakira_alpha2:
                if (mGraffiti != null)
                    setSeekBarProgress(R.id.seekbar_kirakira_alpha2, 30);
                break;
            case R.id.img_cancel_blur_alpha:
                if (mGraffiti != null)
                    setSeekBarProgress(R.id.seekbar_blur_alpha, 0);
                break;

            case R.id.eraser_clear:
                // Clear-all asks first, and the dialog's yes handler clears the view.
                dlg(CLEAR_STATE);
                break;

            case R.id.seek_pen_size_txt:
                // Tapping the size label resets the pen size bar to 25, which also updates the
                // label through the bar's listener.
                if (mGraffiti != null)
                    setSeekBarProgress(R.id.seekbar_pen_size, 25);
                break;

            case R.id.btn_pen_category_menu:
                // Opening the category menu hides the pen controls, and closing it shows them
                // again.
                toggleCateMenuVisible(!isCateShown);
                Log.e("test", "category width size is " + findViewById(R.id.pen_cate_01).getWidth());
                Log.e("test", "category width size is " + findViewById(R.id.pen_cate_01).getHeight());
                break;

            case R.id.pen_cate_01:
                // Each category button is paired with the layout of pens that it shows.
                selectPenCategory(vid, R.id.pens_category_layout01);
                break;
            case R.id.pen_cate_02:
                selectPenCategory(vid, R.id.pens_category_layout02);
                break;
            case R.id.pen_cate_03:
                selectPenCategory(vid, R.id.pens_category_layout03);
                break;
            case R.id.pen_cate_05:
                selectPenCategory(vid, R.id.pens_category_layout05);
                break;
            case R.id.pen_cate_04:
                selectPenCategory(vid, R.id.pens_category_layout04);
                break;


            case R.id.move_btn_flip_h:   //反転
            case R.id.move_txt_flip_h:   //反転
                if(mGraffiti != null) {
                    // Horizontal flip buttons pass 1 and vertical ones pass 2.
                    mGraffiti.setFlip(1);
                }

            break;

            case R.id.move_btn_flip_v:   //反転
            case R.id.move_txt_flip_v:   //反転
                if(mGraffiti != null) {
                    mGraffiti.setFlip(2);
                }
                break;


            case R.id.move_btn_zoom_in:
            case R.id.move_txt_zoom_in: //ズームイン

                if(mGraffiti != null) {
                    // Zoom in passes 1.2 as the factor and zoom out passes 0.8.
                    mGraffiti.setMoveZoom(1.2f);
                }

                break;

            case R.id.move_btn_zoom_out:
            case R.id.move_txt_zoom_out: //ズームアウト

                if (mGraffiti != null) {
                    mGraffiti.setMoveZoom(0.8f);
                }
                break;



            case R.id.move_btn_center_up://原点に戻す
            case R.id.move_txt_center_up://原点に戻す
                if(mGraffiti != null) {
                    mGraffiti.restoreView();
                }

                break;

            case R.id.move_btn_angle:   //角度
            case R.id.move_txt_angle:   //角度
                if(mGraffiti != null)
                    mGraffiti.rotateImage();
                break;

            default:
                //画材の選択
                for (int i = 0; i < penCount; i++) {
                    // Pens are matched by resolving each pens_NN name and comparing it with the
                    // tapped id.
                    String listName = "pens_" + (i < 10 ? "0" + i : i);
                    if (vid != getResources().getIdentifier(listName, "id", getPackageName()))
                        continue;

                    // A new pen moves the highlight background, opens the size panel if it is
                    // closed, and sends the pen index. Tapping the selected pen again only toggles
                    // the size panel.
                    if (nowPenId != vid) {
                        if (!isPenShown)
                            togglePenSizes();
                        findViewById(nowPenId).setBackground(ContextCompat.getDrawable(this, R.drawable.pen_bg));
                        nowPenId = vid;
                        findViewById(nowPenId).setBackground(ContextCompat.getDrawable(this, R.drawable.pen_bg_a));
                        if (mGraffiti != null)
                            mGraffiti.setPen(i);
                    } else {
                        togglePenSizes();
                    }
                    // A tap made by selectPenCategory's automatic click leaves the category menu
                    // open, while a user tap closes it. The flag is cleared either way.
                    if (isCateShown && !isAutoSelect)
                        toggleCateMenuVisible(false);
                    isAutoSelect = false;
                    // This break ends only the pen loop. The filter loop still runs but cannot
                    // match, because pen and filter ids come from different names.
                    break;
                }

                //フィルターの選択
                for (int i = 0; i < filterCount; i++) {
                    // A matched filter moves the highlight from the old tile to the new one and
                    // sends its index i to the view.
                    String listName = "filter_" + (i < 10 ? "0" + i : i);
                    if (vid == getResources().getIdentifier(listName, "id", getPackageName())) {
                        findViewById(nowFilterId).setBackgroundColor(Color.WHITE);
                        nowFilterId = vid;
                        findViewById(nowFilterId).setBackgroundColor(ContextCompat.getColor(this, R.color.btn_selected_color));
                        if (mGraffiti != null)
                            mGraffiti.setFilterType(i);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * The previous item, read from nowMethodId and nowMethodTxtId, is tinted back to normal before
     * the new pair is stored and tinted. Both fields must already hold valid ids, and initDefaults
     * sets them before its first call.
     */
    private void selectMenuItem(int index,int indexTxt){

        ((ImageView) findViewById(this.nowMethodId)).setColorFilter(ContextCompat.getColor(this, R.color.btn_normal_color));
        ((TextView) findViewById(this.nowMethodTxtId)).setTextColor(ContextCompat.getColor(this, R.color.btn_normal_color));

        this.nowMethodId = index;
        this.nowMethodTxtId = indexTxt;

        ((ImageView) findViewById(this.nowMethodId)).setColorFilter(ContextCompat.getColor(this, R.color.btn_selected_color));
        ((TextView) findViewById(this.nowMethodTxtId)).setTextColor(ContextCompat.getColor(this, R.color.btn_selected_color));

    }

    //表示状態が変わる時だけアニメーション付きで表示/非表示を切り替える
    private void animaFade(int layoutId, int visibility){
        // A view that is INVISIBLE is left as it is by both branches.
        View hiddenView = findViewById(layoutId);
        if(visibility == View.VISIBLE) {
            if (hiddenView.getVisibility() == View.GONE) {
                hiddenView.setAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.y_in_animation));
                hiddenView.setVisibility(View.VISIBLE);
            }
        } else if (visibility == View.GONE && hiddenView.getVisibility() == View.VISIBLE) {
            hiddenView.setAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.y_out_animation));
            hiddenView.setVisibility(View.GONE);
        }
    }

    /**
     * The pen controls are set on every call, even when the menu's visibility does not change.
     */
    private void toggleCateMenuVisible(boolean isShown){
        if(isShown){
            animaFade(R.id.pen_cate_menu_layout, View.VISIBLE);
            setPenControlsVisible(false);
        }else{
            animaFade(R.id.pen_cate_menu_layout, View.GONE);
            setPenControlsVisible(true);
        }

        isCateShown = isShown;
    }

    //ペンサイズ欄の表示を切り替える
    private void togglePenSizes(){
        if(isPenShown)
            animaFade(R.id.pen_sizes_layout, View.GONE);
        else
            animaFade(R.id.pen_sizes_layout, View.VISIBLE);
        isPenShown = !isPenShown;
    }

    /**
     * Only the width of each view's layout params is replaced; the other params are kept.
     */
    private void setViewsWidthtoScreenSize(ArrayList<Integer> vId, int w){

        for(Integer i:vId) {
            ViewGroup.LayoutParams LP = findViewById(i).getLayoutParams();
            LP.width = w;
            findViewById(i).setLayoutParams(LP);
        }
    }

    /**
     * Active uses the dark selected tint, and inactive uses the grayef tint.
     */
    private void setImgButtonColor(int id,boolean isActive){
        if(isActive){
            ((ImageView)findViewById(id)).setColorFilter(ContextCompat.getColor(this, R.color.btn_selected_color_dark));
        }else{
            ((ImageView)findViewById(id)).setColorFilter(ContextCompat.getColor(this, R.color.grayef));
        }
    }

    //GraffitiViewから返された状態に合わせてUndo,Redoボタンの色を変える
    private void updateUndoRedo(int buttonCount){
        // The values map to tints as follows: 10 makes redo active; 20 makes undo inactive; 21
        // makes redo active and undo inactive; 30 makes undo active; 40 makes redo inactive and
        // undo active. Any other value changes nothing.
        switch(buttonCount){
            case 10:
                setImgButtonColor(R.id.pen_redo,true);
                break;
            case 20:
                setImgButtonColor(R.id.pen_undo,false);
                break;
            case 21:
                setImgButtonColor(R.id.pen_redo,true);
                setImgButtonColor(R.id.pen_undo,false);
                break;
            case 30:
                setImgButtonColor(R.id.pen_undo, true);
                break;
            case 40:
                setImgButtonColor(R.id.pen_redo,false);
                setImgButtonColor(R.id.pen_undo, true);
                break;
        }
    }

    /**
     * Undo, redo, the size bar and its label are shown or hidden together.
     */
    public void setPenControlsVisible(boolean isVisible){
        if(isVisible) {
            findViewById(R.id.pen_undo).setVisibility(View.VISIBLE);
            findViewById(R.id.pen_redo).setVisibility(View.VISIBLE);
            findViewById(R.id.seekbar_pen_size).setVisibility(View.VISIBLE);
            findViewById(R.id.seek_pen_size_txt).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.pen_undo).setVisibility(View.GONE);
            findViewById(R.id.pen_redo).setVisibility(View.GONE);
            findViewById(R.id.seekbar_pen_size).setVisibility(View.GONE);
            findViewById(R.id.seek_pen_size_txt).setVisibility(View.GONE);
        }
    }

    /**
     * LoadTask calls this with the view's width and height so that the container fits the image
     * view.
     */
    public void setEditorSize(int w, int h){
        ViewGroup.LayoutParams params = editLayout.getLayoutParams();
        params.width = w;
        params.height = h;
        editLayout.setLayoutParams(params);
    }

    /**
     * Passing true sets the adjust panel to GONE, and false sets it to VISIBLE.
     */
    public void setAdjustMenuVisible(boolean isVisible){
        if(isVisible)
            findViewById(R.id.sub_menu_adjust).setVisibility(View.GONE);
        else
            findViewById(R.id.sub_menu_adjust).setVisibility(View.VISIBLE);
    }

    private void initDefaults(){
        this.nowMethodId = R.id.menu_img_pen;
        this.nowMethodTxtId = R.id.menu_txt_pen;
        this.subMenuId = R.id.sub_menu_pens;

        // nowMethodId already names the pen item, so selectMenuItem resets the same views and then
        // tints them again.
        selectMenuItem(this.nowMethodId, this.nowMethodTxtId);

        // The first pen's id is stored without changing its background. The first filter tile does
        // get the highlight.
        this.nowPenId = R.id.pens_00;
        this.nowFilterId = R.id.filter_00;

        findViewById(this.nowFilterId).setBackgroundColor(ContextCompat.getColor(this, R.color.btn_selected_color));


        //調整
        this.nowAdjustMethodId = R.id.btn_adjust_light;
        this.nowAdjustLayoutId = R.id.layout_seek_light;
        ((ImageView)findViewById(nowAdjustMethodId)).setColorFilter(ContextCompat.getColor(this, R.color.btn_selected_color));

        //undo,redo初期化
        ((ImageView) findViewById(R.id.pen_undo)).setColorFilter(ContextCompat.getColor(this, R.color.whiteaa));
        ((ImageView) findViewById(R.id.pen_redo)).setColorFilter(ContextCompat.getColor(this, R.color.whiteaa));

        //ペンカテゴリ
        isCateShown = false;
        // The first category and its pen layout start as selected, with the menu itself closed.
        this.nowCageLyaoutId = R.id.pens_category_layout01;
        this.nowCateMethodId = R.id.pen_cate_01;
        ((ImageView) findViewById(R.id.pen_cate_img01)).setColorFilter(ContextCompat.getColor(this, R.color.pen_cate_img_a));
    }

    //調整メニューで選択されたボタンをハイライトし、対応するシークバーを表示する
    private void selectAdjustMethod(int methodId, int layoutId){
        // Switching shows the new bar, hides the old one, and moves the tint from the old button
        // to the new one. Choosing the current one changes nothing visible.
        if(nowAdjustLayoutId != layoutId){
            findViewById(layoutId).setVisibility(View.VISIBLE);
            findViewById(nowAdjustLayoutId).setVisibility(View.GONE);
            ((ImageView)findViewById(methodId)).setColorFilter(ContextCompat.getColor(this, R.color.btn_selected_color));
            ((ImageView)findViewById(nowAdjustMethodId)).clearColorFilter();
        }
        nowAdjustLayoutId = layoutId;
        nowAdjustMethodId = methodId;
    }

    //ペンカテゴリ選択をハイライトするメソッド
    private void selectPenCategory(int index,int indexTxt){
        // Tapping the current category again just closes the menu.
        if(nowCateMethodId != index){
            // The old button is reset through its children by position, so each category button
            // must hold its ImageView at index 0 and its TextView at index 1.
            findViewById(nowCateMethodId).setBackgroundColor(ContextCompat.getColor(this, R.color.pen_cate_bg));
            ((ImageView)((ViewGroup)findViewById(nowCateMethodId)).getChildAt(0)).clearColorFilter();
            ((TextView)((ViewGroup)findViewById(nowCateMethodId)).getChildAt(1)).setTextColor(ContextCompat.getColor(this, R.color.pen_cate_txt));
            findViewById(nowCageLyaoutId).setVisibility(View.GONE);

            this.nowCageLyaoutId = indexTxt;
            this.nowCateMethodId = index;

            findViewById(nowCateMethodId).setBackgroundColor(ContextCompat.getColor(this, R.color.pen_cate_bg_a));
            ((ImageView)((ViewGroup)findViewById(nowCateMethodId)).getChildAt(0)).setColorFilter(ContextCompat.getColor(this, R.color.pen_cate_img_a));
            ((TextView)((ViewGroup)findViewById(nowCateMethodId)).getChildAt(1)).setTextColor(ContextCompat.getColor(this, R.color.pen_cate_txt_a));
            findViewById(nowCageLyaoutId).setVisibility(View.VISIBLE);
            // The new pen list is scrolled back to its start.
            findViewById(nowCageLyaoutId).scrollTo(0, 0);

            //カテゴリ先頭の画材を選択する
            int jj = ((ViewGroup)findViewById(((ViewGroup)findViewById(nowCageLyaoutId)).getChildAt(0).getId())).getChildAt(0).getId();
            isAutoSelect = true;
            findViewById(jj).callOnClick();
        } else{
            toggleCateMenuVisible(false);
        }
    }

    /**
     * Asks the media scanner to index the new JPEG. No completion callback is passed.
     */
    public void scanMediaFile(String path) {
        MediaScannerConnection.scanFile(this,
                new String[]{path},
                new String[]{"image/jpeg"}, null);
    }
    /**
     * Builds external storage, then the app folder, then the app name and a timestamp with .jpg.
     * The Japan locale uses yyyyMMdd_HHmmss; all other locales use MMMddyyyy_HHmmss with US month
     * names. Names differ only down to the second.
     */
    public String createOutputPath(){
        final long nowMillis = System.currentTimeMillis();//現在時間の取得
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(nowMillis);

        //フォーマットを定義
        SimpleDateFormat dateFormat =
                Locale.getDefault().equals(Locale.JAPAN) ?
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.JAPAN) :
                new SimpleDateFormat("MMMddyyyy_HHmmss", Locale.US);
        String mPath = Environment.getExternalStorageDirectory().getPath() + "/" + getString(R.string.app_name_folder);

        //日付にフォーマットをかける
        String pathname = getString(R.string.app_name) + "_" + dateFormat.format(c.getTime()) + ".jpg";
        String fileFullPath = mPath + "/" + pathname;

        File srcFile = new File(mPath);
        // Only the last directory level is created, and the path is returned whether or not mkdir
        // succeeds.
        if( !srcFile.exists() ) {
            if( !srcFile.mkdir() ) {
            }
        }

        return fileFullPath;
    }

    private void saveImage(){
        try {
            // The previous saved bitmap is recycled before the task starts, and onPreExecute then
            // replaces it with a fresh render.
            recycleBitmap(saveBitmap);
            new SaveTask(this).execute(0);
        } catch (Exception e) {
        }
    }

    /**
     * Runs on SaveTask's background thread. The whole bitmap is compressed as JPEG at quality 100
     * into memory, then written in one call.
     */
    private boolean writeImageToFile(){

        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(new ActivityManager.MemoryInfo());

        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayStream);

        String stringPath = createOutputPath();
        // imageUri is set through the FileProvider authority packageName plus .provider before the
        // write, and openSaveScreen later sends this Uri.
        setImageUri(FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(stringPath)));

        boolean isSucceeded;

        // The file is opened in append mode. Try-with-resources closes it even when the write
        // throws.
        try (FileOutputStream fileOutputStream = new FileOutputStream(stringPath, true)) {
            fileOutputStream.write(byteArrayStream.toByteArray());

            fileOutputStream.close();
            // The scan is requested only after the bytes are written.
            scanMediaFile(stringPath);
            isSucceeded = true;
        }catch (Exception e) { // 例外時処理
            // Any write failure returns false, which SaveTask turns into the error toast.
            isSucceeded = false;
            e.getMessage();
        }
        return isSucceeded;

    }

    /**
     * Shows the adjust panel again only when adjust is the selected submenu.
     */
    private void restoreAdjustMenu(){

        if(subMenuId == R.id.sub_menu_adjust)
            findViewById(R.id.sub_menu_adjust).setVisibility(View.VISIBLE);

    }

    //保存が完了したら保存画面を開く
    public class SaveTask extends AsyncTask<Integer, Integer, Long> {

        ProgressDialog dialog;
        boolean succeed;
        int progress = 0;
        Context context;

        public SaveTask(Context context) {

            this.context = context;

        }


        @Override
        protected Long doInBackground(Integer... wares) {
			// Runs off the UI thread. The outcome is kept in a field for onPostExecute, and the
			// returned Long is always null.
			this.succeed = writeImageToFile();

			return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @SuppressLint("InlinedApi")
        @Override
        protected void onPreExecute() {
            // ダイアログ関連定義
            dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            // プログレスバーのキャンセル是非
            dialog.setCancelable(false);
            // プログレスバーのメッセージ
            dialog.setMessage(getString(R.string.wait));
            // プログレスバーのスタイル
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // プログレスバーダイアログを表示
            dialog.show();

            // The render happens after the spinner is shown and before doInBackground writes it.
            saveBitmap = mGraffiti.getSaveImg();
        }

        @Override
        protected void onPostExecute(Long result) {
            // The spinner is dismissed first in every case.
            dialog.dismiss();

            if(succeed) {
                // On success, the adjust panel is hidden before any next screen opens.
                // restoreAdjustMenu shows it again when the user comes back.
                if(subMenuId == R.id.sub_menu_adjust){
                    findViewById(R.id.sub_menu_adjust).setVisibility(View.GONE);
                }
				if(isResume) {
                    // The rating screen opens when asking is allowed and saved_count leaves a
                    // remainder of 3 when divided by 4, as with 3, 7 or 11. Otherwise a loaded
                    // interstitial is shown and its close handler opens the save screen, or the
                    // save screen opens at once.
                    if (isAsk && saved_count != 0 && (saved_count % 4 == 3)) {
                        openSaveScreen(true);
                        Toast.makeText(AEdit.this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
                    } else {
                        if(interstitial != null && interstitial.isLoaded()){
                            interstitial.show();
                        }else {
                            openSaveScreen(false);
                            Toast.makeText(AEdit.this, getString(R.string.saved), Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    // If the activity was paused, no screen is opened and the adjust panel comes
                    // back.
                    restoreAdjustMenu();
                }

			}else{
				Toast.makeText(AEdit.this, getString(R.string.error_saved), Toast.LENGTH_SHORT).show();
			}


        }
    }


    //画像を読み込みGraffitiViewとフィルター用サムネイルを作る
    public class LoadTask extends AsyncTask<Uri, Integer, Long> {

        ProgressDialog dialog;
        final String logTag = "MyAsyncTask";
        int progress = 0;
        Context context;


        public LoadTask(Context context) {

            this.context = context;

        }


        @Override
        protected Long doInBackground(Uri... uri) {
            // The view is constructed on the background thread. mGraffiti becomes non-null here,
            // before onPostExecute attaches it.
            mGraffiti = new GraffitiView(context, uri[0]);

            try{
                // A second decode, bounded by 80f, gives the source for the filter thumbnails.
                filterThumb = ImageLoader.decode(context, uri[0], 80f);

                if(filterThumb != null) {

                    final int originalWidth = filterThumb.getWidth();
                    final int originalHeight = filterThumb.getHeight();
                    final boolean isLand = originalWidth > originalHeight;
                    final float dstSize = getResources().getDimension(R.dimen.filter_size);
                    // The scale makes the short side equal to dstSize. With 160×120 and a dstSize
                    // of 60, the scale is 0.5 and the result is 80×60.
                    final float scale = dstSize / Math.min(originalWidth, originalHeight);

                    //短辺をdstSizeに合わせ、中央を正方形に切り出す
                    if(isLand){
                        filterThumb = Bitmap.createScaledBitmap(filterThumb, (int)(originalWidth * scale), (int)(originalHeight * scale), true);
                        // For landscape, the crop starts at half the width surplus, here (80 - 60)
                        // / 2 = 10, which gives a 60×60 center square.
                        filterThumb = Bitmap.createBitmap(filterThumb, (filterThumb.getWidth() - filterThumb.getHeight()) / 2, 0, (int) dstSize, (int) dstSize);
                    } else {
                        filterThumb = Bitmap.createScaledBitmap(filterThumb, (int)(originalWidth * scale), (int)(originalHeight * scale), true);
                        // For portrait, the crop is vertical: a 60×80 image starts at y = 10.
                        filterThumb = Bitmap.createBitmap(filterThumb, 0, (filterThumb.getHeight() - filterThumb.getWidth()) / 2, (int) dstSize, (int) dstSize);
                    }
                }else{
                    // Without a decoded thumbnail, or on any error below, the bundled filter_00
                    // drawable is used instead.
                    filterThumb = ((BitmapDrawable)ContextCompat.getDrawable(context, R.drawable.filter_00)).getBitmap();
                }
            }catch (Exception e){
                filterThumb = ((BitmapDrawable)ContextCompat.getDrawable(context, R.drawable.filter_00)).getBitmap();
            }


            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress){}

        @SuppressLint("InlinedApi")
        @Override
        protected void onPreExecute() {
            // Dialog setup errors are swallowed, so loading continues without a spinner.
            try {
                // ダイアログ関連定義
                dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                // プログレスバーのキャンセル是非
                dialog.setCancelable(false);
                // プログレスバーのメッセージ
                dialog.setMessage(getString(R.string.loading));
                // プログレスバーのスタイル
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // プログレスバーダイアログを表示
                if(!dialog.isShowing())
                    dialog.show();
            }catch (Exception e){
                e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(Long result) {
            // Runs on the UI thread: the view is attached, the container is sized to it, the
            // spinner is closed, and then the view is redrawn and the filter tiles are filled.
            editLayout.addView(mGraffiti);
            setEditorSize((int)mGraffiti.getViewW(), (int)mGraffiti.getViewH());

            // ダイアログ終了
            if(dialog != null && dialog.isShowing())
                dialog.dismiss();

            mGraffiti.invalidate();
            applyFilterThumbnails();
            // The context reference is dropped once the work has finished.
            context = null;

        }
    }



    //フィルター用のサムネイルを描画します
    private void applyFilterThumbnails(){

        // Fills exactly eleven tiles, filter_00 to filter_10, each with the same thumbnail tinted
        // by the view's filter of the same index, so all eleven views must exist.
        for(int i = 0; i < 11; i++){
            String listName = "filter_" + (i < 10 ? "0" + i : i);
            int id = getResources().getIdentifier(listName, "id", getPackageName());

            ImageView image = ((ImageView) findViewById(id));
            image.setImageBitmap(filterThumb);

            if (mGraffiti != null) {
                image.setColorFilter(mGraffiti.getFilter(i));
            }

        }
    }

    /**
     * setProgress notifies the bar's listener when the value changes, so this both moves the bar
     * and applies the value.
     */
    private void setSeekBarProgress(int layoutId, int progress){
        ((SeekBar)findViewById(layoutId)).setProgress(progress);
    }

    private void setImageUri(Uri uri){
        this.imageUri = uri;
    }
    /**
     * Sends the saved file's Uri as a string and the rating flag, and the result comes back in
     * onActivityResult under SAVE. imageUri must have been set by a completed write.
     */
    private void openSaveScreen(boolean isDisplayed) {
        Intent intent = new Intent(AEdit.this, ASave.class);

        intent.putExtra(SEND_IMAGE_PATH, imageUri.toString());
        intent.putExtra(SEND_ASK_RATING, isDisplayed);
        startActivityForResult(intent, SAVE);
        // The custom enter and exit animations replace the default transition for this screen
        // change.
        overridePendingTransition(R.anim.in_anim, R.anim.out_anim);
    }

}
