package app.lang;

/**
 * Marker for the function-shaped interfaces of app.factory, as kotlin.Function marks Kotlin's.
 */
public interface FunctionType {
}
