package app.factory;

import app.lang.FunctionType;

/**
 * Empty subtype of FunctionType; it adds no methods.
 */
public interface Dispatcher extends FunctionType {
}
