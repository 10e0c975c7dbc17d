package app.factory;

import app.lang.FunctionType;

/**
 * Takes two untyped inputs in a fixed order and returns one untyped result.
 */
public interface Combiner extends FunctionType {
    Object combine(Object first, Object second);
}
