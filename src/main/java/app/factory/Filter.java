package app.factory;

import app.lang.FunctionType;

/**
 * No members here; implementers take their contract from FunctionType.
 */
public interface Filter extends FunctionType {
}
