package app.factory;

import app.lang.FunctionType;

/**
 * An empty subtype of FunctionType with no members of its own.
 */
public interface Loader extends FunctionType {
}
