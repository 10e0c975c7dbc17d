/*
 * Resolves the views of a panel made of twelve icons, six LinearLayout rows and six seek bars into
 * typed fields. There is no inflate method, so callers inflate the layout themselves and pass its
 * root to bind. bind looks up all twenty-four children in a fixed order: icons first, then rows,
 * then seek bars. It throws a NullPointerException naming the first id that is not found. The root
 * must be a RelativeLayout, checked by a cast only once every child has been found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.gallery.StringIds2;
import androidx.viewbinding.ViewBindings;

public final class SeekBarPanelBinding {
    /**
     * Fields are declared in an order unrelated to the lookup or constructor order, so match them
     * by name, not position.
     */
    public final LinearLayout rowTwo;
    public final ImageView icon12;
    public final SeekBar seekBarOne;
    public final ImageView icon1;
    public final SeekBar seekBarTwo;
    public final ImageView icon10;
    public final SeekBar seekBarFive;
    public final LinearLayout rowSix;
    public final SeekBar seekBarSix;
    public final LinearLayout rowOne;
    public final SeekBar seekBarThree;
    public final LinearLayout rowThree;
    public final ImageView icon8;
    public final ImageView icon7;
    public final ImageView icon3;
    public final LinearLayout rowFour;
    public final ImageView icon6;
    public final ImageView icon9;
    public final ImageView icon5;
    public final SeekBar seekBarFour;
    public final LinearLayout rowFive;
    public final ImageView icon11;
    public final ImageView icon2;
    public final ImageView icon4;
    private final RelativeLayout rootView;

    /**
     * There are twenty-five positional parameters: the root, twelve ImageViews, and six each of
     * LinearLayout and SeekBar. The call at the end of bind must list them in exactly this order,
     * since a swap between same-typed arguments compiles and silently crosses the fields.
     */
    private SeekBarPanelBinding(RelativeLayout rootView, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, ImageView icon11, ImageView icon12, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, SeekBar seekBarOne, SeekBar seekBarTwo, SeekBar seekBarThree, SeekBar seekBarFour, SeekBar seekBarFive, SeekBar seekBarSix) { this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.icon12 = icon12;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
        this.seekBarFive = seekBarFive;
        this.seekBarSix = seekBarSix;
    }

    /**
     * rootView must be non-null and already inflated. findChildViewById searches below it and
     * returns null when an id is absent, which the checks turn into the labelled break. Calling
     * bind twice on the same tree yields two bindings that share the same view objects.
     */
    public static SeekBarPanelBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            // The twelve icons are looked up first, so a tree missing both an icon and a seek bar
            // reports the icon.
            id = StringIds2.panelIcon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon4;
            ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
            if (icon4 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon5;
            ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
            if (icon5 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon6;
            ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
            if (icon6 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon7;
            ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
            if (icon7 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon8;
            ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
            if (icon8 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon9;
            ImageView icon9 = ViewBindings.findChildViewById(rootView, id);
            if (icon9 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon10;
            ImageView icon10 = ViewBindings.findChildViewById(rootView, id);
            if (icon10 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon11;
            ImageView icon11 = ViewBindings.findChildViewById(rootView, id);
            if (icon11 == null) {
                break missingId;
            }

            id = StringIds2.panelIcon12;
            ImageView icon12 = ViewBindings.findChildViewById(rootView, id);
            if (icon12 == null) {
                break missingId;
            }

            // Row containers come next. A row found under its id that is not a LinearLayout fails
            // with ClassCastException at this assignment, not with the missing-view message.
            id = StringIds2.panelRow1;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = StringIds2.panelRow2;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = StringIds2.panelRow3;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = StringIds2.panelRow4;
            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = StringIds2.panelRow5;
            LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = StringIds2.panelRow6;
            LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            // Seek bars are checked last, so reaching this point means all twelve icons and six
            // rows were present.
            id = StringIds2.panelSeekBar1;
            SeekBar seekBarOne = ViewBindings.findChildViewById(rootView, id);
            if (seekBarOne == null) {
                break missingId;
            }

            id = StringIds2.panelSeekBar2;
            SeekBar seekBarTwo = ViewBindings.findChildViewById(rootView, id);
            if (seekBarTwo == null) {
                break missingId;
            }

            id = StringIds2.panelSeekBar3;
            SeekBar seekBarThree = ViewBindings.findChildViewById(rootView, id);
            if (seekBarThree == null) {
                break missingId;
            }

            id = StringIds2.panelSeekBar4;
            SeekBar seekBarFour = ViewBindings.findChildViewById(rootView, id);
            if (seekBarFour == null) {
                break missingId;
            }

            id = StringIds2.panelSeekBar5;
            SeekBar seekBarFive = ViewBindings.findChildViewById(rootView, id);
            if (seekBarFive == null) {
                break missingId;
            }

            // The sixth seek bar is the final lookup, and its check is the last chance for the
            // missing-view message before the root is cast.
            id = StringIds2.panelSeekBar6;
            SeekBar seekBarSix = ViewBindings.findChildViewById(rootView, id);
            if (seekBarSix == null) {
                break missingId;
            }

            // All twenty-four lookups succeeded. The root cast is the only type check on rootView
            // itself and throws ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new SeekBarPanelBinding((RelativeLayout) rootView, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, icon11, icon12, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, seekBarOne, seekBarTwo, seekBarThree, seekBarFour, seekBarFive, seekBarSix);
        }
        // Only a break reaches this point. getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
