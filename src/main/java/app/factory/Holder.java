package app.factory;

import app.lang.FunctionType;

/**
 * Adds nothing to FunctionType; implementers follow only FunctionType's contract.
 */
public interface Holder extends FunctionType {
}
