/*
 * Inflates the save screen's layout without a parent and looks up its two ad containers by id
 * once. It keeps the root so the activity can set it as content.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.website.addquick.glitterpen.R;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the save screen's layout.
 */
public final class ActivitySaveBinding {
    public final RelativeLayout saveAdsSpace;
    public final RelativeLayout adViewContainer;
    private final View rootView;

    private ActivitySaveBinding(View rootView) {
        this.rootView = rootView;
        // Either field is null when the layout lacks its id.
        saveAdsSpace = ViewBindings.findChildViewById(rootView, R.id.save_ads_space);
        adViewContainer = ViewBindings.findChildViewById(rootView, R.id.save_ad_view_container);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySaveBinding inflate(LayoutInflater inflater) {
        return new ActivitySaveBinding(inflater.inflate(R.layout.activity_save, null, false));
    }
}
