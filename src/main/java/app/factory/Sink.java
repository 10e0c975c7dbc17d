package app.factory;

import kotlin.Function;

/**
 * Empty extension of Function with no added members.
 */
public interface Sink extends Function {
}
