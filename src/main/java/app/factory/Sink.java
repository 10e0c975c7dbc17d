package app.factory;

import app.lang.FunctionType;

/**
 * Empty extension of FunctionType with no added members.
 */
public interface Sink extends FunctionType {
}
