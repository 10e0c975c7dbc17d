package app.factory;

import kotlin.Function;

/**
 * Declares no members beyond those Function already provides.
 */
public interface Router extends Function {
}
