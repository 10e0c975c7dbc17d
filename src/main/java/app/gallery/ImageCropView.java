/*
 * Shows a picture loaded from a Uri inside a padded frame and lets the user drag, resize or pinch
 * a crop box over it, then converts that box into pixel coordinates of the stored original image.
 * The constructor reads the available space from SharedPreferences. setImage then loads and
 * normalises the bitmap, and layoutImage fits it to that space and sizes the view. getOriginalSize
 * reads the original dimensions and rotation that getCropRect later needs. The box lives in four
 * view-space edge fields plus cached cropWidth and cropHeight; touch handlers and setCropAspect
 * update them and repaint an offscreen overlay that darkens everything outside the box, and
 * saveCropRect writes the converted rectangle back to the same preferences.
 */
package app.gallery;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.website.addquick.glitterpen.activity.ACrop;
import common.ImageLoader;
import android.preference.PreferenceManager;

/**
 * All crop coordinates are in view pixels: the image occupies padding to padding +
 * imageDisplayWidth across and padding to padding + imageDisplayHeight down, and the ring of
 * padding around it leaves room for the corner handles.
 */
public class ImageCropView extends View implements View.OnTouchListener{

    private Context context;
    /**
     * Space the scaled image may fill, in pixels, after margins and padding are taken off in the
     * constructor; layoutImage fits the bitmap inside it.
     */
    private float maxWidth;
    private float maxHeight;

    private float bitmapWidth;
    private float bitmapHeight;
    /**
     * On-screen size of the image after layoutImage scales it; offset by padding, it is also the
     * area the crop box is held within.
     */
    private float imageDisplayWidth;
    private float imageDisplayHeight;
    /**
     * Whole view size, the displayed image plus padding on each side; onMeasure reports it.
     */
    private float viewWidth;
    private float viewHeight;
    /**
     * Smallest gap between opposite edges that a drag or pinch may leave.
     */
    private float minCropSize = 60.0f;

    private Bitmap sourceBitmap;  // 전체(원본) 이미지 비트맵
    private Paint imagePaint;
    private Matrix imageMatrix;

    /**
     * Offscreen layer the size of the view: drawCropFrame shades the image area black and cuts the
     * box out of it, and onDraw lays it over the picture at half alpha.
     */
    private Bitmap overlayBitmap;
    private Canvas overlayCanvas;
    private Paint maskPaint;
    private Paint shadowPaint;
    private Paint overlayPaint;
    private Matrix overlayMatrix;

    /**
     * Inset of the image inside the view; handles are drawn with radius padding - 2, so a box on
     * the image border keeps its handles inside the view.
     */
    private float padding = 20f;
    private float offsetX = 0f;
    private float offsetY = 0f;
    private float scale = 1f;
    private float rotationAngle = 0f;
    private float[] offset;
    /**
     * Original image size, swapped by getOriginalSize for 90 and 270 degrees; getCropRect scales
     * view coordinates up to it.
     */
    private float originalWidth;
    private float originalHeight;
    /**
     * Width divided by height of the locked crop shape; setCropAspect sets it to 0 for
     * ASPECT_NONE.
     */
    private float aspectRatio;
    private int rotation;


    private Paint borderPaint;
    private Paint handlePaint;

    /**
     * Box edges in view pixels. cropWidth and cropHeight cache right minus left and bottom minus
     * top; they are resynced after each edit, but the pinch and aspect-corner code read them
     * before that resync.
     */
    private float cropLeft;
    private float cropTop;
    private float cropRight;
    private float cropBottom;

    /**
     * True while a finger is adjusting the box; onDraw then paints the border and handles in the
     * accent colour.
     */
    private boolean dragging = false;

    private float cropWidth;
    private float cropHeight;

    /**
     * Codes accepted by setCropAspect, which maps each code except ASPECT_NONE and ASPECT_ORIGINAL
     * to a fixed width-to-height ratio.
     */
    public final int  ASPECT_NONE = 0;
    public final int  ASPECT_ORIGINAL = 1;
    public final int  ASPECT_1_1 = 11;
    public final int  ASPECT_3_4 = 34;
    public final int  ASPECT_4_3 = 43;
    public final int  ASPECT_4_5 = 45;
    public final int  ASPECT_5_4 = 54;
    public final int  ASPECT_3_2 = 32;
    public final int  ASPECT_2_3 = 23;
    public final int  ASPECT_9_16 = 916;
    public final int  ASPECT_16_9 = 169;
    public final int  ASPECT_1_2 = 12;
    public final int  ASPECT_2_1 = 21;

    private int aspectMode = ASPECT_NONE;
    /**
     * Part of the box the current single-finger gesture changes; chosen on ACTION_DOWN and reset
     * to DRAG_NONE on ACTION_UP or when a second finger lifts.
     */
    private final int  DRAG_LEFT = 10;
    private final int  DRAG_TOP = 11;
    private final int  DRAG_RIGHT = 12;
    private final int  DRAG_BOTTOM = 13;
    private final int  DRAG_TOP_LEFT = 14;
    private final int  DRAG_TOP_RIGHT = 15;
    private final int  DRAG_BOTTOM_RIGHT = 16;
    private final int  DRAG_BOTTOM_LEFT = 17;
    private final int  DRAG_NONE = -1;
    private final int  DRAG_MOVE = 20;

    private int dragMode = DRAG_NONE;

    /**
     * Half-width of the hit zone around each edge; the box as a whole accepts touches up to twice
     * this distance outside it.
     */
    private float touchTolerance = 50f;
    /**
     * Box top-left minus finger position at ACTION_DOWN, so moveCropBox keeps the grabbed point
     * under the finger.
     */
    private float touchOffsetX = 0f;
    private float touchOffsetY = 0f;
    /**
     * Last finger position; in aspect-locked mode the change in x since the previous event drives
     * corner resizing.
     */
    private float lastTouchX;
    private float lastTouchY;

    /**
     * Finger spacing and box centre captured when the second finger lands; pinchZoom is false when
     * both fingers start inside the box, which disables resizing for that pinch.
     */
    private float pinchStartDistance;
    float pinchCenterX;
    float pinchCenterY;
    boolean pinchZoom = false;

    /**
     * Order matters: the size limits must be known before setImage runs layoutImage, and
     * initPaints must come first so drawCropFrame has its paints.
     */
    public ImageCropView(Context context, Uri uri) {

       super(context);
       this.context = context;
       setOnTouchListener(this);

        Resources resources = context.getResources();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext());
        // Before the home screen has stored its size, the screen's own size stands in for it.
        maxWidth = preferences.getInt(resources.getString(PrefKeys.displayWidth), Toaster.getScreenWidth(context));
        maxHeight = preferences.getInt(resources.getString(PrefKeys.displayHeight), 300);
        int height = preferences.getInt(resources.getString(PrefKeys.contentHeight), Toaster.getScreenHeight(context));

        // Height left for the image: the stored content height less the crop toolbar, the bottom
        // bar and the Toaster status-bar value.
        maxHeight = height - this.context.getResources().getDimension(R.dimen.crop_toolbar_height)
                - this.context.getResources().getDimension(R.dimen.crop_bottom_bar_height)
                - Toaster.dpToPx(context.getApplicationContext(), (int) Toaster.getStatusBarHeight(context.getApplicationContext()));

        // The margin dimension is counted for both sides, and padding is removed on both sides
        // because viewWidth and viewHeight add it back later.
        float margin = context.getResources().getDimension(R.dimen.crop_margin) * 2;
        maxWidth -= padding * 2 + margin;
        maxHeight -= margin + padding * 2;
        initPaints();

        setImage(uri);
        getOriginalSize();

    }

    /**
     * False only when the box matches the displayed image size exactly, as after layoutImage or an
     * ASPECT_ORIGINAL reset; getCropRect then returns the whole original instead of a scaled and
     * rounded copy.
     */
    private boolean isCropChanged() {
        return ( cropWidth == imageDisplayWidth &&  cropHeight == imageDisplayHeight ) ? false : true;
    }

    /**
     * The opaque black fill repaints the whole image area, covering the previous hole, and the
     * DST_OUT mask then erases the current box, so no clear is needed between frames. The padding
     * ring is never painted and stays transparent.
     */
    private void drawCropFrame() {

            // 그림자
            overlayCanvas.drawRect(padding, padding, padding + imageDisplayWidth, padding + imageDisplayHeight, shadowPaint);
            overlayCanvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, maskPaint);
    }

    /**
     * Shifts the box to the finger while keeping its size. Each axis is taken only if the box
     * stays inside the view, so a rejected axis keeps its old position; clampCropBox then pulls
     * the box back into the image area.
     */
    private void moveCropBox(float x, float y) {
        float newCropLeft = x + touchOffsetX;
        float newCropRight = newCropLeft + cropWidth;
        float newCropTop = y + touchOffsetY;
        float newCropBottom = newCropTop + cropHeight;
        if (0 < newCropLeft && newCropRight < viewWidth) {
            cropLeft = newCropLeft;
            cropRight = newCropRight;
        }
        if (0 < newCropTop && newCropBottom < viewHeight) {
            cropTop = newCropTop;
            cropBottom = newCropBottom;
        }
        clampCropBox();
    }

    private void initPaints() {
        // imagePaint: Bitmap 전체 그리기용
        imageMatrix = new Matrix();
        imagePaint = new Paint(Paint.DITHER_FLAG);
        imagePaint.setFilterBitmap(true);

        // maskPaint: 마스크 그리기용
        overlayMatrix = new Matrix();
        maskPaint = new Paint(Paint.DITHER_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT)); // 투명 영역 생성

        shadowPaint = new Paint(Paint.DITHER_FLAG);
        shadowPaint.setColor(0xff000000);
        overlayPaint = new Paint();
        overlayPaint.setStyle(Paint.Style.FILL);
        // Half alpha lets the black shade darken, rather than hide, the image outside the box.
        overlayPaint.setAlpha(127);

        // borderPaint: crop 박스 테두리 선
        borderPaint = new Paint(Paint.DITHER_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(0xff00ff00);
        borderPaint.setAntiAlias(true);

        handlePaint = new Paint(Paint.DITHER_FLAG);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(0xffffffff);
        handlePaint.setAlpha(255);
        handlePaint.setAntiAlias(true);
    }

    /**
     * Skips null and already recycled bitmaps, so it can be called twice on the same field, then
     * asks the runtime for a collection.
     */
    private void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        System.gc();
    }

    /**
     * Moves the box back into the image area without shrinking it, relying on cropWidth and
     * cropHeight matching the edges. Example with padding 20 and a 1000 pixel wide image: left 10
     * and width 300 become left 20 and right 320.
     */
    private void clampCropBox() {
        // crop 박스가 이미지 영역 밖으로 나가지 않도록 위치 보정
        if (cropLeft < padding) {
            cropLeft = padding;
            cropRight = cropLeft + cropWidth;
        }
        if (cropTop < padding) {
            cropTop = padding;
            cropBottom = cropTop + cropHeight;
        }

        if (cropRight > imageDisplayWidth + padding) {
            cropRight = imageDisplayWidth + padding;
            cropLeft = cropRight - cropWidth;
        }
        if (cropBottom > imageDisplayHeight + padding) {
            cropBottom = imageDisplayHeight + padding;
            cropTop = cropBottom - cropHeight;
        }

    }

    /**
     * Reads the rotation and the original pixel size from preferences, defaulting to 0 degrees and
     * 100 by 100. For 90 or 270 degrees width and height are swapped so they describe the image as
     * shown: a stored 4000 by 3000 image at 90 degrees gives 3000 by 4000 and aspectRatio 0.75.
     */
    private void getOriginalSize() {

        Resources resources = context.getResources();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext());

        rotation = preferences.getInt(context.getResources().getString(PrefKeys.imageRotation), 0);
        if (rotation == 0 || rotation == 180) {
            originalWidth = preferences.getInt(resources.getString(PrefKeys.imageWidth), 100);
            originalHeight = preferences.getInt(resources.getString(PrefKeys.imageHeight), 100);
        } else {
            originalWidth = preferences.getInt(resources.getString(PrefKeys.imageHeight), 100);
            originalHeight = preferences.getInt(resources.getString(PrefKeys.imageWidth), 100);
        }

        aspectRatio = originalWidth / originalHeight;
    }

    /**
     * A bitmap point is scaled first, then rotated about the centre of the scaled image shifted by
     * padding, then translated by offsetX and offsetY, since both pre calls apply before the
     * postTranslate.
     */
    private void updateImageMatrix() {
        if (imageMatrix != null) {
            imageMatrix.reset();
            imageMatrix.preRotate(rotationAngle, padding + bitmapWidth*scale/2, padding + bitmapHeight*scale/2);
            imageMatrix.preScale(scale, scale);
            imageMatrix.postTranslate(offsetX, offsetY);
        }
        invalidate();
    }

    /**
     * Fits the bitmap into maxWidth by maxHeight with the tighter of the two ratios, so the whole
     * picture shows undistorted. Example: a 987 by 740 bitmap with limits 1000 by 1200 gives scale
     * about 1.013, a 1000 by 750 display and, with padding 20, a 1040 by 790 view. It then builds
     * an overlay of that size, sets the box to the whole image and draws the first frame.
     */
    private void layoutImage() {

        bitmapWidth = sourceBitmap.getWidth();
        bitmapHeight = sourceBitmap.getHeight();

        boolean landscape = bitmapWidth > bitmapHeight;

        scale = Math.min(maxWidth / bitmapWidth, maxHeight / bitmapHeight);

        imageDisplayWidth = bitmapWidth * scale;
        imageDisplayHeight = bitmapHeight * scale;
        // The display size is the bitmap size times the same scale, so the centring term is zero
        // and the image starts at padding on both axes.
        offsetX = padding + (imageDisplayWidth - bitmapWidth * scale) / 2;
        offsetY = padding + (imageDisplayHeight - bitmapHeight * scale) / 2;

        if (!Toaster.isDefaultLayout(context)) {

            offsetX = padding + (imageDisplayWidth - bitmapWidth * scale) / 2;
            offsetY = padding + (imageDisplayHeight - bitmapHeight * scale) / 2;

        }
        viewWidth = imageDisplayWidth + padding * 2;
        viewHeight = imageDisplayHeight + padding * 2;

        // The overlay must match the view, because onDraw draws it with the identity overlayMatrix
        // at the view origin.
        overlayBitmap = Bitmap.createBitmap(Math.round(viewWidth), Math.round(viewHeight), Bitmap.Config.ARGB_8888);
        overlayCanvas = null;
        overlayCanvas = new Canvas(overlayBitmap);
        invalidate();
        // The first box covers the whole image, which keeps isCropChanged false until the user
        // edits it.
        cropLeft = padding;
        cropTop = padding;
        cropRight = padding + imageDisplayWidth;
        cropBottom = padding + imageDisplayHeight;

        cropWidth = (cropRight - cropLeft);
        cropHeight = (cropBottom - cropTop);

        drawCropFrame();

        updateImageMatrix();

    }

    /**
     * Loads the image at a size bounded by available memory, reports a failed load to the hosting
     * ACrop, enlarges small images and converts to ARGB_8888 before layout.
     */
    private void setImage(Uri _imgUri) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int getMemoryClass = activityManager.getMemoryClass();
        // getMemoryClass is in megabytes, so this is 30 percent of the app's heap limit in bytes,
        // with integer division. For a class of 256: 268435456 / 100 = 2684354, times 30 =
        // 80530620.
        int hightThreshold = getMemoryClass * 1024 * 1024/100*30;
        // 메모리 한도 안에 들어올 때까지 최대 크기를 줄임
        float x = 3000;
        // Shrinks the limit by 10 percent until x * x * 32 falls below the threshold. With the 256
        // example, 3000, 2700, 2430, 2187, 1968.3, 1771.5 and 1594.3 are all too large, so the
        // loop stops at about 1434.9.
        while (x * x * 4 * 8 > hightThreshold) {
            x *= 0.90f;
        }
        if(offset != null){
            offset = null;
        }
        offset = new float[]{0, 0};
        sourceBitmap = ImageLoader.loadFromUri(context, _imgUri, x);

        // On a null load the activity is told and layoutImage never runs, so the sizes stay zero
        // and onDraw draws nothing; the context must be an ACrop for this cast.
        if(sourceBitmap == null){
            ((ACrop) context).onImageLoadFailed(); return;

        }else if (sourceBitmap != null){
            bitmapWidth = sourceBitmap.getWidth();
            bitmapHeight = sourceBitmap.getHeight();
            // The enlargement target is capped at 740; a low memory limit can leave it smaller.
            if(x > 740) x = 740;

            // Only images whose longer side is under the target are enlarged. The larger of the
            // two ratios is always target over the shorter side, so the shorter side becomes the
            // target: a 400 by 300 bitmap with target 740 scales by about 2.467 to 987 by 740.
            if(Math.max(bitmapWidth, bitmapHeight) < x) {

                float s1  = x / Math.max(bitmapWidth, bitmapHeight);
                float s2 = x / Math.min(bitmapWidth, bitmapHeight);
                float finalScale = Math.max(s1, s2);

                int newWidth = Math.round(bitmapWidth * finalScale);
                int newHeight = Math.round(bitmapHeight * finalScale);
                Bitmap adjustedBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true);

                sourceBitmap = adjustedBitmap;
            }

            // ────────────────────────────
            // 비트맵이 ARGB_8888 형식이 아닐 경우 변환
            // ────────────────────────────

            if (sourceBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                sourceBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }

            // Runs only after a successful load and measures the possibly replaced bitmap again.
            layoutImage();
        }
    }

    /**
     * Recentres the box for a newly chosen ratio. ASPECT_ORIGINAL resets it to the whole displayed
     * image. Other ratios get the largest box of that shape inside the image, limited by height
     * when height times ratio is narrower than the image and by width otherwise. Example: a 1000
     * by 750 display in a 1040 by 790 view with ratio 1 gives a 750 square at left 145, top 20.
     */
    private void setInitAspect(float aspectRatio) {

        if(aspectMode == ASPECT_ORIGINAL){ // 원본비율 ASPECT_ORIGINAL
            cropLeft = padding ;
            cropTop = padding;
            cropRight = padding + imageDisplayWidth;
            cropBottom = padding + imageDisplayHeight;
            cropWidth = (cropRight - cropLeft);
            cropHeight = (cropBottom - cropTop);
        }else {

            if (imageDisplayHeight * aspectRatio < imageDisplayWidth) {
                cropHeight = imageDisplayHeight;
                cropWidth = cropHeight * aspectRatio;
            } else {
                cropWidth = imageDisplayWidth;
                cropHeight = cropWidth / aspectRatio;
            }
            cropLeft = viewWidth / 2 - cropWidth / 2;
            cropRight = cropLeft + cropWidth;
            cropTop = viewHeight / 2 - cropHeight / 2;
            cropBottom = cropTop + cropHeight;
        }
        drawCropFrame();
        invalidate();

    }


    /**
     * Recycles both bitmaps and drops the paints, matrices, canvas and context. Afterwards onDraw
     * returns at once, but touch handling and saveCropRect depend on the fields cleared here, so
     * this belongs at the end of the view's use.
     */
    public void releaseResources() {
        context = null;
        recycleBitmap(overlayBitmap);
        overlayBitmap = null;
        recycleBitmap(sourceBitmap);
        sourceBitmap = null;
        overlayCanvas = null;
        maskPaint = null;
        borderPaint = null;
        handlePaint = null;
        overlayPaint = null;
        shadowPaint = null;
        overlayMatrix = null;
        imageMatrix = null;
        context = null;
    }

    /**
     * Report the view size computed by layoutImage; both are zero if loading failed.
     */
    public float getViewH(){
        return viewHeight;
    }
    public float getViewW(){
        return viewWidth;
    }
    /**
     * Converts the box from view pixels to original-image pixels and returns x, y, right, bottom,
     * width and height in that order. It also resyncs cropWidth and cropHeight from the edges.
     */
    public int[] getCropRect() {

        float left = cropLeft;
        float top = cropTop;
        float right = cropRight;
        float bottom = cropBottom;
        cropWidth = right - left;
        cropHeight = bottom - top;

        float imageW = originalWidth;
        // One displayed pixel equals cropScale original pixels, and the same factor serves both
        // axes. Example: an original 4000 wide shown 1000 wide gives 4.
        float cropScale = imageW / imageDisplayWidth;
        float imageH = originalHeight;

        if (isCropChanged()) {

            // Rotates the box back into the stored image's frame. At 90 degrees the box's top
            // becomes the left and its distance from the view's right edge becomes the top; width
            // and height trade places and the limits swap so the clamps below use the stored width
            // and height.
            switch (rotation) {
                case 90:
                    left = cropTop;
                    top = viewWidth - cropRight;
                    right = cropHeight + left;
                    bottom = cropWidth + top;
                    imageW = originalHeight;
                    imageH = originalWidth;
                    break;

                case 180:
                    left = viewWidth - cropRight;
                    top = viewHeight - cropBottom;
                    right = cropWidth + left;
                    bottom = cropHeight + top;
                    break;

                case 270:
                    left = viewHeight - cropBottom;
                    top = cropLeft;
                    right = cropHeight + left;
                    bottom = cropWidth + top;
                    imageW = originalHeight;
                    imageH = originalWidth;
                    break;
                default:
                    // No rotation needed
                    break;
            }
            // Removes padding, scales up and clamps to 0 to imageW and 0 to imageH. Example with
            // padding 20 and cropScale 4: a view left of 120 becomes 400, and a right of 1020
            // becomes 4000, capped at imageW.
            left = (left - padding) * cropScale > 0 ? (left - padding) * cropScale : 0;
            top = (top - padding) * cropScale > 0 ? (top - padding) * cropScale : 0;
            right = (right - padding) * cropScale < imageW ? (right - padding) * cropScale : imageW;
            bottom = (bottom - padding) * cropScale < imageH ? (bottom - padding) * cropScale : imageH;


        } else {
            // Untouched box: return the full original size directly, swapped back for 90 and 270
            // so it is in the stored image's frame.
            switch (rotation) {
                case 0:
                case 180:
                    right = originalWidth;
                    bottom = originalHeight;
                    left = 0;
                    top = 0;
                    break;

                case 90:
                case 270:
                    right = originalHeight;
                    bottom = originalWidth;
                    imageW = right;
                    imageH = bottom;
                    left = 0;
                    top = 0;
                    break;
            }
        }

            // If the rectangle runs past the image, x or y is shifted back by the overshoot and,
            // should that go below zero, pinned to 0 with the full image extent; right and bottom
            // are returned as they are.
            float width = (right - left);
            float height = (bottom - top) ;

            float x = left;
            if(x + width > imageW){
                x -= (x + width) - imageW ;
                if(x < 0){
                    x = 0;
                    width = imageW;
                }
            }

            float y = top;
            if(y + height > imageH){
                y -= (y + height) - imageH;
                if(y < 0){
                    y = 0;
                    height = imageH;
                }
            }

        return new int[]{ Math.round(x), Math.round(y),  Math.round(right), Math.round(bottom),  Math.round(width),  Math.round(height)};

    }

    /**
     * Writes the six values from getCropRect under their PrefKeys entries with a synchronous
     * commit. Returns 1 on success or -1 if anything throws, including a null context after
     * releaseResources.
     */
    public int saveCropRect() {
        int [] rect = getCropRect();

        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext()).edit();
            editor.putInt(this.context.getResources().getString(PrefKeys.cropX),rect[0]);
            editor.putInt(this.context.getResources().getString(PrefKeys.cropY),rect[1]);
            editor.putInt(this.context.getResources().getString(PrefKeys.cropRight),rect[2]);
            editor.putInt(this.context.getResources().getString(PrefKeys.cropBottom),rect[3]);
            editor.putInt(this.context.getResources().getString(PrefKeys.cropWidth),rect[4]);
            editor.putInt(this.context.getResources().getString(PrefKeys.cropHeight),rect[5]);
            editor.commit();

        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        return 1;
    }

    // ───────────────────────────────────────────────
    // 그리기
    // ───────────────────────────────────────────────
    @Override
    protected void onDraw(Canvas canvas) {

        // Nothing is drawn before a bitmap has loaded or after releaseResources.
        if (sourceBitmap == null)  return;

        //  전체 이미지 그리기
        canvas.drawBitmap(sourceBitmap, imageMatrix, imagePaint);
        //  이미지 중앙 투명 구멍 유지
        canvas.drawBitmap(overlayBitmap ,overlayMatrix , overlayPaint);

        // Colours and width are set again on every draw because the handle steps below leave
        // borderPaint in accent colour with a 4 pixel stroke.
        if(dragging){
            borderPaint.setColor(ContextCompat.getColor(context, R.color.accent));
            borderPaint.setStrokeWidth(2);
            handlePaint.setColor(ContextCompat.getColor(context, R.color.accent));
        }else{
            borderPaint.setColor(0xffffffff);
            borderPaint.setStrokeWidth(2);
            handlePaint.setColor(0xffffffff);
        }
        borderPaint.setAlpha(255);
        //  crop 박스 경계선
        canvas.drawRect(cropLeft, cropTop, cropRight, cropBottom, borderPaint);

        // The third lines are drawn at alpha 175 so the grid reads lighter than the solid border.
        int alpha = 175;
        borderPaint.setAlpha(alpha);
        //  내부 그리드 (borderPaint 선 가시성 낮춤)
        canvas.drawLine(cropLeft + cropWidth / 3f, cropTop, cropLeft + cropWidth / 3f, cropBottom, borderPaint);
        canvas.drawLine(cropLeft + (cropWidth / 3f) * 2,  cropTop, cropLeft + (cropWidth / 3f) * 2,  cropBottom, borderPaint);
        canvas.drawLine(cropLeft,  cropTop + (cropHeight / 3f),  cropRight, cropTop + (cropHeight / 3f), borderPaint);
        canvas.drawLine(cropLeft,  cropTop + (cropHeight / 3f) * 2,  cropRight, cropTop + (cropHeight / 3f) * 2, borderPaint);

        // 4개의 꼭짓점 circle
        canvas.drawCircle(cropLeft, cropTop, padding - 2, handlePaint);
        canvas.drawCircle(cropRight, cropTop, padding - 2, handlePaint);
        canvas.drawCircle(cropLeft, cropBottom, padding - 2, handlePaint);
        canvas.drawCircle(cropRight, cropBottom, padding - 2, handlePaint);
        // Each handle is a white or accent disc with a 4 pixel accent ring drawn over it.
        borderPaint.setStrokeWidth(4);

        borderPaint.setColor(ContextCompat.getColor(context, R.color.accent));
        borderPaint.setAlpha(255);
        canvas.drawCircle(cropLeft, cropTop, padding - 2, borderPaint);
        canvas.drawCircle(cropRight, cropTop, padding - 2, borderPaint);
        canvas.drawCircle(cropLeft, cropBottom, padding - 2, borderPaint);
        canvas.drawCircle(cropRight, cropBottom, padding - 2, borderPaint);

    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size always comes from layoutImage, replacing what the parent's measure
        // specs allowed; it is zero if loading failed.
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }


    // ───────────────────────────────────────────────
    // 터치 이벤트
    // ───────────────────────────────────────────────
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
            // One finger moves or resizes the box and two fingers pinch-resize it; every event is
            // consumed and followed by invalidate.
            int actionMasked = motionEvent.getActionMasked();
            final int pointerCount = motionEvent.getPointerCount();
            int pointerIndex = motionEvent.getActionIndex();
            int action = motionEvent.getAction();


            // Single pointer: ACTION_DOWN picks dragMode, ACTION_MOVE applies it, ACTION_UP clears
            // it.
            if (pointerCount == 1) {

                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (action == MotionEvent.ACTION_DOWN) {
                   lastTouchX = motionEvent.getX();
                   lastTouchY = motionEvent.getY();

                    // Touches within twice the tolerance outside the box start a drag; a touch
                    // farther away leaves dragMode at DRAG_NONE, so the following moves change
                    // nothing.
                    if (cropLeft - touchTolerance * 2 < x && x < cropRight + touchTolerance * 2) {
                        if (cropTop - touchTolerance * 2 < y && y < cropBottom + touchTolerance * 2) {

                            dragging = true;

                            // A box smaller than twice the tolerance both ways is moved when
                            // touched inside its padding inset, since its edge zones would
                            // otherwise cover all of it.
                            if(cropWidth < touchTolerance * 2 && cropHeight < touchTolerance * 2
                                    && cropLeft + padding < x && x < cropRight - padding
                                    && cropTop + padding < y && y < cropBottom - padding) {
                                dragMode = DRAG_MOVE;
                            } else {
                                    // Edge zones reach one tolerance each side of an edge, widened
                                    // inward to two when the edge lies on the image border where
                                    // nothing is outside it. Right and bottom also need the finger
                                    // nearer that edge than the opposite one. Example with a box
                                    // from 20,20 to 1020,770 and a touch at 60,40: left and top
                                    // match, giving DRAG_TOP_LEFT.
                                    if (cropLeft - touchTolerance <= x && x <= cropLeft + (cropLeft == padding ? touchTolerance * 2 : touchTolerance)) {
                                        dragMode = DRAG_LEFT;
                                    }
                                    if (cropRight - (cropRight == padding + imageDisplayWidth ? touchTolerance * 2 : touchTolerance) <= x && x <= cropRight + touchTolerance && cropRight - x < x - cropLeft) {
                                        dragMode = DRAG_RIGHT;
                                    }

                                    if (cropTop - touchTolerance <= y && y <= cropTop + (cropTop == padding ? touchTolerance * 2 : touchTolerance)) {
                                        if (dragMode == DRAG_LEFT) {
                                            dragMode = DRAG_TOP_LEFT;
                                        } else {
                                            dragMode = dragMode == DRAG_RIGHT ? DRAG_TOP_RIGHT : DRAG_TOP;
                                        }
                                    }
                                    // On the image's bottom border the inward zone is four
                                    // tolerances, 200 pixels with the default tolerance.
                                    if (cropBottom - (cropBottom == padding + imageDisplayHeight ? touchTolerance * 4 : touchTolerance) <= y && y <= cropBottom + touchTolerance && cropBottom - y < y - cropTop) {
                                        if (dragMode == DRAG_TOP) {
                                            dragMode = DRAG_BOTTOM;
                                        } else {
                                            dragMode = dragMode == DRAG_TOP_LEFT ? DRAG_BOTTOM_LEFT
                                                    : dragMode == DRAG_TOP_RIGHT ? DRAG_BOTTOM_RIGHT
                                                    : dragMode == DRAG_LEFT ? DRAG_BOTTOM_LEFT
                                                    : dragMode == DRAG_RIGHT ? DRAG_BOTTOM_RIGHT : DRAG_BOTTOM;
                                        }
                                    }
                                    // Inside the hit area but in no edge zone means moving the
                                    // box.
                                    if (dragMode == DRAG_NONE) {
                                        dragMode = DRAG_MOVE;
                                    }

                                // The central third always moves the box, even where an edge zone
                                // also matched.
                                if (cropLeft + cropWidth / 3 <= x && x <= cropLeft + (cropWidth / 3) * 2
                                        && cropTop + cropHeight / 3 < y && y <= cropTop + (cropHeight / 3) * 2) {
                                    dragMode = DRAG_MOVE;
                                }

                                // For a narrow box a touch in the middle third of its width turns
                                // a corner into the matching top or bottom edge and anything else
                                // into a move; the next block does the same with left and right
                                // for a short box.
                                if (cropWidth < touchTolerance * 2 && cropLeft + cropWidth / 3 <= x && x <= cropLeft + (cropWidth / 3) * 2) {
                                    if (dragMode == DRAG_TOP_LEFT || dragMode == DRAG_TOP_RIGHT) {
                                        dragMode = DRAG_TOP;
                                    } else if (dragMode == DRAG_BOTTOM_LEFT || dragMode == DRAG_BOTTOM_RIGHT) {
                                        dragMode = DRAG_BOTTOM;
                                    } else {
                                        dragMode = DRAG_MOVE;
                                    }

                                }
                                if (cropHeight < touchTolerance * 2 && cropTop + cropHeight / 3 < y && y <= cropTop + (cropHeight / 3) * 2) {
                                    if (dragMode == DRAG_TOP_LEFT || dragMode == DRAG_BOTTOM_LEFT)
                                        dragMode = DRAG_LEFT;
                                    else if (dragMode == DRAG_TOP_RIGHT || dragMode == DRAG_BOTTOM_RIGHT)
                                        dragMode = DRAG_RIGHT;
                                    else
                                        dragMode = DRAG_MOVE;
                                }
                            }
                            // Kept for DRAG_MOVE and, in aspect-locked mode, the edge drags, which
                            // all go through moveCropBox.
                            touchOffsetX = cropLeft - x;
                            touchOffsetY = cropTop - y;
                        }
                    }


                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Free mode: each dragged edge follows the finger while it stays inside the
                    // view and at least minCropSize from the opposite edge; a rejected position
                    // leaves the edge where it was.
                    if(aspectMode == ASPECT_NONE) {

                        switch (dragMode) {
                            case DRAG_MOVE:
                                moveCropBox(x, y);
                                break;
                            case DRAG_LEFT:
                                if (0 <= x && x < cropRight - minCropSize) cropLeft = x;
                                break;
                            case DRAG_TOP:
                                if (0 <= y && y < cropBottom - minCropSize) cropTop = y;
                                break;
                            case DRAG_RIGHT:
                                if (cropLeft + minCropSize < x && x <= viewWidth) cropRight = x;
                                break;
                            case DRAG_BOTTOM:
                                if (cropTop + minCropSize < y && y <= viewHeight) cropBottom = y;
                                break;
                            case DRAG_TOP_LEFT:
                                if (0 <= x && x < cropRight - minCropSize) cropLeft = x;
                                if (0 <= y && y < cropBottom - minCropSize) cropTop = y;
                                break;
                            case DRAG_TOP_RIGHT:
                                if (cropLeft + minCropSize < x && x <= viewWidth) cropRight = x;
                                if (0 <= y && y < cropBottom - minCropSize) cropTop = y;
                                break;
                            case DRAG_BOTTOM_RIGHT:
                                if (cropLeft + minCropSize < x && x <= viewWidth) cropRight = x;
                                if (cropTop + minCropSize < y && y <= viewHeight) cropBottom = y;
                                break;
                            case DRAG_BOTTOM_LEFT:
                                if (0 <= x && x < cropRight - minCropSize) cropLeft = x;
                                if (cropTop + minCropSize < y && y <= viewHeight) cropBottom = y;
                                break;
                        }

                        // Resized edges are then pinned to the image area; a move is held in by
                        // moveCropBox instead.
                        if (dragMode != DRAG_MOVE) {//padding으로 가두기
                            if (cropLeft < padding) cropLeft = padding;
                            if (cropRight > imageDisplayWidth + padding) cropRight = imageDisplayWidth + padding;
                            if (cropTop < padding) cropTop = padding;
                            if (cropBottom > imageDisplayHeight + padding) cropBottom = imageDisplayHeight + padding;
                        }

                    }else{


                        // Aspect-locked mode: edge drags move the whole box, and corner drags
                        // resize from the horizontal change dx alone, with the vertical change dx
                        // / aspectRatio so the shape is kept. Example with ratio 1.5: dragging the
                        // top-left corner 30 pixels left moves left by 30 and top by 20.
                        float dx = x - lastTouchX;
                        float newLeft ;
                        float newRight ;
                        float newTop ;
                        float newBottom ;
                        switch (dragMode) {

                            case DRAG_MOVE:

                                moveCropBox(x, y);
                                break;

                            case DRAG_LEFT:
                            case DRAG_RIGHT:
                            case DRAG_TOP:
                            case DRAG_BOTTOM:
                                moveCropBox(x, y);
                                break;
                            // Both new edges must stay in the view and keep minCropSize. If left
                            // crosses the image border it is pinned and the height rederived from
                            // the width; then if top crosses, it is pinned and the width rederived
                            // from the height.
                            case DRAG_TOP_LEFT:
                                newLeft = cropRight - cropWidth + dx;
                                newTop = cropBottom - cropHeight + dx / aspectRatio;

                                if (0 < newLeft && newLeft < cropRight - minCropSize) {
                                    if (0 < newTop && newTop < cropBottom - minCropSize) {

                                        if (newLeft < padding) {
                                            cropLeft = padding;
                                            cropWidth = cropRight - cropLeft;
                                            cropHeight = cropWidth / aspectRatio;
                                            newTop =  cropBottom - cropHeight;
                                        } else {
                                            cropLeft = newLeft;
                                        }

                                        if (newTop < padding) {
                                            cropTop = padding;
                                            cropHeight = cropBottom - cropTop;
                                            cropWidth = cropHeight * aspectRatio;
                                            cropLeft = cropRight - cropWidth;
                                        } else {
                                            cropTop = newTop;
                                        }
                                    }
                                }
                                break;

                            // Moving right grows the box, so the top rises by dx / aspectRatio.
                            case DRAG_TOP_RIGHT:
                                newRight = cropLeft + cropWidth + dx;
                                newTop = cropBottom - cropHeight - dx / aspectRatio;

                                if (cropLeft + minCropSize < newRight && newRight < viewWidth) {
                                    if (0 < newTop && newTop < cropBottom - minCropSize) {

                                        if (newRight > imageDisplayWidth + padding) {
                                            cropRight = imageDisplayWidth + padding;
                                            cropWidth = cropRight - cropLeft;
                                            cropHeight = cropWidth / aspectRatio;
                                            newTop = cropBottom - cropHeight;
                                        } else {
                                            cropRight = newRight;
                                        }
                                            if (newTop < padding) {
                                            cropTop = padding;
                                            cropHeight = cropBottom - cropTop;
                                            cropWidth = cropHeight * aspectRatio;
                                            cropRight = cropLeft + cropWidth;
                                        } else {
                                            cropTop = newTop;
                                        }
                                    }

                                }
                                break;
                            // Grows down and right together; each border clamp rederives the other
                            // dimension to keep the ratio.
                            case DRAG_BOTTOM_RIGHT:
                                newRight = cropLeft + cropWidth + dx;
                                newBottom = cropTop + cropHeight + dx / aspectRatio;

                                if (cropLeft + minCropSize < newRight && newRight < viewWidth) {
                                    if (cropTop + minCropSize < newBottom && newBottom < viewHeight) {

                                        if (newRight > imageDisplayWidth + padding) {
                                            cropRight = imageDisplayWidth + padding;
                                            cropWidth = cropRight - cropLeft;
                                            cropHeight = cropWidth / aspectRatio;
                                            newBottom = cropTop + cropHeight;
                                        } else {
                                            cropRight = newRight;
                                        }

                                        if (newBottom > imageDisplayHeight + padding) {
                                            cropBottom = imageDisplayHeight + padding;
                                            cropHeight = cropBottom - cropTop;
                                            cropWidth = cropHeight * aspectRatio;
                                            cropRight = cropLeft + cropWidth;
                                        } else {
                                            cropBottom = newBottom;
                                        }
                                    }

                                }
                                break;
                            // Moving left grows the box, so the bottom drops by dx / aspectRatio.
                            case DRAG_BOTTOM_LEFT:
                                newLeft = cropRight - cropWidth + dx;
                                newBottom = cropTop + cropHeight - dx / aspectRatio;

                                if (0 < newLeft && newLeft < cropRight - minCropSize) {

                                    if (cropTop + minCropSize < newBottom && newBottom < viewHeight) {
                                        if (newLeft < padding) {
                                            cropLeft = padding;
                                            cropWidth = cropRight - cropLeft;
                                            cropHeight = cropWidth / aspectRatio;
                                            newBottom = cropTop + cropHeight;
                                        } else {
                                            cropLeft = newLeft;
                                        }

                                        if (newBottom > imageDisplayHeight + padding) {
                                            cropBottom = imageDisplayHeight + padding;
                                            cropHeight = cropBottom - cropTop;
                                            cropWidth = cropHeight * aspectRatio;
                                            cropLeft = cropRight - cropWidth;
                                        } else {
                                            cropBottom = newBottom;
                                        }

                                    }

                                }
                                break;
                        }
                        // Tracking the last x makes dx the change since the previous event, not
                        // since ACTION_DOWN.
                        lastTouchX = x;
                        lastTouchY = y;
                    }
                    // Resync the cached size from the edges and repaint the overlay after every
                    // move, even one that changed nothing.
                    cropWidth = (cropRight - cropLeft) ;
                    cropHeight = (cropBottom - cropTop) ;
                    drawCropFrame();

                } else if (action == MotionEvent.ACTION_UP) {
                    // Releasing ends the drag: a moved box is clamped once more, and DRAG_NONE
                    // makes stray moves do nothing until the next ACTION_DOWN.
                    dragging = false;
                    if(dragMode != DRAG_MOVE) {
                        cropWidth = (cropRight - cropLeft);
                        cropHeight = (cropBottom - cropTop);
                    }
                    if(dragMode == DRAG_MOVE) {
                        clampCropBox();
                    }
                    dragMode = DRAG_NONE;
                    invalidate();

                }
            } else if (pointerCount == 2) {
                // Pinch
                float x0 = motionEvent.getX(0);
                float y0 = motionEvent.getY(0);
                float x1 = motionEvent.getX(1);
                float y1 = motionEvent.getY(1);
                // Current finger spacing, compared with pinchStartDistance from when the second
                // finger landed.
                float distance = (float) Math.sqrt((x0 - x1) * (x0 - x1) + (y0 - y1) * (y0 - y1));

                // 두 손가락이 모두 crop 영역 안에 있으면 크기 조절하지 않음
                float pinchX0 = motionEvent.getX(0);
                float pinchY0 = motionEvent.getY(0);
                float pinchX1 = motionEvent.getX(1);
                float pinchY1 = motionEvent.getY(1);

                switch (actionMasked) {

                    case MotionEvent.ACTION_POINTER_DOWN:
                        pinchStartDistance = distance;
                        // Both fingers starting strictly inside the box disable resizing for this
                        // pinch; otherwise it is enabled.
                        if (cropLeft < pinchX0 && pinchX0 < cropRight && cropLeft < pinchX1 && pinchX1 < cropRight) {
                            if (cropTop < pinchY0 && pinchY0 < cropBottom && cropTop < pinchY1 && pinchY1 < cropBottom) {
                                pinchZoom = false;
                            } else pinchZoom = true;
                        } else pinchZoom = true;

                        // Box centre at the start of the pinch, the fixed point when the box is
                        // not lying in an image corner.
                        pinchCenterX = cropRight - cropWidth / 2;
                        pinchCenterY = cropBottom - cropHeight / 2;


                        break;
                    // Lifting a finger ends any drag; the finger left down does nothing until a
                    // new ACTION_DOWN picks a mode.
                    case MotionEvent.ACTION_POINTER_UP:
                        dragging = false;
                        dragMode = DRAG_NONE;

                        break;
                    case MotionEvent.ACTION_MOVE:


                        if (pinchZoom) {
                            // x 또는 y 중 하나라도 crop 영역 밖일 경우, 크기 조절 처리를 진행함
                            float scaleFactor = distance / pinchStartDistance;

                            // 원래 crop 크기를 기준으로 scaleFactor를 적용
                            float newCropWidth = cropWidth * scaleFactor;
                            float newCropHeight = cropHeight * scaleFactor;

                            // The ratio only sets direction and step: spreading grows each side by
                            // its size times scaleFactor / 50 per event, pinching shrinks it by
                            // size times scaleFactor / 30. Width 600 at factor 1.2 becomes 614.4,
                            // at 0.8 becomes 584. The start distance is kept, so the box keeps
                            // changing on each event while the fingers stay apart or close, and
                            // both sides use one factor so the shape holds.
                            if (scaleFactor > 1) {
                                newCropWidth = cropWidth + ((cropWidth * scaleFactor) / 50);
                                newCropHeight = cropHeight + ((cropHeight * scaleFactor) / 50);
                            } else if (scaleFactor < 1) {
                                newCropWidth = cropWidth - ((cropWidth * scaleFactor) / 30);
                                newCropHeight = cropHeight - ((cropHeight * scaleFactor) / 30);
                            }

                            // 이미지 크기를 벗어나지 않도록 조치
                            if (newCropWidth < imageDisplayWidth && newCropHeight < imageDisplayHeight) {
                                // The new size must stay strictly under the image size and above
                                // minCropSize, or this event changes nothing.
                                if (newCropWidth > minCropSize && newCropHeight > minCropSize) {
                                    dragging = true;
                                    // A box lying in an image corner grows or shrinks away from
                                    // that corner; otherwise it scales about the saved centre, and
                                    // only if the whole result fits inside the image.
                                    if (cropLeft == padding && cropTop == padding) {
                                        cropRight = cropLeft + newCropWidth;
                                        cropBottom = cropTop + newCropHeight;
                                    } else if (cropRight == imageDisplayWidth + padding && cropTop == padding) {
                                        cropLeft = cropRight - newCropWidth;
                                        cropBottom = cropTop + newCropHeight;
                                    } else if (cropRight == imageDisplayWidth + padding && cropBottom == imageDisplayHeight + padding) {
                                        cropLeft = cropRight - newCropWidth;
                                        cropTop = cropBottom - newCropHeight;
                                    } else if (cropLeft == padding && cropBottom == imageDisplayHeight + padding) {
                                        cropRight = cropLeft + newCropWidth;
                                        cropTop = cropBottom - newCropHeight;
                                    } else {
                                        float newLeft = pinchCenterX - newCropWidth / 2;
                                        float newRight = pinchCenterX + newCropWidth / 2;
                                        float newTop = pinchCenterY - newCropHeight / 2;
                                        float newBottom = pinchCenterY + newCropHeight / 2;

                                        if (newLeft >= padding && newRight <= imageDisplayWidth + padding && newTop >= padding && newBottom <= imageDisplayHeight + padding) {
                                            cropLeft = newLeft;
                                            cropRight = newRight;
                                            cropTop = newTop;
                                            cropBottom = newBottom;
                                        }
                                    }

                                    cropWidth = (cropRight - cropLeft);
                                    cropHeight = (cropBottom - cropTop);
                                    drawCropFrame();
                                }
                            }

                        }

                        break;

                }
            }
            invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }


    /**
     * The mode is stored before mapping, so an unrecognised code still becomes aspectMode, sending
     * onTouch down the aspect-locked branch, but returns without touching aspectRatio or the box.
     * ASPECT_NONE clears aspectRatio and keeps the box; every other code recentres the box through
     * setInitAspect.
     */
    public void setCropAspect(int aspectMode) {

        this.aspectMode = aspectMode;
        if(this.aspectMode != ASPECT_NONE) {
            float aspectRatio = 0;
            switch (aspectMode) {

                case ASPECT_ORIGINAL:
                    // Uses the rotation-adjusted original size from getOriginalSize.
                    aspectRatio = originalWidth / originalHeight;
                    break;
                case ASPECT_1_1:
                    aspectRatio = 1.0f;
                    break;
                case ASPECT_3_4:
                    aspectRatio = 0.75f;
                    break;
                case ASPECT_4_3:
                    aspectRatio = 1.3333334f;
                    break;
                case ASPECT_4_5:
                    aspectRatio = 0.8f;
                    break;
                case ASPECT_5_4:
                    aspectRatio = 1.25f;
                    break;
                case ASPECT_3_2:
                    aspectRatio = 1.5f;
                    break;
                case ASPECT_2_3:
                    aspectRatio = 0.6666667f;
                    break;
                case ASPECT_9_16:
                    aspectRatio = 0.5625f;
                    break;
                case ASPECT_16_9:
                    aspectRatio = 1.7777778f;
                    break;
                case ASPECT_1_2:
                    aspectRatio = 0.5f;
                    break;
                case ASPECT_2_1:
                    aspectRatio = 2.0f;
                    break;
                default:
                    return;
            }

            this.aspectRatio = aspectRatio;
            setInitAspect(aspectRatio);
        }else {
            this.aspectRatio = 0;

        }
    }


}
