/*
 * Groups nine int identifiers as public static fields that other code reads by name.
 */
package app.gallery;

public abstract class LayoutIds2 { 
    /**
     * Values rise with the letter suffix but leave gaps, such as 2131361797 to 2131361806.
     */
    public static int layout_a = 2131361795;
    public static int layout_b = 2131361796;
    public static int layout_c = 2131361797;
    public static int layout_d = 2131361806;
    public static int layout_e = 2131361807;
    public static int layout_f = 2131361808;
    public static int layout_g = 2131361810;
    public static int layout_h = 2131361811;
    public static int layout_i = 2131361812;
}
