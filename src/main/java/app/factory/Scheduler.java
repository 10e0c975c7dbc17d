package app.factory;

import app.lang.FunctionType;

/**
 * No methods here; FunctionType supplies every member.
 */
public interface Scheduler extends FunctionType {
}
