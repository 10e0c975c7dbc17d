package app.runtime;

/**
 * Tells a synthetic constructor with default-argument mask apart from the plain one, as
 * kotlin.jvm.internal.DefaultConstructorMarker does; never instantiated.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
