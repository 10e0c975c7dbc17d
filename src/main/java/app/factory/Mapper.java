package app.factory;

import app.lang.FunctionType;

/**
 * Declares nothing beyond what FunctionType already declares for implementers.
 */
public interface Mapper extends FunctionType {
}
