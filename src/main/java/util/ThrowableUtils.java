package util;

public abstract class ThrowableUtils {
    /**
     * Records suppressed on thrown, as Kotlin's addSuppressed does.
     */
    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }
}
