package app.factory;

import kotlin.Function;

/**
 * Adds no methods; Function supplies every member this type has.
 */
public interface Resolver extends Function {
}
