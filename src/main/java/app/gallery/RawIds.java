/*
 * Holds a single int identifier as a reassignable public static field.
 */
package app.gallery;

public abstract class RawIds { 
    public static int raw_a = 2131558400;
}
