package app.factory;

import kotlin.Function;

/**
 * Empty extension of Function; it adds no methods or constants.
 */
public interface Writer extends Function {
}
