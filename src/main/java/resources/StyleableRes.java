/*
 * Holds arrays of attribute ids and int positions within such arrays, all as non-final statics.
 * The field initializers set the arrays, and the static block then sets the positions when the
 * class is initialized. A position is only meaningful for an array long enough to contain it.
 * Several runs of positions count up from 0 and cover as many entries as one of the arrays has.
 */
package resources;

public abstract class StyleableRes {
    /**
     * Each of these fields is an array position assigned in the static block below. None is final,
     * so other code could reassign it.
     */
    public static int indexA;
    public static int indexA0;
    public static int indexB;
    public static int indexC;
    public static int indexD0;
    public static int indexE;
    public static int indexE0;
    public static int indexF;
    public static int indexF0;
    public static int indexG;
    public static int indexG0;
    public static int indexH;
    public static int indexH0;
    public static int indexI0;
    public static int indexJ;
    public static int indexK;
    public static int indexK0;
    public static int indexL;
    public static int indexL0;
    public static int indexM;
    public static int indexM0;
    public static int indexN;
    public static int indexN0;
    public static int indexO;
    public static int indexO0;
    public static int indexP;
    public static int indexP0;
    public static int indexQ;
    public static int indexQ0;
    public static int indexR;
    public static int indexR0;
    public static int indexS;
    public static int indexS0;
    public static int indexT;
    public static int indexT0;
    public static int indexU;
    public static int indexV;
    public static int indexV0;
    public static int indexW;
    public static int indexW0;
    public static int indexX;
    public static int indexX0;
    public static int indexY;
    public static int indexY0;
    public static int indexZ;
    public static int indexZ0;
    public static int indexa0;
    public static int indexa1;
    public static int indexb0;
    public static int indexb1;
    public static int indexc;
    public static int indexc0;
    public static int indexc1;
    public static int indexd;
    public static int indexd0;
    public static int indexd1;
    public static int indexe;
    public static int indexe0;
    public static int indexe1;
    public static int indexf;
    public static int indexf0;
    public static int indexg;
    public static int indexg0;
    public static int indexh;
    public static int indexh0;
    public static int indexi0;
    public static int indexj;
    public static int indexj0;
    public static int indexk;
    public static int indexk0;
    public static int indexl;
    public static int indexl0;
    public static int indexm;
    public static int indexm0;
    public static int indexn;
    public static int indexn0;
    public static int indexo;
    public static int indexo0;
    public static int indexp;
    public static int indexp0;
    public static int indexq;
    public static int indexq0;
    public static int indexr;
    public static int indexr0;
    public static int indexs;
    public static int indexs0;
    public static int indext;
    public static int indexu;
    public static int indexw;
    public static int indexw0;
    public static int indexx0;
    public static int indexy;
    public static int indexz;
    public static int indexz0;
    /**
     * Every array lists its ids in ascending order. A position names an entry by that order, so
     * inserting or removing an id shifts the position of every later id.
     */
    public static int[] styleableArrayA = {16843534, 2130969086};
    public static int[] styleableArrayB = {16843247, 16843248, 16843249, 2130968766, 2130969127, 2130969128};
    public static int[] styleableArrayI = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968759, 2130968760, 2130968761, 2130968765, 2130968999, 2130969036};
    public static int[] styleableArrayV = {2130969209};
    /**
     * Same ids as styleableArrayD with one more at the end, which is also the only entry of
     * styleableArrayV.
     */
    public static int[] styleableArrayX = {16842930, 16843256, 2130968798, 2130968799, 2130969209};
    public static int[] styleableArrayD = {16842930, 16843256, 2130968798, 2130968799};
    /**
     * With 36 entries, this is the only one of these arrays long enough for positions 17 through
     * 35.
     */
    public static int[] styleableArrayLarge = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968624, 2130968626, 2130968753, 2130968756, 2130968796, 2130968797, 2130968840, 2130968849, 2130968850, 2130968867, 2130968869, 2130968874, 2130969010, 2130969028, 2130969085, 2130969090, 2130969098, 2130969126, 2130969177, 2130969224};
    /**
     * Holds the same ids as styleableArrayU0 but in a separate array, so editing one leaves the
     * other unchanged.
     */
    public static int[] styleableArrayT0 = {16842994, 16843049, 16843050, 2130968625};
    public static int[] styleableArrayU0 = {16842994, 16843049, 16843050, 2130968625};
    public static int[] styleableArrayV0 = {16843239, 2130968865, 2130969011};
    public static int[] styleableArrayY0 = {16843039, 16843040, 2130968963, 2130968965};
    /**
     * Contains all ten AttrIds values plus seven others, 17 entries in ascending order.
     */
    public static int[] styleableArrayB0 = {2130968686, 2130968762, 2130968788, 2130968792, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969083, 2130969131, 2130969132};
    public static int[] styleableArrayC0 = {16842994, 16843062, 2130968619, 2130968969, 2130969082, 2130969094, 2130969208};
    /**
     * Same ids as styleableArrayU0b, kept in a separate array.
     */
    public static int[] styleableArrayJ0 = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968766, 2130969127, 2130969128, 2130969135, 2130969136};
    public static int[] styleableArrayU0b = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968766, 2130969127, 2130969128, 2130969135, 2130969136};

    static {
        indexA = 2;
        indexA0 = 3;
        indexB = 3;
        indexC = 4;
        // indexE, then indexD0 through indexI0, run from 0 to 6, seven positions, the length of
        // styleableArrayC0.
        indexE = 0;
        indexD0 = 1;
        indexE0 = 2;
        indexF = 1;
        indexF0 = 3;
        indexG = 2;
        indexG0 = 4;
        indexH = 3;
        indexH0 = 5;
        indexI0 = 6;
        // indexJ through indexs0 run from 0 to 35 in steps of 1, interleaved with other
        // assignments. For example, indexT is 10, and indexs0 is 35, the last entry of a 36-entry
        // array.
        indexJ = 0;
        indexK = 1;
        // indexK0 through indexT0 run from 0 to 9, ten positions, the length of styleableArrayJ0
        // and of styleableArrayU0b.
        indexK0 = 0;
        indexL = 2;
        indexL0 = 1;
        indexM = 3;
        indexM0 = 2;
        indexN = 4;
        indexN0 = 3;
        indexO = 5;
        indexO0 = 4;
        indexP = 6;
        indexP0 = 5;
        indexQ = 7;
        indexQ0 = 6;
        indexR = 8;
        indexR0 = 7;
        indexS = 9;
        indexS0 = 8;
        indexT = 10;
        indexT0 = 9;
        indexU = 11;
        indexV = 12;
        // indexV0 through indexe1 also run from 0 to 9.
        indexV0 = 0;
        indexW = 13;
        indexW0 = 1;
        indexX = 14;
        indexX0 = 2;
        indexY = 15;
        indexY0 = 3;
        indexZ = 16;
        indexZ0 = 4;
        indexa0 = 17;
        indexa1 = 5;
        indexb0 = 18;
        indexb1 = 6;
        // indexc through indexh run from 0 to 5, equal in count to the six entries of
        // styleableArrayB.
        indexc = 0;
        indexc0 = 19;
        indexc1 = 7;
        indexd = 1;
        indexd0 = 20;
        indexd1 = 8;
        indexe = 2;
        indexe0 = 21;
        indexe1 = 9;
        indexf = 3;
        indexf0 = 22;
        indexg = 4;
        indexg0 = 23;
        indexh = 5;
        indexh0 = 24;
        indexi0 = 25;
        // indexj through indexu run from 0 to 11, equal in count to the twelve entries of
        // styleableArrayI.
        indexj = 0;
        indexj0 = 26;
        indexk = 1;
        indexk0 = 27;
        indexl = 2;
        indexl0 = 28;
        indexm = 3;
        indexm0 = 29;
        indexn = 4;
        indexn0 = 30;
        indexo = 5;
        indexo0 = 31;
        indexp = 6;
        indexp0 = 32;
        indexq = 7;
        indexq0 = 33;
        indexr = 8;
        indexr0 = 34;
        indexs = 9;
        indexs0 = 35;
        indext = 10;
        indexu = 11;
        // indexw, indexw0 and indexx0 take 0 to 2, as do indexy, indexz and indexz0 below;
        // styleableArrayV0 has three entries.
        indexw = 0;
        indexw0 = 1;
        indexx0 = 2;
        indexy = 0;
        indexz = 1;
        indexz0 = 2;
    }
}
