package m0;

import android.view.View;

/**
 * View lookup for the binding classes.
 */
public abstract class a_2 {
    /**
     * Returns the view with the given id inside root, or null when there is none.
     */
    public static View a(View root, int id) {
        return root.findViewById(id);
    }
}
