package app.factory;

import app.lang.FunctionType;

/**
 * No methods of its own; only FunctionType's members apply.
 */
public interface Listener extends FunctionType {
}
