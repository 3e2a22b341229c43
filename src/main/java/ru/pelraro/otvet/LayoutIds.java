/*
 * Holds 99 int constants that cover every value from 2130903040 to 2130903138 once each, with no
 * gaps and no repeats. Each field is a static final int with a constant initializer, so Java
 * copies the number into every class that reads it, and a changed value reaches those callers only
 * after they are recompiled. The values rise in the name order a to z, A to Z, aa to az, then aA
 * to aU, which is not the order in which the fields are declared.
 */
package ru.pelraro.otvet;

// Generated resource id constants.
public final class LayoutIds {

    /**
     * Value 2130903066 is layoutIda plus 26, because the single lowercase names a to z take the
     * first 26 values; the uppercase run starts here and ends with layoutIdZ at 2130903091.
     */
    public static final int layoutIdA = 2130903066;

    public static final int layoutIdB = 2130903067;

    public static final int layoutIdC = 2130903068;

    public static final int layoutIdD = 2130903069;

    public static final int layoutIdE = 2130903070;

    public static final int layoutIdF = 2130903071;

    public static final int layoutIdG = 2130903072;

    public static final int layoutIdH = 2130903073;

    public static final int layoutIdI = 2130903074;

    public static final int layoutIdJ = 2130903075;

    public static final int layoutIdK = 2130903076;

    public static final int layoutIdL = 2130903077;

    public static final int layoutIdM = 2130903078;

    public static final int layoutIdN = 2130903079;

    public static final int layoutIdO = 2130903080;

    public static final int layoutIdP = 2130903081;

    public static final int layoutIdQ = 2130903082;

    public static final int layoutIdR = 2130903083;

    public static final int layoutIdS = 2130903084;

    public static final int layoutIdT = 2130903085;

    public static final int layoutIdU = 2130903086;

    public static final int layoutIdV = 2130903087;

    public static final int layoutIdW = 2130903088;

    public static final int layoutIdX = 2130903089;

    public static final int layoutIdY = 2130903090;

    /**
     * Last of the uppercase run; the next value, 2130903092, belongs to layoutIdaa and not to any
     * single-letter name.
     */
    public static final int layoutIdZ = 2130903091;

    /**
     * Lowest value in the class; every other constant here is this value plus an offset from 1 to
     * 98.
     */
    public static final int layoutIda = 2130903040;

    /**
     * Opens the final run at 2130903118, directly after layoutIdaz at 2130903117; the run stops at
     * aU, so no layoutIdaV to layoutIdaZ exist.
     */
    public static final int layoutIdaA = 2130903118;

    public static final int layoutIdaB = 2130903119;

    public static final int layoutIdaC = 2130903120;

    public static final int layoutIdaD = 2130903121;

    public static final int layoutIdaE = 2130903122;

    public static final int layoutIdaF = 2130903123;

    public static final int layoutIdaG = 2130903124;

    public static final int layoutIdaH = 2130903125;

    public static final int layoutIdaI = 2130903126;

    public static final int layoutIdaJ = 2130903127;

    public static final int layoutIdaK = 2130903128;

    public static final int layoutIdaL = 2130903129;

    public static final int layoutIdaM = 2130903130;

    public static final int layoutIdaN = 2130903131;

    public static final int layoutIdaO = 2130903132;

    public static final int layoutIdaP = 2130903133;

    public static final int layoutIdaQ = 2130903134;

    public static final int layoutIdaR = 2130903135;

    public static final int layoutIdaS = 2130903136;

    public static final int layoutIdaT = 2130903137;

    /**
     * Highest value in the class, 2130903138, which is layoutIdaA plus 20 for the 21 names aA
     * through aU.
     */
    public static final int layoutIdaU = 2130903138;

    /**
     * Starts the aa to az run at 2130903092; layoutIdam, for example, is this value plus 12,
     * giving 2130903104.
     */
    public static final int layoutIdaa = 2130903092;

    public static final int layoutIdab = 2130903093;

    public static final int layoutIdac = 2130903094;

    public static final int layoutIdad = 2130903095;

    public static final int layoutIdae = 2130903096;

    public static final int layoutIdaf = 2130903097;

    public static final int layoutIdag = 2130903098;

    public static final int layoutIdah = 2130903099;

    public static final int layoutIdai = 2130903100;

    public static final int layoutIdaj = 2130903101;

    public static final int layoutIdak = 2130903102;

    public static final int layoutIdal = 2130903103;

    public static final int layoutIdam = 2130903104;

    public static final int layoutIdan = 2130903105;

    public static final int layoutIdao = 2130903106;

    public static final int layoutIdap = 2130903107;

    public static final int layoutIdaq = 2130903108;

    public static final int layoutIdar = 2130903109;

    public static final int layoutIdas = 2130903110;

    public static final int layoutIdat = 2130903111;

    public static final int layoutIdau = 2130903112;

    public static final int layoutIdav = 2130903113;

    public static final int layoutIdaw = 2130903114;

    public static final int layoutIdax = 2130903115;

    public static final int layoutIday = 2130903116;

    public static final int layoutIdaz = 2130903117;

    /**
     * Second value overall, layoutIda plus 1; the b to z fields below continue one step apart up
     * to layoutIdz at 2130903065.
     */
    public static final int layoutIdb = 2130903041;

    public static final int layoutIdc = 2130903042;

    public static final int layoutIdd = 2130903043;

    public static final int layoutIde = 2130903044;

    public static final int layoutIdf = 2130903045;

    public static final int layoutIdg = 2130903046;

    public static final int layoutIdh = 2130903047;

    public static final int layoutIdi = 2130903048;

    public static final int layoutIdj = 2130903049;

    public static final int layoutIdk = 2130903050;

    public static final int layoutIdl = 2130903051;

    public static final int layoutIdm = 2130903052;

    public static final int layoutIdn = 2130903053;

    public static final int layoutIdo = 2130903054;

    public static final int layoutIdp = 2130903055;

    public static final int layoutIdq = 2130903056;

    public static final int layoutIdr = 2130903057;

    public static final int layoutIds = 2130903058;

    public static final int layoutIdt = 2130903059;

    public static final int layoutIdu = 2130903060;

    public static final int layoutIdv = 2130903061;

    public static final int layoutIdw = 2130903062;

    public static final int layoutIdx = 2130903063;

    public static final int layoutIdy = 2130903064;

    /**
     * Ends the lowercase single-letter run, 25 above layoutIda; layoutIdA takes the very next
     * value, 2130903066.
     */
    public static final int layoutIdz = 2130903065;
}
