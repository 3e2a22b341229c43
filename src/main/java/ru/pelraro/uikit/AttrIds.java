/*
 * Holds int resource ids for theme attributes as public static final fields named by one or two
 * letters, which other code reads by field name. Most fields have a literal initializer and so are
 * compile-time constants, which javac copies into every class that reads them. I, aK and bW are
 * blank finals set in the static block, and isLightTheme takes its value from the platform's
 * android.R.attr. The class has no methods and no mutable state, so the only ordering rule is that
 * the three blank finals are filled when the class is initialized.
 */
package ru.pelraro.uikit;

//Attribute resource ids
public final class AttrIds 
{
	/**
	 * The members a through k, o through z and A through E hold, between them, each of the 28
	 * consecutive values from 2130772121 to 2130772148, but not in member order: h holds the
	 * lowest and x the highest, so a field's place in this list says nothing about its value.
	 */
	public static final int a = 2130772132;
	public static final int b = 2130772133;
	public static final int c = 2130772126;
	public static final int d = 2130772131;
	public static final int e = 2130772128;
	public static final int f = 2130772127;
	public static final int g = 2130772122;
	public static final int h = 2130772121;
	public static final int i = 2130772123;
	public static final int j = 2130772129;
	public static final int k = 2130772130;
	/**
	 * l, m and n fall outside that run (2130772156, 2130772151 and 2130772064), so lookups must go
	 * by field name and never by offset from a.
	 */
	public static final int l = 2130772156;
	public static final int m = 2130772151;
	public static final int n = 2130772064;
	public static final int o = 2130772134;
	public static final int p = 2130772135;
	public static final int q = 2130772138;
	public static final int r = 2130772137;
	public static final int s = 2130772140;
	public static final int t = 2130772142;
	public static final int u = 2130772141;
	public static final int v = 2130772146;
	public static final int w = 2130772143;
	public static final int x = 2130772148;
	public static final int y = 2130772144;
	public static final int z = 2130772145;
	public static final int A = 2130772139;
	public static final int B = 2130772136;
	public static final int C = 2130772147;
	public static final int D = 2130772124;
	public static final int E = 2130772125;
	public static final int F = 2130772066;
	public static final int G = 2130772065;
	public static final int H = 2130772163;
	public static final int I;
	public static final int J = 2130771970;
	public static final int K = 2130771987;
	public static final int L = 2130771989;
	public static final int M = 2130771988;
	public static final int N = 2130772030;
	public static final int O = 2130772019;
	public static final int P = 2130772018;
	public static final int Q = 2130772158;
	public static final int R = 2130772157;
	public static final int S = 2130772020;
	public static final int T = 2130772081;
	public static final int U = 2130772003;
	public static final int V = 2130772093;
	public static final int W = 2130772206;
	public static final int X = 2130772024;
	public static final int Y = 2130772190;
	public static final int Z = 2130772194;
	public static final int aa = 2130772192;
	public static final int ab = 2130772193;
	public static final int ac = 2130772191;
	public static final int ad = 2130772188;
	public static final int ae = 2130772189;
	public static final int af = 2130772195;
	public static final int ag = 2130772085;
	public static final int ah = 2130771998;
	public static final int ai = 2130771999;
	public static final int aj = 2130772000;
	public static final int ak = 2130771997;
	public static final int al = 2130771990;
	public static final int am = 2130771971;
	public static final int an = 2130772037;
	public static final int ao = 2130772106;
	public static final int ap = 2130771980;
	public static final int aq = 2130771986;
	public static final int ar = 2130772162;
	public static final int as = 2130772040;
	public static final int at = 2130772161;
	public static final int au = 2130772101;
	public static final int av = 2130772100;
	public static final int aw = 2130772026;
	public static final int ax = 2130771972;
	public static final int ay = 2130772180;
	public static final int az = 2130772152;
	public static final int aA = 2130772169;
	public static final int aB = 2130772168;
	public static final int aC = 2130772001;
	public static final int aD = 2130772005;
	public static final int aE = 2130771973;
	public static final int aF = 2130772027;
	public static final int aG = 2130772082;
	public static final int aH = 2130771974;
	public static final int aI = 2130771996;
	public static final int aJ = 2130772036;
	/**
	 * Like I, aK gets its value in the static block, so a change to that value reaches callers
	 * without recompiling them, whereas a changed literal field needs its readers recompiled
	 * before they see the new number.
	 */
	public static final int aK;
	public static final int aL = 2130771975;
	public static final int aM = 2130772155;
	public static final int aN = 2130771991;
	public static final int aO = 2130771984;
	public static final int aP = 2130772079;
	public static final int aQ = 2130771993;
	public static final int aR = 2130772004;
	public static final int aS = 2130771976;
	public static final int aT = 2130771995;
	public static final int aU = 2130772099;
	public static final int aV = 2130772078;
	public static final int aW = 2130772098;
	public static final int aX = 2130772187;
	public static final int aY = 2130772017;
	public static final int aZ = 2130772014;
	public static final int ba = 2130772181;
	public static final int bb = 2130772175;
	public static final int bc = 2130772177;
	public static final int bd = 2130772176;
	public static final int be = 2130772178;
	public static final int bf = 2130772179;
	public static final int bg = 2130771985;
	public static final int bh = 2130772203;
	public static final int bi = 2130772038;
	public static final int bj = 2130772029;
	public static final int bk = 2130772015;
	public static final int bl = 2130772094;
	public static final int bm = 2130772208;
	public static final int bn = 2130772207;
	public static final int bo = 2130771979;
	public static final int bp = 2130772068;
	public static final int bq = 2130772236;
	public static final int br = 2130772235;
	public static final int bs = 2130772184;
	public static final int bt = 2130772186;
	public static final int bu = 2130772185;
	public static final int bv = 2130772166;
	public static final int bw = 2130772105;
	public static final int bx = 2130772002;
	public static final int by = 2130772167;
	public static final int bz = 2130772067;
	public static final int bA = 2130771994;
	public static final int bB = 2130771992;
	public static final int bC = 2130772103;
	public static final int bD = 2130772087;
	public static final int bE = 2130772080;
	public static final int bF = 2130772097;
	public static final int bG = 2130772083;
	public static final int bH = 2130772174;
	public static final int bI = 2130772159;
	public static final int bJ = 2130772160;
	public static final int bK = 2130772095;
	public static final int bL = 2130772096;
	public static final int bM = 2130772063;
	public static final int bN = 2130772039;
	public static final int bO = 2130772113;
	public static final int bP = 2130772016;
	public static final int bQ = 2130772025;
	public static final int bR = 2130772154;
	public static final int bS = 2130772104;
	public static final int bT = 2130772153;
	public static final int bU = 2130772112;
	public static final int bV = 2130772069;
	public static final int bW;
	public static final int bX = 2130772088;
	public static final int bY = 2130771981;
	public static final int bZ = 2130772197;
	public static final int ca = 2130771983;
	public static final int cb = 2130772086;
	public static final int cc = 2130772110;
	public static final int cd = 2130772111;
	public static final int ce = 2130772170;
	public static final int cf = 2130772109;
	public static final int cg = 2130772021;
	public static final int ch = 2130772149;
	public static final int ci = 2130772182;
	public static final int cj = 2130772183;
	public static final int ck = 2130772172;
	public static final int cl = 2130772171;
	public static final int cm = 2130772150;
	public static final int cn = 2130772173;
	public static final int co = 2130772204;
	public static final int cp = 2130772031;
	public static final int cq = 2130772108;
	public static final int cr = 2130771978;
	public static final int cs = 2130772202;
	public static final int ct = 2130772200;
	public static final int cu = 2130772199;
	public static final int cv = 2130772201;
	public static final int cw = 2130772198;
	public static final int cx = 2130772196;
	public static final int cy = 2130771982;
	public static final int cz = 2130772165;
	public static final int cA = 2130772164;
	public static final int cB = 2130772028;
	public static final int cC = 2130772102;
	public static final int cD = 2130772107;
	public static final int cE = 2130772084;
	/**
	 * cF through cL take the seven values 2130772114 to 2130772120, just below the run held by
	 * a–k, o–z and A–E, with cI, cJ and cK out of member order.
	 */
	public static final int cF = 2130772114;
	public static final int cG = 2130772115;
	public static final int cH = 2130772116;
	public static final int cI = 2130772120;
	public static final int cJ = 2130772118;
	public static final int cK = 2130772117;
	public static final int cL = 2130772119;

	/**
	 * The platform attribute that themes set to true when they are light.
	 */
	public static final int isLightTheme = android.R.attr.isLightTheme;

	/**
	 * Runs once, when AttrIds is first initialized, and supplies the values for the three blank
	 * finals; removing any of these assignments or adding a second one is a compile error.
	 */
	static
	{
		I = 2130771968;
		aK = 2130772035;
		bW = 2130772034;
	}
}
