package app.factory;

import kotlin.Function;

/**
 * Declares no methods; its members are exactly Function's.
 */
public interface Handler extends Function {
}
