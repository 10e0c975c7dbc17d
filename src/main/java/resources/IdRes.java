/*
 * Holds one id resource value in a non-final static int.
 */
package resources;

public abstract class IdRes {
    public static int mainIdValue = 2131296928;
}
