package app.factory;

import app.lang.FunctionType;

/**
 * The single method takes no arguments and returns an untyped result.
 */
public interface CloseCallback extends FunctionType {
    Object get();
}
