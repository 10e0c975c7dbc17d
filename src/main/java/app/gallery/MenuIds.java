/*
 * Groups twelve int identifiers as public static fields in an abstract class with no instance
 * state.
 */
package app.gallery;

public abstract class MenuIds { 
    /**
     * Because the fields are not final, each value can be reassigned at run time and is not
     * inlined into callers as a compile-time constant.
     */
    public static int menu_a = 2131492892;
    public static int menu_b = 2131492893;
    public static int menu_c = 2131492894;
    public static int menu_d = 2131492895;
    public static int menu_e = 2131492896;
    public static int menu_f = 2131492897;
    public static int menu_g = 2131492898;
    public static int menu_h = 2131492905;
    public static int menu_i = 2131492906;
    public static int menu_j = 2131492907;
    public static int menu_k = 2131492909;
    public static int menu_l = 2131492910;
}
