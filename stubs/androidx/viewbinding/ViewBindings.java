// Stand-in for AndroidX View Binding's lookup helper, which no registry here serves: the binding
// classes find their views through it.
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * Returns the view with the given id inside rootView, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Unlike AndroidX, rootView itself matches.
        return (T) rootView.findViewById(id);
    }
}
