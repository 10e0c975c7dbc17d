/*
 * Looks up the eleven required children of a player bar (five icons, three labels, a top bar, a
 * bottom bar and a seek bar) and keeps them in final fields with the root RelativeLayout. The
 * static bind method runs the lookups in a fixed order through ViewBindings.findChildViewById. It
 * calls the private constructor only when none of them returned null. Otherwise the first null
 * result ends in a NullPointerException whose message names that view's resource id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.website.addquick.glitterpen.R;
import androidx.viewbinding.ViewBindings;

public final class PlayerBarBinding {
    /**
     * Holds the view passed to bind after the cast to RelativeLayout; contentLayout refers to the
     * same object.
     */
    private final RelativeLayout rootLayout;

    public final LinearLayout bottomBar;
    /**
     * Not looked up by id: bind passes the root view for this argument too, so it is the same
     * object as rootLayout.
     */
    public final RelativeLayout contentLayout;
    public final ImageView firstIcon;
    public final TextView firstLabel;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final SeekBar progressBar;
    public final ImageView secondIcon;
    public final TextView secondLabel;
    public final ImageView thirdIcon;
    public final TextView thirdLabel;
    public final RelativeLayout topBar;

    /**
     * Parameters follow the lookup order in bind, not the field order above. Swapping
     * relativeLayout2 and relativeLayout3 in the call would still compile because they share a
     * type, so the argument order in bind must stay in step with this list.
     */
    private PlayerBarBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, ImageView imageView3, TextView textView3, ImageView imageView4, ImageView imageView5, RelativeLayout relativeLayout2, LinearLayout linearLayout, SeekBar seekBar, RelativeLayout relativeLayout3) {
        this.rootLayout = relativeLayout;
        this.firstIcon = imageView;
        this.firstLabel = textView;
        this.secondIcon = imageView2;
        this.secondLabel = textView2;
        this.thirdIcon = imageView3;
        this.thirdLabel = textView3;
        this.fourthIcon = imageView4;
        this.fifthIcon = imageView5;
        this.topBar = relativeLayout2;
        this.bottomBar = linearLayout;
        this.progressBar = seekBar;
        this.contentLayout = relativeLayout3;
    }

    /**
     * Each lookup stores its id in i before searching, so a null result leaves i naming that view.
     * For example, if the first icon and first label exist but the second icon does not, the
     * message names player_bar_second_icon.
     */
    public static PlayerBarBinding bind(View view) {
        String resourceName;
        int i = R.id.player_bar_first_icon;
        // findChildViewById searches the children of the given view and returns null when none
        // matches. Its generic result is cast to the declared type, so a view of another class
        // with this id throws ClassCastException instead of reaching the missing-view message.
        ImageView imageView = ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.player_bar_first_label;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.player_bar_second_icon;
                ImageView imageView2 = ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.player_bar_second_label;
                    TextView textView2 = ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.player_bar_third_icon;
                        ImageView imageView3 = ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = R.id.player_bar_third_label;
                            TextView textView3 = ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.player_bar_fourth_icon;
                                ImageView imageView4 = ViewBindings.findChildViewById(view, i);
                                if (imageView4 != null) {
                                    i = R.id.player_bar_fifth_icon;
                                    ImageView imageView5 = ViewBindings.findChildViewById(view, i);
                                    if (imageView5 != null) {
                                        i = R.id.player_bar_top_bar;
                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, i);
                                        if (relativeLayout != null) {
                                            i = R.id.player_bar_bottom_bar;
                                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
                                            if (linearLayout != null) {
                                                i = R.id.player_bar_progress_bar;
                                                SeekBar seekBar = ViewBindings.findChildViewById(view, i);
                                                if (seekBar != null) {
                                                    // The root itself must be a RelativeLayout; this
                                                    // cast runs only after all eleven lookups have
                                                    // succeeded.
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                                    return new PlayerBarBinding(relativeLayout2, imageView, textView, imageView2, textView2, imageView3, textView3, imageView4, imageView5, relativeLayout, linearLayout, seekBar, relativeLayout2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        resourceName = view.getResources().getResourceName(i);
        // getResourceName gives the id as a package:type/entry string, which is appended to the
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
