// Stand-in for the User Messaging Platform's error: reported when no consent form is available.
package com.google.android.ump;

/**
 * Lacks code and message.
 */
public final class FormError {
}
