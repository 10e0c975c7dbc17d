package app.factory;

import app.lang.FunctionType;

/**
 * Adds no methods; implementers follow FunctionType's contract only.
 */
public interface Source extends FunctionType {
}
