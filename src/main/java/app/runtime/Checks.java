package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parameter and equality checks of kotlin.jvm.internal.Intrinsics under this package's names.
 */
public abstract class Checks {
    /**
     * Throws a NullPointerException naming the parameter when value is null.
     */
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
