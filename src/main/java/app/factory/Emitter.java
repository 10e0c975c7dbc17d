package app.factory;

import kotlin.Function;

/**
 * An empty Function subtype that declares no members itself.
 */
public interface Emitter extends Function {
}
