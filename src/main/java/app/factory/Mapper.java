package app.factory;

import kotlin.Function;

/**
 * Declares nothing beyond what Function already declares for implementers.
 */
public interface Mapper extends Function {
}
