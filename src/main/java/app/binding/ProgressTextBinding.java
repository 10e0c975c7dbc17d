/*
 * Maps the views of the MenuIds.progressText layout onto typed fields, either from a fresh
 * inflation or from a tree built elsewhere. inflate produces the root and hands it to bind. bind
 * resolves ten children by id in a fixed order and throws a NullPointerException naming the first
 * one it misses. The root is cast to RelativeLayout only after every child has been found, so a
 * root of another class fails only once all lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gallery.MenuIds;
import app.gallery.StringIds2;
import androidx.viewbinding.ViewBindings;

public final class ProgressTextBinding {
    public final ProgressBar progressBar;
    public final View divider;
    public final ImageView icon;
    public final TextView thirdText;
    public final RelativeLayout firstLayout;
    public final TextView firstText;
    public final RelativeLayout secondLayout;
    public final TextView fourthText;
    public final TextView titleText;
    public final TextView secondText;
    private final RelativeLayout rootView;

    /**
     * Five parameters are TextViews and two are RelativeLayouts, so a swap in the call from bind
     * would compile and quietly bind the wrong views.
     */
    private ProgressTextBinding(RelativeLayout rootView, ImageView icon, TextView titleText, RelativeLayout firstLayout, TextView firstText, RelativeLayout secondLayout, TextView secondText, TextView thirdText, TextView fourthText, ProgressBar progressBar, View divider) { this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.progressBar = progressBar;
        this.divider = divider;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ProgressTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true. Inflating with attachToRoot false returns
     * the inflated root itself, which bind requires, while parent still shapes its layout params.
     */
    public static ProgressTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(MenuIds.progressText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each assignment from findChildViewById casts to the declared type. A view found under the
     * right id but of another class raises ClassCastException instead of the missing-view error.
     */
    public static ProgressTextBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            id = StringIds2.progressIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = StringIds2.progressTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = StringIds2.progressFirstLayout;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = StringIds2.progressFirstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = StringIds2.progressSecondLayout;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = StringIds2.progressSecondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = StringIds2.progressThirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = StringIds2.progressFourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = StringIds2.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = StringIds2.progressDivider;
            // divider is declared as a plain View, so any view class carrying that id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // This cast is the first type check on the root, and it runs only after all ten
            // children were found.
            return new ProgressTextBinding((RelativeLayout) rootView, icon, titleText, firstLayout, firstText, secondLayout, secondText, thirdText, fourthText, progressBar, divider);
        }
        // Reached only through a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
