/*
 * Holds ten attribute resource ids in non-final static ints, and each of these values also appears
 * in StyleableRes.styleableArrayB0.
 */
package resources;

public abstract class AttrIds {
    public static int attrA = 2130968686;
    public static int attrB = 2130968762;
    public static int attrC = 2130968788;
    public static int attrD = 2130968792;
    public static int attrE = 2130969037;
    public static int attrF = 2130969044;
    public static int attrG = 2130969045;
    public static int attrH = 2130969083;
    public static int attrI = 2130969131;
    public static int attrJ = 2130969132;
}
