/*
 * Bundles typed references to the views of one layout, either inflated from MenuIds.itemIcon or
 * supplied already built. inflate creates the tree and delegates to bind. bind looks up eleven
 * required children in a fixed order, including a FrameLayout and a fifth icon, and throws a
 * NullPointerException naming the first id it cannot find. The root view is cast to RelativeLayout
 * and serves both as the value getRoot returns and as containerLayout, so the layout's top element
 * has to be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gallery.MenuIds;
import app.gallery.StringIds2;
import androidx.viewbinding.ViewBindings;

public final class ItemIconBinding {
    public final ImageView fifthIcon;
    public final ImageView firstIcon;
    public final RelativeLayout firstLayout;
    public final FrameLayout frameLayout;
    public final ImageView secondIcon;
    public final RelativeLayout secondLayout;
    public final TextView secondText;
    public final TextView firstText;
    public final TextView thirdText;
    public final ImageView thirdIcon;
    public final RelativeLayout containerLayout;
    public final RelativeLayout fourthLayout;
    /**
     * Holds the same instance as containerLayout, because both are set from the cast root in bind.
     */
    private final RelativeLayout rootView;

    /**
     * Parameters follow the lookup order in bind, not the field order. Several share a type, so a
     * misplaced argument still compiles. A new view therefore needs a field, a parameter and an
     * argument kept in step.
     */
    private ItemIconBinding(RelativeLayout rootView, RelativeLayout containerLayout, RelativeLayout firstLayout, RelativeLayout secondLayout, FrameLayout frameLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, RelativeLayout fourthLayout, TextView firstText, TextView secondText, TextView thirdText, ImageView fifthIcon) { this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.frameLayout = frameLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthLayout = fourthLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fifthIcon = fifthIcon;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes meant for a container are not applied. Prefer
     * the three-argument form when a parent is known.
     */
    public static ItemIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is then skipped.
     */
    public static ItemIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the inflated root, not parent.
        // Passing parent still gives the root matching layout params, and the addView below does
        // the attaching by hand.
        View root = inflater.inflate(MenuIds.itemIcon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first null, so a tree missing several views
     * reports only the earliest one here.
     */
    public static ItemIconBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.info_content;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = StringIds2.itemIconSecondLayout;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = StringIds2.itemIconFrame;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = StringIds2.itemIconFirstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = StringIds2.itemIconSecondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = StringIds2.itemIconThirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            id = StringIds2.itemIconFourthLayout;
            RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = StringIds2.itemIconFirstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = StringIds2.itemIconSecondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = StringIds2.itemIconThirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = StringIds2.itemIconFifthIcon;
            ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthIcon == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views.
            return new ItemIconBinding((RelativeLayout) rootView, containerLayout, firstLayout, secondLayout, frameLayout, firstIcon, secondIcon, thirdIcon, fourthLayout, firstText, secondText, thirdText, fifthIcon);
        }
        // Only a break out of the labelled block gets here, since the success path returns inside
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
