package app.factory;

import kotlin.Function;

/**
 * Adds nothing to Function; no methods are declared here.
 */
public interface Observer extends Function {
}
