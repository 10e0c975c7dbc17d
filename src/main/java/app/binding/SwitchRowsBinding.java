/*
 * Collects sixteen child views of one layout into typed fields, either inflated from the
 * activity_info layout id or taken from a ready tree. inflate builds the root and passes it to
 * bind. bind first casts the root to RelativeLayout, then looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first one missing. The cast root is kept both
 * as rootView, returned by getRoot, and as containerLayout, so the two always refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import app.website.addquick.glitterpen.R;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowsBinding {
    /**
     * Fields are declared in neither lookup nor constructor order, so match them by name.
     */
    public final TableRow row1;

    public final RelativeLayout contentLayout;
    public final RelativeLayout detailLayout;
    public final TextView titleText;
    public final FrameLayout iconFrame;
    public final ImageView iconImage;
    public final TableRow row2;
    public final TableRow row3;
    public final TableRow row4;
    public final TableRow row5;
    public final TableRow row6;
    public final TextView subtitleText;
    public final TableRow row7;
    public final RelativeLayout switchLayout;
    public final Switch toggleSwitch;
    public final RelativeLayout footerLayout;
    public final RelativeLayout containerLayout;
    private final RelativeLayout rootView;

    /**
     * Parameter order matches the lookup order in bind, not the field order. Seven TableRows and
     * several RelativeLayouts share types, so a swapped argument compiles and silently binds the
     * wrong view.
     */
    private SwitchRowsBinding(RelativeLayout rootView, RelativeLayout containerLayout, RelativeLayout contentLayout, RelativeLayout detailLayout, TextView titleText, FrameLayout iconFrame, ImageView iconImage, TableRow row1, TableRow row2, TableRow row3, TableRow row4, TableRow row5, TableRow row6, TextView subtitleText, TableRow row7, RelativeLayout switchLayout, Switch toggleSwitch, RelativeLayout footerLayout) { this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.titleText = titleText;
        this.iconFrame = iconFrame;
        this.iconImage = iconImage;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.subtitleText = subtitleText;
        this.row7 = row7;
        this.switchLayout = switchLayout;
        this.toggleSwitch = toggleSwitch;
        this.footerLayout = footerLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SwitchRowsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. attachToRoot is left false so that
     * inflate returns the new root rather than parent. parent still lets the root's layout
     * attributes take effect, and addView attaches it afterwards.
     */
    public static SwitchRowsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is matched by id and by class. A view found under the right id but of another
     * class, for instance at the Switch lookup, raises ClassCastException at the assignment.
     */
    public static SwitchRowsBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            // Casting the root comes before any lookup, so a root of the wrong class throws
            // ClassCastException immediately, before the missing-id checks run.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.info_content;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.info_ad_view_container;
            RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.info_view_mode_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.info_consent_progress;
            FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
            if (iconFrame == null) {
                break missingId;
            }

            id = R.id.info_consent_progress_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The seven TableRows are not looked up consecutively: row7 comes after subtitleText.
            // When several rows are missing, the one reported follows this code order, not the
            // field numbering.
            id = R.id.info_rate_row;
            TableRow row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.info_share_row;
            TableRow row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.info_website_row;
            TableRow row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.info_privacy_row;
            TableRow row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }

            id = R.id.info_version_row;
            TableRow row5 = ViewBindings.findChildViewById(rootView, id);
            if (row5 == null) {
                break missingId;
            }

            id = R.id.info_ads_row;
            TableRow row6 = ViewBindings.findChildViewById(rootView, id);
            if (row6 == null) {
                break missingId;
            }

            id = R.id.info_view_mode_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.info_view_mode_row;
            TableRow row7 = ViewBindings.findChildViewById(rootView, id);
            if (row7 == null) {
                break missingId;
            }

            id = R.id.info_ads_switch_layout;
            RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            // toggleSwitch uses android.widget.Switch, so the view under this id must be that
            // class or a subclass.
            id = R.id.info_ads_switch;
            Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.info_ads_space;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned views. rootView and containerLayout
            // receive the same object.
            return new SwitchRowsBinding((RelativeLayout) rootView, containerLayout, contentLayout, detailLayout, titleText, iconFrame, iconImage, row1, row2, row3, row4, row5, row6, subtitleText, row7, switchLayout, toggleSwitch, footerLayout);
        }
        // The success path returns inside the block, so only a break reaches this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
