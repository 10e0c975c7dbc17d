package app.factory;

import kotlin.Function;

/**
 * An empty Function subtype with no members of its own.
 */
public interface Parser extends Function {
}
