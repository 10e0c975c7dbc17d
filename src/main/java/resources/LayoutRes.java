/*
 * Holds one layout resource value in a non-final static int.
 */
package resources;

public abstract class LayoutRes {
    public static int mainLayoutValue = 2131492926;
}
