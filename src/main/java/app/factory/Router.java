package app.factory;

import app.lang.FunctionType;

/**
 * Declares no members beyond those FunctionType already provides.
 */
public interface Router extends FunctionType {
}
