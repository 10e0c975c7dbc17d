/*
 * Loads a picture, shows it blurred and colour-filtered with a glitter pen layer on top, and lets
 * the user paint, erase, pan, zoom, rotate and flip it. The constructor calls setImage, which
 * decodes the picture, builds the blur layer with native passes, fits everything to the stored
 * display size and creates the pen bitmap. onTouch sends single-finger drags through handleDown,
 * handleMove and saveStroke, and two fingers pinch-zoom. handleMove stamps each drag with the
 * drawPen method chosen by penNo and records every stamp, so undo can replay history from scratch
 * and redo can replay one stroke. onDraw and getSaveImg stack the layers in the same order.
 */
package app.website.addquick.glitterpen;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.gallery.ColorMatrixFilters;
import app.gallery.Toaster;
import app.website.addquick.glitterpen.activity.AEdit;

import common.ImageLoader;

import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Random;

public class GraffitiView extends View implements View.OnTouchListener
{
    /**
     * Loads the native GlitterPen library that nativeBlur needs. It runs once, when the class is
     * first initialized, so the library is present before setImage calls nativeBlur.
     */
    static
    {
        System.loadLibrary("GlitterPen");
    }

    /**
     * Cast to AEdit wherever panels, undo buttons or the editor size must change, so the view only
     * works inside that context. release sets it to null.
     */
    private Context context;

    // The screen values
    private float maxWidth;
    /**
     * Fit limits read from preferences in the constructor, 300 when unset. fitImageToView and
     * rotateImage divide them by the bitmap sides to get the fit scale.
     */
    private float maxHeight;
    /**
     * Size of the fitted image on screen, in view pixels. onDraw sizes the gradient area with it,
     * and getSaveImg divides it by savedScale / 2 to size the saved bitmap.
     */
    float viewHeight, viewWidth;
    private float storedHeight;
    /**
     * Highest filter type with its own effect default. effectDefaults holds one more slot than
     * this, and setFilterType turns a larger type into type 1 with the gradient on.
     */
    private int maxFilterIndex;

    // Touch modes
    public final int touchModeDraw;
    /**
     * The touch modes are the fixed codes 557, 558 and 559. onTouch handles only the draw and move
     * modes; in the adjust mode a single finger returns false unless menuGone or compareMode is
     * set.
     */
    public final int touchModeMove;
    public final int touchModeAdjust;

    /**
     * Current touch mode. onDraw draws the brush or eraser outline only in the draw mode.
     */
    private int touchMode;

    /**
     * When true, the pen layer is composited a second time through penAlphaPaint, in onDraw and in
     * getSaveImg alike.
     */
    private boolean overlayEnabled;
    /**
     * ARGB color that tints line pen stamps and colors the type 3 path. setPenDrawableList sets it
     * from a color resource for pens 68 to 77 and resets it to white for every other pen.
     */
    private int penColor;
    /**
     * Set by setGradaColor, or by a filter type past maxFilterIndex. While it is true the gradient
     * is drawn, and setDefalutValueByType gives every filter type an effect of 1.1.
     */
    private boolean gradientEnabled;

    // Gradient types
    public final int penNone;
    /**
     * Gradient type codes: penNone selects one three-color linear gradient and penTypeOne two
     * radial gradients. createGradientShaders returns an empty list for any other value.
     */
    public final int penTypeOne;

    /**
     * Selected gradient type, compared with penNone and penTypeOne in createGradientShaders and
     * setGradaPaintAlpha.
     */
    private int gradientType;

    /**
     * When true, handleMove erases through eraseAt instead of calling a pen method. saveStroke
     * marks the stroke as an eraser stroke, and handleDown skips reloading the pen.
     */
    private boolean eraserMode;

    // Shows the brush or eraser outline under the finger
    private boolean seeOutline;

    /**
     * Stamp size in bitmap pixels: half the side of a stamp at scale 1, and the unit for every
     * pen's distance threshold and offset. initPenLayer sets it to the shorter bitmap side / 30,
     * at least 2.
     */
    private int brushSize;
    /**
     * Eraser radius in bitmap pixels, at least 5 when set through setEraserSize.
     */
    private float eraserSize;
    /**
     * Number of strokes at the end of history that are undone. They stay in the list until redo
     * restores them or saveStroke drops them.
     */
    private int undoCount;

    // Eraser types
    public final int tintTypeOne;
    /**
     * Eraser type codes. Type 0 erases with the flat colorsEraser gradient and every other type
     * with the fading colorsTypeOne gradient.
     */
    public final int tintTypeTwo;
    public final int tintTypeZero;

    /**
     * Current eraser type. eraseAt stores it in the index field of each eraser stamp, so replay
     * picks the same gradient.
     */
    private int eraserType;

    /**
     * Two-stop radial colors for the soft eraser: partly opaque white at the center fading to
     * fully transparent at the rim, so DST_OUT removes less toward the edge of a dab.
     */
    int[] colorsTypeOne;
    /**
     * Two-stop colors for the flat eraser: opaque white over the whole radius, so every covered
     * pixel is removed by the paint alpha alone.
     */
    int[] colorsEraser;
    int[] colorsGradient;

    /**
     * Set by each draw-mode move and cleared by each down. An up without a move stores no stroke.
     */
    private boolean moved;

    /**
     * Bitmap position of the last stamp or eraser dab, or the last threshold crossing of the
     * alternating pens. handleDown resets it to (0, 0), so the first distance in a stroke is
     * measured from the origin and usually passes the threshold.
     */
    int lastStampX;
    int lastStampY;
    /**
     * Last pattern chosen by the pattern pens. They bump a repeated pattern, so two stamps in a
     * row never share it.
     */
    int lastPatternIndex;

    /**
     * Selected pen number. handleMove maps it to a drawPen method and setPenDrawableList to a
     * stamp set.
     */
    private int penNo;
    /**
     * True when the last setPenDrawableList call loaded the set of penNo. A replay of another
     * pen's stroke leaves it false, and handleDown then reloads the current pen.
     */
    private boolean samePen;
    /**
     * Counts stamps for drawPen3, drawPen31, drawPen48 and drawPen78, and goes back to 0 after
     * 10000. drawPen3 and drawPen31 add a faint base stamp at multiples of 6, and drawPen48 picks
     * its larger stamps by the count modulo 30.
     */
    int sprayCounter;

    /**
     * True for pens 68 to 87. handleDown then starts a new smooth path at the down point.
     */
    private boolean penUsesPath;
    /**
     * Whether saveStroke keeps the smooth path with the stroke so replay can draw it again. It is
     * false for line pen type 1, which only stamps.
     */
    private boolean storePath;

    // Line pen types
    public final int linePenTypeOne;
    public final int linePenTypeTwo;
    public final int linePenTypeThree;
    /**
     * Line pen style for pens 68 to 77. Type 1 stamps tinted dots, type 2 stamps white dots and
     * also extends the smooth path, and type 3 draws only the path.
     */
    public int linePenType;

    /**
     * Factor from brushSize to both the path stroke width and its sampling distance. A brushSize
     * of 16 gives 3.84 pixels for both.
     */
    private float strokeScale;
    boolean pathPending;
    /**
     * Whether the smooth path has a start point. While it is false, continueStrokePath only
     * records the point.
     */
    boolean hasStrokeStart;
    /**
     * Last point added to the smooth path, in bitmap pixels.
     */
    float lastX;
    float lastY;

    private Matrix imageMatrix;
    float[] touchCenter;

    private float marginX;
    private float marginY;

    /**
     * After setImage this is an empty half-size bitmap. Only its width and height are read, by
     * fitImageToView and rotateImage.
     */
    private Bitmap canvasBitmap;
    /**
     * Decoded picture at full size, twice bitmapWidth by bitmapHeight, which is why viewMatrix
     * draws it at half of scale.
     */
    private Bitmap sourceBitmap;
    /**
     * Blurred copy at half the source size, drawn with drawMatrix. It is null when the blur passes
     * ran out of memory, and onDraw and getSaveImg skip it then.
     */
    private Bitmap blurBitmap;
    /**
     * Copy of the drawing cache that getViewSS returns when the full-size save runs out of memory.
     */
    private Bitmap snapshotBitmap;
    /**
     * Last drawing cache taken, recycled before the next snapshot.
     */
    private Bitmap drawingCache;

    /**
     * The alternating pens stamp only on every second threshold crossing. This flag flips on each
     * crossing.
     */
    private boolean strokeToggle;
    /**
     * Side of the path the next alternating stamp lands on. It flips after each such stamp, so the
     * stamps zigzag across the path.
     */
    private boolean strokeSide;
    /**
     * Next stamp index for pens that cycle through their set. handleDown does not reset it, so
     * each new stroke continues the cycle where the last one stopped.
     */
    int stampIndex;
    /**
     * Smooth path of the current line pen stroke. Each down builds a new Path, so a stroke in
     * history keeps its own path object.
     */
    private Path strokePath;
    /**
     * Round-capped stroke paint for the smooth paths. Replay overwrites its width and color, and
     * redrawHistory restores both afterwards.
     */
    private Paint strokePaint;

    /**
     * Color matrix shared by the filter setters. applyColorMatrix replaces it on every change, and
     * the blur filter is built from it after its alpha coefficient is replaced.
     */
    private ColorMatrix colorMatrix;
    /**
     * Filter most recently built from colorMatrix. After applyColorMatrix it holds the blur
     * variant.
     */
    private ColorMatrixColorFilter filterColorFilter;

    /**
     * Paint for the unfiltered picture drawn while seeOriginal is set.
     */
    private Paint originalPaint;
    /**
     * Carries the main picture's color filter, rebuilt by applyColorMatrix.
     */
    private Paint imagePaint;
    /**
     * Paint for the blur layer. The alpha coefficient of its filter is blurAlpha, so the default
     * of 0 hides the blur layer.
     */
    private Paint blurPaint;
    /**
     * White 2-pixel outline drawn around the brush or eraser under the finger.
     */
    private Paint cursorPaint;
    /**
     * Draws the picture a second time in SCREEN mode when filterType is not 0. initGradient sets
     * its alpha to defaultScreenAlpha.
     */
    private Paint screenPaint;

    // Gradient
    private Paint gradientPaint;
    /**
     * Vertical line down the middle of the view. Stroked with a width equal to the view width, it
     * covers the whole view.
     */
    private Path gradientPath;
    /**
     * Paint alpha for the linear gradient; gradientAlphaRadial below serves the radial type.
     * initGradient reads both from one integer resource.
     */
    private int gradientAlphaLinear;
    private int gradientAlphaRadial;
    /**
     * Alpha written into the middle color of the linear gradient.
     */
    private int gradientCenterAlpha;
    /**
     * Direction of the gradient in degrees. setGradaColorAngle keeps it in (0, 360], and
     * createGradientShaders handles 0, 90, 180 and 270 with fixed edge points.
     */
    private float gradientAngle;
    /**
     * Multiplies the half-diagonal radius of the radial gradients. setGradaCenterColorAplha maps
     * its 0..200 input onto 0.5..1.5.
     */
    private float gradientScale;
    /**
     * Three gradient colors: [0] is the outer or start color, [1] the middle and [2] the inner or
     * end color. The linear branch of createGradientShaders writes the center alpha into [1].
     */
    private int[] gradientColors = {0xFF00EEFF, 0x000088AA, 0xFF0088EE};

    // Pen layer
    private Bitmap penBitmap;
    /**
     * Canvas on penBitmap that receives every stamp, eraser dab and smooth path.
     */
    private Canvas penCanvas;
    /**
     * Draws the pen layer in SCREEN mode, so pens can only lighten the picture. setPenColorFilter
     * and setPenPaintAlpha change it.
     */
    private Paint penPaint;
    /**
     * Second, normal pass of the pen layer at a small alpha, penAlphaBase scaled by penPaint's
     * alpha.
     */
    private Paint penAlphaPaint;
    /**
     * Base alpha of that second pass, 30 after initPenLayer.
     */
    private int penAlphaBase;
    /**
     * DST_OUT paint: each dab removes pen-layer alpha in proportion to the gradient alpha times
     * the paint alpha.
     */
    private Paint eraserPaint;
    /**
     * Alpha for new eraser dabs, at least 15 through setEraserAlpha. setEraserType sets 88 for
     * type 2 and 255 for other types.
     */
    private int eraserAlpha;
    /**
     * The brushSize chosen by initPenLayer. setBrushSize and setPenSize scale from it.
     */
    private int basePenSize;

    /**
     * Last touch point in bitmap pixels. handleMove interpolates stamp positions from here to the
     * new point.
     */
    private float lastImageX;
    private float lastImageY;

    /**
     * Drawable of the last stamp drawn or of the first stamp of the set just loaded.
     */
    private Drawable currentDrawable;
    /**
     * Stamp images of the current pen. The stamp indexes in a stroke refer to positions in the set
     * loaded for that stroke's pen.
     */
    private Drawable[] penDrawables;

    /**
     * Stamps of the stroke in progress, cleared on each down. An empty list tells the pen methods
     * that the next stamp is the stroke's first.
     */
    private ArrayList<Stamp> currentStamps;
    /**
     * Finished strokes, oldest first. The last undoCount entries are undone.
     */
    private ArrayList<Stroke> history;

    /**
     * Outline center in view pixels, set from the touch event while drawing or erasing.
     * fitImageToView starts it at the image center.
     */
    private float cursorX;
    private float cursorY;

    /**
     * Maps the half-size blur and pen layers to the view: scale, rotation about the center of the
     * scaled image, then translation.
     */
    private Matrix drawMatrix;
    /**
     * Maps the full-size source to the view at half of scale, with the flip signs applied.
     */
    private Matrix viewMatrix;

    /**
     * Screen offset of the image; handleMove and handleDown map a view x to bitmap x as (x -
     * translateX) / scale.
     */
    private float translateX = 0.0F;
    private float translateY = 0.0F;
    /**
     * View pixels per pixel of the half-size layers.
     */
    private float scale = 1.0F;
    /**
     * Rotation in degrees used by both matrices.
     */
    private float rotation = 0.0F;

    /**
     * Fit captured by fitImageToView and rotateImage. restoreView, resetTransform and the pinch
     * snap-back return to it.
     */
    private float savedTranslateX = 0.0F;
    private float savedTranslateY = 0.0F;
    private float savedScale = 1.0F;
    private float savedRotation = 0.0F;

    /**
     * Cleared when a second finger lands, so the rest of that gesture neither draws nor stores a
     * stroke. The next single-finger down sets it again.
     */
    private boolean touchEnabled = true;
    /**
     * While true, a single-finger press shows the unfiltered picture until release.
     */
    private boolean compareMode = false;
    /**
     * While true, a single-finger press shows the adjust menu through AEdit and release hides it
     * again.
     */
    private boolean menuGone = false;
    /**
     * Flip states. Each toggle flips the sign of the matching scale in viewMatrix.
     */
    private boolean flipX = false;
    private boolean flipY = false;
    /**
     * Multiplies viewMatrix's scale: -1 when flipped. updateMatrices then adds a shift, so the
     * mirrored image stays where it was.
     */
    private int rotateSignX = 1;
    private int rotateSignY = 1;

    /**
     * When true, onDraw shows only the unfiltered picture.
     */
    private boolean seeOriginal;

    // Touch tracking
    private float touchDownX;
    /**
     * Down point, or pinch midpoint, in view pixels.
     */
    private float touchDownY;
    /**
     * Scale when the second finger landed. The pinch multiplies it by the ratio of finger
     * distances.
     */
    private float startScale;
    /**
     * Finger distance when the second finger landed. While it is 0 the pinch leaves scale
     * unchanged.
     */
    private float startDistance;
    /**
     * Translation minus the down point. Adding it to the current finger position keeps the grabbed
     * image point under the finger.
     */
    private float panOffsetX;
    private float panOffsetY;
    /**
     * Current finger position, or midpoint of two fingers.
     */
    private float touchX;
    private float touchY;

    /**
     * Size of the half-size layers: half the source width and height.
     */
    private float bitmapWidth;
    private float bitmapHeight;

    // Filters
    private float brightness = 0.0F;
    /**
     * Current filter type. Type 0 uses the raw settings; other types add the filter offsets and
     * turn on the screen pass.
     */
    private int filterType = 0;
    /**
     * Alpha coefficient written into the blur filter's matrix, from 0 to 1.
     */
    private float blurAlpha = 0.0F;
    /**
     * Contrast factor, 0.5 to 1.5 through setContrast.
     */
    private float contrast = 1.0F;
    /**
     * Effect strength, 1 and up. setEffect maps a 0..255 slider onto 1..2.
     */
    private float effect = 1.0F;
    /**
     * Saturation factor from setSaturation, 0 to 3.
     */
    private float saturation = 1.0F;
    /**
     * Color shifts from setWarmth, up to about ±40 for red and blue and ±10 for green.
     */
    private float warmthR = 0.0F;
    private float warmthG = 0.0F;
    private float warmthB = 0.0F;
    /**
     * Passed unchanged to the matrix builder. Nothing in this class assigns it after its
     * initializer.
     */
    private float warmthExtra = 0.0F;
    private int defaultStep = 10;

    /**
     * Effect value per filter type, seeded by setDefalutValueSatFilter. setEffect overwrites the
     * entry for the current type and resetEffect restores its seed.
     */
    private float[] effectDefaults;

    private float defaultBrightness;
    private float defaultBlurAlpha;
    private float defaultContrast;
    private float defaultSaturation;
    private float defaultWarmth;
    private float defaultExtra;
    private int defaultScreenAlpha;
    /**
     * Offsets added to brightness, contrast and saturation for every filter type other than 0.
     */
    private float filterBrightnessOffset;
    private float filterContrastOffset;
    private float filterSaturationOffset;

    /**
     * The init calls run in a fixed order. initDefaults must run before initPaints, whose reset
     * calls read the defaults. initPaints creates the matrices that setImage fits, and
     * initGradient needs the view size that setImage computes.
     */
    public GraffitiView(Context context, Uri uri)
    {
        super(context);
        // The mode fields are fixed integers that callers pass back to setTouchMode.
        touchModeDraw = 557;
        touchModeMove = 558;
        touchModeAdjust = 559;
        touchMode = touchModeDraw;
        overlayEnabled = true;
        penColor = Color.WHITE;
        gradientEnabled = false;
        penNone = 0;
        penTypeOne = 1;
        gradientType = 0;
        eraserMode = false;
        seeOutline = false;
        brushSize = 2;
        eraserSize = 50.0F;
        undoCount = 0;
        tintTypeOne = 1;
        tintTypeTwo = 2;
        tintTypeZero = 0;
        eraserType = 1;
        colorsTypeOne = new int[]{0xAAFFFFFF, 0x00FFFFFF};
        colorsEraser = new int[]{Color.WHITE, Color.WHITE};
        colorsGradient = new int[]{0xFFEEEEEE, 0x55EEEEEE};
        moved = true;
        lastStampX = 0;
        lastStampY = 0;
        lastPatternIndex = 0;
        penNo = 0;
        samePen = false;
        sprayCounter = 0;
        penUsesPath = false;
        storePath = false;
        linePenTypeOne = 1;
        linePenTypeTwo = 2;
        linePenTypeThree = 3;
        linePenType = 1;
        strokeScale = 0.24F;
        pathPending = false;
        this.context = context;

        Resources resources = context.getResources();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext());
        // The fit limits and the starting view size all come from the stored display width and
        // height.
        maxWidth = prefs.getInt(resources.getString(R.string.set_disp_width), 300);
        maxHeight = prefs.getInt(resources.getString(R.string.set_disp_height), 300);
        viewWidth = prefs.getInt(resources.getString(R.string.set_disp_width), 300);
        viewHeight = prefs.getInt(resources.getString(R.string.set_disp_height), 300);
        storedHeight = prefs.getInt(resources.getString(R.string.set_disp_height), 300);
        maxFilterIndex = resources.getInteger(R.integer.max_filter_index);

        initDefaults();
        initPaints();
        setImage(uri);
        initGradient();
        setOnTouchListener(this);
    }

    /**
     * Random sparkle pen for pen 6. Once the finger is at least two brushSizes from the last
     * stamp, it draws a random stamp at a random scale from 0.4 to 1.3 and alpha from 80 to 255.
     * There is no first-stamp case; the first distance is measured from (0, 0).
     */
    private void drawPen6(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) >= brushSize * 2) {
            int index = (int) (Math.random() * penDrawables.length);
            int scaleIndex = (int) (Math.random() * 10.0);
            float stampScale = (new float[]{1.3F, 1.2F, 1.1F, 1.0F, 0.9F, 0.8F, 0.7F, 0.6F, 0.5F, 0.4F})[scaleIndex];
            int alphaIndex = (int) (Math.random() * 10.0);
            int alpha = (new int[]{255, 230, 215, 200, 185, 170, 155, 130, 100, 80})[alphaIndex];
            // The jitter is an int from -5 to 4. Int division by 2 turns it into -2..2 brush
            // sizes: -5 gives -2 and 4 gives 2.
            int jitterX = (int) (Math.random() * 10.0) - 5;
            int jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(index, stampScale, x, y, jitterX / 2, jitterY / 2, alpha, brushSize, -1);
        }
    }

    private void updateMatrices()
    {
        // A flipped axis gets a negative scale, which mirrors the image into negative coordinates.
        // The shift moves it back by one scaled side, on the axis that savedRotation turns it
        // onto. E.g. flipX at 0 degrees, bitmapWidth 500 and scale 2 shift x by 1000.
        float shiftX;
        float shiftY;
        if (rotateSignX == -1) {
            float angle = savedRotation;
            if (angle != 0.0F) {
                if (angle == 90.0F) {
                    shiftY = bitmapWidth * scale;
                    shiftX = 0.0F;
                } else if (angle == 180.0F) {
                    shiftX = bitmapWidth * -1.0F * scale;
                    shiftY = 0.0F;
                } else if (angle != 270.0F) {
                    shiftX = 0.0F;
                    shiftY = 0.0F;
                } else {
                    shiftY = bitmapWidth * -1.0F * scale;
                    shiftX = 0.0F;
                }
            } else {
                shiftX = bitmapWidth * scale;
                shiftY = 0.0F;
            }
        } else {
            shiftX = 0.0F;
            shiftY = 0.0F;
        }
        if (rotateSignY == -1) {
            float angle = savedRotation;
            if (angle != 0.0F) {
                if (angle == 90.0F) {
                    shiftX = bitmapHeight * -1.0F * scale;
                } else if (angle == 180.0F) {
                    shiftY = bitmapHeight * -1.0F * scale;
                } else if (angle == 270.0F) {
                    shiftX = bitmapHeight * scale;
                }
            } else {
                shiftY = bitmapHeight * scale;
            }
        }
        // drawMatrix maps a point by scale, then rotation about the center of the scaled image,
        // then translation, because preRotate and preScale apply before postTranslate.
        if (drawMatrix != null) {
            drawMatrix.reset();
            drawMatrix.preRotate(rotation, bitmapWidth * scale / 2.0F, bitmapHeight * scale / 2.0F);
            drawMatrix.preScale(scale, scale);
            drawMatrix.postTranslate(translateX, translateY);
        }
        if (viewMatrix != null) {
            // The source is twice the size of the half-size layers, so half of scale maps it onto
            // the same area. The pivot works out to bitmapWidth × scale / 2, the same center that
            // drawMatrix uses.
            float halfScale = scale / 2.0F;
            viewMatrix.reset();
            viewMatrix.preRotate(rotation, bitmapWidth * 2.0F * halfScale / 2.0F, bitmapHeight * 2.0F * halfScale / 2.0F);
            viewMatrix.preScale(rotateSignX * halfScale, halfScale * rotateSignY);
            viewMatrix.postTranslate(translateX + shiftX, translateY + shiftY);
        }
    }

    /**
     * Alternating pen for pen 62. The first call of a stroke stamps at once. Afterwards each
     * crossing of three brushSizes flips strokeToggle, and only every second crossing stamps,
     * offset sideways from the path. Stamps cycle through the set, stamp 0 at scale 3 and the
     * others at 0.8.
     */
    private void drawPen62(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int count = currentStamps.size();
        float largeScale = 3.0F;
        if (count == 0) {
            // The >= test also wraps an index left past the end by a pen with more stamps.
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            int index = stampIndex;
            drawStamp(index, index != 0 ? 0.8F : largeScale, x, y, 0.0F, 0.0F, 255, brushSize, -1);
            strokeToggle = false;
        } else {
            if (distance > brushSize * 3) {
                int previousX = lastStampX;
                // A lastStampX of 0, as handleDown leaves it, restarts the alternation with a
                // crossing that does not stamp.
                if (previousX == 0) {
                    strokeToggle = false;
                }
                if (strokeToggle) {
                    boolean side = strokeSide;
                    // normalX works out to -(y - lastStampY) / brushSize and normalY to (x -
                    // previousX) / brushSize: the motion turned 90 degrees, in brush units, halved
                    // and negated on every other stamp. E.g. brushSize 10 and a move from (100,
                    // 100) to (100, 140): normalX -4, offsetX -2, shift -20, so the stamp is
                    // centered 20 px right of x; the next lands 20 px left.
                    int normalX = (x - (y - lastStampY) - x) / brushSize;
                    float offsetX;
                    int normalY;
                    if (side) {
                        offsetX = normalX / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize;
                    } else {
                        offsetX = normalX * -1 / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize * -1;
                    }
                    float offsetY = normalY / 2.0F;
                    strokeSide = !side;
                    // Only the vertical part of the sideways offset is stretched, by 1.1.
                    float stretchedY = offsetY * 1.1F;
                    if (++stampIndex >= penDrawables.length) {
                        stampIndex = 0;
                    }
                    int index = stampIndex;
                    drawStamp(index, index != 0 ? 0.8F : largeScale, x, y, offsetX, stretchedY, 255, brushSize, -1);
                }
                // Flips on every crossing, stamped or not, and moves the reference point, so
                // stamps are two crossings apart.
                strokeToggle ^= true;
                lastStampX = x;
                lastStampY = y;
            }
        }
    }

    /**
     * Pen 63 uses the alternating scheme of drawPen62 with a two-brushSize step. Stamps 1 and 3
     * are drawn at scale 1.0 and the others at 2.4.
     */
    private void drawPen63(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int count = currentStamps.size();
        float largeScale = 2.4F;
        if (count == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            int index = stampIndex;
            drawStamp(index, index == 1 || index == 3 ? 1.0F : largeScale, x, y, 0.0F, 0.0F, 255, brushSize, -1);
            strokeToggle = false;
        } else {
            if (distance > brushSize * 2) {
                int previousX = lastStampX;
                if (previousX == 0) {
                    strokeToggle = false;
                }
                if (strokeToggle) {
                    boolean side = strokeSide;
                    int normalX = (x - (y - lastStampY) - x) / brushSize;
                    int normalY;
                    float offsetX;
                    if (side) {
                        offsetX = normalX / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize;
                    } else {
                        offsetX = normalX * -1 / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize * -1;
                    }
                    float offsetY = normalY / 2.0F;
                    strokeSide = !side;
                    float stretchedY = offsetY * 1.1F;
                    if (++stampIndex >= penDrawables.length) {
                        stampIndex = 0;
                    }
                    int index = stampIndex;
                    drawStamp(index, index == 1 || index == 3 ? 1.0F : largeScale, x, y, offsetX, stretchedY, 255, brushSize, -1);
                }
                strokeToggle ^= true;
                lastStampX = x;
                lastStampY = y;
            }
        }
    }

    /**
     * Pen 64 uses the alternating scheme with a 2.4-brushSize step: odd stamps at 0.8 and even
     * ones at 1.9. The first stamp also resets strokeSide, so every stroke starts its zigzag on
     * the same side.
     */
    private void drawPen64(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int count = currentStamps.size();
        float largeScale = 1.9F;
        if (count == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            int index = stampIndex;
            drawStamp(index, index % 2 != 0 ? 0.8F : largeScale, x, y, 0.0F, 0.0F, 255, brushSize, -1);
            strokeToggle = false;
            strokeSide = false;
        } else {
            if (distance > brushSize * 2.4) {
                int previousX = lastStampX;
                if (previousX == 0) {
                    strokeToggle = false;
                }
                if (strokeToggle) {
                    boolean side = strokeSide;
                    int normalX = (x - (y - lastStampY) - x) / brushSize;
                    float offsetX;
                    int normalY;
                    if (side) {
                        offsetX = normalX / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize;
                    } else {
                        offsetX = normalX * -1 / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize * -1;
                    }
                    float offsetY = normalY / 2.0F;
                    strokeSide = !side;
                    float stretchedY = offsetY * 1.1F;
                    if (++stampIndex >= penDrawables.length) {
                        stampIndex = 0;
                    }
                    int index = stampIndex;
                    drawStamp(index, index % 2 != 0 ? 0.8F : largeScale, x, y, offsetX, stretchedY, 255, brushSize, -1);
                }
                strokeToggle ^= true;
                lastStampX = x;
                lastStampY = y;
            }
        }
    }

    /**
     * The path width is the given width times strokeScale, e.g. 16 × 0.24 = 3.84.
     */
    private void applyStrokeWidth(Paint paint, float width)
    {
        paint.setStrokeWidth(width * strokeScale);
    }

    /**
     * Pen 66 scatters stamps every 1.2 brushSizes. A stroke's first stamp cycles through stamps 0
     * to 2 at a random large scale and alpha 200. After that most stamps come from the last two
     * images of the set and the rest from anywhere in it.
     */
    private void drawPen66(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int alpha = 200;
        float[] largeScales = {2.4F, 2.0F, 1.6F};
        float[] smallScales = {0.9F, 0.7F, 0.5F};
        float stampScale;
        int index;
        float offsetX;
        float offsetY;
        if (currentStamps.size() == 0) {
            if (++stampIndex >= 3) {
                stampIndex = 0;
            }
            stampScale = largeScales[(int) (Math.random() * 3)];
            index = stampIndex;
            offsetX = 0.0F;
            offsetY = 0.0F;
        } else {
            if (!(distance > brushSize * 1.2)) {
                return;
            }
            int count = penDrawables.length;
            // One time in four any stamp of the set is chosen; otherwise one of the last two.
            if ((int) (Math.random() * 4.0) == 0) {
                index = (int) (Math.random() * count);
            } else {
                index = (int) (Math.random() * 2.0) + count - 2;
            }
            // For pen 66 the last two stamps are 5 and 6. Stamps below that get a faded alpha,
            // large scales for 0 to 2 and small ones for 3 and 4, with jitter -3.5 to 2.8 brush
            // sizes.
            count -= 2;
            if (index < count) {
                int alphaIndex = (int) (Math.random() * 5);
                alpha = (new int[]{200, 170, 120, 100, 80})[alphaIndex];
                int scaleIndex = (int) (Math.random() * 3);
                stampScale = index < 3 ? largeScales[scaleIndex] : smallScales[scaleIndex];
                float jitterX = (int) (Math.random() * 10.0) - 5;
                float jitterY = (int) (Math.random() * 10.0) - 5;
                offsetX = jitterX * 0.7F;
                offsetY = jitterY * 0.7F;
            } else {
                float[] tinyScales = {0.7F, 0.5F, 0.4F, 0.3F, 0.5F, 0.4F, 0.3F, 0.3F, 0.2F, 0.2F, 0.1F};
                // One time in four a tiny stamp is swapped for stamp 4; tiny stamps keep full
                // alpha.
                index = (int) (Math.random() * 4.0) == 0 ? 4 : index;
                stampScale = tinyScales[(int) (Math.random() * 11)];
                alpha = 255;
                float jitterX = (int) (Math.random() * 10.0) - 5;
                float jitterY = (int) (Math.random() * 10.0) - 5;
                offsetX = jitterX * 0.6F;
                offsetY = jitterY * 0.6F;
            }
        }
        drawStamp(index, stampScale, x, y, offsetX, offsetY, alpha, brushSize, -1);
    }

    /**
     * Built only once. Flag 4 is Paint.DITHER_FLAG. setLinePenType and setPenDrawableList change
     * its color later.
     */
    private void initStrokePaint()
    {
        if (strokePaint == null) {
            strokePaint = new Paint(4);
            strokePaint.setColor(-1);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setAntiAlias(true);
            strokePaint.setFilterBitmap(true);
            applyStrokeWidth(strokePaint, brushSize);
        }
    }

    /**
     * Pen 67 stamps densely, every 0.36 brushSize. The first stamp of a stroke cycles through the
     * set; later stamps draw a base index from 0 to length - 3 and then reshape it below.
     */
    private void drawPen67(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float stampScale = 0.5F;
        int alpha = 255;
        int index;
        float offsetX;
        float offsetY;
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            index = stampIndex;
            offsetX = 0.0F;
            offsetY = 0.0F;
        } else {
            if (!(distance > brushSize * 0.36)) {
                return;
            }
            index = (int) (Math.random() * (penDrawables.length - 2));
            float jitterX = (int) (Math.random() * 10.0) - 5;
            float jitterY = (int) (Math.random() * 10.0) - 5;
            // The faded, larger branch below runs only when the index is 0 or 1 and both random
            // booleans are true, one time in four. Otherwise index 0 becomes one of the last two
            // stamps, index 1 one of stamps 2 to the end, and stamps 2 onward stay, all at full
            // alpha with tighter jitter.
            if (index != 0 && index != 1 || !new Random().nextBoolean() || !new Random().nextBoolean()) {
                if (index == 0) {
                    index = (int) (Math.random() * 2.0) + (penDrawables.length - 2);
                    offsetY = jitterY * 0.4F;
                    offsetX = jitterX * 0.4F;
                } else {
                    if (index == 1) {
                        index = (int) (Math.random() * (penDrawables.length - 2)) + 2;
                    }
                    offsetX = jitterX * 0.17F;
                    offsetY = jitterY * 0.17F;
                    alpha = 255;
                }
            } else {
                int alphaIndex = (int) (Math.random() * 4);
                alpha = (new int[]{220, 200, 160, 120})[alphaIndex];
                int scaleIndex = (int) (Math.random() * 3);
                stampScale = (new float[]{1.2F, 1.4F, 1.0F})[scaleIndex];
                offsetY = jitterY * 0.62F;
                offsetX = jitterX * 0.62F;
            }
        }
        drawStamp(index, stampScale, x, y, offsetX, offsetY, alpha, brushSize, -1);
    }

    /**
     * Pen 65 uses the alternating scheme of drawPen62 with a two-brushSize step; stamp 0 is drawn
     * at 1.9 and the others at 0.8.
     */
    private void drawPen65(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int count = currentStamps.size();
        float largeScale = 1.9F;
        if (count == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            int index = stampIndex;
            drawStamp(index, index != 0 ? 0.8F : largeScale, x, y, 0.0F, 0.0F, 255, brushSize, -1);
            strokeToggle = false;
        } else {
            if (distance > brushSize * 2) {
                int previousX = lastStampX;
                if (previousX == 0) {
                    strokeToggle = false;
                }
                if (strokeToggle) {
                    boolean side = strokeSide;
                    int normalX = (x - (y - lastStampY) - x) / brushSize;
                    float offsetX;
                    int normalY;
                    if (side) {
                        offsetX = normalX / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize;
                    } else {
                        offsetX = normalX * -1 / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize * -1;
                    }
                    float offsetY = normalY / 2.0F;
                    strokeSide = !side;
                    float stretchedY = offsetY * 1.1F;
                    if (++stampIndex >= penDrawables.length) {
                        stampIndex = 0;
                    }
                    int index = stampIndex;
                    drawStamp(index, index != 0 ? 0.8F : largeScale, x, y, offsetX, stretchedY, 255, brushSize, -1);
                }
                strokeToggle ^= true;
                lastStampX = x;
                lastStampY = y;
            }
        }
    }

    /**
     * Starts the smooth path at the down point, in bitmap pixels, and marks it started, so the
     * next accepted move already adds a curve. It also resets the path width to the current
     * brushSize.
     */
    private void startStrokePath(float x, float y)
    {
        strokePath = new Path();
        strokePath.moveTo(x, y);
        lastX = x;
        lastY = y;
        hasStrokeStart = true;
        applyStrokeWidth(strokePaint, brushSize);
    }

    /**
     * Pen 61 scatters stamps every two brushSizes at scales 0.5 to 0.75, doubled for stamps 0 and
     * 1 and × 1.5 for stamp 2. The first stamp of a stroke cycles through the set with no offset;
     * later ones are random with jitter -3.5 to 2.8 brush sizes.
     */
    private void drawPen61(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float[] scales = {0.75F, 0.6F, 0.5F};
        int index;
        float stampScale;
        float offsetX;
        float offsetY;
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            stampScale = scales[(int) (Math.random() * 3)];
            index = stampIndex;
            if (index < 2) {
                stampScale *= 2.0F;
            } else if (index == 2) {
                stampScale *= 1.5F;
            }
            offsetX = 0.0F;
            offsetY = 0.0F;
        } else {
            if (!(distance > brushSize * 2)) {
                return;
            }
            int count = penDrawables.length;
            // The index is drawn from 0 to 2·count - 4, and values from count up are folded onto 3
            // .. count - 1, so stamps from 3 on come up twice as often. For pen 61's seven stamps
            // the range is 0..10, and 7..10 map to 3..6.
            index = (int) (Math.random() * (count * 2 - 3));
            if (index >= count) {
                index = index - count + 3;
            }
            stampScale = scales[(int) (Math.random() * 3)];
            if (index < 2) {
                stampScale *= 2.0F;
            } else if (index == 2) {
                stampScale *= 1.5F;
            }
            float jitterX = (int) (Math.random() * 10.0) - 5;
            float jitterY = (int) (Math.random() * 10.0) - 5;
            offsetX = jitterX * 0.7F;
            offsetY = jitterY * 0.7F;
        }
        drawStamp(index, stampScale, x, y, offsetX, offsetY, 255, brushSize, -1);
    }

    /**
     * Pen 60 uses the alternating scheme of drawPen62 with a three-brushSize step; stamps 0 and 2
     * are drawn at 2.0 and the others at 0.8.
     */
    private void drawPen60(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int count = currentStamps.size();
        float smallScale = 0.8F;
        if (count == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            int index = stampIndex;
            drawStamp(index, index == 0 || index == 2 ? 2.0F : smallScale, x, y, 0.0F, 0.0F, 255, brushSize, -1);
            strokeToggle = false;
        } else {
            if (distance > brushSize * 3) {
                int previousX = lastStampX;
                if (previousX == 0) {
                    strokeToggle = false;
                }
                if (strokeToggle) {
                    boolean side = strokeSide;
                    int normalX = (x - (y - lastStampY) - x) / brushSize;
                    float offsetX;
                    int normalY;
                    if (side) {
                        offsetX = normalX / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize;
                    } else {
                        offsetX = normalX * -1 / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize * -1;
                    }
                    float offsetY = normalY / 2.0F;
                    strokeSide = !side;
                    float stretchedY = offsetY * 1.1F;
                    if (++stampIndex >= penDrawables.length) {
                        stampIndex = 0;
                    }
                    int index = stampIndex;
                    drawStamp(index, index == 0 || index == 2 ? 2.0F : smallScale, x, y, offsetX, stretchedY, 255, brushSize, -1);
                }
                strokeToggle ^= true;
                lastStampX = x;
                lastStampY = y;
            }
        }
    }

    // Extends the smooth line of line pen type 3
    private void continueStrokePath(int x, int y)
    {
        // handleMove calls this at most once per move event, for line pen types 2 and 3. A point
        // counts only when it is more than brushSize × strokeScale from the last path point. Each
        // accepted point adds a quadratic curve with the previous point as control and the
        // midpoint as end, so the line stays smooth through the corners between samples. E.g. last
        // (10, 10) and new (20, 14) add quadTo(10, 10, 15, 12).
        int dx = Math.abs((int) lastX - x);
        int dy = Math.abs((int) lastY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        pathPending = true;
        if (distance > brushSize * strokeScale) {
            if (!hasStrokeStart) {
                hasStrokeStart = true;
                lastX = x;
                lastY = y;
                return;
            }
            float previousX = lastX;
            float currentX = x;
            float previousY = lastY;
            float currentY = y;
            strokePath.quadTo(previousX, previousY, (previousX + currentX) / 2.0F, (previousY + currentY) / 2.0F);
            // The whole path so far is drawn again onto the pen layer on every accepted point.
            penCanvas.drawPath(strokePath, strokePaint);
            lastX = currentX;
            lastY = currentY;
        }
    }

    /**
     * Fits the half-size layers into maxWidth × maxHeight at the largest scale that keeps both
     * sides inside, resets rotation and stores the result as the saved view. E.g. 1000 × 800 into
     * 1080 × 1500 gives min(1.08, 1.875) = 1.08 and a 1080 × 864 view.
     */
    private void fitImageToView()
    {
        bitmapWidth = canvasBitmap.getWidth();
        float height = bitmapHeight = canvasBitmap.getHeight();
        rotation = 0.0F;
        float fitScale = Math.min(maxWidth / bitmapWidth, maxHeight / height);
        scale = fitScale;
        float width = bitmapWidth;
        float fittedWidth = viewWidth = width * fitScale;
        float imageHeight = bitmapHeight;
        float fittedHeight = viewHeight = imageHeight * fitScale;
        // Both terms are equal, so the image starts at the top-left corner with zero translation.
        translateX = (fittedWidth - width * fitScale) / 2.0F;
        translateY = (fittedHeight - imageHeight * fitScale) / 2.0F;
        // Outside the default layout, each view side becomes the bitmap side × scale² minus the
        // fitted side.
        if (!Toaster.isDefaultLayout(context)) {
            float currentScale = scale;
            viewWidth = (viewWidth - bitmapWidth * currentScale * currentScale) * -1.0F;
            viewHeight = (viewHeight - bitmapHeight * currentScale * currentScale) * -1.0F;
        }
        savedRotation = rotation;
        savedScale = scale;
        savedTranslateX = translateX;
        savedTranslateY = translateY;
        updateMatrices();
        invalidate();
        float angle = savedRotation;
        // Starts the outline at the image center, with the sides swapped when a rotation is saved.
        cursorX = (angle == 0.0F ? bitmapWidth : bitmapHeight) / 2.0F;
        cursorY = (angle == 0.0F ? bitmapHeight : bitmapWidth) / 2.0F;
        float margin;
        // The margin is a fifth of the longer bitmap side, e.g. 200 for 1000 × 800; 10 is used
        // only for a negative quotient.
        if (Math.max(canvasBitmap.getWidth(), canvasBitmap.getHeight()) / 5.0F >= 0.0F) {
            margin = Math.max(canvasBitmap.getWidth(), canvasBitmap.getHeight()) / 5.0F;
        } else {
            margin = 10.0F;
        }
        marginX = margin;
        marginY = margin;
    }

    // Fills the gap between the last and the current touch point with stamps of the current pen
    private void handleMove(MotionEvent event)
    {
        float x = event.getX();
        float y = event.getY();
        // Converts the touch to bitmap pixels with (x - translateX) / scale and takes the rounded
        // offset from the last point.
        float deltaX = Math.round(translateX / scale * -1.0F + x / scale - lastImageX);
        float deltaY = Math.round(translateY / scale * -1.0F + y / scale - lastImageY);
        // Positions are spaced about brushSize / 5 apart (int division, at least 1). E.g.
        // brushSize 20 and a 40-pixel move give 10 positions at fractions 0, 0.1 … 0.9 of the way,
        // so the current point itself waits for the next event.
        int steps = Math.max(Math.round((float) Math.sqrt(deltaX * deltaX + deltaY * deltaY) / Math.max(brushSize / 5, 1.0F)), 1);
        // Lets line pen types 2 and 3 add only one path point per event.
        int firstStep = 1;
        for (int step = 0; step < steps; step++) {
            float stepValue = step;
            float stepCount = steps;
            int stampX = (int) (lastImageX + deltaX * stepValue / stepCount);
            int stampY = (int) (lastImageY + stepValue * deltaY / stepCount);
            // The eraser replaces every pen while eraserMode is set.
            if (eraserMode) {
                eraseAt(stampX, stampY, event);
            } else {
                // The outline follows the raw touch point, in view pixels.
                cursorX = event.getX();
                cursorY = event.getY();
                // Several pen numbers share one method, and the stamp set that setPenDrawableList
                // loads for each pen gives it its look.
                switch (penNo) {
                    case 2:
                        drawPen2(stampX, stampY);
                        break;
                    case 3:
                        drawPen3(stampX, stampY);
                        break;
                    case 4:
                        drawPen4(stampX, stampY);
                        break;
                    case 5:
                        drawPen5(stampX, stampY);
                        break;
                    case 6:
                        drawPen6(stampX, stampY);
                        break;
                    case 7:
                        drawPen7(stampX, stampY);
                        break;
                    case 8:
                        drawPen8(stampX, stampY);
                        break;
                    case 9:
                        drawPen9(stampX, stampY);
                        break;
                    case 10:
                        drawPen10(stampX, stampY);
                        break;
                    case 11:
                        drawPen11(stampX, stampY);
                        break;
                    case 12:
                        drawPen12(stampX, stampY);
                        break;
                    case 13:
                        drawPen13(stampX, stampY);
                        break;
                    case 14:
                        drawPen14(stampX, stampY);
                        break;
                    case 15:
                    case 18:
                        drawPen15(stampX, stampY);
                        break;
                    case 16:
                    case 19:
                    case 24:
                    case 25:
                    case 26:
                    case 34:
                    case 35:
                        drawPen16(stampX, stampY);
                        break;
                    case 17:
                        drawPen17(stampX, stampY);
                        break;
                    case 20:
                        drawPen20(stampX, stampY);
                        break;
                    case 21:
                    case 22:
                    case 36:
                    case 37:
                        drawPen21(stampX, stampY);
                        break;
                    case 23:
                        drawPen23(stampX, stampY);
                        break;
                    case 27:
                        drawPen27(stampX, stampY);
                        break;
                    case 28:
                        drawPen28(stampX, stampY);
                        break;
                    case 29:
                        drawPen29(stampX, stampY);
                        break;
                    case 30:
                        drawPen30(stampX, stampY);
                        break;
                    case 31:
                    case 32:
                    case 33:
                    case 40:
                    case 58:
                    case 59:
                        drawPen31(stampX, stampY);
                        break;
                    case 38:
                    case 39:
                        drawPen38(stampX, stampY);
                        break;
                    case 41:
                        drawPen41(stampX, stampY);
                        break;
                    case 42:
                        drawPen42(stampX, stampY);
                        break;
                    case 43:
                        drawPen43(1.0F, stampX, stampY);
                        break;
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                        drawPen44(stampX, stampY);
                        break;
                    case 48:
                    case 49:
                    case 50:
                    case 51:
                        drawPen48(stampX, stampY);
                        break;
                    case 52:
                        drawPen52(stampX, stampY);
                        break;
                    case 53:
                        drawPen53(stampX, stampY);
                        break;
                    case 54:
                        drawPen54(stampX, stampY);
                        break;
                    case 55:
                        drawPen55(stampX, stampY);
                        break;
                    case 56:
                        drawPen56(stampX, stampY, false);
                        break;
                    case 57:
                        drawPen56(stampX, stampY, true);
                        break;
                    case 60:
                        drawPen60(stampX, stampY);
                        break;
                    case 61:
                        drawPen61(stampX, stampY);
                        break;
                    case 62:
                        drawPen62(stampX, stampY);
                        break;
                    case 63:
                        drawPen63(stampX, stampY);
                        break;
                    case 64:
                        drawPen64(stampX, stampY);
                        break;
                    case 65:
                        drawPen65(stampX, stampY);
                        break;
                    case 66:
                        drawPen66(stampX, stampY);
                        break;
                    case 67:
                        drawPen67(stampX, stampY);
                        break;
                    case 68:
                    case 69:
                    case 70:
                    case 71:
                    case 72:
                    case 73:
                    case 74:
                    case 75:
                    case 76:
                    case 77:
                        {
                            // Line pens: type 1 stamps tinted dots at every position, type 2
                            // stamps at every position and adds one path point per event, type 3
                            // adds only the path point, and any other type draws nothing.
                            if (linePenType != linePenTypeOne) {
                                if (linePenType != linePenTypeTwo) {
                                    if (linePenType != linePenTypeThree || firstStep == 0) {
                                        break;
                                    }
                                } else {
                                    drawLinePenType2(stampX, stampY, penColor);
                                    if (firstStep == 0) {
                                        break;
                                    }
                                }
                                continueStrokePath(stampX, stampY);
                                firstStep = 0;
                                break;
                            }
                            drawLinePenType1(stampX, stampY, penColor);
                            break;
                        }
                    case 78:
                        drawPen78(stampX, stampY);
                        break;
                    // Pens without a case of their own, such as 0, 1, 79 and 80, use the pattern
                    // pen.
                    default:
                        drawDefaultPen(stampX, stampY);
                        break;
                }
            }
        }
        // Keeps the unrounded bitmap point as the start of the next event's interpolation.
        lastImageX = translateX / scale * -1.0F + x / scale;
        lastImageY = translateY / scale * -1.0F + y / scale;
    }

    /**
     * Pen 12 draws a random stamp at scale 1.2 and alpha 200 each time the finger is more than one
     * brushSize from the last stamp, with jitter -2..2 brush sizes.
     */
    private void drawPen12(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize) {
            int index = (int) Math.floor(Math.random() * penDrawables.length);
            int jitterX = (int) (Math.random() * 10.0) - 5;
            int jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(index, 1.2F, x, y, jitterX / 2, jitterY / 2, 200, brushSize, -1);
        }
    }

    private void handleDown(float x, float y)
    {
        // Reloads the pen's stamps only if a replay left another set loaded. setPen loads the set,
        // which sets samePen again.
        if (!eraserMode && !samePen) {
            setPen(penNo);
        }
        // Hides the size outline while drawing.
        seeOutline = false;
        // Down point in bitmap pixels, rounded.
        lastImageX = Math.round(translateX / scale * -1.0F + x / scale);
        lastImageY = Math.round(translateY / scale * -1.0F + y / scale);
        // Resets per-stroke state. The pens treat an empty currentStamps as the stroke's first
        // stamp, and a lastStampX of 0 as a restart.
        lastStampX = 0;
        lastStampY = 0;
        lastPatternIndex = 0;
        currentStamps.clear();
        ((AEdit) context).hideSubPanels();
        ((AEdit) context).setPenControlsVisible(false);
        if (penUsesPath) {
            startStrokePath(lastImageX, lastImageY);
        }
        // Replayed eraser stamps set the paint alpha per stamp, so the current eraser alpha is
        // applied again for new dabs.
        eraserPaint.setAlpha(eraserAlpha);
    }

    /**
     * Pen 13: a stroke's first stamp cycles through the set at alpha 180. Later stamps, every five
     * brushSizes, are random at alpha 100 to 210, all at scale 2 with jitter -4 to 3.2 brush
     * sizes.
     */
    private void drawPen13(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 2.0F, x, y, 0.0F, 0.0F, 180, brushSize, -1);
        } else if (distance > brushSize * 5) {
            int index = (int) (Math.random() * penDrawables.length);
            int alphaIndex = (int) (Math.random() * 6);
            int alpha = (new int[]{210, 200, 180, 150, 130, 100})[alphaIndex];
            drawStamp(index, 2.0F, x, y, ((int) (Math.random() * 10.0) - 5) * 0.8F, ((int) (Math.random() * 10.0) - 5) * 0.8F, alpha,
                    brushSize, -1);
        }
    }

    // Stores the finished stroke, dropping strokes that were undone
    private void saveStroke()
    {
        // Drops the undone tail first, so a new stroke ends redo. E.g. five strokes with two
        // undone leave three, and the new stroke becomes the fourth.
        if (undoCount != 0) {
            int size = history.size();
            while (history.size() > size - undoCount && history.size() != 0) {
                history.remove(history.size() - 1);
            }
            undoCount = 0;
        }
        // Stroke copies the stamp list, so clearing currentStamps at the next down leaves history
        // intact. The path is kept only when storePath is set, and the color is strokePaint's
        // current color.
        history.add(new Stroke(eraserMode, penNo, currentStamps, brushSize, storePath ? strokePath : null, strokePaint.getColor()));
        ((AEdit) context).setUndoRedoEnabled(false);
        ((AEdit) context).setPenControlsVisible(true);
    }

    /**
     * Pen 17 works like drawPen13 with scale 0.7, a four-brushSize step, alphas 100 to 250 and
     * jitter -3.5 to 2.8 brush sizes.
     */
    private void drawPen17(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 0.7F, x, y, 0.0F, 0.0F, 180, brushSize, -1);
        } else if (distance > brushSize * 4) {
            int index = (int) (Math.random() * penDrawables.length);
            int alphaIndex = (int) (Math.random() * 6);
            int alpha = (new int[]{250, 200, 180, 150, 130, 100})[alphaIndex];
            drawStamp(index, 0.7F, x, y, ((int) (Math.random() * 10.0) - 5) * 0.7F, ((int) (Math.random() * 10.0) - 5) * 0.7F, alpha,
                    brushSize, -1);
        }
    }

    /**
     * Pens 15 and 18 draw full-alpha stamps. The first cycles through the set at 1.8; later ones,
     * every five brushSizes, are random at 1.2 to 1.6 with jitter -2.5 to 2 brush sizes.
     */
    private void drawPen15(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.8F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 5) {
            int index = (int) (Math.random() * penDrawables.length);
            int scaleIndex = (int) (Math.random() * 3);
            drawStamp(index, (new float[]{1.2F, 1.4F, 1.6F})[scaleIndex], x, y, ((int) (Math.random() * 10.0) - 5) * 0.5F,
                    ((int) (Math.random() * 10.0) - 5) * 0.5F, 255, brushSize, -1);
        }
    }

    /**
     * Pens 48 to 51 draw a dense chain of small stamp-0 dots every 0.2 brushSize. Every 30th dot
     * is a larger stamp 1 centered 0.75 brushSize below the point, and the 15th of each 30 is
     * stamp 2 at 0.75. A stroke's first call draws a dot without advancing the counter.
     */
    private void drawPen48(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int index = 0;
        float stampScale = 0.2F;
        int alpha = 255;
        float offsetY;
        if (currentStamps.size() == 0) {
            offsetY = 0.0F;
        } else {
            float threshold = brushSize;
            stampScale = 0.2F;
            if (!(distance > threshold * 0.2F)) {
                return;
            }
            int counter = sprayCounter;
            if (counter % 30 == 0) {
                Math.random();
                Math.random();
                index = 1;
                stampScale = 1.5F;
                offsetY = -0.75F;
                alpha = 255;
            } else {
                int phase = counter % 30;
                offsetY = 0.0F;
                if (phase != 15) {
                    index = 0;
                    alpha = 215;
                } else {
                    Math.random();
                    Math.random();
                    index = 2;
                    stampScale = 0.75F;
                    alpha = 255;
                }
            }
            if (++sprayCounter > 10000) {
                sprayCounter = 0;
            }
        }
        drawStamp(index, stampScale, x, y, 0.0F, offsetY, alpha, brushSize, -1);
    }

    /**
     * Pen 20: every three brushSizes the next stamp in order, at a random scale from 0.4 to 1.8
     * and full alpha, with jitter -3.5 to 2.8 brush sizes. There is no first-stamp case.
     */
    private void drawPen20(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize * 3) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            int scaleIndex = (int) (Math.random() * 8);
            float stampScale = (new float[]{1.8F, 1.5F, 1.5F, 1.2F, 1.0F, 0.6F, 0.5F, 0.4F})[scaleIndex];
            float jitterX = (int) (Math.random() * 10.0) - 5;
            float jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(stampIndex, stampScale, x, y, jitterX * 0.7F, jitterY * 0.7F, 255, brushSize, -1);
        }
    }

    /**
     * Pen 14 uses the alternating scheme of drawPen62 with a three-brushSize step, every stamp at
     * 2.0, and no stretch of the sideways offset.
     */
    private void drawPen14(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 2.0F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
            strokeToggle = false;
        } else {
            if (distance > brushSize * 3) {
                int previousX = lastStampX;
                if (previousX == 0) {
                    strokeToggle = false;
                }
                if (strokeToggle) {
                    boolean side = strokeSide;
                    int normalX = (x - (y - lastStampY) - x) / brushSize;
                    int normalY;
                    float offsetX;
                    if (side) {
                        offsetX = normalX / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize;
                    } else {
                        offsetX = normalX * -1 / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize * -1;
                    }
                    float offsetY = normalY / 2.0F;
                    strokeSide = !side;
                    if (++stampIndex >= penDrawables.length) {
                        stampIndex = 0;
                    }
                    drawStamp(stampIndex, 2.0F, x, y, offsetX, offsetY, 255, brushSize, -1);
                }
                strokeToggle ^= true;
                lastStampX = x;
                lastStampY = y;
            }
        }
    }

    /**
     * Pens 16, 19, 24, 25, 26, 34 and 35 use the alternating scheme with a two-brushSize step,
     * every stamp at 1.2.
     */
    private void drawPen16(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.2F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
            strokeToggle = false;
        } else {
            if (distance > brushSize * 2) {
                int previousX = lastStampX;
                if (previousX == 0) {
                    strokeToggle = false;
                }
                if (strokeToggle) {
                    boolean side = strokeSide;
                    int normalX = (x - (y - lastStampY) - x) / brushSize;
                    int normalY;
                    float offsetX;
                    if (side) {
                        offsetX = normalX / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize;
                    } else {
                        offsetX = normalX * -1 / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize * -1;
                    }
                    float offsetY = normalY / 2.0F;
                    strokeSide = !side;
                    float stretchedY = offsetY * 1.1F;
                    if (++stampIndex >= penDrawables.length) {
                        stampIndex = 0;
                    }
                    drawStamp(stampIndex, 1.2F, x, y, offsetX, stretchedY, 255, brushSize, -1);
                }
                strokeToggle ^= true;
                lastStampX = x;
                lastStampY = y;
            }
        }
    }

    /**
     * Pen 54 uses the alternating scheme with a three-brushSize step, every stamp at 1.6.
     */
    private void drawPen54(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.6F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
            strokeToggle = false;
        } else {
            if (distance > brushSize * 3) {
                int previousX = lastStampX;
                if (previousX == 0) {
                    strokeToggle = false;
                }
                if (strokeToggle) {
                    boolean side = strokeSide;
                    int normalX = (x - (y - lastStampY) - x) / brushSize;
                    int normalY;
                    float offsetX;
                    if (side) {
                        offsetX = normalX / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize;
                    } else {
                        offsetX = normalX * -1 / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize * -1;
                    }
                    float offsetY = normalY / 2.0F;
                    strokeSide = !side;
                    float stretchedY = offsetY * 1.1F;
                    if (++stampIndex >= penDrawables.length) {
                        stampIndex = 0;
                    }
                    drawStamp(stampIndex, 1.6F, x, y, offsetX, stretchedY, 255, brushSize, -1);
                }
                strokeToggle ^= true;
                lastStampX = x;
                lastStampY = y;
            }
        }
    }

    // Builds the gradient shaders for the given area; the end points follow the angle to the area's edges
    private ArrayList<Shader> createGradientShaders(float width, float height, int[] colors, float angle, float radiusScale, int centerAlpha)
    {
        // The four axis angles use fixed edge points: 0 runs from the right edge to the left
        // across the middle, 90 from bottom to top, 180 from left to right and 270 from top to
        // bottom.
        int wholeAngle = (int) angle;
        float endY = 0.0F;
        float endX;
        float startX;
        float startY;
        if (wholeAngle != 0) {
            if (wholeAngle != 90) {
                if (wholeAngle != 180) {
                    if (wholeAngle != 270) {
                        // For other angles the start and end sit on either side of the center,
                        // shifted by tan of the angle times the half sides, each capped at its
                        // half side. E.g. 45 degrees on 200 × 100: shiftY is 100, capped to 50,
                        // shiftX is 50, so start (150, 100) and end (50, 0).
                        double halfWidth = width / 2.0;
                        double halfHeight = height / 2.0;
                        double shiftY;
                        double shiftX;
                        if (!(angle < 90.0F)) {
                            if (angle > 90.0F && angle < 180.0F) {
                                double degrees = angle;
                                shiftY = Math.tan((180.0 - degrees) * (Math.PI / 180.0)) * halfWidth;
                                double reachX = Math.tan((degrees - 90.0) * (Math.PI / 180.0)) * halfHeight;
                                double limitY = height / 2.0F;
                                if (shiftY >= limitY) {
                                    shiftY = limitY;
                                }
                                if (!(reachX >= width / 2.0F)) {
                                    shiftX = 0.0 - reachX;
                                } else {
                                    shiftX = -width / 2.0F;
                                }
                            } else if (!(angle > 180.0F) || !(angle < 270.0F)) {
                                // An angle of 360, which setGradaColorAngle makes of 0, ends up
                                // here: reachY is 0 and shiftX caps at the half width, so start
                                // (width, h/2) and end (0, h/2), the same as angle 0.
                                if (angle > 270.0F) {
                                    double degrees = angle;
                                    double reachY = Math.tan((360.0 - degrees) * (Math.PI / 180.0)) * halfWidth;
                                    shiftX = Math.tan((degrees - 270.0) * (Math.PI / 180.0)) * halfHeight;
                                    if (reachY >= height / 2.0F) {
                                        shiftY = -height / 2.0F;
                                    } else {
                                        shiftY = 0.0 - reachY;
                                    }
                                    double limitX = width / 2.0F;
                                    if (shiftX >= limitX) {
                                        shiftX = limitX;
                                    }
                                } else {
                                    shiftX = 0.0;
                                    shiftY = 0.0;
                                }
                            } else {
                                double degrees = angle;
                                double reachY = Math.tan((degrees - 180.0) * (Math.PI / 180.0)) * halfWidth;
                                double reachX = Math.tan((270.0 - degrees) * (Math.PI / 180.0)) * halfHeight;
                                if (reachY >= height / 2.0F) {
                                    shiftY = -height / 2.0F;
                                } else {
                                    shiftY = 0.0 - reachY;
                                }
                                if (!(reachX >= width / 2.0F)) {
                                    shiftX = 0.0 - reachX;
                                } else {
                                    shiftX = -width / 2.0F;
                                }
                            }
                        } else {
                            double degrees = angle;
                            shiftY = Math.tan(degrees * (Math.PI / 180.0)) * halfWidth;
                            shiftX = Math.tan((90.0 - degrees) * (Math.PI / 180.0)) * halfHeight;
                            double limitY = height / 2.0F;
                            if (shiftY >= limitY) {
                                shiftY = limitY;
                            }
                            double limitX = width / 2.0F;
                            if (shiftX >= limitX) {
                                shiftX = limitX;
                            }
                        }
                        endX = (float) (halfWidth - shiftX);
                        endY = (float) (halfHeight - shiftY);
                        startX = (float) (halfWidth + shiftX);
                        startY = (float) (halfHeight + shiftY);
                    } else {
                        endY = height;
                        endX = width / 2.0F;
                        startX = endX;
                        startY = 0.0F;
                    }
                } else {
                    endX = width;
                    endY = height / 2.0F;
                    startY = endY;
                    startX = 0.0F;
                }
            } else {
                startY = height;
                endX = width / 2.0F;
                startX = endX;
            }
        } else {
            startX = width;
            endY = height / 2.0F;
            startY = endY;
            endX = 0.0F;
        }
        ArrayList<Shader> shaders = new ArrayList<>();
        shaders.clear();
        // A gradientType other than penNone or penTypeOne returns an empty list, so no gradient is
        // drawn.
        if (gradientType != penNone) {
            if (gradientType == penTypeOne) {
                // The radius is half the diagonal times radiusScale, e.g. 250 for 300 × 400 at
                // scale 1. Each gradient fades its color to the same RGB with the alpha bits
                // flipped, so 0xFFRRGGBB fades to 0x00RRGGBB.
                float radius = (float) Math.sqrt(width * width + height * height) / 2.0F * radiusScale;
                int outerColor = colors[0];
                shaders.add(new RadialGradient(startX, startY, radius, outerColor, outerColor ^ 0xff000000, Shader.TileMode.CLAMP));
                int innerColor = colors[2];
                shaders.add(new RadialGradient(endX, endY, radius / 2.0F, innerColor, 0xff000000 ^ innerColor, Shader.TileMode.CLAMP));
            }
        } else {
            // Linear: the middle stop gets centerAlpha as its alpha byte, written back into the
            // caller's array, and with null positions the three stops are spaced evenly.
            int middleColor = colors[1];
            colors[1] = (centerAlpha & 0xff) << 24 | (middleColor >> 16 & 0xff) << 16 | (middleColor >> 8 & 0xff) << 8 | middleColor & 0xff;
            shaders.add(new LinearGradient(startX, startY, endX, endY, colors, null, Shader.TileMode.CLAMP));
        }
        return shaders;
    }

    private void initPaints()
    {
        // One effect default per filter type from 0 to maxFilterIndex.
        effectDefaults = new float[maxFilterIndex + 1];
        for (int i = 0; i < effectDefaults.length; i++) {
            setDefalutValueSatFilter(i);
        }
        drawMatrix = new Matrix();
        viewMatrix = new Matrix();
        originalPaint = new Paint();
        originalPaint.setDither(true);
        originalPaint.setFilterBitmap(true);
        originalPaint.setAntiAlias(true);
        imagePaint = new Paint();
        imagePaint.setDither(true);
        imagePaint.setFilterBitmap(true);
        imagePaint.setAntiAlias(true);
        blurPaint = new Paint();
        blurPaint.setDither(true);
        blurPaint.setFilterBitmap(true);
        blurPaint.setAntiAlias(true);
        cursorPaint = new Paint();
        cursorPaint.setColor(-1);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setAlpha(255);
        cursorPaint.setStrokeWidth(2.0F);
        cursorPaint.setAntiAlias(true);
        screenPaint = new Paint();
        screenPaint.setDither(true);
        screenPaint.setFilterBitmap(true);
        screenPaint.setAntiAlias(true);
        // SCREEN combines as src + dst - src × dst per channel, so the second picture pass only
        // lightens.
        screenPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        // resetWarmth must come first: it creates colorMatrix through applyColorMatrix, and
        // resetBlurAlpha reads that matrix.
        resetWarmth();
        resetBlurAlpha();
        resetBrightness();
        resetEffect();
    }

    /**
     * Sets up the gradient paint and path. It needs viewWidth and viewHeight from fitImageToView
     * and screenPaint from initPaints, and it reads the alpha values and the angle from integer
     * resources.
     */
    private void initGradient()
    {
        gradientAlphaLinear = gradientAlphaRadial = context.getResources().getInteger(R.integer.gradient_alpha);
        gradientCenterAlpha = context.getResources().getInteger(R.integer.gradient_center_alpha);
        gradientAngle = context.getResources().getInteger(R.integer.gradient_angle);
        gradientScale = 1.0F;
        gradientPaint = new Paint();
        gradientPath = new Path();
        screenPaint.setAlpha(defaultScreenAlpha);
        setupGradientPaint(gradientPaint, gradientPath, viewWidth, viewHeight);
    }

    private void initPenLayer()
    {
        penPaint = new Paint(4);
        penPaint.setFilterBitmap(true);
        penPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        penPaint.setAntiAlias(true);
        penAlphaPaint = new Paint(4);
        penAlphaPaint.setFilterBitmap(true);
        penAlphaPaint.setAntiAlias(true);
        penAlphaBase = 30;
        penAlphaPaint.setAlpha(30);
        // The pen layer matches the half-size layers pixel for pixel, so stamp coordinates are
        // bitmap coordinates.
        penBitmap = Bitmap.createBitmap((int) bitmapWidth, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
        penCanvas = new Canvas(penBitmap);
        // The default brushSize is a thirtieth of the shorter side, e.g. 16 for 717 × 500; values
        // of 1 or less become 2.
        if ((brushSize = (int) (Math.min(bitmapWidth, bitmapHeight) / 30.0F)) <= 1) {
            brushSize = 2;
        }
        basePenSize = brushSize;
        history = new ArrayList<>();
        currentStamps = new ArrayList<>();
        // Pen 0's stamps stay loaded until setPen loads another set.
        penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp0, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp1, null),
                ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null)};
        eraserAlpha = context.getResources().getInteger(R.integer.eraser_alpha);
        eraserPaint = new Paint();
        // DST_OUT keeps the destination only where the drawn source is transparent, so the
        // eraser's alpha sets how much pen layer is removed.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        eraserPaint.setAlpha(eraserAlpha);
        initStrokePaint();
    }

    /**
     * Draws only the stroke that redo just restored, at index size - undoCount - 1, on top of the
     * current layer. E.g. with five strokes and undoCount going from 2 to 1, it draws the fourth.
     */
    private void redrawStroke()
    {
        setCanvasDrawPen(history.get(history.size() - undoCount - 1));
        invalidate();
    }

    /**
     * True for multiples of 90, negative ones included: % keeps the sign, and -90 % 90 is -0.0,
     * which equals 0.
     */
    private boolean isRightAngle()
    {
        return rotation % 90.0F == 0.0F;
    }

    /**
     * Clears the layer and replays every stroke that is not undone, oldest first. Replayed line
     * pen strokes overwrite strokePaint's width and color, so both are saved before and restored
     * after.
     */
    private void redrawHistory()
    {
        // With everything undone the loop does not run, so the layer is cleared here.
        if (undoCount == history.size()) {
            penCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        float strokeWidth = strokePaint.getStrokeWidth();
        int color = strokePaint.getColor();
        for (int i = 0; i < history.size() - undoCount; i++) {
            Stroke stroke = history.get(i);
            if (i == 0) {
                penCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            }
            setCanvasDrawPen(stroke);
        }
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(color);
        invalidate();
    }

    /**
     * Recycles the bitmap if it is still live and then asks for a garbage collection; null is
     * accepted.
     */
    private void recycleBitmap(Bitmap bitmap)
    {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        System.gc();
    }

    /**
     * Draws one stamp on the pen layer and records it for undo and replay. A stamp is a square of
     * side 2·size·scale centered at (x - size·offsetX, y - size·offsetY). E.g. size 16, scale 1.2
     * and offsets (2.5, -1): half 19, shift (40, -16), bounds (x-59, y-3, x-21, y+35).
     */
    private void drawStamp(int index, float stampScale, int x, int y, float offsetX, float offsetY, int alpha, int size, int tint)
    {
        Drawable drawable = penDrawables[index];
        currentDrawable = drawable;
        // A tint of -1 means untinted. The filter is cleared because the set's drawables are
        // reused from stamp to stamp and keep a filter set for an earlier stamp.
        if (tint != -1) {
            applyTint(drawable, tint);
        } else {
            drawable.clearColorFilter();
        }
        currentDrawable.setAlpha(alpha);
        currentStamps.add(new Stamp(index, stampScale, x, y, offsetX, offsetY, alpha, size, tint));
        float sizeValue = size;
        int half = (int) (sizeValue * stampScale);
        int shiftX = (int) (sizeValue * offsetX);
        int shiftY = (int) (sizeValue * offsetY);
        currentDrawable.setBounds(x - half - shiftX, y - half - shiftY, x + half - shiftX, half + y - shiftY);
        currentDrawable.draw(penCanvas);
        // The pens measure their next distance from here.
        lastStampX = x;
        lastStampY = y;
    }

    /**
     * Pen 23 draws a random stamp every brushSize at one of eleven tiny scales from 0.1 to 0.7,
     * full alpha and jitter -3 to 2.4 brush sizes.
     */
    private void drawPen23(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize) {
            int index = (int) (Math.random() * penDrawables.length);
            int scaleIndex = (int) (Math.random() * 11);
            drawStamp(index, (new float[]{0.7F, 0.5F, 0.4F, 0.3F, 0.5F, 0.4F, 0.3F, 0.3F, 0.2F, 0.2F, 0.1F})[scaleIndex], x, y,
                    ((int) (Math.random() * 10.0) - 5) * 0.6F, ((int) (Math.random() * 10.0) - 5) * 0.6F, 255, brushSize, -1);
        }
    }

    /**
     * Erases a dab once the finger is more than half the eraser radius from the last dab, e.g. 25
     * pixels for radius 50.
     */
    private void eraseAt(int x, int y, MotionEvent event)
    {
        if (eraserMode) {
            int dx = Math.abs(lastStampX - x);
            int dy = Math.abs(lastStampY - y);
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            float radius = eraserSize;
            if (distance > radius / 2.0F) {
                int type = eraserType;
                // An eraser stamp stores the eraser type in the index field and the radius as its
                // size, so replay can pick the same gradient, and the alpha it erased with.
                currentStamps.add(new Stamp(type, 0.0F, x, y, 0.0F, 0.0F, eraserAlpha, Math.round(radius), -1));
                float centerX = x;
                float centerY = y;
                // The gradient spans the dab's radius. Type 0 erases evenly, and other types fade
                // toward the rim.
                RadialGradient gradient = new RadialGradient(centerX, centerY, eraserSize, eraserType == tintTypeZero ? colorsEraser : colorsTypeOne, null,
                        Shader.TileMode.CLAMP);
                eraserPaint.setShader(gradient);
                penCanvas.drawCircle(centerX, centerY, eraserSize, eraserPaint);
                lastStampX = x;
                lastStampY = y;
                cursorX = event.getX();
                cursorY = event.getY();
            }
        }
    }

    /**
     * SRC_ATOP paints the color only where the drawable has alpha, so the stamp keeps its shape.
     * API 29 and up use BlendModeColorFilter, older ones the PorterDuff overload.
     */
    private void applyTint(Drawable drawable, int color)
    {
        if (Build.VERSION.SDK_INT >= 29) {
            drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Replays eraser dabs with their stored position, radius and alpha. Index 0 selects the flat
     * gradient, as eraserType 0 does in eraseAt. The paint keeps the last stamp's alpha until
     * handleDown resets it.
     */
    private void drawEraserStamps(ArrayList stamps)
    {
        for (Stamp stamp : (ArrayList<Stamp>) stamps) {
            RadialGradient gradient = new RadialGradient(stamp.x, stamp.y, stamp.size, stamp.index == 0 ? colorsEraser : colorsTypeOne, null,
                    Shader.TileMode.CLAMP);
            eraserPaint.setShader(gradient);
            eraserPaint.setAlpha(stamp.alpha);
            penCanvas.drawCircle(stamp.x, stamp.y, stamp.size, eraserPaint);
        }
    }

    /**
     * Pens 21, 22, 36 and 37 draw a random stamp every brushSize at a tiny scale from 0.1 to 0.5,
     * alpha 80 to 255 and jitter -4 to 3.2 brush sizes.
     */
    private void drawPen21(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize) {
            int index = (int) (Math.random() * penDrawables.length);
            int scaleIndex = (int) (Math.random() * 11);
            float stampScale = (new float[]{0.1F, 0.2F, 0.4F, 0.3F, 0.5F, 0.4F, 0.3F, 0.3F, 0.2F, 0.2F, 0.1F})[scaleIndex];
            int alphaIndex = (int) (Math.random() * 6);
            int alpha = (new int[]{255, 230, 200, 180, 100, 80})[alphaIndex];
            drawStamp(index, stampScale, x, y, ((int) (Math.random() * 10.0) - 5) * 0.8F, ((int) (Math.random() * 10.0) - 5) * 0.8F, alpha,
                    brushSize, -1);
        }
    }

    /**
     * Values the reset methods restore, the screen pass alpha, and the three offsets that
     * applyColorMatrix adds for filter types other than 0.
     */
    private void initDefaults()
    {
        defaultBrightness = 0.0F;
        defaultBlurAlpha = 0.0F;
        defaultContrast = 1.0F;
        defaultSaturation = 1.0F;
        defaultWarmth = 0.0F;
        defaultExtra = 0.0F;
        defaultScreenAlpha = 124;
        filterBrightnessOffset = 10.0F;
        filterContrastOffset = 0.12F;
        filterSaturationOffset = -0.04F;
    }

    /**
     * Snapshot of what the view shows, taken from the drawing cache and copied into
     * snapshotBitmap. The previous cache is recycled first, and null comes back when no cache can
     * be built.
     */
    private Bitmap getViewSS()
    {
        invalidate();
        recycleBitmap(drawingCache);
        setDrawingCacheEnabled(true);
        Bitmap cache = getDrawingCache();
        drawingCache = cache;
        if (cache == null) {
            return null;
        }
        snapshotBitmap = Bitmap.createBitmap(cache);
        setDrawingCacheEnabled(false);
        return snapshotBitmap;
    }

    /**
     * Type 1 line pen: once the finger is 1.2 brushSizes on, stamps the line pen image at scale
     * 3.75 and alpha 100, tinted with the given color.
     */
    private void drawLinePenType1(int x, int y, int color)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > brushSize * 1.2F) {
            drawStamp(0, 3.75F, x, y, 0.0F, 0.0F, 100, brushSize, color);
        }
    }

    /**
     * Type 2 line pen: scale 3.33, alpha 124 and a 1.4-brushSize step. handleMove passes the pen
     * color as the tint.
     */
    private void drawLinePenType2(int x, int y, int color)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > brushSize * 1.4F) {
            drawStamp(0, 3.33F, x, y, 0.0F, 0.0F, 124, brushSize, color);
        }
    }

    /**
     * Pen 28: the first stamp at 1.8. Later ones, every four brushSizes, take the next stamp in
     * order at 1.6 to 1.8, alpha 160 to 230, with jitter -3.5 to 2.8 brush sizes.
     */
    private void drawPen28(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.8F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 4) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            int scaleIndex = (int) (Math.random() * 3);
            float stampScale = (new float[]{1.8F, 1.7F, 1.6F})[scaleIndex];
            int alphaIndex = (int) (Math.random() * 5);
            int alpha = (new int[]{230, 210, 200, 180, 160})[alphaIndex];
            float jitterX = (int) (Math.random() * 10.0) - 5;
            float jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(stampIndex, stampScale, x, y, jitterX * 0.7F, jitterY * 0.7F, alpha, brushSize, -1);
        }
    }

    /**
     * Pen 7 picks stamp and alpha from x·y mod 7, so the same point always gets the same choice.
     * Patterns 0 to 2 give stamp 2, 3 gives stamp 0, and 4 to 6 give stamp 1. A point with exactly
     * one negative coordinate gives a negative remainder and takes the default.
     */
    private void drawPen7(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize) {
            int pattern = x * y % 7;
            int index = 0;
            int alpha;
            switch (pattern) {
                case 0:
                case 1:
                case 2:
                    index = 2;
                    alpha = 200;
                    break;
                case 3:
                    alpha = 220;
                    break;
                case 4:
                    index = 1;
                    alpha = 100;
                    break;
                case 5:
                    index = 1;
                    alpha = 80;
                    break;
                case 6:
                    index = 1;
                    alpha = 200;
                    break;
                default:
                    alpha = 255;
                    break;
            }
            int jitterX = (int) (Math.random() * 10.0) - 5;
            int jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(index, 1.5F, x, y, jitterX / 2, jitterY / 2, alpha, brushSize, -1);
        }
    }

    /**
     * Pen 8 draws one of the first three stamps at random, scale 1.5 and alpha 80 to 220, every
     * brushSize.
     */
    private void drawPen8(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize) {
            int index = (int) (Math.random() * 3.0);
            int alphaIndex = (int) (Math.random() * 4.0);
            int alpha = (new int[]{220, 200, 100, 80})[alphaIndex];
            int jitterX = (int) (Math.random() * 10.0) - 5;
            int jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(index, 1.5F, x, y, jitterX / 2, jitterY / 2, alpha, brushSize, -1);
        }
    }

    /**
     * Pens 44 to 47 draw a dense chain of half-scale stamps, one every 0.2 brushSize, picked at
     * random from the set with jitter -0.5 to 0.4 brush sizes.
     */
    private void drawPen44(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 0.5F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 0.2) {
            drawStamp((int) (Math.random() * penDrawables.length), 0.5F, x, y, ((int) (Math.random() * 10.0) - 5) * 0.1F,
                    ((int) (Math.random() * 10.0) - 5) * 0.1F, 255, brushSize, -1);
        }
    }

    /**
     * Pen 29: the first stamp at 1.8, cycling through the set. Later ones, every four brushSizes,
     * are random at 1.0 to 1.8, alpha 200 to 255, with jitter -2.5 to 2 brush sizes.
     */
    private void drawPen29(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.8F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 4) {
            int index = (int) (Math.random() * penDrawables.length);
            int scaleIndex = (int) (Math.random() * 4);
            float stampScale = (new float[]{1.8F, 1.5F, 1.2F, 1.0F})[scaleIndex];
            int alphaIndex = (int) (Math.random() * 3);
            int alpha = (new int[]{255, 230, 200})[alphaIndex];
            drawStamp(index, stampScale, x, y, ((int) (Math.random() * 10.0) - 5) * 0.5F, ((int) (Math.random() * 10.0) - 5) * 0.5F, alpha,
                    brushSize, -1);
        }
    }

    /**
     * factor scales the stamp sizes and the step together. handleMove always passes 1.0, which
     * makes pen 43 draw like drawPen28.
     */
    private void drawPen43(float factor, int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.8F * factor, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 4 * factor) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            float stampScale = (new float[]{1.8F * factor, 1.7F * factor, factor * 1.6F})[(int) (Math.random() * 3)];
            int alphaIndex = (int) (Math.random() * 5);
            int alpha = (new int[]{230, 210, 200, 180, 160})[alphaIndex];
            float jitterX = (int) (Math.random() * 10.0) - 5;
            float jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(stampIndex, stampScale, x, y, jitterX * 0.7F, jitterY * 0.7F, alpha, brushSize, -1);
        }
    }

    /**
     * Spray for pens 31, 32, 33, 40, 58 and 59, each of which loads six stamps, so index 5 is in
     * range. Once basePenSize is over 4 it uses half of brushSize, lays a faint stamp 0 every
     * sixth spray stamp and picks one of sixteen patterns at random.
     */
    private void drawPen31(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int size = basePenSize > 4 ? brushSize / 2 : brushSize;
        // Stamps every size / 3 pixels with int division, e.g. brushSize 16 with basePenSize 16
        // gives size 8 and a 2-pixel step.
        if (distance > size / 3) {
            if (sprayCounter % 6 == 0) {
                drawStamp(0, 2.0F, x, y, 0.0F, 0.0F, 80, size, -1);
            }
            int pattern = (int) (Math.random() * 16.0);
            // The first stamp of a stroke uses pattern 0. A repeated pattern from 0 to 5 moves on
            // to the next one, and a repeat of 6 or more becomes 0.
            if (currentStamps.size() == 0 || lastPatternIndex == pattern && ++pattern > 6) {
                pattern = 0;
            }
            lastPatternIndex = pattern;
            float jitterX = (int) (Math.random() * 10.0) - 5.0F;
            float jitterY = (int) (Math.random() * 10.0) - 5.0F;
            float stampScale = 0.8F;
            int index;
            int alpha;
            switch (pattern) {
                case 0:
                    jitterX *= 0.3F;
                    jitterY *= 0.3F;
                    index = 1;
                    stampScale = 1.1F;
                    alpha = 255;
                    break;
                case 1:
                    jitterX *= 0.9F;
                    jitterY *= 0.9F;
                    index = 1;
                    stampScale = 0.7F;
                    alpha = 200;
                    break;
                case 2:
                    // Three times in five, pattern 2 uses stamp 5 at 1.2 instead.
                    if ((int) (Math.random() * 5.0) > 1) {
                        jitterX *= 0.7F;
                        jitterY *= 0.7F;
                        index = 5;
                        stampScale = 1.2F;
                        alpha = 200;
                        break;
                    }
                    jitterX *= 0.4F;
                    jitterY *= 0.4F;
                    index = 2;
                    alpha = 255;
                    break;
                case 3:
                    jitterX *= 0.4F;
                    jitterY *= 0.4F;
                    index = 2;
                    alpha = 255;
                    break;
                case 4:
                case 5:
                    jitterX *= 0.3F;
                    jitterY *= 0.3F;
                    index = 3;
                    stampScale = 0.4F;
                    alpha = 100;
                    break;
                case 6:
                case 7:
                    jitterX *= 0.2F;
                    jitterY *= 0.2F;
                    index = 3;
                    stampScale = 0.2F;
                    alpha = 255;
                    break;
                case 8:
                case 9:
                    jitterX *= 0.7F;
                    jitterY *= 0.7F;
                    index = 4;
                    stampScale = 0.2F;
                    alpha = 255;
                    break;
                case 10:
                case 11:
                    jitterX *= 0.4F;
                    jitterY *= 0.4F;
                    index = 4;
                    stampScale = 0.4F;
                    alpha = 180;
                    break;
                case 12:
                case 13:
                    jitterX *= 0.8F;
                    jitterY *= 0.8F;
                    index = 4;
                    stampScale = 0.3F;
                    alpha = 200;
                    break;
                case 14:
                case 15:
                    jitterX *= 0.5F;
                    jitterY *= 0.5F;
                    index = 3;
                    stampScale = 0.4F;
                    alpha = 200;
                    break;
                default:
                    index = 0;
                    stampScale = 1.0F;
                    alpha = 255;
                    break;
            }
            drawStamp(index, stampScale, x, y, jitterX, jitterY, alpha, size, -1);
            if (++sprayCounter > 10000) {
                sprayCounter = 0;
            }
        }
    }

    /**
     * Pen 10 draws stamp 0 every three brushSizes with a fixed offset of (1, 1), which centers it
     * one brushSize up and to the left of the point.
     */
    private void drawPen10(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > brushSize * 3) {
            drawStamp(0, 1.2F, x, y, 1.0F, 1.0F, 255, brushSize, -1);
        }
    }

    /**
     * Pattern pen for every pen without a case in handleMove. The pattern x·y mod 7 picks stamp,
     * scale and alpha. The first stamp of a stroke uses pattern 1, and a repeat of the last
     * pattern moves to the next, with 7 wrapping to 0. E.g. a later stamp at x 10, y 12 gives 120
     * mod 7 = 1: a large opaque stamp 0.
     */
    private void drawDefaultPen(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize) {
            int pattern = x * y % 7;
            if (currentStamps.size() == 0) {
                pattern = 1;
            } else if (lastPatternIndex == pattern && ++pattern > 6) {
                pattern = 0;
            }
            lastPatternIndex = pattern;
            int index;
            float stampScale;
            int alpha;
            switch (pattern) {
                case 0:
                    index = 2;
                    stampScale = 0.3F;
                    alpha = 160;
                    break;
                case 1:
                    index = 0;
                    stampScale = 1.1F;
                    alpha = 255;
                    break;
                case 2:
                    index = 2;
                    stampScale = 0.2F;
                    alpha = 255;
                    break;
                case 3:
                    index = 2;
                    stampScale = 0.2F;
                    alpha = 200;
                    break;
                case 4:
                    index = 1;
                    stampScale = 0.5F;
                    alpha = 100;
                    break;
                case 5:
                    index = 1;
                    stampScale = 0.7F;
                    alpha = 180;
                    break;
                case 6:
                    index = 1;
                    stampScale = 0.9F;
                    alpha = 255;
                    break;
                default:
                    index = 0;
                    stampScale = 1.0F;
                    alpha = 255;
                    break;
            }
            int jitterX = (int) (Math.random() * 10.0) - 5;
            int jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(index, stampScale, x, y, jitterX / 2, jitterY / 2, alpha, brushSize, -1);
        }
    }

    /**
     * Pen 9 uses the pattern scheme of drawDefaultPen at scale 1.0. Patterns 0 to 3 use stamp 0 at
     * alphas 200, 255, 160 and 100, and patterns 4 to 6 use stamp 1 at 80, 180 and 255.
     */
    private void drawPen9(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize) {
            int pattern = x * y % 7;
            if (currentStamps.size() == 0) {
                pattern = 1;
            } else if (lastPatternIndex == pattern && ++pattern > 6) {
                pattern = 0;
            }
            lastPatternIndex = pattern;
            int index;
            int alpha;
            switch (pattern) {
                case 0:
                    index = 0;
                    alpha = 200;
                    break;
                case 2:
                    index = 0;
                    alpha = 160;
                    break;
                case 3:
                    index = 0;
                    alpha = 100;
                    break;
                case 4:
                    index = 1;
                    alpha = 80;
                    break;
                case 5:
                    index = 1;
                    alpha = 180;
                    break;
                case 6:
                    index = 1;
                    alpha = 255;
                    break;
                default:
                    index = 0;
                    alpha = 255;
                    break;
            }
            int jitterX = (int) (Math.random() * 10.0) - 5;
            int jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(index, 1.0F, x, y, jitterX / 2, jitterY / 2, alpha, brushSize, -1);
        }
    }

    /**
     * Pen 2 uses the pattern scheme with a two-brushSize step. Patterns 0 and 1 give large stamps
     * 0 and 1 at 1.4, 3 and 4 medium ones at 0.8, and 2, 5 and 6 small stamp 2. A repeated -1 also
     * becomes 0.
     */
    private void drawPen2(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) >= brushSize * 2) {
            int pattern = x * y % 7;
            if (currentStamps.size() == 0) {
                pattern = 1;
            } else if (lastPatternIndex == pattern && (++pattern > 6 || pattern == 0)) {
                pattern = 0;
            }
            lastPatternIndex = pattern;
            float stampScale = 0.8F;
            int index;
            int alpha;
            switch (pattern) {
                case 0:
                    index = 0;
                    stampScale = 1.4F;
                    alpha = 255;
                    break;
                case 1:
                    index = 1;
                    stampScale = 1.4F;
                    alpha = 180;
                    break;
                case 2:
                    index = 2;
                    stampScale = 0.4F;
                    alpha = 80;
                    break;
                case 3:
                    index = 0;
                    alpha = 200;
                    break;
                case 4:
                    index = 1;
                    alpha = 200;
                    break;
                case 5:
                    index = 2;
                    stampScale = 0.6F;
                    alpha = 100;
                    break;
                case 6:
                    index = 2;
                    stampScale = 0.4F;
                    alpha = 255;
                    break;
                default:
                    index = 0;
                    stampScale = 1.0F;
                    alpha = 255;
                    break;
            }
            int jitterX = (int) (Math.random() * 10.0) - 5;
            int jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(index, stampScale, x, y, jitterX / 2, jitterY / 2, alpha, brushSize, -1);
        }
    }

    /**
     * Pen 11 uses the alternating scheme without a special first stamp: the first crossing after a
     * down only flips strokeToggle, and the second stamps. Every stamp is stamp 0, the only one
     * pen 11 loads, at 1.2.
     */
    private void drawPen11(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (distance > brushSize * 2) {
            int previousX = lastStampX;
            if (previousX == 0) {
                strokeToggle = false;
            }
            if (strokeToggle) {
                boolean side = strokeSide;
                int normalX = (x - (y - lastStampY) - x) / brushSize;
                float offsetX;
                int normalY;
                if (side) {
                    offsetX = normalX / 2.0F;
                    normalY = (x - previousX + y - y) / brushSize;
                } else {
                    offsetX = normalX * -1 / 2.0F;
                    normalY = (x - previousX + y - y) / brushSize * -1;
                }
                float offsetY = normalY / 2.0F;
                strokeSide = !side;
                drawStamp(0, 1.2F, x, y, offsetX, offsetY, 255, brushSize, -1);
            }
            strokeToggle ^= true;
            lastStampX = x;
            lastStampY = y;
        }
    }

    /**
     * Pen 4 uses the pattern scheme: patterns 0, 2 and 3 give small stamp 2 at 0.2, patterns 4 to
     * 6 give stamp 1 at 0.5 or 0.6, and pattern 1 gives stamp 0 at full size.
     */
    private void drawPen4(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize) {
            int pattern = x * y % 7;
            if (currentStamps.size() == 0) {
                pattern = 1;
            } else if (lastPatternIndex == pattern && ++pattern > 6) {
                pattern = 0;
            }
            lastPatternIndex = pattern;
            int index;
            float stampScale;
            int alpha;
            switch (pattern) {
                case 0:
                case 2:
                case 3:
                    index = 2;
                    stampScale = 0.2F;
                    alpha = 200;
                    break;
                case 4:
                    index = 1;
                    stampScale = 0.5F;
                    alpha = 100;
                    break;
                case 5:
                    index = 1;
                    stampScale = 0.6F;
                    alpha = 80;
                    break;
                case 6:
                    index = 1;
                    stampScale = 0.6F;
                    alpha = 255;
                    break;
                default:
                    index = 0;
                    stampScale = 1.0F;
                    alpha = 255;
                    break;
            }
            int jitterX = (int) (Math.random() * 10.0) - 5;
            int jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(index, stampScale, x, y, jitterX / 2, jitterY / 2, alpha, brushSize, -1);
        }
    }

    /**
     * Pens 56 (large false) and 57 (large true). The first stamp cycles through the set at alpha
     * 230. Later ones are random at alpha 100 to 230; large strokes add 0.7 to the scale and
     * spread the jitter by 1.1 instead of 0.7.
     */
    private void drawPen56(int x, int y, boolean large)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            float stampScale = large ? 1.9000001F : 1.2F;
            drawStamp(stampIndex, stampScale, x, y, 0.0F, 0.0F, 230, brushSize, -1);
        } else {
            int size = brushSize;
            if (distance > size * 3) {
                // A large stroke also needs 4.5 brushSizes between stamps, so it waits between 3
                // and 4.5.
                if (large && distance < size * 4.5F) {
                    return;
                }
                int index = (int) (Math.random() * penDrawables.length);
                int scaleIndex = (int) (Math.random() * 4);
                float baseScale = (new float[]{1.4F, 1.2F, 1.0F, 0.8F})[scaleIndex];
                float stampScale = large ? baseScale + 0.7F : baseScale;
                int alphaIndex = (int) (Math.random() * 6);
                int alpha = (new int[]{230, 200, 180, 160, 120, 100})[alphaIndex];
                float jitterX = (int) (Math.random() * 10.0) - 5;
                float jitterY = (int) (Math.random() * 10.0) - 5;
                float offsetX;
                float offsetY;
                if (large) {
                    offsetX = jitterX * 1.1F;
                    offsetY = jitterY * 1.1F;
                } else {
                    offsetX = jitterX * 0.7F;
                    offsetY = jitterY * 0.7F;
                }
                drawStamp(index, stampScale, x, y, offsetX, offsetY, alpha, brushSize, -1);
            }
        }
    }

    /**
     * Pen 5 uses the pattern x·y mod 5 with a two-brushSize step. The first stamp uses 0, and a
     * repeat moves to the next, past 5 to 3. Pattern 0 gives stamp 0 at 1.2, 1 stamp 1 at 0.9, 2
     * to 4 small stamp 2, and anything else stamp 0 at 1.0.
     */
    private void drawPen5(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize * 2) {
            int pattern = x * y % 5;
            int count = currentStamps.size();
            int index = 0;
            if (count == 0) {
                pattern = 0;
            } else if (lastPatternIndex == pattern && ++pattern > 5) {
                pattern = 3;
            }
            lastPatternIndex = pattern;
            float stampScale;
            int alpha;
            if (pattern != 0) {
                if (pattern != 1) {
                    if (pattern == 2) {
                        stampScale = 0.8F;
                        index = 2;
                        alpha = 100;
                    } else if (pattern != 3) {
                        if (pattern == 4) {
                            stampScale = 0.6F;
                            index = 2;
                            alpha = 80;
                        } else {
                            stampScale = 1.0F;
                            alpha = 255;
                        }
                    } else {
                        stampScale = 0.5F;
                        index = 2;
                        alpha = 255;
                    }
                } else {
                    stampScale = 0.9F;
                    index = 1;
                    alpha = 255;
                }
            } else {
                stampScale = 1.2F;
                alpha = 255;
            }
            int jitterX = (int) (Math.random() * 10.0) - 5;
            int jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(index, stampScale, x, y, jitterX / 2, jitterY / 2, alpha, brushSize, -1);
        }
    }

    /**
     * Pen 55: the first stamp at 1.2 and alpha 230. Later ones, every three brushSizes, take the
     * next stamp in order at 1.0 to 1.5, alpha 100 to 230, with jitter -4 to 3.2 brush sizes.
     */
    private void drawPen55(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.2F, x, y, 0.0F, 0.0F, 230, brushSize, -1);
        } else if (distance > brushSize * 3) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            int scaleIndex = (int) (Math.random() * 3);
            float stampScale = (new float[]{1.5F, 1.2F, 1.0F})[scaleIndex];
            int alphaIndex = (int) (Math.random() * 6);
            int alpha = (new int[]{230, 200, 180, 160, 120, 100})[alphaIndex];
            float jitterX = (int) (Math.random() * 10.0) - 5;
            float jitterY = (int) (Math.random() * 10.0) - 5;
            drawStamp(stampIndex, stampScale, x, y, jitterX * 0.8F, jitterY * 0.8F, alpha, brushSize, -1);
        }
    }

    /**
     * Spray for pen 3, which loads five stamps. It works like drawPen31 with a size / 4 step and a
     * base scale of 1.0, and never uses stamp 5.
     */
    private void drawPen3(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        int size = basePenSize > 4 ? brushSize / 2 : brushSize;
        if (distance > size / 4) {
            if (sprayCounter % 6 == 0) {
                drawStamp(0, 2.0F, x, y, 0.0F, 0.0F, 80, size, -1);
            }
            int pattern = (int) (Math.random() * 16.0);
            if (currentStamps.size() == 0 || lastPatternIndex == pattern && ++pattern > 6) {
                pattern = 0;
            }
            lastPatternIndex = pattern;
            float jitterX = (int) (Math.random() * 10.0) - 5.0F;
            float jitterY = (int) (Math.random() * 10.0) - 5.0F;
            float stampScale = 1.0F;
            int index;
            int alpha;
            switch (pattern) {
                case 0:
                    jitterX *= 0.3F;
                    jitterY *= 0.3F;
                    index = 1;
                    stampScale = 1.1F;
                    alpha = 255;
                    break;
                case 1:
                    jitterX *= 0.9F;
                    jitterY *= 0.9F;
                    index = 1;
                    stampScale = 0.7F;
                    alpha = 200;
                    break;
                case 2:
                    jitterX *= 0.8F;
                    jitterY *= 0.8F;
                    index = 2;
                    alpha = 200;
                    break;
                case 3:
                    jitterX *= 0.4F;
                    jitterY *= 0.4F;
                    index = 2;
                    stampScale = 0.8F;
                    alpha = 255;
                    break;
                case 4:
                case 5:
                    jitterX *= 0.3F;
                    jitterY *= 0.3F;
                    index = 3;
                    stampScale = 0.4F;
                    alpha = 100;
                    break;
                case 6:
                case 7:
                    jitterX *= 0.2F;
                    jitterY *= 0.2F;
                    index = 3;
                    stampScale = 0.2F;
                    alpha = 255;
                    break;
                case 8:
                case 9:
                    jitterX *= 0.7F;
                    jitterY *= 0.7F;
                    index = 4;
                    stampScale = 0.2F;
                    alpha = 255;
                    break;
                case 10:
                case 11:
                    jitterX *= 0.4F;
                    jitterY *= 0.4F;
                    index = 4;
                    stampScale = 0.4F;
                    alpha = 180;
                    break;
                case 12:
                case 13:
                    jitterX *= 0.8F;
                    jitterY *= 0.8F;
                    index = 4;
                    stampScale = 0.3F;
                    alpha = 200;
                    break;
                case 14:
                case 15:
                    jitterX *= 0.5F;
                    jitterY *= 0.5F;
                    index = 3;
                    stampScale = 0.4F;
                    alpha = 200;
                    break;
                default:
                    index = 0;
                    alpha = 255;
                    break;
            }
            drawStamp(index, stampScale, x, y, jitterX, jitterY, alpha, size, -1);
            if (++sprayCounter > 10000) {
                sprayCounter = 0;
            }
        }
    }

    /**
     * Replays one stroke: either its eraser dabs, or its pen's stamp set, stamps and path, drawn
     * with the stroke's own width and color. Loading the set changes penDrawables and samePen,
     * which handleDown checks.
     */
    private void setCanvasDrawPen(Stroke stroke)
    {
        if (stroke.isEraser) {
            drawEraserStamps(stroke.stamps);
        } else {
            setPenDrawableList(stroke.penNo);
            drawStamps(stroke.stamps);
            if (stroke.path != null) {
                applyStrokeWidth(strokePaint, stroke.size);
                strokePaint.setColor(stroke.color);
                penCanvas.drawPath(stroke.path, strokePaint);
            }
        }
    }

    /**
     * While the gradient is on, every type uses 1.1.
     */
    private void setDefalutValueByType(int type)
    {
        effect = gradientEnabled ? 1.1F : effectDefaults[type];
    }

    /**
     * Types 0, 1 and 2 get 1.0, 1.1 and 1.2, and all other types 1.22. Indexes past the array are
     * ignored.
     */
    private void setDefalutValueSatFilter(int index)
    {
        float[] defaults = effectDefaults;
        if (index >= defaults.length) {
            return;
        }
        if (index == 0) {
            defaults[index] = 1.0F;
        } else if (index == 1) {
            defaults[index] = 1.1F;
        } else if (index == 2) {
            defaults[index] = 1.2F;
        } else {
            defaults[index] = 1.22F;
        }
    }

    /**
     * Linear and radial types use their own alpha; any other type leaves the paint alpha
     * unchanged.
     */
    private void setGradaPaintAlpha(Paint paint)
    {
        int alpha;
        if (gradientType != penNone) {
            if (gradientType != penTypeOne) {
                return;
            }
            alpha = gradientAlphaRadial;
        } else {
            alpha = gradientAlphaLinear;
        }
        paint.setAlpha(alpha);
    }

    private void setImage(Uri uri)
    {
        // The memory class is the app's heap budget in megabytes, and the loop below shrinks
        // maxSize until maxSize² × 32 fits 30 percent of it. With 256 the budget is 80530620
        // bytes, and 3000 shrinks by tenths to about 1434.9.
        int memoryClass = ((ActivityManager) context.getSystemService("activity")).getMemoryClass();
        float maxSize;
        // Shrinks the decode size until it fits into 30 percent of the memory class
        for (maxSize = 3000.0F; maxSize * maxSize * 4.0F * 8.0F > memoryClass * 1024 * 1024 / 100 * 30; maxSize *= 0.9F) {
        }
        recycleBitmap(sourceBitmap);
        System.gc();
        if (touchCenter != null) {
            touchCenter = null;
        }
        touchCenter = new float[]{0.0F, 0.0F};
        imageMatrix = null;
        imageMatrix = new Matrix();
        // Loads either the saved image or the Uri through ImageLoader, passing maxSize.
        sourceBitmap = ((AEdit) context).useSavedImage ? ImageLoader.loadSaved(context, maxSize) : ImageLoader.loadFromUri(context, uri, maxSize);
        Bitmap bitmap = sourceBitmap;
        // On a failed load the AEdit context is told, and the method returns before any layer is
        // built.
        if (bitmap == null) {
            ((AEdit) context).onImageLoadFailed();
            return;
        }
        if (bitmap != null) {
            float width = bitmap.getWidth();
            float height = sourceBitmap.getHeight();
            // Pictures smaller than 740 on their longer side are scaled up until the shorter side
            // reaches 740. E.g. 600 × 400 gives ratio 1.85 and 1110 × 740.
            if (maxSize > 740.0F) {
                maxSize = 740.0F;
            }
            if (Math.max(width, height) < maxSize) {
                float ratio = Math.max(maxSize / Math.max(width, height), maxSize / Math.min(width, height));
                sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, (int) (width * ratio), (int) (height * ratio), true);
            }
            Bitmap.Config config = sourceBitmap.getConfig();
            Bitmap.Config argb = Bitmap.Config.ARGB_8888;
            // Converts other configs to a mutable ARGB_8888 copy.
            if (config != argb) {
                sourceBitmap = sourceBitmap.copy(argb, true);
            }
        }
        // Every layer except the source is half size.
        bitmapWidth = sourceBitmap.getWidth() / 2.0F;
        float halfHeight = bitmapHeight = sourceBitmap.getHeight() / 2.0F;
        try {
            // The blur passes work on quarter-size bitmaps.
            blurBitmap = Bitmap.createBitmap((int) bitmapWidth / 2, (int) halfHeight / 2, Bitmap.Config.ARGB_8888);
            canvasBitmap = Bitmap.createBitmap((int) bitmapWidth / 2, (int) bitmapHeight / 2, Bitmap.Config.ARGB_8888);
            Bitmap scaled = Bitmap.createScaledBitmap(sourceBitmap, (int) bitmapWidth / 2, (int) bitmapHeight / 2, true);
            nativeBlur(scaled, blurBitmap, 1, 0);
            // The radius comes from the longer half-size side, halved and divided by 66, then
            // clamped to 1..8. E.g. 717 gives 358 / 66 = 5.
            int radius = (int) (Math.max(bitmapWidth, bitmapHeight) / 2.0F) / 66;
            if (radius <= 0) {
                radius = 1;
            } else if (radius > 8) {
                radius = 8;
            }
            nativeBlur(blurBitmap, canvasBitmap, radius, 0);
            // Four more pairs of passes bounce between the two buffers and end in canvasBitmap.
            for (int pass = 0; pass < 4; pass++) {
                nativeBlur(canvasBitmap, blurBitmap, radius, 1);
                nativeBlur(blurBitmap, canvasBitmap, radius, 1);
            }
            // The result is scaled up to half size, and blurBitmap becomes a scaled copy of it.
            canvasBitmap = Bitmap.createScaledBitmap(canvasBitmap, (int) bitmapWidth, (int) bitmapHeight, true);
            blurBitmap = Bitmap.createScaledBitmap(canvasBitmap, (int) bitmapWidth, (int) bitmapHeight, true);
        } catch (OutOfMemoryError error) {
            // Without memory for the blur passes the picture is shown and saved without its blur layer.
            blurBitmap = null;
        }
        // canvasBitmap is replaced by an empty bitmap of the same size; from here on only its
        // dimensions are read.
        canvasBitmap = Bitmap.createBitmap((int) bitmapWidth, (int) bitmapHeight, Bitmap.Config.ARGB_8888);
        // The fit sets bitmapWidth and bitmapHeight, which initPenLayer uses to size the pen
        // layer.
        fitImageToView();
        initPenLayer();
    }

    /**
     * Type 0 removes the pen layer's filter. Other types build a matrix with fixed settings
     * through ColorMatrixFilters and set it on penPaint; this also replaces the shared
     * colorMatrix.
     */
    private void setPenColorFilter(int type)
    {
        if (type == 0) {
            penPaint.setColorFilter(null);
        } else {
            ColorMatrix matrix = colorMatrix;
            if (matrix != null) {
                matrix.reset();
            }
            colorMatrix = ColorMatrixFilters.createColorMatrix(type, 0.0F, 1.8F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
            ColorMatrixColorFilter filter = filterColorFilter = new ColorMatrixColorFilter(colorMatrix);
            penPaint.setColorFilter(filter);
        }
        invalidate();
    }

    /**
     * Pen 27: the first stamp at 1.5, cycling through the set. Later ones, every three brushSizes,
     * are random at 1.5 and alpha 80 to 255, with jitter -3.5 to 2.8 brush sizes.
     */
    private void drawPen27(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.5F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 3) {
            int index = (int) (Math.random() * penDrawables.length);
            int alphaIndex = (int) (Math.random() * 7);
            int alpha = (new int[]{255, 255, 200, 180, 160, 100, 80})[alphaIndex];
            drawStamp(index, 1.5F, x, y, ((int) (Math.random() * 10.0) - 5) * 0.7F, ((int) (Math.random() * 10.0) - 5) * 0.7F, alpha,
                    brushSize, -1);
        }
    }

    /**
     * Pen 78 uses the pattern x·y mod 10 every four brushSizes. The first stamp, or a repeat of 9,
     * becomes 0, and other repeats move to the next. Horizontal jitter spreads by 0.5 and vertical
     * by 0.3, and the stamp counter advances.
     */
    private void drawPen78(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        if ((float) Math.sqrt(dx * dx + dy * dy) > brushSize * 4) {
            int pattern = x * y % 10;
            if (currentStamps.size() == 0 || lastPatternIndex == pattern && ++pattern > 9) {
                pattern = 0;
            }
            lastPatternIndex = pattern;
            int index;
            float stampScale;
            switch (pattern) {
                case 0:
                case 5:
                    index = 0;
                    stampScale = 1.2F;
                    break;
                case 1:
                case 6:
                    index = 1;
                    stampScale = 0.9F;
                    break;
                case 2:
                case 7:
                    index = 0;
                    stampScale = 0.9F;
                    break;
                case 3:
                case 8:
                    index = 1;
                    stampScale = 0.7F;
                    break;
                case 4:
                    index = 2;
                    stampScale = 0.6F;
                    break;
                default:
                    index = 0;
                    stampScale = 1.0F;
                    break;
            }
            float jitterX = (int) (Math.random() * 10.0) - 5;
            float jitterY = (int) (Math.random() * 10.0) - 5;
            float offsetX = 0.5F * jitterX;
            float offsetY = jitterY * 0.3F;
            if (++sprayCounter > 10000) {
                sprayCounter = 0;
            }
            drawStamp(index, stampScale, x, y, offsetX, offsetY, 255, brushSize, -1);
        }
    }

    /**
     * Pen 30 uses the alternating scheme with a two-brushSize step, every stamp at 2.0 and both
     * parts of the sideways offset stretched by 1.1.
     */
    private void drawPen30(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 2.0F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
            strokeToggle = false;
        } else {
            if (distance > brushSize * 2) {
                int previousX = lastStampX;
                if (previousX == 0) {
                    strokeToggle = false;
                }
                if (strokeToggle) {
                    boolean side = strokeSide;
                    int normalX = (x - (y - lastStampY) - x) / brushSize;
                    float offsetX;
                    int normalY;
                    if (side) {
                        offsetX = normalX / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize;
                    } else {
                        offsetX = normalX * -1 / 2.0F;
                        normalY = (x - previousX + y - y) / brushSize * -1;
                    }
                    float offsetY = normalY / 2.0F;
                    strokeSide = !side;
                    float stretchedY = offsetY * 1.1F;
                    float stretchedX = offsetX * 1.1F;
                    if (++stampIndex >= penDrawables.length) {
                        stampIndex = 0;
                    }
                    drawStamp(stampIndex, 2.0F, x, y, stretchedX, stretchedY, 255, brushSize, -1);
                }
                strokeToggle ^= true;
                lastStampX = x;
                lastStampY = y;
            }
        }
    }

    /**
     * Pen 52: first stamps alternate between stamps 0 and 1. Later ones, every two brushSizes, are
     * random, with stamps past 1 at half scale and alpha 120 to 230.
     */
    private void drawPen52(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex > 1) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.0F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 2) {
            int index = (int) (Math.random() * penDrawables.length);
            float stampScale = index > 1 ? 0.5F : 1.0F;
            int alphaIndex = (int) (Math.random() * 5);
            int alpha = (new int[]{230, 200, 180, 140, 120})[alphaIndex];
            drawStamp(index, stampScale, x, y, ((int) (Math.random() * 10.0) - 5) * 0.7F, ((int) (Math.random() * 10.0) - 5) * 0.7F, alpha,
                    brushSize, -1);
        }
    }

    /**
     * Pen 53: the first stamp at 1.0, cycling through the set. Later ones, every three brushSizes,
     * are random at 1.0 to 1.5, alpha 120 to 255, with jitter -3.5 to 2.8 brush sizes.
     */
    private void drawPen53(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.0F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 3) {
            int index = (int) (Math.random() * penDrawables.length);
            int scaleIndex = (int) (Math.random() * 3);
            float stampScale = (new float[]{1.5F, 1.3F, 1.0F})[scaleIndex];
            int alphaIndex = (int) (Math.random() * 5);
            int alpha = (new int[]{255, 230, 200, 180, 120})[alphaIndex];
            drawStamp(index, stampScale, x, y, ((int) (Math.random() * 10.0) - 5) * 0.7F, ((int) (Math.random() * 10.0) - 5) * 0.7F, alpha,
                    brushSize, -1);
        }
    }

    /**
     * Pen 42 loads one stamp, so every index here is 0. Scales run from 0.4 to 1.1 and alphas from
     * 100 to 230, one stamp every three brushSizes.
     */
    private void drawPen42(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 0.8F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 3) {
            int index = (int) (Math.random() * penDrawables.length);
            int scaleIndex = (int) (Math.random() * 5);
            float stampScale = (new float[]{1.1F, 1.0F, 0.8F, 0.5F, 0.4F})[scaleIndex];
            int alphaIndex = (int) (Math.random() * 6);
            int alpha = (new int[]{230, 200, 180, 160, 120, 100})[alphaIndex];
            drawStamp(index, stampScale, x, y, ((int) (Math.random() * 10.0) - 5) * 0.7F, ((int) (Math.random() * 10.0) - 5) * 0.7F, alpha,
                    brushSize, -1);
        }
    }

    /**
     * Pens 38 and 39. The first stamp cycles through all but the last image of the set. Later
     * ones, every three brushSizes, are random, and the last image is drawn at a third of the
     * scale.
     */
    private void drawPen38(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float stampScale = 0.8F;
        int alpha = 255;
        int index;
        float offsetX;
        float offsetY;
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length - 1) {
                stampIndex = 0;
            }
            index = stampIndex;
            offsetX = 0.0F;
            offsetY = 0.0F;
        } else {
            if (!(distance > brushSize * 3)) {
                return;
            }
            double random = Math.random();
            Drawable[] drawables = penDrawables;
            // A random index doubled: with four stamps it is 0, 2, 4 or 6, giving stamp 0 a
            // quarter of the time, stamp 2 a quarter and the last stamp half; stamp 1 never comes
            // up here.
            int doubled = (int) (random * drawables.length) * 2;
            index = doubled >= drawables.length ? drawables.length - 1 : doubled;
            int scaleIndex = (int) (Math.random() * 4);
            float baseScale = (new float[]{1.4F, 1.2F, 1.0F, 0.8F})[scaleIndex];
            stampScale = index == penDrawables.length - 1 ? baseScale / 3.0F : baseScale;
            int alphaIndex = (int) (Math.random() * 6);
            alpha = (new int[]{230, 200, 180, 160, 120, 100})[alphaIndex];
            float jitterX = (int) (Math.random() * 10.0) - 5;
            float jitterY = (int) (Math.random() * 10.0) - 5;
            offsetX = jitterX * 0.7F;
            offsetY = jitterY * 0.7F;
        }
        drawStamp(index, stampScale, x, y, offsetX, offsetY, alpha, brushSize, -1);
    }

    /**
     * Pen 41: the first stamp cycles through the set. Later ones, every two brushSizes, are
     * random, remembered in stampIndex, and stamps from 2 on are drawn at half scale.
     */
    private void drawPen41(int x, int y)
    {
        int dx = Math.abs(lastStampX - x);
        int dy = Math.abs(lastStampY - y);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (currentStamps.size() == 0) {
            if (++stampIndex >= penDrawables.length) {
                stampIndex = 0;
            }
            drawStamp(stampIndex, 1.0F, x, y, 0.0F, 0.0F, 255, brushSize, -1);
        } else if (distance > brushSize * 2) {
            int index = (int) (Math.random() * penDrawables.length);
            int previous = stampIndex;
            // A stamp 0 or 2 right after a stamp 0 or 2 becomes stamp 4.
            if ((previous == 0 || previous == 2) && (index == 0 || index == 2)) {
                index = 4;
            }
            stampIndex = index;
            double random = Math.random();
            double choices = 3;
            float baseScale = (new float[]{1.4F, 1.2F, 1.0F})[(int) (random * choices)];
            float stampScale = index >= 2 ? baseScale / 2.0F : baseScale;
            int alphaIndex = (int) (Math.random() * choices);
            int alpha = (new int[]{230, 200, 180})[alphaIndex];
            drawStamp(index, stampScale, x, y, ((int) (Math.random() * 10.0) - 5) * 0.5F, ((int) (Math.random() * 10.0) - 5) * 0.5F, alpha,
                    brushSize, -1);
        }
    }

    /**
     * Sets up a stroke down the middle whose width equals the area width, so stroking the path
     * covers the whole width × height rectangle. getSaveImg fills with drawPaint instead and uses
     * only the alpha and style set here.
     */
    private void setupGradientPaint(Paint paint, Path path, float width, float height)
    {
        paint.setDither(true);
        paint.setStrokeWidth(width);
        paint.setStyle(Paint.Style.STROKE);
        setGradaPaintAlpha(paint);
        float halfWidth = width / 2.0F;
        path.moveTo(halfWidth, 0.0F);
        path.lineTo(halfWidth, height);
    }

    // Turns by 90 degrees, or snaps to the nearest right angle first
    public void rotate90()
    {
        // Multiples of 360 collapse to 0 first. A right angle then advances by 90; any other angle
        // snaps to the nearer multiple, e.g. 30 goes to 0 and 60 to 90. Only rotation changes, and
        // rotateImage rebuilds the matrices afterwards.
        if (rotation % 360.0F == 0.0F) {
            rotation = 0.0F;
        }
        boolean rightAngle = isRightAngle();
        float step = 90.0F;
        float newRotation;
        if (rightAngle) {
            newRotation = rotation + step;
        } else {
            float remainder = rotation % 90.0F;
            if (!(remainder > 45.0F)) {
                newRotation = rotation - remainder;
            } else {
                step = 90.0F - remainder;
                newRotation = rotation + step;
            }
        }
        rotation = newRotation;
        invalidate();
    }

    /**
     * Restores the saved scale and offset. The rotation goes back to the saved one only when it is
     * off a right angle.
     */
    public void restoreView()
    {
        if (!isRightAngle()) {
            rotation = savedRotation;
        }
        scale = savedScale;
        translateX = savedTranslateX;
        translateY = savedTranslateY;
        updateMatrices();
        invalidate();
    }

    /**
     * Maps level 0..100 onto 0.5 to 1.5 times basePenSize, rounded, at least 2. E.g. with base 16,
     * 0 gives 8, 50 gives 16 and 100 gives 24.
     */
    public void setBrushSize(int level, boolean showOutline)
    {
        if ((brushSize = Math.round(basePenSize * (level / 100.0F + 0.5F))) < 2) {
            brushSize = 2;
        }
        seeOutline = showOutline;
        invalidate();
    }

    /**
     * Returns 30 when more strokes can be redone and 40 when none remain or nothing was undone.
     */
    public int redo()
    {
        int count = undoCount;
        if (count > 0) {
            count--;
            undoCount = count;
            redrawStroke();
            if (undoCount == 0) {
                return 40;
            }
            return 30;
        }
        return 40;
    }

    /**
     * Returns 10 while strokes remain, 21 when the last one has just been undone, and 20 when
     * there was nothing to undo. Each undo redraws the whole history.
     */
    public int undo()
    {
        if (undoCount < history.size()) {
            undoCount++;
            redrawHistory();
            if (undoCount == history.size()) {
                return 21;
            }
            return 10;
        }
        history.size();
        return 20;
    }

    /**
     * Replays recorded stamps with the same bounds as drawStamp, but neither records them nor
     * moves lastStampX. Each stamp's index must fit the set that is loaded.
     */
    public void drawStamps(ArrayList list)
    {
        for (Stamp stamp : (ArrayList<Stamp>) list) {
            Drawable drawable = penDrawables[stamp.index];
            currentDrawable = drawable;
            int tint = stamp.tint;
            if (tint != -1) {
                applyTint(drawable, tint);
            } else {
                drawable.clearColorFilter();
            }
            int x = stamp.x;
            int size = stamp.size;
            float stampScale = stamp.scale;
            float offsetX = stamp.offsetX;
            int y = stamp.y;
            float offsetY = stamp.offsetY;
            currentDrawable.setBounds(x - (int) (size * stampScale) - (int) (size * offsetX), y - (int) (size * stampScale) - (int) (size * offsetY),
                    x + (int) (size * stampScale) - (int) (size * offsetX), y + (int) (size * stampScale) - (int) (size * offsetY));
            currentDrawable.setAlpha(stamp.alpha);
            currentDrawable.draw(penCanvas);
        }
    }

    /**
     * Recycles the five bitmaps, clears each stroke's stamps and path, and nulls the context,
     * canvas, lists and drawables, so later drawing or touch calls find these fields null.
     */
    public void release()
    {
        context = null;
        recycleBitmap(canvasBitmap);
        recycleBitmap(sourceBitmap);
        recycleBitmap(blurBitmap);
        recycleBitmap(snapshotBitmap);
        recycleBitmap(penBitmap);
        penCanvas = null;
        penPaint = null;
        if (history != null) {
            for (Stroke stroke : history) {
                stroke.stamps.clear();
                stroke.stamps = null;
                stroke.path = null;
            }
            history.clear();
            history = null;
        }
        if (currentStamps != null) {
            currentStamps.clear();
        }
        currentStamps = null;
        penDrawables = null;
        currentDrawable = null;
    }

    /**
     * Erases the pen layer and forgets every stroke, undone ones included, then calls
     * setUndoRedoEnabled with true, where saveStroke passes false.
     */
    public void clearAll()
    {
        penCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        history.clear();
        undoCount = 0;
        currentStamps.clear();
        seeOutline = false;
        invalidate();
        ((AEdit) context).setUndoRedoEnabled(true);
    }

    /**
     * Returns rotation, scale and offset to the saved fit.
     */
    public void resetTransform()
    {
        rotation = savedRotation;
        scale = savedScale;
        translateX = savedTranslateX;
        translateY = savedTranslateY;
        updateMatrices();
        invalidate();
    }

    /**
     * Turns the image by a quarter and refits it to the display limits, then resizes the editor
     * through AEdit and saves the new fit.
     */
    public void rotateImage()
    {
        bitmapWidth = canvasBitmap.getWidth();
        float height = canvasBitmap.getHeight();
        bitmapHeight = height;
        float width = bitmapWidth;
        // A square image needs no refit; it only turns or snaps.
        if (width == height) {
            rotate90();
            updateMatrices();
            invalidate();
            return;
        }
        float angle = savedRotation;
        AEdit activity;
        int newWidth;
        int newHeight;
        // This is tested before rotation is reassigned, and the branches alternate from
        // savedRotation 0: the swapped fit gives 90 and 270, and the unswapped fit gives 180 and
        // 0.
        if (angle != 0.0F && rotation != 180.0F) {
            if ((rotation = angle + 90.0F) == 360.0F) {
                rotation = 0.0F;
            }
            float fitScale = Math.min(maxWidth / width, maxHeight / height);
            scale = fitScale;
            float imageWidth = bitmapWidth;
            float fittedWidth = imageWidth * fitScale;
            viewWidth = fittedWidth;
            float imageHeight = bitmapHeight;
            float fittedHeight = imageHeight * fitScale;
            viewHeight = fittedHeight;
            translateX = (fittedWidth - imageWidth * fitScale) / 2.0F;
            translateY = (fittedHeight - imageHeight * fitScale) / 2.0F;
            activity = (AEdit) context;
            newWidth = (int) fittedWidth;
            newHeight = (int) fittedHeight;
        } else {
            if ((rotation = angle + 90.0F) == 360.0F) {
                rotation = 0.0F;
            }
            // The sides are swapped. E.g. 1000 × 600 into 1080 × 1500 gives scale min(1.5, 1.8) =
            // 1.5 and a 900 × 1500 view; translate (-300, 300) moves the 1500 × 900 image, turned
            // about its center, into that view.
            float fitScale = Math.min(maxHeight / width, maxWidth / height);
            scale = fitScale;
            float imageWidth = bitmapWidth;
            float scaledWidth = imageWidth * fitScale;
            viewHeight = scaledWidth;
            float imageHeight = bitmapHeight;
            float scaledHeight = imageHeight * fitScale;
            viewWidth = scaledHeight;
            translateX = (scaledHeight - imageWidth * fitScale) / 2.0F;
            translateY = (scaledWidth - imageHeight * fitScale) / 2.0F;
            activity = (AEdit) context;
            newWidth = (int) scaledHeight;
            newHeight = (int) scaledWidth;
        }
        activity.setEditorSize(newWidth, newHeight);
        ((AEdit) context).setEditorSize((int) viewWidth, (int) viewHeight);
        // The new fit becomes the saved state that the reset methods return to.
        savedRotation = rotation;
        savedScale = scale;
        savedTranslateX = translateX;
        savedTranslateY = translateY;
        updateMatrices();
    }

    /**
     * Builds a filter for the given type from the current settings; types past maxFilterIndex use
     * type 1. It also sets effect to that type's default through setDefalutValueByType.
     */
    public ColorFilter getFilter(int type)
    {
        if (type > maxFilterIndex) {
            type = 1;
        }
        setDefalutValueByType(type);
        ColorMatrix matrix = ColorMatrixFilters.createColorMatrix(type, brightness, effect, contrast, warmthR, warmthG, warmthB, saturation, warmthExtra);
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Counts strokes in history, undone ones included.
     */
    public int getListSize()
    {
        return history.size();
    }

    public int getPenNo()
    {
        return penNo;
    }

    public Bitmap getSaveImg()
    {
        try {
            // The saved image is rendered at fit scale 2 relative to the view. The full-size
            // source is drawn at scale / 2 / ratio, which is 1 at the saved scale, and the
            // half-size layers are drawn at twice that. With savedScale 2 and viewWidth 1000,
            // ratio is 1 and the output is 1000 px wide.
            // The screen's matrices scaled by 1 / ratio, so the flips and the rotation of a square
            // image that the screen shows are saved too.
            float ratio = savedScale / 2.0F;
            Matrix matrix = new Matrix(drawMatrix);
            matrix.postScale(1.0F / ratio, 1.0F / ratio);
            Matrix sourceMatrix = new Matrix(viewMatrix);
            sourceMatrix.postScale(1.0F / ratio, 1.0F / ratio);
            Bitmap bitmap = Bitmap.createBitmap(Math.round(viewWidth / ratio), Math.round(viewHeight / ratio), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Same layer order as onDraw, without the cursor outline.
            canvas.drawBitmap(sourceBitmap, sourceMatrix, imagePaint);
            if (blurBitmap != null) {
                canvas.drawBitmap(blurBitmap, matrix, blurPaint);
            }
            if (filterType != 0) {
                canvas.drawBitmap(sourceBitmap, sourceMatrix, screenPaint);
            }
            // The gradient is rebuilt for the output size and filled over the whole canvas with
            // drawPaint.
            if (gradientEnabled) {
                float width = canvas.getWidth();
                float height = canvas.getHeight();
                Paint paint = new Paint();
                setupGradientPaint(paint, new Path(), width, height);
                for (Shader shader : createGradientShaders(width, height, gradientColors, gradientAngle, gradientScale, gradientCenterAlpha)) {
                    paint.setShader(shader);
                    canvas.drawPaint(paint);
                }
            }
            canvas.drawBitmap(penBitmap, matrix, penPaint);
            if (overlayEnabled) {
                canvas.drawBitmap(penBitmap, matrix, penAlphaPaint);
            }
            return bitmap;
        } catch (OutOfMemoryError error) {
            // When out of memory, returns the view's drawing cache at view size instead, which may
            // be null.
            error.getMessage();
            return getViewSS();
        }
    }

    public float getViewH()
    {
        return viewHeight;
    }

    public float getViewW()
    {
        return viewWidth;
    }

    /**
     * Number of strokes currently undone.
     */
    public int getbackSize()
    {
        return undoCount;
    }

    /**
     * The new contrast and saturation take effect through resetWarmth's applyColorMatrix, which
     * runs after they are set.
     */
    public void resetFilters()
    {
        contrast = defaultContrast;
        saturation = defaultSaturation;
        resetWarmth();
        resetBlurAlpha();
        resetBrightness();
    }

    public void resetBlurAlpha()
    {
        blurAlpha = defaultBlurAlpha;
        // Index 18 of the row-major 4 × 5 ColorMatrix is the alpha row's alpha coefficient, so
        // blurAlpha scales the blur layer's alpha.
        float[] array = colorMatrix.getArray();
        array[18] = blurAlpha;
        colorMatrix.set(array);
        ColorMatrixColorFilter filter = filterColorFilter = new ColorMatrixColorFilter(colorMatrix);
        blurPaint.setColorFilter(filter);
        invalidate();
    }

    public void resetBrightness()
    {
        float value = brightness = defaultBrightness;
        applyColorMatrix(filterType, value, effect, contrast, warmthR, warmthG, warmthB, saturation, warmthExtra);
        invalidate();
    }

    /**
     * Restores the seed effect of the current type and rebuilds the matrix.
     */
    public int resetEffect()
    {
        setDefalutValueSatFilter(filterType);
        int type = filterType;
        float value = effect = effectDefaults[type];
        applyColorMatrix(type, brightness, value, contrast, warmthR, warmthG, warmthB, saturation, warmthExtra);
        invalidate();
        // Returns the effect slider position, (effect - 1) × 255 truncated, e.g. 51 for type 2's
        // 1.2.
        return (int) ((effect - 1.0F) * 255.0F);
    }

    /**
     * Sets all three channel shifts to defaultWarmth and rebuilds the matrix.
     */
    public void resetWarmth()
    {
        float warmth = defaultWarmth;
        warmthR = warmth;
        warmthG = warmth;
        warmthB = warmth;
        applyColorMatrix(filterType, brightness, effect, contrast, warmth, warmth, warmth, saturation, warmthExtra);
    }

    /**
     * Implemented in the GlitterPen library. setImage calls it with two bitmaps, a radius and a
     * last argument of 0 or 1.
     */
    public native void nativeBlur(Bitmap p0, Bitmap p1, int p2, int p3);

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Layers in order: the source through imagePaint, the blur layer, a SCREEN pass of the
        // source when a filter type is set, the gradient, the outline, then the pen layer in
        // SCREEN mode and its low-alpha overlay. seeOriginal replaces all of it with the
        // unfiltered source, and an exception drops the rest of the frame.
        try {
            Bitmap bitmap = sourceBitmap;
            if (bitmap != null) {
                if (seeOriginal) {
                    canvas.drawBitmap(bitmap, viewMatrix, originalPaint);
                } else {
                    canvas.drawBitmap(bitmap, viewMatrix, imagePaint);
                    if (blurBitmap != null) {
                        canvas.drawBitmap(blurBitmap, drawMatrix, blurPaint);
                    }
                    if (filterType != 0) {
                        canvas.drawBitmap(sourceBitmap, viewMatrix, screenPaint);
                    }
                    if (gradientEnabled) {
                        for (Shader shader : createGradientShaders(viewWidth, viewHeight, gradientColors, gradientAngle, gradientScale,
                                gradientCenterAlpha)) {
                            gradientPaint.setShader(shader);
                            canvas.drawPath(gradientPath, gradientPaint);
                        }
                    }
                    if (touchMode == touchModeDraw && eraserMode && seeOutline) {
                        float radius = eraserSize;
                        // The eraser outline has a radius of the eraser radius times scale,
                        // centered radius / 8 × scale off the touch point.
                        canvas.drawCircle(cursorX + radius / 8.0F * scale, cursorY + radius / 8.0F * scale, radius * scale, cursorPaint);
                    } else if (touchMode == touchModeDraw && seeOutline) {
                        int pen = penNo;
                        float radius;
                        // A type 3 line pen shows its path width, brushSize × scale × strokeScale;
                        // other pens show 1.2 brushSizes.
                        if (68 <= pen && pen <= 77 && linePenType == linePenTypeThree) {
                            radius = brushSize * scale * strokeScale;
                        } else {
                            radius = brushSize * scale * 1.2F;
                        }
                        canvas.drawCircle(cursorX + brushSize / 8.0F * scale, cursorY + brushSize / 8.0F * scale, radius, cursorPaint);
                    }
                    canvas.drawBitmap(penBitmap, drawMatrix, penPaint);
                    if (overlayEnabled) {
                        canvas.drawBitmap(penBitmap, drawMatrix, penAlphaPaint);
                    }
                }
            }
        } catch (Exception exception) {
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        int pointerCount = event.getPointerCount();
        int actionMasked = event.getActionMasked();
        int actionIndex = event.getActionIndex();
        // A single finger draws in the draw mode.
        if (touchMode == touchModeDraw && pointerCount == 1) {
            float x = event.getX();
            float y = event.getY();
            // A move draws only while touchEnabled is set, and a second finger clears it.
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked != MotionEvent.ACTION_UP) {
                    if (actionMasked != MotionEvent.ACTION_MOVE || !touchEnabled) {
                        return true;
                    }
                    handleMove(event);
                    invalidate();
                    moved = true;
                    return true;
                }
                // After a pinch touchEnabled is false, so lifting the last finger does not store a
                // stroke; nor does a tap that never moved, which drew nothing.
                if (touchEnabled && moved) {
                    saveStroke();
                } else if (touchEnabled) {
                    ((AEdit) context).setPenControlsVisible(true);
                }
            } else {
                // A down starts a stroke.
                touchEnabled = true;
                moved = false;
                handleDown(x, y);
            }
            invalidate();
            return true;
        }
        // Other single-finger cases: menuGone and compareMode take priority, and only the move
        // mode pans.
        if (pointerCount == 1) {
            int action = event.getAction();
            if (menuGone) {
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        ((AEdit) context).setAdjustMenuVisible(false);
                    }
                } else {
                    ((AEdit) context).setAdjustMenuVisible(true);
                }
                return true;
            }
            if (compareMode) {
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        seeOriginal = false;
                    }
                } else {
                    seeOriginal = true;
                }
                invalidate();
                return true;
            }
            if (touchMode != touchModeMove) {
                return false;
            }
            touchX = event.getX();
            float currentY = touchY = event.getY();
            if (action == MotionEvent.ACTION_DOWN) {
                touchEnabled = true;
                touchDownX = event.getX();
                float downY = touchDownY = event.getY();
                // Offset from the finger to the image origin; each move places the origin at
                // finger + offset.
                panOffsetX = translateX - touchDownX;
                panOffsetY = translateY - downY;
                return true;
            }
            if (action == MotionEvent.ACTION_UP) {
                if (touchEnabled) {
                    touchDownX = event.getX() - translateX;
                    touchDownY = event.getY() - translateY;
                }
                return false;
            }
            if (action != MotionEvent.ACTION_MOVE || !touchEnabled) {
                return false;
            }
            float downX = touchDownX;
            // downX - (downX - touchX) equals touchX, so translateX becomes touchX + panOffsetX.
            translateX = downX - (downX - touchX) + panOffsetX;
            float downY = touchDownY;
            translateY = downY - (downY - currentY) + panOffsetY;
        } else {
            // Two fingers zoom in the move and draw modes, and clearing touchEnabled stops drawing
            // until the next down.
            if (pointerCount != 2 || touchMode != touchModeMove && touchMode != touchModeDraw) {
                return false;
            }
            touchEnabled = false;
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            touchX = (event.getX(0) + event.getX(1)) / 2.0F;
            float centerY = touchY = (event.getY(0) + event.getY(1)) / 2.0F;
            if (actionMasked != MotionEvent.ACTION_MOVE) {
                if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                    if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                        return false;
                    }
                    seeOriginal = false;
                    // Lifting a finger after zooming out below the saved fit snaps back to it;
                    // otherwise the finger still down, index 1 - actionIndex, becomes the pan
                    // reference.
                    float currentScale = scale;
                    float minScale = savedScale;
                    if (currentScale < minScale) {
                        scale = minScale;
                        translateX = savedTranslateX;
                        translateY = savedTranslateY;
                        updateMatrices();
                    } else {
                        int remaining = 1 - actionIndex;
                        touchDownX = event.getX(remaining) - translateX;
                        touchDownY = event.getY(remaining) - translateY;
                    }
                    invalidate();
                    if (touchMode == touchModeDraw) {
                        ((AEdit) context).setPenControlsVisible(true);
                    }
                    return false;
                }
                // A second pointer down records the midpoint, the scale and the finger distance
                // that the zoom ratios are measured against.
                touchDownX = (event.getX(0) + event.getX(1)) / 2.0F;
                float midY = touchDownY = (event.getY(0) + event.getY(1)) / 2.0F;
                startScale = scale;
                startDistance = distance;
                panOffsetX = translateX - touchDownX;
                panOffsetY = translateY - midY;
                return false;
            }
            // Scale follows the ratio of finger distances and the offset scales with it, so the
            // image point under the first midpoint stays under the current one. E.g. translateX
            // 100, midpoint 300 (offset -200), factor 1.5, midpoint now 320: translateX = 320 -
            // 300 = 20.
            if (distance > 0.0F) {
                float start = startDistance;
                if (start > 0.0F) {
                    float factor = distance / start;
                    scale = startScale * factor;
                    float downX = touchDownX;
                    translateX = downX - (downX - touchX) + panOffsetX * factor;
                    float downY = touchDownY;
                    translateY = downY - (downY - centerY) + panOffsetY * factor;
                }
            }
        }
        // Pan and zoom moves rebuild both matrices and redraw.
        updateMatrices();
        invalidate();
        return false;
    }

    @SuppressLint("NewApi")
    public void setBrightPaint(float value)
    {
        // Maps 0..255 onto 0..100, e.g. 51 gives 20.
        float level = brightness = value / 255.0F * 100.0F;
        applyColorMatrix(filterType, level, effect, contrast, warmthR, warmthG, warmthB, saturation, warmthExtra);
        invalidate();
    }

    public void setCompareMode(boolean enabled)
    {
        compareMode = enabled;
    }

    public void setContrast(float value)
    {
        // Maps 0..100 onto 0.5..1.5: 0 gives 0.5, 50 gives 1.0 and 100 gives 1.5.
        contrast = value == 50.0F ? 1.0F : value / 100.0F + 0.5F;
        applyColorMatrix(filterType, brightness, effect, contrast, warmthR, warmthG, warmthB, saturation, warmthExtra);
        invalidate();
    }

    public void setEffect(float value)
    {
        // Maps 0..255 onto 1..2 and stores it as the current type's default, so it survives a type
        // switch until resetEffect. E.g. 51 gives 1.2.
        float level = value / 255.0F + 1.0F;
        effect = level;
        int type = filterType;
        effectDefaults[type] = level;
        applyColorMatrix(type, brightness, level, contrast, warmthR, warmthG, warmthB, saturation, warmthExtra);
        invalidate();
        invalidate();
    }

    public void setEraserAlpha(int alpha)
    {
        // Floors at 15. eraseAt records the new alpha, and the next down copies it into the paint.
        eraserAlpha = alpha < 15 ? 15 : alpha;
        invalidate();
    }

    public void setEraserMode(boolean enabled)
    {
        // Also shows the eraser outline until the next down.
        eraserMode = enabled;
        seeOutline = true;
        invalidate();
    }

    public void setEraserType(int type)
    {
        // Type 2 erases at alpha 88 and the other types at 255; the outline is shown.
        eraserType = type;
        eraserAlpha = type == 2 ? 88 : 255;
        seeOutline = true;
        invalidate();
    }

    public void setFlag_seeOriginal(boolean enabled)
    {
        seeOriginal = enabled;
        invalidate();
    }

    public void setFlip(int direction)
    {
        // Direction 1 flips horizontally and 2 vertically, with the axes exchanged when the saved
        // rotation is 90 or 270. Other values do nothing.
        if (direction != 1) {
            if (direction != 2) {
                return;
            }
            if (savedRotation % 180.0F != 0.0F) {
                flipHorizontal();
                return;
            }
        } else if (savedRotation % 180.0F == 0.0F) {
            flipHorizontal();
            return;
        }
        flipVertical();
    }

    public void setGraType(int type)
    {
        // Also applies the alpha of the new type to the gradient paint.
        gradientType = type;
        setGradaPaintAlpha(gradientPaint);
        invalidate();
    }

    public void setGradaCenterColorAplha(int value)
    {
        // Above 100 the excess sets the center alpha; otherwise the center is transparent and the
        // value sets the linear alpha. Scale maps 0..200 onto 0.5..1.5. E.g. 150 gives center
        // alpha 50 and scale 1.25; 60 gives linear alpha 60 and scale 0.8.
        if (value > 100) {
            gradientCenterAlpha = value - 100;
        } else {
            gradientCenterAlpha = 0;
            gradientAlphaLinear = value;
        }
        gradientScale = value / 200.0F - 0.5F + 1.0F;
        setGradaPaintAlpha(gradientPaint);
        invalidate();
    }

    public void setGradaColor(int arrayId)
    {
        // Forces colors 0 and 2 opaque, so the radial gradients fade from full color to
        // transparent. The array needs at least three entries.
        gradientEnabled = true;
        int[] colors = context.getResources().getIntArray(arrayId);
        gradientColors = colors;
        colors[0] |= 0xff000000;
        colors[2] |= 0xff000000;
        invalidate();
    }

    public void setGradaColorAngle(float angle)
    {
        // Wraps once into (0, 360]: 370 gives 10, -30 gives 330, and 0 gives 360, which draws like
        // 0.
        if (angle > 360.0F) {
            angle -= 360.0F;
        } else if (angle <= 0.0F) {
            angle += 360.0F;
        }
        gradientAngle = angle;
        invalidate();
    }

    public void setLinePenType(int type)
    {
        // Type 1 stamps in the pen color and keeps no path; type 2 keeps a white path; type 3
        // keeps a path in the pen color. Other values change nothing.
        linePenType = type;
        int color;
        if (type != 1) {
            if (type == 2) {
                storePath = true;
                color = Color.WHITE;
            } else {
                if (type != 3) {
                    return;
                }
                storePath = true;
                color = penColor;
            }
        } else {
            storePath = false;
            color = penColor;
        }
        strokePaint.setColor(color);
    }

    public void setMenuGone(boolean gone)
    {
        menuGone = gone;
    }

    public void setMoveZoom(float factor)
    {
        // Zooms about the image center: the offset moves back by half the growth. E.g. width 500
        // and scale 1 to 2 lower translateX by 250.
        float width = bitmapWidth;
        float oldScale = scale;
        float height = bitmapHeight;
        float newScale = oldScale * factor;
        scale = newScale;
        translateX -= (width * newScale - width * oldScale) / 2.0F;
        translateY -= (height * newScale - height * oldScale) / 2.0F;
        updateMatrices();
        invalidate();
    }

    public void setPaintAlpha(int alpha)
    {
        // Maps 0..255 onto a blur alpha of 0..1, e.g. 128 gives about 0.5; only the blur filter is
        // rebuilt.
        blurAlpha = alpha / 255.0F;
        float[] array = colorMatrix.getArray();
        array[18] = blurAlpha;
        colorMatrix.set(array);
        ColorMatrixColorFilter filter = filterColorFilter = new ColorMatrixColorFilter(colorMatrix);
        blurPaint.setColorFilter(filter);
        invalidate();
    }

    public void setPen(int pen)
    {
        // Loads the stamp set, which makes samePen true, and marks pens 68 to 87 as path pens;
        // line pen type 1 keeps no path.
        penNo = pen;
        setPenDrawableList(pen);
        int current = penNo;
        if (68 <= current && current <= 87) {
            if (linePenType == linePenTypeOne) {
                storePath = false;
            } else {
                storePath = true;
            }
            penUsesPath = true;
        } else {
            storePath = false;
            penUsesPath = false;
        }
    }

    public void setPenDrawableList(int pen)
    {
        // samePen records whether the set being loaded belongs to penNo. Replays of other pens'
        // strokes leave it false.
        if (penNo == pen) {
            samePen = true;
        } else {
            samePen = false;
        }
        // Each case builds fresh drawables for the pen and takes its first as currentDrawable.
        // Sets of one stamp and the line pens leave the block early.
        penDrawables = null;
        chooseDrawables:
        {
            Drawable first;
            switch (pen) {
                case 0:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null)})[0];
                    break;
                case 1:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen1_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen1_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null)})[0];
                    break;
                case 2:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen2_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen2_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null)})[0];
                    break;
                case 3:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null)})[0];
                    break;
                case 4:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen4_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen4_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null)})[0];
                    break;
                case 5:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen5_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen5_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null)})[0];
                    break;
                case 6:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen6_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen6_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen6_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen6_stamp3, null)})[0];
                    break;
                case 7:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen7_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen7_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen7_stamp0, null)})[0];
                    break;
                case 8:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen7_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen7_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen8_stamp2, null)})[0];
                    break;
                case 9:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp1, null)})[0];
                    break;
                case 10:
                    {
                        Drawable[] drawables = new Drawable[1];
                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp0, null);
                        drawables[0] = drawable;
                        penDrawables = drawables;
                        currentDrawable = drawable;
                        break chooseDrawables;
                    }
                case 11:
                    {
                        Drawable[] drawables = new Drawable[1];
                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pen11_stamp0, null);
                        drawables[0] = drawable;
                        penDrawables = drawables;
                        currentDrawable = drawable;
                        break chooseDrawables;
                    }
                case 12:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen11_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp3, null)})[0];
                    break;
                case 13:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen13_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen13_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen13_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen13_stamp3, null)})[0];
                    break;
                case 14:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp5, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp6, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp7, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp8, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen14_stamp9, null)})[0];
                    break;
                case 15:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen15_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen15_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen15_stamp2, null)})[0];
                    break;
                case 16:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen16_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen16_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen16_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen16_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen16_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen16_stamp5, null)})[0];
                    break;
                case 17:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen17_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen17_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen17_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen17_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen17_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen17_stamp5, null)})[0];
                    break;
                case 18:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen18_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen18_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen18_stamp2, null)})[0];
                    break;
                case 19:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen19_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen19_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen19_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen19_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen19_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen19_stamp5, null)})[0];
                    break;
                case 20:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen20_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen20_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen20_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen20_stamp3, null)})[0];
                    break;
                case 21:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen21_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen21_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen21_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen21_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen21_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen21_stamp5, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp1, null)})[0];
                    break;
                case 22:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen22_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen22_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen21_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen22_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen22_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen22_stamp5, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen22_stamp6, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen22_stamp7, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen22_stamp9, null)})[0];
                    break;
                case 23:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen11_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen23_stamp1, null)})[0];
                    break;
                case 24:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen24_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen24_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen24_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen24_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen24_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen24_stamp5, null)})[0];
                    break;
                case 25:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen25_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen25_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen24_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen25_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen25_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen24_stamp5, null)})[0];
                    break;
                case 26:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen26_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen26_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen26_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen26_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen26_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen26_stamp5, null)})[0];
                    break;
                case 27:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen27_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen27_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen27_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen27_stamp3, null)})[0];
                    break;
                case 28:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen28_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen28_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen28_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen28_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen28_stamp4, null)})[0];
                    break;
                case 29:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen29_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen29_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen29_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen29_stamp3, null)})[0];
                    break;
                case 30:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen30_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen30_stamp1, null)})[0];
                    break;
                case 31:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen31_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen27_stamp0, null)})[0];
                    break;
                case 32:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen32_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen28_stamp3, null)})[0];
                    break;
                case 33:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen30_stamp0, null)})[0];
                    break;
                case 34:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen34_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen34_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen34_stamp2, null)})[0];
                    break;
                case 35:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen35_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen35_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen35_stamp2, null)})[0];
                    break;
                case 36:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen36_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen36_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen36_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen36_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen36_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen36_stamp5, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen27_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen27_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen27_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen27_stamp3, null)})[0];
                    break;
                case 37:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen37_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen37_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen37_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen37_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen37_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen37_stamp5, null)})[0];
                    break;
                case 38:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen38_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen38_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen38_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null)})[0];
                    break;
                case 39:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen39_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen39_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen39_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen11_stamp0, null)})[0];
                    break;
                case 40:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen38_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen38_stamp2, null)})[0];
                    break;
                case 41:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen41_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen41_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen41_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen41_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen41_stamp4, null)})[0];
                    break;
                case 42:
                    {
                        Drawable[] drawables = new Drawable[1];
                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pen42_stamp0, null);
                        drawables[0] = drawable;
                        penDrawables = drawables;
                        currentDrawable = drawable;
                        break chooseDrawables;
                    }
                case 43:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp3, null)})[0];
                    break;
                case 44:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen11_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp3, null)})[0];
                    break;
                case 45:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen11_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp2, null)})[0];
                    break;
                case 46:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp3, null)})[0];
                    break;
                case 47:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen47_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen47_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp0, null)})[0];
                    break;
                case 48:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp1, null)})[0];
                    break;
                case 49:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen49_stamp2, null)})[0];
                    break;
                case 50:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen50_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen50_stamp2, null)})[0];
                    break;
                case 51:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen51_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp1, null)})[0];
                    break;
                case 52:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen52_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen52_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen52_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen52_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen52_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen52_stamp5, null)})[0];
                    break;
                case 53:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen53_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen53_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen53_stamp2, null)})[0];
                    break;
                case 54:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen54_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen54_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen54_stamp2, null)})[0];
                    break;
                case 55:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen55_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen55_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen55_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen55_stamp3, null)})[0];
                    break;
                case 56:
                case 57:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp5, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp6, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp7, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp8, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp9, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp10, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen56_stamp11, null)})[0];
                    break;
                case 58:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen58_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen52_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp1, null)})[0];
                    break;
                case 59:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen59_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen53_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp1, null)})[0];
                    break;
                case 60:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen60_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen60_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen60_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen60_stamp3, null)})[0];
                    break;
                case 61:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen60_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen60_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen61_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen61_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen61_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen60_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen60_stamp3, null)})[0];
                    break;
                case 62:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen62_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen62_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen62_stamp2, null)})[0];
                    break;
                case 63:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen62_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen63_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen63_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen63_stamp3, null)})[0];
                    break;
                case 64:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen64_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen9_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen64_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen11_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen64_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp3, null)})[0];
                    break;
                case 65:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen64_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen61_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen62_stamp2, null)})[0];
                    break;
                case 66:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen66_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen66_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen66_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen66_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen66_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen11_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen23_stamp1, null)})[0];
                    break;
                case 67:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen66_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen66_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen43_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen11_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen12_stamp2, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen66_stamp3, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen66_stamp4, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen67_stamp8, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen67_stamp9, null)})[0];
                    break;
                case 68:
                    // Line pens only pick an opaque pen color here; their single stamp is loaded
                    // below.
                    penColor = ContextCompat.getColor(context, R.color.pen68_color) | 0xff000000;
                    break chooseDrawables;
                case 69:
                    penColor = ContextCompat.getColor(context, R.color.pen69_color) | 0xff000000;
                    break chooseDrawables;
                case 70:
                    penColor = ContextCompat.getColor(context, R.color.pen70_color) | 0xff000000;
                    break chooseDrawables;
                case 71:
                    penColor = ContextCompat.getColor(context, R.color.pen71_color) | 0xff000000;
                    break chooseDrawables;
                case 72:
                    penColor = ContextCompat.getColor(context, R.color.pen72_color) | 0xff000000;
                    break chooseDrawables;
                case 73:
                    penColor = ContextCompat.getColor(context, R.color.pen73_color) | 0xff000000;
                    break chooseDrawables;
                case 74:
                    penColor = ContextCompat.getColor(context, R.color.pen74_color) | 0xff000000;
                    break chooseDrawables;
                case 75:
                    penColor = ContextCompat.getColor(context, R.color.pen75_color) | 0xff000000;
                    break chooseDrawables;
                case 76:
                    penColor = ContextCompat.getColor(context, R.color.pen76_color) | 0xff000000;
                    break chooseDrawables;
                case 77:
                    penColor = ContextCompat.getColor(context, R.color.pen77_color) | 0xff000000;
                    break chooseDrawables;
                case 78:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen78_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen78_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen3_stamp3, null)})[0];
                    break;
                // Pen 80 has no stamp set of its own and draws with the default stamps.
                case 80:
                default:
                    first = (penDrawables = new Drawable[]{ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp0, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp1, null),
                            ResourcesCompat.getDrawable(getResources(), R.drawable.pen0_stamp2, null)})[0];
                    break;
            }
            currentDrawable = first;
        }
        // Line pens share one stamp. Type 3 colors the path with the pen color and the others
        // white. Every other pen resets the pen color to white.
        if (pen >= 68 && pen <= 77) {
            Drawable[] drawables = new Drawable[1];
            Drawable drawable = drawables[0] = ResourcesCompat.getDrawable(getResources(), R.drawable.line_pen_stamp, null);
            penDrawables = drawables;
            currentDrawable = drawable;
            if (linePenType == linePenTypeThree) {
                strokePaint.setColor(penColor);
            } else {
                strokePaint.setColor(-1);
            }
        } else {
            penColor = Color.WHITE;
        }
        // Clears any tint left on the current drawable.
        currentDrawable.clearColorFilter();
    }

    /**
     * Sets the main pen pass alpha and scales the overlay with it: penAlphaBase × alpha / 255,
     * e.g. base 30 and alpha 128 give 15.
     */
    public void setPenPaintAlpha(int alpha)
    {
        penPaint.setAlpha(alpha);
        float overlayAlpha = penAlphaBase * (alpha / 255.0F);
        penAlphaPaint.setAlpha(Math.round(overlayAlpha));
        invalidate();
    }

    /**
     * Changes the overlay base and applies it against penPaint's current alpha.
     */
    public void setPenPaintAlphaSRC(int baseAlpha)
    {
        penAlphaBase = baseAlpha;
        float overlayAlpha = baseAlpha * (penPaint.getAlpha() / 255.0F);
        penAlphaPaint.setAlpha(Math.round(overlayAlpha));
        invalidate();
    }

    /**
     * Levels 1, 2 and 3 give half, one and two times basePenSize; other levels change nothing.
     */
    public void setPenSize(int level)
    {
        int size;
        if (level != 1) {
            if (level != 2) {
                if (level != 3) {
                    return;
                }
                size = basePenSize * 2;
            } else {
                size = basePenSize;
            }
        } else {
            size = basePenSize / 2;
        }
        brushSize = size;
    }

    public void setSaturation(float value)
    {
        // Maps 0..100 onto 2·value / 100, and above 1.1 adds (value - 50) / 50. E.g. 50 gives 1.0,
        // 56 gives 1.24, 75 gives 2.0 and 100 gives 3.0.
        if (value == 0.0F) {
            saturation = value;
        } else {
            saturation = 2.0F * value / 100.0F;
        }
        float current = saturation;
        if (current > 1.1F) {
            saturation = current + (value - 50.0F) / 50.0F;
        }
        applyColorMatrix(filterType, brightness, effect, contrast, warmthR, warmthG, warmthB, saturation, warmthExtra);
        invalidate();
    }

    public void setTouchMode(int mode)
    {
        touchMode = mode;
        invalidate();
    }

    public void setWarmth(float value)
    {
        // The slider is centered on 127.5. Warmer settings add red and a little green and take
        // away blue; cooler ones do the opposite for red and blue, with green still positive. E.g.
        // 255 gives about +40.2, +10.0 and -40.2, and 0 gives -40.2, +10.0 and +40.2.
        float shift = value - 127.5F;
        if (shift == 0.0F) {
            warmthR = 0.0F;
            warmthG = 0.0F;
            warmthB = 0.0F;
        } else {
            float ratio = shift / 127.0F;
            float red = 40.0F * ratio;
            float blue;
            if (shift > 0.0F) {
                warmthR = red;
                warmthG = 10.0F * ratio;
                blue = ratio * -40.0F;
            } else {
                warmthR = Math.abs(red) * -1.0F;
                warmthG = Math.abs(ratio * 10.0F);
                blue = Math.abs(red);
            }
            warmthB = blue;
        }
        applyColorMatrix(filterType, brightness, effect, contrast, warmthR, warmthG, warmthB, saturation, warmthExtra);
        invalidate();
    }

    /**
     * Floors the radius at 5 and shows or hides the outline.
     */
    public void setEraserSize(int size, boolean showOutline)
    {
        eraserSize = size < 5 ? 5 : size;
        seeOutline = showOutline;
        invalidate();
    }

    public void applyColorMatrix(int type, float brightness, float effect, float contrast, float red, float green, float blue, float saturation,
            float extra)
    {
        // Rebuilds the shared matrix from scratch.
        ColorMatrix matrix = colorMatrix;
        if (matrix != null) {
            matrix.reset();
        }
        // Type 0 uses the values as given; other types add 10 to brightness, 0.12 to contrast and
        // -0.04 to saturation.
        colorMatrix = type == 0 ? ColorMatrixFilters.createColorMatrix(type, brightness, effect, contrast, red, green, blue, saturation, extra)
                : ColorMatrixFilters.createColorMatrix(type, brightness + filterBrightnessOffset, effect, contrast + filterContrastOffset, red, green, blue,
                        saturation + filterSaturationOffset, extra);
        ColorMatrixColorFilter filter = filterColorFilter = new ColorMatrixColorFilter(colorMatrix);
        imagePaint.setColorFilter(filter);
        // Type 9 keeps the desaturating screen filter that setFilterType gives it.
        if (type != 9) {
            screenPaint.setColorFilter(filterColorFilter);
        }
        // The blur layer uses the same matrix with its own alpha
        float[] array = colorMatrix.getArray();
        array[18] = blurAlpha;
        colorMatrix.set(array);
        // filterColorFilter ends up holding this blur filter, and colorMatrix keeps the replaced
        // alpha coefficient.
        ColorMatrixColorFilter blurFilter = filterColorFilter = new ColorMatrixColorFilter(colorMatrix);
        blurPaint.setColorFilter(blurFilter);
        invalidate();
    }

    public int setFilterType(int type)
    {
        // Type 9 draws its screen pass desaturated; other types have no screen filter.
        ColorMatrixColorFilter filter;
        if (type == 9) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0F);
            filter = new ColorMatrixColorFilter(matrix);
        } else {
            filter = null;
        }
        screenPaint.setColorFilter(filter);
        filterType = type;
        // Types past maxFilterIndex turn the gradient on and use type 1's matrix.
        if (type > maxFilterIndex) {
            gradientEnabled = true;
            filterType = 1;
        } else {
            gradientEnabled = false;
        }
        setDefalutValueByType(filterType);
        applyColorMatrix(filterType, brightness, effect, contrast, warmthR, warmthG, warmthB, saturation, warmthExtra);
        invalidate();
        // Returns the effect slider position, rounded, e.g. 26 for 1.1.
        return Math.round((effect - 1.0F) * 255.0F);
    }

    /**
     * Toggles the flag and the matching scale sign, then rebuilds the matrices.
     */
    public void flipHorizontal()
    {
        if (flipX ^= true) {
            rotateSignX = -1;
        } else {
            rotateSignX = 1;
        }
        updateMatrices();
        invalidate();
    }

    /**
     * Toggles the flag and the matching scale sign, then rebuilds the matrices.
     */
    public void flipVertical()
    {
        if (flipY ^= true) {
            rotateSignY = -1;
        } else {
            rotateSignY = 1;
        }
        updateMatrices();
        invalidate();
    }

    /**
     * One finished stroke as saveStroke stores it: pen or eraser, pen number, a copy of its
     * stamps, the size that sets the path width on replay, and an optional path with its color.
     */
    class Stroke
    {
        public boolean isEraser;
        public int penNo;
        /**
         * The brushSize at save time. Replay uses it only for the path width, since each stamp
         * keeps its own size.
         */
        public float size;
        public ArrayList stamps;
        /**
         * Null unless storePath was set for the stroke.
         */
        public Path path;
        public int color;

        public Stroke(boolean isEraser, int penNo, ArrayList list, float size, Path path, int color)
        {
            this.isEraser = isEraser;
            this.penNo = penNo;
            this.size = size;
            // A copy, so clearing currentStamps leaves the stroke intact.
            stamps = new ArrayList<>(list);
            this.path = path;
            this.color = color;
        }
    }

    /**
     * One recorded dab, with everything drawStamps or drawEraserStamps needs to draw it again.
     */
    class Stamp
    {
        /**
         * Multiplies size to give the half side; 0 for eraser dabs.
         */
        public float scale;
        public int x;
        public int y;
        public float offsetX;
        public float offsetY;
        /**
         * Position in the pen's stamp set, or the eraser type for eraser dabs.
         */
        public int index;
        public int alpha;
        /**
         * The brushSize used, or the rounded eraser radius.
         */
        public int size;
        /**
         * -1 for no tint; otherwise the ARGB color applied with SRC_ATOP.
         */
        public int tint;

        public Stamp(int index, float scale, int x, int y, float offsetX, float offsetY, int alpha, int size, int tint)
        {
            this.scale = scale;
            this.x = x;
            this.y = y;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.index = index;
            this.alpha = alpha;
            this.size = size;
            this.tint = tint;
        }
    }
}
