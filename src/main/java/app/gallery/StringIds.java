/*
 * Holds two groups of int identifiers as public static fields with fixed literal values; nothing
 * here reads or combines them.
 */
package app.gallery;

/**
 * The fields are not final, so they are not compile-time constants: callers read whatever value is
 * current, and any code in the program can reassign them.
 */
public abstract class StringIds {
	/**
	 * Values in this first group rise strictly from idA to idB0, with gaps, and no field in the
	 * class shares its value with another.
	 */
	public static int idA = 2131755139;
	public static int idB = 2131755140;
	public static int idC = 2131755141;
	public static int idD = 2131755143;
	public static int idE = 2131755152;
	public static int idF = 2131755153;
	public static int idG = 2131755161;
	public static int idH = 2131755162;
	public static int idI = 2131755163;
	public static int idJ = 2131755164;
	public static int idK = 2131755173;
	public static int idL = 2131755175;
	public static int idM = 2131755183;
	public static int idN = 2131755193;
	public static int idO = 2131755205;
	public static int idP = 2131755227;
	public static int idQ = 2131755228;
	public static int idR = 2131755246;
	public static int idS = 2131755247;
	public static int idT = 2131755250;
	public static int idU = 2131755251;
	public static int idV = 2131755253;
	public static int idW = 2131755254;
	public static int idX = 2131755255;
	public static int idY = 2131755256;
	public static int idZ = 2131755257;
	/**
	 * idA0 and idB0 continue the first group past idZ, and idB0 holds its largest value.
	 */
	public static int idA0 = 2131755290;
	public static int idB0 = 2131755302;

	/**
	 * The second group also rises strictly from idSmallA to idSmallZ0; it starts below every
	 * first-group value, but its fields ending in 0 fall between idZ and idA0.
	 */
	public static int idSmallA = 2131755035;
	public static int idSmallB = 2131755036;
	public static int idSmallC = 2131755037;
	public static int idSmallD = 2131755038;
	public static int idSmallE = 2131755039;
	public static int idSmallF = 2131755040;
	public static int idSmallG = 2131755043;
	public static int idSmallH = 2131755044;
	public static int idSmallI = 2131755045;
	public static int idSmallJ = 2131755046;
	public static int idSmallK = 2131755047;
	public static int idSmallL = 2131755055;
	public static int idSmallM = 2131755056;
	public static int idSmallN = 2131755057;
	public static int idSmallO = 2131755058;
	public static int idSmallP = 2131755059;
	public static int idSmallQ = 2131755061;
	public static int idSmallR = 2131755082;
	public static int idSmallS = 2131755083;
	public static int idSmallT = 2131755084;
	public static int idSmallU = 2131755093;
	public static int idSmallV = 2131755094;
	public static int idSmallW = 2131755135;
	public static int idSmallX = 2131755136;
	public static int idSmallY = 2131755137;
	public static int idSmallZ = 2131755138;
	/**
	 * From idSmallA0 on, values mostly step by one, and the skipped numbers are held by no field
	 * here.
	 */
	public static int idSmallA0 = 2131755259;
	public static int idSmallB0 = 2131755260;
	public static int idSmallC0 = 2131755261;
	public static int idSmallD0 = 2131755262;
	public static int idSmallE0 = 2131755263;
	public static int idSmallF0 = 2131755264;
	public static int idSmallG0 = 2131755265;
	public static int idSmallH0 = 2131755266;
	public static int idSmallI0 = 2131755267;
	public static int idSmallJ0 = 2131755268;
	public static int idSmallK0 = 2131755269;
	public static int idSmallL0 = 2131755270;
	public static int idSmallM0 = 2131755272;
	public static int idSmallN0 = 2131755273;
	public static int idSmallO0 = 2131755275;
	public static int idSmallP0 = 2131755277;
	public static int idSmallQ0 = 2131755278;
	public static int idSmallR0 = 2131755279;
	public static int idSmallS0 = 2131755280;
	public static int idSmallT0 = 2131755281;
	public static int idSmallU0 = 2131755283;
	public static int idSmallV0 = 2131755284;
	public static int idSmallW0 = 2131755285;
	public static int idSmallX0 = 2131755286;
	public static int idSmallY0 = 2131755288;
	public static int idSmallZ0 = 2131755289;
}
