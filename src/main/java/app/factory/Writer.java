package app.factory;

import app.lang.FunctionType;

/**
 * Empty extension of FunctionType; it adds no methods or constants.
 */
public interface Writer extends FunctionType {
}
