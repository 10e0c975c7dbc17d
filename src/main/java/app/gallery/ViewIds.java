/*
 * Groups twenty-five int identifiers as public static fields that other code reads by name; the
 * abstract class holds no instance state.
 */
package app.gallery;

public abstract class ViewIds { 
    /**
     * Values rise with the letter suffix but are not evenly spaced, so a field's position does not
     * give its value; read each field by name.
     */
    public static int view_a = 2131099707;
    public static int view_b = 2131099708;
    public static int view_c = 2131099709;
    public static int view_d = 2131099719;
    public static int view_e = 2131099733;
    public static int view_f = 2131099734;
    public static int view_g = 2131099743;
    public static int view_h = 2131099744;
    public static int view_i = 2131099747;
    public static int view_j = 2131099750;
    public static int view_k = 2131099753;
    public static int view_l = 2131099756;
    public static int view_m = 2131099759;
    public static int view_n = 2131099762;
    public static int view_o = 2131099765;
    public static int view_p = 2131099769;
    public static int view_q = 2131099772;
    public static int view_r = 2131099815;
    public static int view_s = 2131099837;
    public static int view_t = 2131099838;
    public static int view_u = 2131099840;
    public static int view_v = 2131099841;
    public static int view_w = 2131099842;
    public static int view_x = 2131099874;
    public static int view_y = 2131099881;
}
