package app.factory;

import kotlin.Function;

/**
 * An empty subtype of Function with no members of its own.
 */
public interface Loader extends Function {
}
