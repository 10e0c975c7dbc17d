package app.factory;

import app.lang.FunctionType;

/**
 * An empty FunctionType subtype that declares no members itself.
 */
public interface Emitter extends FunctionType {
}
