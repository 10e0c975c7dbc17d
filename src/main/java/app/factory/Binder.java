package app.factory;

import kotlin.Function;

/**
 * Declares no methods of its own; only Function's members apply.
 */
public interface Binder extends Function {
}
