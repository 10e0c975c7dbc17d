package app.factory;

import app.lang.FunctionType;

/**
 * Adds nothing to FunctionType; no methods are declared here.
 */
public interface Observer extends FunctionType {
}
