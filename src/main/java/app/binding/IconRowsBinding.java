/*
 * Gives callers typed handles on the views of one layout so they need not look them up by id
 * again. Both inflate overloads build the tree from MenuIds.iconRows and pass its root to bind.
 * bind can also be called on a tree inflated elsewhere. bind checks ten required children in a
 * fixed order and stops at the first missing one with a NullPointerException that names its id.
 * The root must be a RelativeLayout, because it is cast and kept both as the private root and as
 * containerLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gallery.MenuIds;
import app.gallery.StringIds2;
import androidx.viewbinding.ViewBindings;

public final class IconRowsBinding {
    public final ImageView thirdIcon;
    public final TextView thirdText;
    public final RelativeLayout firstLayout;
    public final ImageView firstIcon;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final RelativeLayout fourthLayout;
    public final TextView secondText;
    public final ImageView secondIcon;
    public final RelativeLayout containerLayout;
    public final TextView firstText;
    /**
     * Same object as containerLayout, because bind passes the cast root for both.
     */
    private final RelativeLayout rootView;

    /**
     * Parameters are positional and several share a type, so swapping two RelativeLayout or
     * TextView arguments in the call from bind still compiles but mixes up the fields.
     */
    private IconRowsBinding(RelativeLayout rootView, RelativeLayout containerLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView firstText, RelativeLayout fourthLayout, TextView secondText, TextView thirdText) { this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstText = firstText;
        this.fourthLayout = fourthLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IconRowsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    public static IconRowsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is passed here so that inflate returns the new root rather than parent, which is
        // what bind needs. parent still supplies the root's layout params before addView attaches
        // it.
        View root = inflater.inflate(MenuIds.iconRows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException at once if rootView is not a RelativeLayout. Otherwise only the
     * earliest missing id in this order is reported, even when several are absent.
     */
    public static IconRowsBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            // containerLayout is the root itself, not a child, so it has no null check.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.info_content;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = StringIds2.iconRowsSecondLayout;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = StringIds2.iconRowsThirdLayout;
            RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = StringIds2.iconRowsFirstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = StringIds2.iconRowsSecondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = StringIds2.iconRowsThirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = StringIds2.iconRowsFirstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = StringIds2.iconRowsFourthLayout;
            RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = StringIds2.iconRowsSecondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = StringIds2.iconRowsThirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            return new IconRowsBinding((RelativeLayout) rootView, containerLayout, firstLayout, secondLayout, thirdLayout, firstIcon, secondIcon, thirdIcon, firstText, fourthLayout, secondText, thirdText);
        }
        // getResourceName renders the numeric id as its package:type/name resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
