/*
 * Binds the three views of a single seek-bar row (an icon, a LinearLayout and a SeekBar) to typed
 * fields. bind is the only entry point, so callers inflate the layout themselves. Lookups stop at
 * the first missing id, which is named in a NullPointerException, and the root is cast to
 * RelativeLayout once all three are found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.website.addquick.glitterpen.R;
import androidx.viewbinding.ViewBindings;

public final class SeekBarRowBinding {
    public final ImageView icon;
    public final LinearLayout row;
    public final SeekBar seekBar;
    private final RelativeLayout rootView;

    private SeekBarRowBinding(RelativeLayout rootView, ImageView icon, LinearLayout row, SeekBar seekBar) { this.rootView = rootView;
        this.icon = icon;
        this.row = row;
        this.seekBar = seekBar;
    }

    public static SeekBarRowBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so a missing one can be reported by name
        missingId: {
            id = R.id.seek_bar_row_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.seek_bar_row;
            LinearLayout row = ViewBindings.findChildViewById(rootView, id);
            if (row == null) {
                break missingId;
            }

            id = R.id.seek_bar_row_seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The root cast runs last, so a root of the wrong class is reported only when every
            // child exists.
            return new SeekBarRowBinding((RelativeLayout) rootView, icon, row, seekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
