package app.factory;

import kotlin.Function;

/**
 * No methods here; Function supplies every member.
 */
public interface Scheduler extends Function {
}
