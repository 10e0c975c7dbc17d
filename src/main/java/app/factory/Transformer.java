/*
 * Kotlin Function subtype whose transform method maps one Object to another.
 */
package app.factory;

import kotlin.Function;

public interface Transformer extends Function {
    Object transform(Object input);
}
