/*
 * Gives every widget in the scroll panel layout a typed final field. inflate inflates
 * MenuIds.scroll_panel and hands the root to bind. bind walks a fixed list of child ids and casts
 * each found view to its widget type. It passes the root and all children to the private
 * constructor only if none is missing. The layout holds thirteen ImageView/TextView pairs, two
 * single images, an action row and a horizontally scrolling row. Unlike the card binding, it
 * builds no nested bindings. A missing child raises NullPointerException naming the first absent
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gallery.MenuIds;
import app.gallery.ViewIds;
import app.views.ViewFinder;

/**
 * Does not change after construction: all fields are final and the constructor is private.
 * Instances come only from bind or inflate.
 */
public final class ScrollPanelBinding {
    public final ImageView arrowImage;
    public final TextView arrowText;
    public final ImageView avatarImage;
    public final TextView avatarText;
    public final ImageView badgeImage;
    public final TextView badgeText;
    /**
     * The LinearLayout found under ViewIds.action_row. bind checks it after the thirteen pairs and
     * before shareImage and likeImage.
     */
    public final LinearLayout actionRow;
    public final ImageView coverImage;
    public final TextView coverText;
    /**
     * Holds the child bind finds under ViewIds.main_container, which arrives as the third
     * constructor argument.
     */
    public final RelativeLayout contentLayout;
    public final ImageView flagImage;
    public final TextView flagText;
    /**
     * Holds the child found under ViewIds.footer_layout, passed as the fourth constructor
     * argument.
     */
    public final RelativeLayout footerLayout;
    /**
     * The HorizontalScrollView found under ViewIds.scroll_view.
     */
    public final HorizontalScrollView scrollView;
    /**
     * Not looked up by id. bind passes the root view as the second constructor argument, so this
     * is the same object as rootLayout.
     */
    public final RelativeLayout headerLayout;
    public final ImageView heartImage;
    public final TextView heartText;
    public final ImageView iconImage;
    public final ImageView likeImage;
    public final ImageView logoImage;
    public final TextView logoText;
    public final RelativeLayout overlayLayout;
    public final RelativeLayout panelLayout;
    public final ImageView photoImage;
    public final TextView photoText;
    public final ImageView playImage;
    public final TextView playText;
    /**
     * The view passed to bind. It is private and returned by getRoot.
     */
    private final RelativeLayout rootLayout;
    public final LinearLayout scrollRow;
    public final ImageView shareImage;
    public final ImageView starImage;
    public final TextView starText;
    public final TextView titleText;
    public final ImageView previewImage;
    public final TextView previewText;
    public final ImageView thumbImage;
    public final TextView thumbText;

    /**
     * Takes thirty-seven positional parameters, with long runs of alternating ImageView and
     * TextView. The pairs must stay in bind's order: icon/title, badge, thumb, preview, logo,
     * avatar, cover, flag, photo, star, heart, arrow, play. Swapping two arguments of the same
     * type compiles but stores each widget in the wrong field.
     */
    private ScrollPanelBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, ImageView imageView3, TextView textView3, ImageView imageView4, TextView textView4, ImageView imageView5, TextView textView5, ImageView imageView6, TextView textView6, ImageView imageView7, TextView textView7, ImageView imageView8, TextView textView8, ImageView imageView9, TextView textView9, ImageView imageView10, TextView textView10, ImageView imageView11, TextView textView11, ImageView imageView12, TextView textView12, ImageView imageView13, TextView textView13, LinearLayout linearLayout, ImageView imageView14, ImageView imageView15, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, HorizontalScrollView horizontalScrollView, LinearLayout linearLayout2) {
        this.rootLayout = relativeLayout;
        this.headerLayout = relativeLayout2;
        this.contentLayout = relativeLayout3;
        this.footerLayout = relativeLayout4;
        // From here the parameters alternate image then text. Each pair after the first goes into
        // fields sharing a prefix; for example, imageView2 and textView2 become badgeImage and
        // badgeText.
        this.iconImage = imageView;
        this.titleText = textView;
        this.badgeImage = imageView2;
        this.badgeText = textView2;
        this.thumbImage = imageView3;
        this.thumbText = textView3;
        this.previewImage = imageView4;
        this.previewText = textView4;
        this.logoImage = imageView5;
        this.logoText = textView5;
        this.avatarImage = imageView6;
        this.avatarText = textView6;
        this.coverImage = imageView7;
        this.coverText = textView7;
        this.flagImage = imageView8;
        this.flagText = textView8;
        this.photoImage = imageView9;
        this.photoText = textView9;
        this.starImage = imageView10;
        this.starText = textView10;
        this.heartImage = imageView11;
        this.heartText = textView11;
        this.arrowImage = imageView12;
        this.arrowText = textView12;
        this.playImage = imageView13;
        // play_image and play_text form the thirteenth and last pair before the action row.
        this.playText = textView13;
        // The trailing group arrives in bind's lookup order: action row, the two single images,
        // the panel and overlay layouts, then the scroll view and its row.
        this.actionRow = linearLayout;
        this.shareImage = imageView14;
        this.likeImage = imageView15;
        this.panelLayout = relativeLayout5;
        this.overlayLayout = relativeLayout6;
        // scrollView and scrollRow are separate references, and bind looks up each by its own id.
        this.scrollView = horizontalScrollView;
        this.scrollRow = linearLayout2;
    }

    /**
     * Performs thirty-five child lookups, each nested inside the previous one's null check. The
     * walk stops at the first absent view and never queries the ones after it. i is set to the id
     * being tried before every lookup, and the final throw reports that value. Example: if
     * everything through play_text is present but action_row is missing, the nested ifs unwind
     * with i equal to ViewIds.action_row. The exception text then ends in action_row's resource
     * name.
     */
    public static ScrollPanelBinding bind(View view) {
        // This cast runs before any lookup, so a root of another type fails here with
        // ClassCastException. The same reference later fills two constructor slots.
        RelativeLayout rootView = (RelativeLayout) view;
        int i = ViewIds.main_container;
        // The first two lookups, main_container and footer_layout, become contentLayout and
        // footerLayout. headerLayout needs no lookup because it reuses the root.
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(view, i);
        if (relativeLayout != null) {
            i = ViewIds.footer_layout;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildView(view, i);
            if (relativeLayout2 != null) {
                i = ViewIds.icon_image;
                // Each result is cast to its field's type before the null test. A child with a
                // matching id but a different class throws ClassCastException instead of reaching
                // the missing-view message.
                ImageView imageView = (ImageView) ViewFinder.findChildView(view, i);
                if (imageView != null) {
                    i = ViewIds.title_text;
                    // Each image is checked before its text. If both members of a pair are
                    // missing, the message names the image.
                    TextView textView = (TextView) ViewFinder.findChildView(view, i);
                    if (textView != null) {
                        i = ViewIds.badge_image;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildView(view, i);
                        if (imageView2 != null) {
                            i = ViewIds.badge_text;
                            TextView textView2 = (TextView) ViewFinder.findChildView(view, i);
                            if (textView2 != null) {
                                i = ViewIds.thumb_image;
                                ImageView imageView3 = (ImageView) ViewFinder.findChildView(view, i);
                                if (imageView3 != null) {
                                    i = ViewIds.thumb_text;
                                    TextView textView3 = (TextView) ViewFinder.findChildView(view, i);
                                    if (textView3 != null) {
                                        i = ViewIds.preview_image;
                                        ImageView imageView4 = (ImageView) ViewFinder.findChildView(view, i);
                                        if (imageView4 != null) {
                                            i = ViewIds.preview_text;
                                            TextView textView4 = (TextView) ViewFinder.findChildView(view, i);
                                            if (textView4 != null) {
                                                i = ViewIds.logo_image;
                                                ImageView imageView5 = (ImageView) ViewFinder.findChildView(view, i);
                                                if (imageView5 != null) {
                                                    i = ViewIds.logo_text;
                                                    TextView textView5 = (TextView) ViewFinder.findChildView(view, i);
                                                    if (textView5 != null) {
                                                        i = ViewIds.avatar_image;
                                                        ImageView imageView6 = (ImageView) ViewFinder.findChildView(view, i);
                                                        if (imageView6 != null) {
                                                            i = ViewIds.avatar_text;
                                                            TextView textView6 = (TextView) ViewFinder.findChildView(view, i);
                                                            if (textView6 != null) {
                                                                i = ViewIds.cover_image;
                                                                ImageView imageView7 = (ImageView) ViewFinder.findChildView(view, i);
                                                                if (imageView7 != null) {
                                                                    i = ViewIds.cover_text;
                                                                    TextView textView7 = (TextView) ViewFinder.findChildView(view, i);
                                                                    if (textView7 != null) {
                                                                        i = ViewIds.flag_image;
                                                                        ImageView imageView8 = (ImageView) ViewFinder.findChildView(view, i);
                                                                        if (imageView8 != null) {
                                                                            i = ViewIds.flag_text;
                                                                            TextView textView8 = (TextView) ViewFinder.findChildView(view, i);
                                                                            if (textView8 != null) {
                                                                                i = ViewIds.photo_image;
                                                                                ImageView imageView9 = (ImageView) ViewFinder.findChildView(view, i);
                                                                                if (imageView9 != null) {
                                                                                    i = ViewIds.photo_text;
                                                                                    TextView textView9 = (TextView) ViewFinder.findChildView(view, i);
                                                                                    if (textView9 != null) {
                                                                                        i = ViewIds.star_image;
                                                                                        ImageView imageView10 = (ImageView) ViewFinder.findChildView(view, i);
                                                                                        if (imageView10 != null) {
                                                                                            i = ViewIds.star_text;
                                                                                            TextView textView10 = (TextView) ViewFinder.findChildView(view, i);
                                                                                            if (textView10 != null) {
                                                                                                i = ViewIds.heart_image;
                                                                                                ImageView imageView11 = (ImageView) ViewFinder.findChildView(view, i);
                                                                                                if (imageView11 != null) {
                                                                                                    i = ViewIds.heart_text;
                                                                                                    TextView textView11 = (TextView) ViewFinder.findChildView(view, i);
                                                                                                    if (textView11 != null) {
                                                                                                        i = ViewIds.arrow_image;
                                                                                                        ImageView imageView12 = (ImageView) ViewFinder.findChildView(view, i);
                                                                                                        if (imageView12 != null) {
                                                                                                            i = ViewIds.arrow_text;
                                                                                                            TextView textView12 = (TextView) ViewFinder.findChildView(view, i);
                                                                                                            if (textView12 != null) {
                                                                                                                i = ViewIds.play_image;
                                                                                                                ImageView imageView13 = (ImageView) ViewFinder.findChildView(view, i);
                                                                                                                if (imageView13 != null) {
                                                                                                                    i = ViewIds.play_text;
                                                                                                                    TextView textView13 = (TextView) ViewFinder.findChildView(view, i);
                                                                                                                    if (textView13 != null) {
                                                                                                                        i = ViewIds.action_row;
                                                                                                                        // action_row must be a LinearLayout, unlike the
                                                                                                                        // RelativeLayouts checked earlier.
                                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, i);
                                                                                                                        if (linearLayout != null) {
                                                                                                                            i = ViewIds.share_image;
                                                                                                                            ImageView imageView14 = (ImageView) ViewFinder.findChildView(view, i);
                                                                                                                            if (imageView14 != null) {
                                                                                                                                i = ViewIds.like_image;
                                                                                                                                ImageView imageView15 = (ImageView) ViewFinder.findChildView(view, i);
                                                                                                                                if (imageView15 != null) {
                                                                                                                                    i = ViewIds.panel_layout;
                                                                                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildView(view, i);
                                                                                                                                    if (relativeLayout3 != null) {
                                                                                                                                        i = ViewIds.overlay_layout;
                                                                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildView(view, i);
                                                                                                                                        if (relativeLayout4 != null) {
                                                                                                                                            i = ViewIds.scroll_view;
                                                                                                                                            // scroll_view must be a HorizontalScrollView; a
                                                                                                                                            // plain ScrollView under this id would fail the
                                                                                                                                            // cast.
                                                                                                                                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewFinder.findChildView(view, i);
                                                                                                                                            if (horizontalScrollView != null) {
                                                                                                                                                i = ViewIds.scroll_row;
                                                                                                                                                // scroll_row is the final lookup, and its success is
                                                                                                                                                // the only path to a constructed instance.
                                                                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(view, i);
                                                                                                                                                if (linearLayout2 != null) {
                                                                                                                                                    // rootView appears twice, supplying rootLayout and
                                                                                                                                                    // headerLayout. The other arguments follow lookup
                                                                                                                                                    // order, so the local relativeLayout3 and
                                                                                                                                                    // relativeLayout4 land in the fifth and sixth
                                                                                                                                                    // RelativeLayout slots, panelLayout and
                                                                                                                                                    // overlayLayout.
                                                                                                                                                    return new ScrollPanelBinding(rootView, rootView, relativeLayout, relativeLayout2, imageView, textView, imageView2, textView2, imageView3, textView3, imageView4, textView4, imageView5, textView5, imageView6, textView6, imageView7, textView7, imageView8, textView8, imageView9, textView9, imageView10, textView10, imageView11, textView11, imageView12, textView12, imageView13, textView13, linearLayout, imageView14, imageView15, relativeLayout3, relativeLayout4, horizontalScrollView, linearLayout2);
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
        // Reached whenever a lookup returned null, with i holding that lookup's id.
        // getResourceName turns it into a name for the message. If the id has no name,
        // Resources.NotFoundException is thrown in place of the NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent and no attachment. The caller is responsible for adding the
     * returned root to a container.
     */
    public static ScrollPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ScrollPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that the returned view is the panel root, which bind needs
        // as a RelativeLayout. With attachToRoot true, LayoutInflater would return viewGroup
        // instead. A non-null viewGroup still provides layout params for the root.
        View viewInflate = layoutInflater.inflate(MenuIds.scroll_panel, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it. The view is
        // attached before bind checks its children.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the root given to bind; headerLayout refers to this same object.
     */
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
