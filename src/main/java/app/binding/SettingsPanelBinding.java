/*
 * Gathers the 24 required children of a settings panel into final fields: eight RelativeLayout
 * cells, eight ImageViews and eight TextViews. The root HorizontalScrollView is kept privately
 * alongside them. The static bind method fetches the children through ViewFinder.findRequiredView,
 * using ids from StringIds2, in the order cells 1 to 8, icons 1 to 8, labels 1 to 8, and stops at
 * the first null result. A missing view ends in a NullPointerException naming that id's resource.
 * Otherwise the root is cast to HorizontalScrollView and every result goes to the private
 * constructor in lookup order.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gallery.StringIds2;
import views.ViewFinder;

public final class SettingsPanelBinding {
    /**
     * Cells 1 to 8 come from settingsCell1 to settingsCell8, which are lookups 1 to 8 in bind.
     */
    public final RelativeLayout cell1;
    public final RelativeLayout cell2;
    public final RelativeLayout cell3;
    public final RelativeLayout cell4;
    public final RelativeLayout cell5;
    public final RelativeLayout cell6;
    public final RelativeLayout cell7;
    public final RelativeLayout cell8;
    /**
     * Icons 1 to 8 come from settingsIcon1 to settingsIcon8, which are lookups 9 to 16.
     */
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    /**
     * Labels 1 to 8 come from settingsLabel1 to settingsLabel8, which are lookups 17 to 24.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    /**
     * The view given to bind, cast to HorizontalScrollView; it is the only field not fetched by id
     * and the only private one.
     */
    private final HorizontalScrollView scrollRoot;

    /**
     * After the root, parameters come in groups of eight of one type: cells, icons, labels. Within
     * a group, an argument in the wrong slot still compiles; for instance, relativeLayout3 passed
     * where relativeLayout2 belongs would put cell 3's view into cell2.
     */
    private SettingsPanelBinding(HorizontalScrollView horizontalScrollView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        // The root is stored first and is never looked up, so bind applies no null check to it.
        this.scrollRoot = horizontalScrollView;
        // relativeLayout becomes cell1, relativeLayout2 becomes cell2, and so on up to
        // relativeLayout8 and cell8; the icon and label groups follow the same pattern.
        this.cell1 = relativeLayout;
        this.cell2 = relativeLayout2;
        this.cell3 = relativeLayout3;
        this.cell4 = relativeLayout4;
        this.cell5 = relativeLayout5;
        this.cell6 = relativeLayout6;
        this.cell7 = relativeLayout7;
        this.cell8 = relativeLayout8;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.icon5 = imageView5;
        this.icon6 = imageView6;
        this.icon7 = imageView7;
        this.icon8 = imageView8;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
        this.label7 = textView7;
        this.label8 = textView8;
    }

    /**
     * Runs 24 nested lookups, writing each id to i before searching, so the first null result
     * leaves i naming the missing view. For example, if all cells and icons exist but the third
     * label is missing, 18 lookups succeed and the message names settingsLabel3.
     */
    public static SettingsPanelBinding bind(View view) {
        String resourceName;
        // Lookup 1. Cells are fetched before any icon or label.
        int i = StringIds2.settingsCell1;
        // The cast runs before the null check, so a null result passes through it, while a view of
        // another class with this id throws ClassCastException rather than the missing-view
        // exception.
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findRequiredView(view, i);
        if (relativeLayout != null) {
            i = StringIds2.settingsCell2;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findRequiredView(view, i);
            if (relativeLayout2 != null) {
                // Lookup 3. Reaching it means settingsCell1 and settingsCell2 were both found.
                i = StringIds2.settingsCell3;
                RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findRequiredView(view, i);
                if (relativeLayout3 != null) {
                    i = StringIds2.settingsCell4;
                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findRequiredView(view, i);
                    if (relativeLayout4 != null) {
                        // Lookup 5. A null here reports settingsCell5 after four cells were found.
                        i = StringIds2.settingsCell5;
                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findRequiredView(view, i);
                        if (relativeLayout5 != null) {
                            i = StringIds2.settingsCell6;
                            RelativeLayout relativeLayout6 = (RelativeLayout) ViewFinder.findRequiredView(view, i);
                            if (relativeLayout6 != null) {
                                i = StringIds2.settingsCell7;
                                RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.findRequiredView(view, i);
                                if (relativeLayout7 != null) {
                                    // Lookup 8, the last cell. A null here reports settingsCell8
                                    // after seven cells were found.
                                    i = StringIds2.settingsCell8;
                                    RelativeLayout relativeLayout8 = (RelativeLayout) ViewFinder.findRequiredView(view, i);
                                    if (relativeLayout8 != null) {
                                        // Lookup 9 switches the cast to ImageView, for
                                        // settingsIcon1.
                                        i = StringIds2.settingsIcon1;
                                        ImageView imageView = (ImageView) ViewFinder.findRequiredView(view, i);
                                        if (imageView != null) {
                                            i = StringIds2.settingsIcon2;
                                            ImageView imageView2 = (ImageView) ViewFinder.findRequiredView(view, i);
                                            if (imageView2 != null) {
                                                i = StringIds2.settingsIcon3;
                                                ImageView imageView3 = (ImageView) ViewFinder.findRequiredView(view, i);
                                                if (imageView3 != null) {
                                                    // Lookup 12, for settingsIcon4. The icon numbered n
                                                    // is lookup n plus 8, so 4 plus 8 gives 12.
                                                    i = StringIds2.settingsIcon4;
                                                    ImageView imageView4 = (ImageView) ViewFinder.findRequiredView(view, i);
                                                    if (imageView4 != null) {
                                                        i = StringIds2.settingsIcon5;
                                                        ImageView imageView5 = (ImageView) ViewFinder.findRequiredView(view, i);
                                                        if (imageView5 != null) {
                                                            // Lookup 14. A null here means all eight cells and
                                                            // the first five icons, 13 views, were found.
                                                            i = StringIds2.settingsIcon6;
                                                            ImageView imageView6 = (ImageView) ViewFinder.findRequiredView(view, i);
                                                            if (imageView6 != null) {
                                                                i = StringIds2.settingsIcon7;
                                                                ImageView imageView7 = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                if (imageView7 != null) {
                                                                    // Lookup 16, the last icon; after it, the cast
                                                                    // changes to TextView.
                                                                    i = StringIds2.settingsIcon8;
                                                                    ImageView imageView8 = (ImageView) ViewFinder.findRequiredView(view, i);
                                                                    if (imageView8 != null) {
                                                                        // Lookup 17. The label numbered n is lookup n plus
                                                                        // 16, so settingsLabel1 is lookup 17 and
                                                                        // settingsLabel8 is lookup 24.
                                                                        i = StringIds2.settingsLabel1;
                                                                        TextView textView = (TextView) ViewFinder.findRequiredView(view, i);
                                                                        if (textView != null) {
                                                                            i = StringIds2.settingsLabel2;
                                                                            TextView textView2 = (TextView) ViewFinder.findRequiredView(view, i);
                                                                            if (textView2 != null) {
                                                                                i = StringIds2.settingsLabel3;
                                                                                TextView textView3 = (TextView) ViewFinder.findRequiredView(view, i);
                                                                                if (textView3 != null) {
                                                                                    i = StringIds2.settingsLabel4;
                                                                                    TextView textView4 = (TextView) ViewFinder.findRequiredView(view, i);
                                                                                    if (textView4 != null) {
                                                                                        // Lookup 21, for settingsLabel5. A null here means
                                                                                        // 20 views were found and the message names
                                                                                        // settingsLabel5.
                                                                                        i = StringIds2.settingsLabel5;
                                                                                        TextView textView5 = (TextView) ViewFinder.findRequiredView(view, i);
                                                                                        if (textView5 != null) {
                                                                                            i = StringIds2.settingsLabel6;
                                                                                            TextView textView6 = (TextView) ViewFinder.findRequiredView(view, i);
                                                                                            if (textView6 != null) {
                                                                                                i = StringIds2.settingsLabel7;
                                                                                                TextView textView7 = (TextView) ViewFinder.findRequiredView(view, i);
                                                                                                if (textView7 != null) {
                                                                                                    // Lookup 24, the final one; once it passes, i is no
                                                                                                    // longer read.
                                                                                                    i = StringIds2.settingsLabel8;
                                                                                                    TextView textView8 = (TextView) ViewFinder.findRequiredView(view, i);
                                                                                                    if (textView8 != null) {
                                                                                                        // The root cast to HorizontalScrollView runs only
                                                                                                        // after all 24 lookups succeed, so a root of another
                                                                                                        // class fails here with ClassCastException. The
                                                                                                        // locals follow in three groups, cells, icons and
                                                                                                        // labels, each numbered 1 to 8.
                                                                                                        return new SettingsPanelBinding((HorizontalScrollView) view, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
            }
        }
        // i holds the id of the first view that was not found
        resourceName = view.getResources().getResourceName(i);
        // getResourceName gives the id as a package:type/entry string, which is appended to the
        // fixed prefix; Resources throws NotFoundException instead if the id cannot be resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
