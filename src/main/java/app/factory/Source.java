package app.factory;

import kotlin.Function;

/**
 * Adds no methods; implementers follow Function's contract only.
 */
public interface Source extends Function {
}
