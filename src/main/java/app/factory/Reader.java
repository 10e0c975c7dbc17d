package app.factory;

import kotlin.Function;

/**
 * Declares no methods; all members come from Function alone.
 */
public interface Reader extends Function {
}
