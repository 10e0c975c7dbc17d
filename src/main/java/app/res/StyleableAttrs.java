/*
 * Holds int arrays of attribute identifiers plus index fields, all public, static and mutable.
 */
package app.res;

public abstract class StyleableAttrs {
	public static int attrsFourthFirstIndex;
	public static int valueOne = 1;
	/**
	 * Fields without an initialiser default to 0. Each index stays within its array, and
	 * attrsFourth[attrsFourthThirdIndex] equals attrsEighth[attrsEighthSecondIndex].
	 */
	public static int attrsFourthThirdIndex = 2;
	public static int attrsEighthFirstIndex;
	public static int attrsEighthSecondIndex = 1;
	/**
	 * Every array lists its values in ascending order.
	 */
	public static int[] attrsFirst = { 16843173, 16843551,
			16844359, 2130968628, 2130968872 };
	public static int[] attrsSecond = { 2130968830, 2130968831,
			2130968832, 2130968833, 2130968834,
			2130968835, 2130968836 };
	public static int[] attrsThird = { 16844082, 16844083,
			16844095, 16844143, 16844144,
			2130968828, 2130968837, 2130968838,
			2130968839, 2130969206 };
	public static int[] attrsFourth = { 16842755, 16842960,
			16842961 };
	public static int[] attrsEighth = { 16842755, 16842961 };
	public static int[] attrsTwelve = { 16843165, 16843166,
			16843169, 16843170, 16843171, 16843172,
			16843265, 16843275, 16844048,
			16844049, 16844050, 16844051 };
	public static int[] attrsLast = { 16843173,
			16844052 };
}
