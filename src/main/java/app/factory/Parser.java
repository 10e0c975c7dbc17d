package app.factory;

import app.lang.FunctionType;

/**
 * An empty FunctionType subtype with no members of its own.
 */
public interface Parser extends FunctionType {
}
