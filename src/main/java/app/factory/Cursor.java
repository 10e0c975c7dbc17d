package app.factory;

import kotlin.Function;

/**
 * Declares no methods; everything comes from Function alone.
 */
public interface Cursor extends Function {
}
