/*
 * Kotlin Function subtype whose one method, get, takes no arguments.
 */
package app.factory;

import kotlin.Function;

public interface CloseCallback extends Function {
    Object get();
}
