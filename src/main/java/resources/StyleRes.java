/*
 * Holds one style resource value in a non-final static int.
 */
package resources;

public abstract class StyleRes {
    public static int mainStyleValue = 2131755194;
}
