package app.factory;

import app.lang.FunctionType;

/**
 * Declares no methods; its members are exactly FunctionType's.
 */
public interface Handler extends FunctionType {
}
