/*
 * Inflates the home screen's layout once, without a parent, and looks up its two ad containers by
 * id. It keeps the root so the activity can pass it to setContentView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.website.addquick.glitterpen.R;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the home screen's layout.
 */
public final class TopBinding {
    public final RelativeLayout topAdsSpace;
    public final RelativeLayout adViewContainer;
    private final View rootView;

    private TopBinding(View rootView) {
        this.rootView = rootView;
        // findChildViewById gives null when the layout lacks the id, so either field may be null.
        topAdsSpace = ViewBindings.findChildViewById(rootView, R.id.top_ads_space);
        adViewContainer = ViewBindings.findChildViewById(rootView, R.id.top_ad_view_container);
    }

    public View getRoot() {
        return rootView;
    }

    public static TopBinding inflate(LayoutInflater inflater) {
        return new TopBinding(inflater.inflate(R.layout.activity_top, null, false));
    }
}
