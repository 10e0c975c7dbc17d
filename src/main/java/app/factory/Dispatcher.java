package app.factory;

import kotlin.Function;

/**
 * Empty subtype of Function; it adds no methods.
 */
public interface Dispatcher extends Function {
}
