/*
 * Collects the views of a player-controls layout into one object of final fields, so callers can
 * reach them without repeated lookups. The static bind method fetches 49 children in a fixed order
 * through ViewFinder.findRequiredView, using ids held in StringIds2, and casts each result to its
 * widget type. The first null result stops the chain and leads to a NullPointerException naming
 * that id's resource. If all 49 are found, the root view is cast to RelativeLayout and handed to
 * the private constructor together with every result. The root fills two fields, rootLayout and
 * overlayLayout, and is never looked up by id.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.gallery.StringIds2;
import views.ViewFinder;

public final class PlayerControlsBinding {
    /**
     * Filled from controlsBottomStrip, the 34th lookup and the first whose result is cast to
     * LinearLayout rather than ImageView.
     */
    public final LinearLayout bottomStrip;
    /**
     * Filled from controlsCenterPanel, the 43rd lookup and the first RelativeLayout fetched by id;
     * the root RelativeLayout comes from the bind parameter instead.
     */
    public final RelativeLayout centerPanel;
    /**
     * First of the two-letter icon fields; its view comes from controlsIconAA, the 26th lookup,
     * right after controlsIconZ.
     */
    public final ImageView iconAA;
    public final ImageView iconAB;
    public final ImageView iconAC;
    public final ImageView iconAD;
    public final ImageView iconAE;
    public final ImageView iconAF;
    public final ImageView iconAG;
    public final ImageView iconAH;
    /**
     * Its lookup, controlsIconAI, sits between controlsTitleLabel and controlsSubtitleLabel rather
     * than right after controlsIconAH, so the icon fields are not filled in strict alphabetical
     * order.
     */
    public final ImageView iconAI;
    public final ImageView iconAJ;
    public final ImageView iconAK;
    public final ImageView iconAL;
    public final ImageView iconAM;
    /**
     * Filled from controlsIconB, the first lookup in bind; a failure there leaves i at
     * controlsIconB and no other lookup runs.
     */
    public final ImageView iconB;
    public final ImageView iconC;
    public final ImageView iconD;
    public final ImageView iconE;
    public final ImageView iconF;
    public final ImageView iconG;
    public final ImageView iconH;
    public final ImageView iconI;
    public final ImageView iconJ;
    public final ImageView iconK;
    public final ImageView iconL;
    public final ImageView iconM;
    public final ImageView iconN;
    public final ImageView iconO;
    public final ImageView iconP;
    public final ImageView iconQ;
    public final ImageView iconR;
    public final ImageView iconS;
    public final ImageView iconT;
    public final ImageView iconU;
    public final ImageView iconV;
    public final ImageView iconW;
    public final ImageView iconX;
    public final ImageView iconY;
    /**
     * Filled from controlsIconZ, the 25th lookup and the last of the single-letter icons.
     */
    public final ImageView iconZ;
    /**
     * Filled from controlsBrightnessSeekBar, the 49th and final lookup; once it is found, bind
     * goes on to cast the root and build the object.
     */
    public final SeekBar brightnessSeekBar;
    /**
     * Filled from controlsLeftStripBottom, the 45th lookup, which runs right after
     * controlsLeftStripTop; both are LinearLayouts.
     */
    public final LinearLayout leftStripBottom;
    /**
     * Filled from controlsLeftStripTop, the 44th lookup and the second LinearLayout fetched.
     */
    public final LinearLayout leftStripTop;
    /**
     * Not looked up by id: bind passes the root view for this last constructor argument as well as
     * for the first, so it is the same object as rootLayout.
     */
    public final RelativeLayout overlayLayout;
    /**
     * Filled from controlsProgressSeekBar, the 48th lookup, which runs between the volume and
     * brightness seek bars.
     */
    public final SeekBar progressSeekBar;
    /**
     * Filled from controlsRightPanel, the 46th lookup and the second RelativeLayout fetched by id.
     */
    public final RelativeLayout rightPanel;
    /**
     * Holds the view given to bind after its cast to RelativeLayout; it is private, unlike every
     * child field.
     */
    private final RelativeLayout rootLayout;
    /**
     * Filled from controlsScrollRow, the 35th lookup and the only result cast to
     * HorizontalScrollView.
     */
    public final HorizontalScrollView scrollRow;
    /**
     * Filled from controlsSubtitleLabel, the 38th lookup, which comes right after controlsIconAI.
     */
    public final TextView subtitleLabel;
    /**
     * Filled from controlsTitleLabel, the 36th lookup; the two labels are the only TextViews in
     * this binding.
     */
    public final TextView titleLabel;
    /**
     * Filled from controlsVolumeSeekBar, the 47th lookup and the first of three seek bars.
     */
    public final SeekBar volumeSeekBar;

    /**
     * Takes 51 views by position: the root first, the 49 looked-up children in the order bind
     * fetches them, and the root again last. With 38 ImageView parameters, an argument passed in
     * the wrong slot still compiles and silently wires one icon field to another icon's view. Any
     * change to the lookup order in bind must therefore be mirrored in this list and in the call.
     */
    private PlayerControlsBinding(RelativeLayout relativeLayout, 
            ImageView bEditor, 
            ImageView cEditor, 
            ImageView dEditor, 
            ImageView eEditor, 
            ImageView fEditor, 
            ImageView gEditor, 
            ImageView hEditor, 
            ImageView iEditor, 
            ImageView jEditor, 
            ImageView kEditor, 
            ImageView lEditor, 
            ImageView mEditor, 
            ImageView nEditor, 
            ImageView oEditor, 
            ImageView pEditor, 
            ImageView qEditor, 
            ImageView rEditor, 
            ImageView sEditor, 
            ImageView tEditor, 
            ImageView uEditor, 
            ImageView vEditor, 
            ImageView wEditor, 
            ImageView xEditor, 
            ImageView yEditor, 
            ImageView zEditor, 
            ImageView aaEditor, 
            ImageView abEditor, 
            ImageView acEditor, 
            ImageView adEditor, 
            ImageView aeEditor, 
            ImageView afEditor, 
            ImageView agEditor, 
            ImageView ahEditor, 
            LinearLayout bottomStrip, 
            HorizontalScrollView scrollRow, 
            TextView titleLabel, 
            ImageView aiEditor, 
            TextView subtitleLabel, 
            ImageView ajEditor, 
            ImageView akEditor, 
            ImageView alEditor, 
            ImageView amEditor, 
            RelativeLayout centerPanel, 
            LinearLayout leftStripTop, 
            LinearLayout leftStripBottom, 
            RelativeLayout rightPanel, 
            SeekBar volumeSeekBar, 
            SeekBar progressSeekBar, 
            SeekBar brightnessSeekBar, 
            RelativeLayout overlayLayout) {
        // The root arrives first and is stored privately; the same reference is stored again into
        // overlayLayout at the end.
        this.rootLayout = relativeLayout;
        // Assignments run in parameter order, which is the lookup order in bind rather than the
        // field declaration order above.
        this.iconB = bEditor;
        this.iconC = cEditor;
        this.iconD = dEditor;
        this.iconE = eEditor;
        this.iconF = fEditor;
        this.iconG = gEditor;
        this.iconH = hEditor;
        this.iconI = iEditor;
        this.iconJ = jEditor;
        this.iconK = kEditor;
        this.iconL = lEditor;
        this.iconM = mEditor;
        // iconN receives the 13th looked-up view, matching controlsIconN's place as the middle
        // entry of the 25-entry run from B to Z.
        this.iconN = nEditor;
        this.iconO = oEditor;
        this.iconP = pEditor;
        this.iconQ = qEditor;
        this.iconR = rEditor;
        this.iconS = sEditor;
        this.iconT = tEditor;
        this.iconU = uEditor;
        this.iconV = vEditor;
        this.iconW = wEditor;
        this.iconX = xEditor;
        this.iconY = yEditor;
        this.iconZ = zEditor;
        // The two-letter icons follow iconZ and take the results of the 26th to 33rd lookups,
        // controlsIconAA through controlsIconAH.
        this.iconAA = aaEditor;
        this.iconAB = abEditor;
        this.iconAC = acEditor;
        this.iconAD = adEditor;
        this.iconAE = aeEditor;
        this.iconAF = afEditor;
        this.iconAG = agEditor;
        // iconAH is the last icon assigned before the non-icon views begin.
        this.iconAH = ahEditor;
        // Non-icon views start here, interleaved with the last five icons in the same way the call
        // in bind passes them.
        this.bottomStrip = bottomStrip;
        this.scrollRow = scrollRow;
        // titleLabel and subtitleLabel are both TextView, so swapping them in the call would
        // compile and leave each field holding the other's view.
        this.titleLabel = titleLabel;
        this.iconAI = aiEditor;
        this.subtitleLabel = subtitleLabel;
        // iconAJ through iconAM are the last icon parameters and receive the 39th to 42nd lookups.
        this.iconAJ = ajEditor;
        this.iconAK = akEditor;
        this.iconAL = alEditor;
        this.iconAM = amEditor;
        // centerPanel, rightPanel and overlayLayout are all RelativeLayout, so their argument
        // positions matter as much as the icons' do.
        this.centerPanel = centerPanel;
        // leftStripTop and leftStripBottom share the LinearLayout type, so only their order in the
        // call keeps them apart.
        this.leftStripTop = leftStripTop;
        this.leftStripBottom = leftStripBottom;
        this.rightPanel = rightPanel;
        // The three SeekBars are stored in the order volume, progress, brightness, the same order
        // in which their ids are fetched.
        this.volumeSeekBar = volumeSeekBar;
        this.progressSeekBar = progressSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        // Receives the root again, so overlayLayout and rootLayout refer to one object.
        this.overlayLayout = overlayLayout;
    }

    /**
     * Runs 49 lookups nested one inside the next, each guarded by a null check, and reaches the
     * constructor only when all of them have returned non-null. Before each lookup the target id
     * is written to i. When a check fails, control drops through every closing brace to the code
     * after the nesting, with i still naming the missing view. The returned object therefore never
     * holds a null child field.
     */
    public static PlayerControlsBinding bind(View view) {
        String resourceName;
        // Lookup 1 of 49. If ViewFinder.findRequiredView returns null here, no further lookup runs
        // and the error names controlsIconB.
        int i = StringIds2.controlsIconB;
        // The cast to ImageView happens before the null check. A null result casts without error,
        // while a view of another class throws ClassCastException, which skips the missing-view
        // message entirely.
        ImageView bEditor = (ImageView) ViewFinder.findRequiredView(view, i);
        // There is no else branch at any level, so a null result falls straight past the
        // constructor call to the code after the outermost brace.
        if (bEditor != null) {
            // Lookup 2. Reaching it means controlsIconB was found, so a failure here reports
            // controlsIconC.
            i = StringIds2.controlsIconC;
            ImageView cEditor = (ImageView) ViewFinder.findRequiredView(view, i);
            if (cEditor != null) {
                // Lookup 3. From controlsIconB through controlsIconZ, the lookup number is the
                // letter's place in the alphabet minus one: D is the fourth letter, so this is
                // lookup 3.
                i = StringIds2.controlsIconD;
                ImageView dEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                if (dEditor != null) {
                    // Lookup 4, E being the fifth letter. A null here means exactly three icons, B
                    // to D, were fetched before the chain stopped.
                    i = StringIds2.controlsIconE;
                    ImageView eEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                    if (eEditor != null) {
                        // Lookup 5. The order of these calls decides which id the error names when
                        // several views are missing, since only the first missing one is reported.
                        i = StringIds2.controlsIconF;
                        ImageView fEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                        if (fEditor != null) {
                            // Lookup 6, for controlsIconG. Every lookup is made against the same
                            // view argument, not against the view found one step earlier.
                            i = StringIds2.controlsIconG;
                            ImageView gEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                            if (gEditor != null) {
                                // Lookup 7. Each found view stays in a local until the constructor
                                // call, so no field is set if a later lookup fails.
                                i = StringIds2.controlsIconH;
                                ImageView hEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                if (hEditor != null) {
                                    // Lookup 8, for controlsIconI. Its local is named iEditor,
                                    // which is separate from the int i that tracks the current id.
                                    i = StringIds2.controlsIconI;
                                    ImageView iEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                    if (iEditor != null) {
                                        // Lookup 9. A failure here reports controlsIconJ after
                                        // eight icons, B through I, were found.
                                        i = StringIds2.controlsIconJ;
                                        ImageView jEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                        if (jEditor != null) {
                                            // Lookup 10. The resulting ImageView becomes the tenth
                                            // constructor argument after the root and ends up in
                                            // iconK.
                                            i = StringIds2.controlsIconK;
                                            ImageView kEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                            if (kEditor != null) {
                                                // Lookup 11, for controlsIconL. As with the first
                                                // lookup, a non-ImageView with this id fails with
                                                // ClassCastException rather than the
                                                // NullPointerException below.
                                                i = StringIds2.controlsIconL;
                                                ImageView lEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                if (lEditor != null) {
                                                    // Lookup 12. A failure leaves i at controlsIconM,
                                                    // and the final message becomes the fixed prefix
                                                    // followed by that id's resource name.
                                                    i = StringIds2.controlsIconM;
                                                    ImageView mEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                    if (mEditor != null) {
                                                        // Lookup 13, the middle of the single-letter run
                                                        // from B to Z, which has 25 entries.
                                                        i = StringIds2.controlsIconN;
                                                        ImageView nEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                        if (nEditor != null) {
                                                            // Lookup 14. Eleven single-letter icons, P through
                                                            // Z, remain after this one.
                                                            i = StringIds2.controlsIconO;
                                                            ImageView oEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                            if (oEditor != null) {
                                                                // Lookup 15, for controlsIconP. Reaching it takes
                                                                // fourteen successful lookups and fourteen passed
                                                                // null checks.
                                                                i = StringIds2.controlsIconP;
                                                                ImageView pEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                if (pEditor != null) {
                                                                    // Lookup 16. Like every step, it runs only inside
                                                                    // the branch where the previous result was non-null.
                                                                    i = StringIds2.controlsIconQ;
                                                                    ImageView qEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                    if (qEditor != null) {
                                                                        // Lookup 17, for controlsIconR. Its result reaches
                                                                        // iconR through the rEditor argument.
                                                                        i = StringIds2.controlsIconR;
                                                                        ImageView rEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                        if (rEditor != null) {
                                                                            // Lookup 18. If this returns null, the views from
                                                                            // lookups 1 to 17 are dropped with their locals and
                                                                            // only the exception leaves the method.
                                                                            i = StringIds2.controlsIconS;
                                                                            ImageView sEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                            if (sEditor != null) {
                                                                                // Lookup 19, for controlsIconT. There is no retry or
                                                                                // fallback id, so a null result ends the binding
                                                                                // attempt outright.
                                                                                i = StringIds2.controlsIconT;
                                                                                ImageView tEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                if (tEditor != null) {
                                                                                    // Lookup 20. It is also the twentieth of the 38
                                                                                    // ImageView lookups, since every lookup so far has
                                                                                    // been for an icon.
                                                                                    i = StringIds2.controlsIconU;
                                                                                    ImageView uEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                    if (uEditor != null) {
                                                                                        // Lookup 21, for controlsIconV. Its result goes to
                                                                                        // vEditor and from there to iconV.
                                                                                        i = StringIds2.controlsIconV;
                                                                                        ImageView vEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                        if (vEditor != null) {
                                                                                            // Lookup 22. Counting this one, four single-letter
                                                                                            // icons remain, W through Z.
                                                                                            i = StringIds2.controlsIconW;
                                                                                            ImageView wEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                            if (wEditor != null) {
                                                                                                // Lookup 23, for controlsIconX. A failure here
                                                                                                // reports that id after 22 icons were found.
                                                                                                i = StringIds2.controlsIconX;
                                                                                                ImageView xEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                if (xEditor != null) {
                                                                                                    // Lookup 24, the second-to-last single-letter icon.
                                                                                                    // A null here leaves only controlsIconZ unchecked
                                                                                                    // among the single letters.
                                                                                                    i = StringIds2.controlsIconY;
                                                                                                    ImageView yEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                    if (yEditor != null) {
                                                                                                        // Lookup 25 closes the single-letter run; the next
                                                                                                        // lookup switches to the two-letter ids, starting at
                                                                                                        // controlsIconAA.
                                                                                                        i = StringIds2.controlsIconZ;
                                                                                                        ImageView zEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                        // Passing this check means all 25 single-letter
                                                                                                        // icons are in hand.
                                                                                                        if (zEditor != null) {
                                                                                                            // Lookup 26. The letter rule no longer applies: the
                                                                                                            // two-letter ids run from lookup 26 for AA to lookup
                                                                                                            // 33 for AH.
                                                                                                            i = StringIds2.controlsIconAA;
                                                                                                            ImageView aaEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                            if (aaEditor != null) {
                                                                                                                // Lookup 27, for controlsIconAB. Its local abEditor
                                                                                                                // reaches iconAB as the 27th argument after the
                                                                                                                // root.
                                                                                                                i = StringIds2.controlsIconAB;
                                                                                                                ImageView abEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                if (abEditor != null) {
                                                                                                                    // Lookup 28. A null here reports controlsIconAC
                                                                                                                    // after 27 views were found.
                                                                                                                    i = StringIds2.controlsIconAC;
                                                                                                                    ImageView acEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                    if (acEditor != null) {
                                                                                                                        // Lookup 29, for controlsIconAD, the fifth lookup
                                                                                                                        // before the first non-icon view,
                                                                                                                        // controlsBottomStrip.
                                                                                                                        i = StringIds2.controlsIconAD;
                                                                                                                        ImageView adEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                        if (adEditor != null) {
                                                                                                                            // Lookup 30. If the view under controlsIconAE exists
                                                                                                                            // but is not an ImageView, the cast throws
                                                                                                                            // ClassCastException and i is never read.
                                                                                                                            i = StringIds2.controlsIconAE;
                                                                                                                            ImageView aeEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                            if (aeEditor != null) {
                                                                                                                                // Lookup 31, for controlsIconAF. Its local afEditor
                                                                                                                                // is the 31st argument after the root.
                                                                                                                                i = StringIds2.controlsIconAF;
                                                                                                                                ImageView afEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                                if (afEditor != null) {
                                                                                                                                    // Lookup 32, for controlsIconAG. One two-letter
                                                                                                                                    // icon, AH, remains before the non-icon views.
                                                                                                                                    i = StringIds2.controlsIconAG;
                                                                                                                                    ImageView agEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                                    if (agEditor != null) {
                                                                                                                                        // Lookup 33, the last of 33 consecutive ImageView
                                                                                                                                        // lookups; after it, the cast type varies from one
                                                                                                                                        // view to the next.
                                                                                                                                        i = StringIds2.controlsIconAH;
                                                                                                                                        ImageView ahEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                                        // Passing this check means the first 33 lookups, all
                                                                                                                                        // icons, have succeeded.
                                                                                                                                        if (ahEditor != null) {
                                                                                                                                            // Lookup 34, the first cast to LinearLayout. A view
                                                                                                                                            // under controlsBottomStrip of another class throws
                                                                                                                                            // ClassCastException here.
                                                                                                                                            i = StringIds2.controlsBottomStrip;
                                                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findRequiredView(view, i);
                                                                                                                                            if (linearLayout != null) {
                                                                                                                                                // Lookup 35, cast to HorizontalScrollView; no other
                                                                                                                                                // lookup uses that type.
                                                                                                                                                i = StringIds2.controlsScrollRow;
                                                                                                                                                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewFinder.findRequiredView(view, i);
                                                                                                                                                if (horizontalScrollView != null) {
                                                                                                                                                    // Lookup 36, the first of two TextView lookups.
                                                                                                                                                    i = StringIds2.controlsTitleLabel;
                                                                                                                                                    TextView textView = (TextView) ViewFinder.findRequiredView(view, i);
                                                                                                                                                    if (textView != null) {
                                                                                                                                                        // Lookup 37 returns to ImageView for controlsIconAI,
                                                                                                                                                        // placed between the two labels; the constructor
                                                                                                                                                        // call mirrors this placement.
                                                                                                                                                        i = StringIds2.controlsIconAI;
                                                                                                                                                        ImageView aiEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                                                        if (aiEditor != null) {
                                                                                                                                                            // Lookup 38, the second TextView. Its result is the
                                                                                                                                                            // argument right after aiEditor.
                                                                                                                                                            i = StringIds2.controlsSubtitleLabel;
                                                                                                                                                            TextView textView2 = (TextView) ViewFinder.findRequiredView(view, i);
                                                                                                                                                            if (textView2 != null) {
                                                                                                                                                                // Lookup 39 begins the last run of icons,
                                                                                                                                                                // controlsIconAJ to controlsIconAM.
                                                                                                                                                                i = StringIds2.controlsIconAJ;
                                                                                                                                                                ImageView ajEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                if (ajEditor != null) {
                                                                                                                                                                    // Lookup 40. A null here reports controlsIconAK
                                                                                                                                                                    // after 39 views were found.
                                                                                                                                                                    i = StringIds2.controlsIconAK;
                                                                                                                                                                    ImageView akEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                    if (akEditor != null) {
                                                                                                                                                                        // Lookup 41, for controlsIconAL, the 37th of the 38
                                                                                                                                                                        // ImageView lookups.
                                                                                                                                                                        i = StringIds2.controlsIconAL;
                                                                                                                                                                        ImageView alEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                        if (alEditor != null) {
                                                                                                                                                                            // Lookup 42, the 38th and last ImageView. Only
                                                                                                                                                                            // layouts and seek bars remain after it.
                                                                                                                                                                            i = StringIds2.controlsIconAM;
                                                                                                                                                                            ImageView amEditor = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                            if (amEditor != null) {
                                                                                                                                                                                // Lookup 43, the first RelativeLayout fetched by id;
                                                                                                                                                                                // the root RelativeLayout is taken from the
                                                                                                                                                                                // parameter instead.
                                                                                                                                                                                i = StringIds2.controlsCenterPanel;
                                                                                                                                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                                if (relativeLayout != null) {
                                                                                                                                                                                    // Lookup 44, the second LinearLayout. It and the
                                                                                                                                                                                    // next lookup share that type, so their order in the
                                                                                                                                                                                    // constructor call matters.
                                                                                                                                                                                    i = StringIds2.controlsLeftStripTop;
                                                                                                                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                                    if (linearLayout2 != null) {
                                                                                                                                                                                        // Lookup 45, the third and last LinearLayout.
                                                                                                                                                                                        i = StringIds2.controlsLeftStripBottom;
                                                                                                                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                                        if (linearLayout3 != null) {
                                                                                                                                                                                            // Lookup 46, the second RelativeLayout fetched by
                                                                                                                                                                                            // id.
                                                                                                                                                                                            i = StringIds2.controlsRightPanel;
                                                                                                                                                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                                            if (relativeLayout2 != null) {
                                                                                                                                                                                                // Lookup 47 starts the three SeekBar lookups, which
                                                                                                                                                                                                // run in the order volume, progress, brightness.
                                                                                                                                                                                                i = StringIds2.controlsVolumeSeekBar;
                                                                                                                                                                                                SeekBar seekBar = (SeekBar) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                                                if (seekBar != null) {
                                                                                                                                                                                                    // Lookup 48. A failure here reports
                                                                                                                                                                                                    // controlsProgressSeekBar after 47 views were found.
                                                                                                                                                                                                    i = StringIds2.controlsProgressSeekBar;
                                                                                                                                                                                                    SeekBar seekBar2 = (SeekBar) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                                                    if (seekBar2 != null) {
                                                                                                                                                                                                        // Lookup 49, the last one. Once it passes, no id
                                                                                                                                                                                                        // lookup remains and i is no longer needed.
                                                                                                                                                                                                        i = StringIds2.controlsBrightnessSeekBar;
                                                                                                                                                                                                        SeekBar seekBar3 = (SeekBar) ViewFinder.findRequiredView(view, i);
                                                                                                                                                                                                        // This innermost check is the only path to a
                                                                                                                                                                                                        // returned binding; every other path ends at the
                                                                                                                                                                                                        // throw.
                                                                                                                                                                                                        if (seekBar3 != null) {
                                                                                                                                                                                                            // The root must itself be a RelativeLayout. The cast
                                                                                                                                                                                                            // runs only after all 49 children were found, so a
                                                                                                                                                                                                            // root of another class fails here with
                                                                                                                                                                                                            // ClassCastException.
                                                                                                                                                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) view;
                                                                                                                                                                                                            // The root goes in both the first and last argument
                                                                                                                                                                                                            // slots, with the 49 results between them in lookup
                                                                                                                                                                                                            // order.
                                                                                                                                                                                                            return new PlayerControlsBinding(relativeLayout3, 
                                                                                                                                                                                                                    bEditor, 
                                                                                                                                                                                                                    cEditor, 
                                                                                                                                                                                                                    dEditor, 
                                                                                                                                                                                                                    eEditor, 
                                                                                                                                                                                                                    fEditor, 
                                                                                                                                                                                                                    gEditor, 
                                                                                                                                                                                                                    hEditor, 
                                                                                                                                                                                                                    iEditor, 
                                                                                                                                                                                                                    jEditor, 
                                                                                                                                                                                                                    kEditor, 
                                                                                                                                                                                                                    lEditor, 
                                                                                                                                                                                                                    mEditor, 
                                                                                                                                                                                                                    nEditor, 
                                                                                                                                                                                                                    oEditor, 
                                                                                                                                                                                                                    pEditor, 
                                                                                                                                                                                                                    qEditor, 
                                                                                                                                                                                                                    rEditor, 
                                                                                                                                                                                                                    sEditor, 
                                                                                                                                                                                                                    tEditor, 
                                                                                                                                                                                                                    uEditor, 
                                                                                                                                                                                                                    vEditor, 
                                                                                                                                                                                                                    wEditor, 
                                                                                                                                                                                                                    xEditor, 
                                                                                                                                                                                                                    yEditor, 
                                                                                                                                                                                                                    zEditor, 
                                                                                                                                                                                                                    aaEditor, 
                                                                                                                                                                                                                    abEditor, 
                                                                                                                                                                                                                    acEditor, 
                                                                                                                                                                                                                    adEditor, 
                                                                                                                                                                                                                    aeEditor, 
                                                                                                                                                                                                                    afEditor, 
                                                                                                                                                                                                                    agEditor, 
                                                                                                                                                                                                                    ahEditor, 
                                                                                                                                                                                                                    linearLayout, 
                                                                                                                                                                                                                    horizontalScrollView, 
                                                                                                                                                                                                                    textView, 
                                                                                                                                                                                                                    aiEditor, 
                                                                                                                                                                                                                    textView2, 
                                                                                                                                                                                                                    ajEditor, 
                                                                                                                                                                                                                    akEditor, 
                                                                                                                                                                                                                    alEditor, 
                                                                                                                                                                                                                    amEditor, 
                                                                                                                                                                                                                    relativeLayout, 
                                                                                                                                                                                                                    linearLayout2, 
                                                                                                                                                                                                                    linearLayout3, 
                                                                                                                                                                                                                    relativeLayout2, 
                                                                                                                                                                                                                    seekBar, 
                                                                                                                                                                                                                    seekBar2, 
                                                                                                                                                                                                                    seekBar3, 
                                                                                                                                                                                                                    relativeLayout3);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        resourceName = view.getResources().getResourceName(i);
        // getResourceName turns the id into a package:type/entry string that is appended to the
        // fixed prefix; Resources throws NotFoundException instead if the id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
