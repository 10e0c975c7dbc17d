package app.factory;

import app.lang.FunctionType;

/**
 * Declares no methods; everything comes from FunctionType alone.
 */
public interface Cursor extends FunctionType {
}
