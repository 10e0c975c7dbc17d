/*
 * Gives the card layout's widgets typed final fields, so callers reach each one without repeated
 * lookups. inflate inflates MenuIds.card and hands the root to bind. bind looks up each required
 * child by id, casts it to its widget type, and wraps six sub-panel views in their own nested
 * bindings. It calls the private constructor only after every lookup has succeeded. A missing
 * child ends binding with a NullPointerException naming that id, so any CardBinding returned by
 * bind holds a non-null view in every field filled by a lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gallery.MenuIds;
import app.gallery.ViewIds;
import app.views.ViewFinder;

/**
 * Instances do not change once built: every field is final and set once by the constructor. The
 * constructor is private, so code outside this class gets an instance only through bind or
 * inflate.
 */
public final class CardBinding {
    public final ProgressBar progressBar;
    /**
     * A nested binding made by HeaderPanelBinding.bind from the view found under
     * ViewIds.header_panel. playerBar, playerControls, infoPanel, layoutPanel and footerPanel are
     * built the same way, each from its own id.
     */
    public final HeaderPanelBinding headerPanel;
    public final PlayerBarBinding playerBar;
    public final PlayerControlsBinding playerControls;
    public final InfoPanelBinding infoPanel;
    public final LayoutBinding layoutPanel;
    public final FooterPanelBinding footerPanel;
    public final ImageView backgroundImage;
    public final ImageView shareIcon;
    public final ImageView likeIcon;
    public final ImageView commentIcon;
    public final ImageView saveIcon;
    public final ImageView downloadIcon;
    public final ImageView editIcon;
    public final ImageView deleteIcon;
    public final ImageView closeImage;
    public final ImageView menuImage;
    public final RelativeLayout panelsLayout;
    public final TextView shareLabel;
    public final TextView likeLabel;
    public final TextView commentLabel;
    public final TextView saveLabel;
    public final TextView downloadLabel;
    public final TextView editLabel;
    public final TextView deleteLabel;
    public final TextView loadingText;
    /**
     * The SettingsPanelBinding built from the view under ViewIds.settings_panel. It is the first
     * nested binding bind creates, right after actions_layout is found.
     */
    public final SettingsPanelBinding innerBinding;
    /**
     * Refers to the same RelativeLayout as rootLayout, because bind passes the root view as both
     * of the first two constructor arguments. Any change made through one field is visible through
     * the other.
     */
    public final RelativeLayout bodyLayout;
    /**
     * Holds the child bind finds under ViewIds.main_container, which reaches this field as the
     * third constructor argument.
     */
    public final RelativeLayout footerLayout;
    /**
     * Holds the child found under ViewIds.header_layout, passed as the fourth constructor
     * argument.
     */
    public final RelativeLayout headerLayout;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout middleLayout;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout actionsLayout;
    /**
     * The view given to bind, cast to RelativeLayout. It is private and returned by getRoot.
     */
    private final RelativeLayout rootLayout;

    /**
     * Arguments are matched to fields only by position, and many share a type: ten
     * RelativeLayouts, ten ImageViews and eight TextViews. Swapping two arguments of the same type
     * still compiles but fills the wrong fields, so the argument order in bind must stay aligned
     * with this parameter list.
     */
    private CardBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, ImageView imageView, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, RelativeLayout relativeLayout8, SettingsPanelBinding settingsPanelBinding, ImageView imageView9, ImageView imageView10, RelativeLayout relativeLayout9, TextView textView8, ProgressBar progressBar, RelativeLayout relativeLayout10, HeaderPanelBinding headerPanelBinding, InfoPanelBinding infoPanelBinding, PlayerBarBinding playerBarBinding, PlayerControlsBinding playerControlsBinding, LayoutBinding layoutBinding, FooterPanelBinding footerPanelBinding) {
        this.rootLayout = relativeLayout;
        this.bodyLayout = relativeLayout2;
        this.footerLayout = relativeLayout3;
        this.headerLayout = relativeLayout4;
        this.backgroundImage = imageView;
        this.topLayout = relativeLayout5;
        this.middleLayout = relativeLayout6;
        this.bottomLayout = relativeLayout7;
        // The seven icons, and the seven labels after them, arrive in the order share, like,
        // comment, save, download, edit, delete. This is the same order in which bind looks them
        // up.
        this.shareIcon = imageView2;
        this.likeIcon = imageView3;
        this.commentIcon = imageView4;
        this.saveIcon = imageView5;
        this.downloadIcon = imageView6;
        this.editIcon = imageView7;
        this.deleteIcon = imageView8;
        this.shareLabel = textView;
        this.likeLabel = textView2;
        this.commentLabel = textView3;
        this.saveLabel = textView4;
        this.downloadLabel = textView5;
        this.editLabel = textView6;
        this.deleteLabel = textView7;
        this.actionsLayout = relativeLayout8;
        // innerBinding comes between actionsLayout and closeImage because bind builds it right
        // after the actions_layout and settings_panel lookups.
        this.innerBinding = settingsPanelBinding;
        this.closeImage = imageView9;
        this.menuImage = imageView10;
        this.loadingLayout = relativeLayout9;
        this.loadingText = textView8;
        this.progressBar = progressBar;
        this.panelsLayout = relativeLayout10;
        // The six panel bindings come last. The footer panel's binding is created inside the
        // constructor call in bind, so it is the final step before the instance exists.
        this.headerPanel = headerPanelBinding;
        this.infoPanel = infoPanelBinding;
        this.playerBar = playerBarBinding;
        this.playerControls = playerControlsBinding;
        this.layoutPanel = layoutBinding;
        this.footerPanel = footerPanelBinding;
    }

    /**
     * Checks the children in a fixed order, each check nested inside the previous one's success.
     * The first missing view stops the walk, and later ids are never looked up. i is set to each
     * id just before its lookup, so when a lookup returns null, control falls out of every nested
     * if to the throw with i still naming that view. For example, if share_icon through
     * delete_icon are present but share_label is absent, i equals ViewIds.share_label and the
     * message ends with that id's resource name.
     */
    public static CardBinding bind(View view) {
        View settingsPanelView;
        View headerPanelView;
        // This cast needs no lookup. A root that is not a RelativeLayout throws ClassCastException
        // before any child is checked.
        RelativeLayout rootView = (RelativeLayout) view;
        int i = ViewIds.main_container;
        // Each found view is cast to the type its field expects. A child with the right id but a
        // different widget class fails with ClassCastException rather than the missing-view
        // message.
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(view, i);
        if (relativeLayout != null) {
            i = ViewIds.header_layout;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildView(view, i);
            if (relativeLayout2 != null) {
                i = ViewIds.background_image;
                ImageView imageView = (ImageView) ViewFinder.findChildView(view, i);
                if (imageView != null) {
                    i = ViewIds.top_layout;
                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildView(view, i);
                    if (relativeLayout3 != null) {
                        i = ViewIds.middle_layout;
                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildView(view, i);
                        if (relativeLayout4 != null) {
                            i = ViewIds.bottom_layout;
                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findChildView(view, i);
                            if (relativeLayout5 != null) {
                                i = ViewIds.share_icon;
                                ImageView imageView2 = (ImageView) ViewFinder.findChildView(view, i);
                                if (imageView2 != null) {
                                    i = ViewIds.like_icon;
                                    ImageView imageView3 = (ImageView) ViewFinder.findChildView(view, i);
                                    if (imageView3 != null) {
                                        i = ViewIds.comment_icon;
                                        ImageView imageView4 = (ImageView) ViewFinder.findChildView(view, i);
                                        if (imageView4 != null) {
                                            i = ViewIds.save_icon;
                                            ImageView imageView5 = (ImageView) ViewFinder.findChildView(view, i);
                                            if (imageView5 != null) {
                                                i = ViewIds.download_icon;
                                                ImageView imageView6 = (ImageView) ViewFinder.findChildView(view, i);
                                                if (imageView6 != null) {
                                                    i = ViewIds.edit_icon;
                                                    ImageView imageView7 = (ImageView) ViewFinder.findChildView(view, i);
                                                    if (imageView7 != null) {
                                                        i = ViewIds.delete_icon;
                                                        ImageView imageView8 = (ImageView) ViewFinder.findChildView(view, i);
                                                        if (imageView8 != null) {
                                                            i = ViewIds.share_label;
                                                            TextView textView = (TextView) ViewFinder.findChildView(view, i);
                                                            if (textView != null) {
                                                                i = ViewIds.like_label;
                                                                TextView textView2 = (TextView) ViewFinder.findChildView(view, i);
                                                                if (textView2 != null) {
                                                                    i = ViewIds.comment_label;
                                                                    TextView textView3 = (TextView) ViewFinder.findChildView(view, i);
                                                                    if (textView3 != null) {
                                                                        i = ViewIds.save_label;
                                                                        TextView textView4 = (TextView) ViewFinder.findChildView(view, i);
                                                                        if (textView4 != null) {
                                                                            i = ViewIds.download_label;
                                                                            TextView textView5 = (TextView) ViewFinder.findChildView(view, i);
                                                                            if (textView5 != null) {
                                                                                i = ViewIds.edit_label;
                                                                                TextView textView6 = (TextView) ViewFinder.findChildView(view, i);
                                                                                if (textView6 != null) {
                                                                                    i = ViewIds.delete_label;
                                                                                    TextView textView7 = (TextView) ViewFinder.findChildView(view, i);
                                                                                    if (textView7 != null) {
                                                                                        i = ViewIds.actions_layout;
                                                                                        RelativeLayout relativeLayout6 = (RelativeLayout) ViewFinder.findChildView(view, i);
                                                                                        // Two lookups share one condition. If actions_layout
                                                                                        // is null, short-circuit evaluation skips the
                                                                                        // settings_panel lookup and i still names
                                                                                        // actions_layout. If actions_layout exists but
                                                                                        // settings_panel does not, the assignment inside the
                                                                                        // condition has already moved i to settings_panel,
                                                                                        // so the message names the panel instead.
                                                                                        if (relativeLayout6 != null && (settingsPanelView = ViewFinder.findChildView(view, (i = ViewIds.settings_panel))) != null) {
                                                                                            // The settings panel's binding is built as soon as
                                                                                            // its view is found, before close_image and the
                                                                                            // later views are checked. Any exception it raises
                                                                                            // propagates out of this bind.
                                                                                            SettingsPanelBinding settingsPanelBinding = SettingsPanelBinding.bind(settingsPanelView);
                                                                                            i = ViewIds.close_image;
                                                                                            ImageView imageView9 = (ImageView) ViewFinder.findChildView(view, i);
                                                                                            if (imageView9 != null) {
                                                                                                i = ViewIds.menu_image;
                                                                                                ImageView imageView10 = (ImageView) ViewFinder.findChildView(view, i);
                                                                                                if (imageView10 != null) {
                                                                                                    i = ViewIds.loading_layout;
                                                                                                    RelativeLayout relativeLayout7 = (RelativeLayout) ViewFinder.findChildView(view, i);
                                                                                                    if (relativeLayout7 != null) {
                                                                                                        i = ViewIds.loading_text;
                                                                                                        TextView textView8 = (TextView) ViewFinder.findChildView(view, i);
                                                                                                        if (textView8 != null) {
                                                                                                            i = ViewIds.progress_bar;
                                                                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(view, i);
                                                                                                            if (progressBar != null) {
                                                                                                                i = ViewIds.panels_layout;
                                                                                                                RelativeLayout relativeLayout8 = (RelativeLayout) ViewFinder.findChildView(view, i);
                                                                                                                // Same pattern as the actions_layout check: i moves
                                                                                                                // to header_panel only after panels_layout is found.
                                                                                                                // The error names whichever of the two is missing
                                                                                                                // first.
                                                                                                                if (relativeLayout8 != null && (headerPanelView = ViewFinder.findChildView(view, (i = ViewIds.header_panel))) != null) {
                                                                                                                    HeaderPanelBinding headerPanelBinding = HeaderPanelBinding.bind(headerPanelView);
                                                                                                                    i = ViewIds.info_panel;
                                                                                                                    // Sub-panel views stay plain View with no cast,
                                                                                                                    // because within this method they are only passed to
                                                                                                                    // the matching nested bind.
                                                                                                                    View infoPanelView = ViewFinder.findChildView(view, i);
                                                                                                                    if (infoPanelView != null) {
                                                                                                                        InfoPanelBinding infoPanelBinding = InfoPanelBinding.bind(infoPanelView);
                                                                                                                        i = ViewIds.player_bar;
                                                                                                                        View playerBarView = ViewFinder.findChildView(view, i);
                                                                                                                        if (playerBarView != null) {
                                                                                                                            PlayerBarBinding playerBarBinding = PlayerBarBinding.bind(playerBarView);
                                                                                                                            i = ViewIds.player_controls;
                                                                                                                            View playerControlsView = ViewFinder.findChildView(view, i);
                                                                                                                            if (playerControlsView != null) {
                                                                                                                                PlayerControlsBinding playerControlsBinding = PlayerControlsBinding.bind(playerControlsView);
                                                                                                                                i = ViewIds.layout_panel;
                                                                                                                                View layoutPanelView = ViewFinder.findChildView(view, i);
                                                                                                                                if (layoutPanelView != null) {
                                                                                                                                    LayoutBinding layoutBinding = LayoutBinding.bind(layoutPanelView);
                                                                                                                                    i = ViewIds.footer_panel;
                                                                                                                                    View footerPanelView = ViewFinder.findChildView(view, i);
                                                                                                                                    if (footerPanelView != null) {
                                                                                                                                        // Reached only when every lookup succeeded. rootView
                                                                                                                                        // is passed twice, filling rootLayout and
                                                                                                                                        // bodyLayout. FooterPanelBinding.bind runs inline as
                                                                                                                                        // the last argument, so it runs after every other
                                                                                                                                        // nested binding has been built.
                                                                                                                                        return new CardBinding(rootView, rootView, relativeLayout, relativeLayout2, imageView, relativeLayout3, relativeLayout4, relativeLayout5, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, textView, textView2, textView3, textView4, textView5, textView6, textView7, relativeLayout6, settingsPanelBinding, imageView9, imageView10, relativeLayout7, textView8, progressBar, relativeLayout8, headerPanelBinding, infoPanelBinding, playerBarBinding, playerControlsBinding, layoutBinding, FooterPanelBinding.bind(footerPanelView));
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
        // Every path that skipped the return ends here, with i holding the id of the lookup that
        // returned null. getResourceName turns that numeric id into its resource name for the
        // message. If the id has no resource name, Resources.NotFoundException is thrown in place
        // of the NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with a null parent, so the inflater has no container to build layout params from
     * and nothing is attached. The caller must add the returned root to a parent itself if needed.
     */
    public static CardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so that inflate returns the card root itself. With true it
        // would return the parent, but bind needs the root as a RelativeLayout. When a parent is
        // given, it still supplies layout params for the root.
        View viewInflate = layoutInflater.inflate(MenuIds.card, viewGroup, false);
        // When z is true, viewGroup must be non-null, because addView is called on it. The view is
        // added before bind runs, so if bind throws, the inflated view remains in viewGroup.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    /**
     * Returns the view that was passed to bind, or the root inflated by inflate. bodyLayout refers
     * to this same object.
     */
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
