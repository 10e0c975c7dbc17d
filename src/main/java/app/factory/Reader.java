package app.factory;

import app.lang.FunctionType;

/**
 * Declares no methods; all members come from FunctionType alone.
 */
public interface Reader extends FunctionType {
}
