package app.factory;

import kotlin.Function;

/**
 * No methods of its own; only Function's members apply.
 */
public interface Listener extends Function {
}
