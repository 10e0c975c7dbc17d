package app.factory;

import app.lang.FunctionType;

/**
 * An empty FunctionType subtype that declares nothing of its own.
 */
public interface Codec extends FunctionType {
}
