/*
 * Inflates the crop screen's layout without a parent and looks up its loading view and two ad
 * containers by id once. It keeps the root so the activity can set it as content.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.website.addquick.glitterpen.R;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the crop screen's layout.
 */
public final class ActivityCropBinding {
    public final View loadingView;
    public final RelativeLayout cropAdsSpace;
    public final RelativeLayout adViewContainer;
    private final View rootView;

    private ActivityCropBinding(View rootView) {
        this.rootView = rootView;
        // findChildViewById gives null when the layout lacks the id, so any of these fields may be
        // null.
        loadingView = ViewBindings.findChildViewById(rootView, R.id.crop_loading);
        cropAdsSpace = ViewBindings.findChildViewById(rootView, R.id.crop_ads_space);
        adViewContainer = ViewBindings.findChildViewById(rootView, R.id.crop_ad_view_container);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityCropBinding inflate(LayoutInflater inflater) {
        // getRoot returns this same inflated view on every call.
        return new ActivityCropBinding(inflater.inflate(R.layout.activity_crop, null, false));
    }
}
