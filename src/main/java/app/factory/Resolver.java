package app.factory;

import app.lang.FunctionType;

/**
 * Adds no methods; FunctionType supplies every member this type has.
 */
public interface Resolver extends FunctionType {
}
