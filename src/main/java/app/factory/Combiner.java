/*
 * Kotlin Function subtype whose combine method maps two Objects to one.
 */
package app.factory;

import kotlin.Function;

public interface Combiner extends Function {
    Object combine(Object first, Object second);
}
