package app.factory;

import kotlin.Function;

/**
 * Adds nothing to Function; implementers follow only Function's contract.
 */
public interface Holder extends Function {
}
