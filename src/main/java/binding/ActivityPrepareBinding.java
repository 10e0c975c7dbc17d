/*
 * Inflates the launch screen's layout without a parent and finds its ad container by id once,
 * keeping the root so the activity can set it as content.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.website.addquick.glitterpen.R;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the launch screen's layout.
 */
public final class ActivityPrepareBinding {
    public final RelativeLayout adContainer;
    private final View rootView;

    private ActivityPrepareBinding(View rootView) {
        this.rootView = rootView;
        // This is null when the layout lacks the id.
        adContainer = ViewBindings.findChildViewById(rootView, R.id.prepare_ad_container);
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityPrepareBinding inflate(LayoutInflater inflater) {
        return new ActivityPrepareBinding(inflater.inflate(R.layout.activity_prepare, null, false));
    }
}
