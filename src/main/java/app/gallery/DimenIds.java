/*
 * Groups twelve int identifiers as public static fields that other code reads by name; the class
 * is abstract and holds no instance state.
 */
package app.gallery;

public abstract class DimenIds { 
    /**
     * These fields are not final, so readers get the value current at run time, and any code may
     * reassign it.
     */
    public static int dimen_a = 2131165275;
    public static int dimen_b = 2131165276;
    public static int dimen_c = 2131165291;
    public static int dimen_d = 2131165292;
    public static int dimen_e = 2131165296;
    public static int dimen_f = 2131165312;
    public static int dimen_g = 2131165313;
    public static int dimen_h = 2131165322;
    public static int dimen_i = 2131165323;
    public static int dimen_j = 2131165334;
    public static int dimen_k = 2131165391;
    public static int dimen_l = 2131165396;
}
