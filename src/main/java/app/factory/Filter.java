package app.factory;

import kotlin.Function;

/**
 * No members here; implementers take their contract from Function.
 */
public interface Filter extends Function {
}
