package app.factory;

import app.lang.FunctionType;

/**
 * Declares no methods of its own; only FunctionType's members apply.
 */
public interface Binder extends FunctionType {
}
