package customtabs;

import android.os.IInterface;

/**
 * Binder callback that a client hands to ICustomTabsService when it opens a session.
 */
public interface SessionCallback extends IInterface {
}
