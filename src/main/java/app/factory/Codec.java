package app.factory;

import kotlin.Function;

/**
 * An empty Function subtype that declares nothing of its own.
 */
public interface Codec extends Function {
}
