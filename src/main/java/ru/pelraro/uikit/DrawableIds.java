/*
 * Holds drawable resource ids as public static final int fields named by one or two letters. Every
 * field but ba is a literal compile-time constant, which javac copies into the classes that read
 * it. ba is a blank final set in the static block, so callers read it at run time once DrawableIds
 * is initialized. The class holds only data and has no methods.
 */
package ru.pelraro.uikit;

/**
 * Values strictly increase in declaration order from a to bF, so a new id has to be placed by
 * value to keep that order. Gaps in the numbers, such as the jump from X at 2130837559 to Y at
 * 2130837570, are values this class does not hold.
 */
public final class DrawableIds
{
	/**
	 * a through X cover the 50 consecutive values 2130837510 to 2130837559, so in that run a
	 * field's value equals 2130837510 plus its position; for example X, at position 49, gives
	 * 2130837559.
	 */
	public static final int a = 2130837510;
	public static final int b = 2130837511;
	public static final int c = 2130837512;
	public static final int d = 2130837513;
	public static final int e = 2130837514;
	public static final int f = 2130837515;
	public static final int g = 2130837516;
	public static final int h = 2130837517;
	public static final int i = 2130837518;
	public static final int j = 2130837519;
	public static final int k = 2130837520;
	public static final int l = 2130837521;
	public static final int m = 2130837522;
	public static final int n = 2130837523;
	public static final int o = 2130837524;
	public static final int p = 2130837525;
	public static final int q = 2130837526;
	public static final int r = 2130837527;
	public static final int s = 2130837528;
	public static final int t = 2130837529;
	public static final int u = 2130837530;
	public static final int v = 2130837531;
	public static final int w = 2130837532;
	public static final int x = 2130837533;
	public static final int y = 2130837534;
	public static final int z = 2130837535;
	public static final int A = 2130837536;
	public static final int B = 2130837537;
	public static final int C = 2130837538;
	public static final int D = 2130837539;
	public static final int E = 2130837540;
	public static final int F = 2130837541;
	public static final int G = 2130837542;
	public static final int H = 2130837543;
	public static final int I = 2130837544;
	public static final int J = 2130837545;
	public static final int K = 2130837546;
	public static final int L = 2130837547;
	public static final int M = 2130837548;
	public static final int N = 2130837549;
	public static final int O = 2130837550;
	public static final int P = 2130837551;
	public static final int Q = 2130837552;
	public static final int R = 2130837553;
	public static final int S = 2130837554;
	public static final int T = 2130837555;
	public static final int U = 2130837556;
	public static final int V = 2130837557;
	public static final int W = 2130837558;
	public static final int X = 2130837559;
	public static final int Y = 2130837570;
	public static final int Z = 2130837571;
	public static final int aa = 2130837573;
	public static final int ab = 2130837576;
	public static final int ac = 2130837577;
	public static final int ad = 2130837578;
	public static final int ae = 2130837579;
	public static final int af = 2130837580;
	public static final int ag = 2130837581;
	public static final int ah = 2130837582;
	public static final int ai = 2130837583;
	public static final int aj = 2130837584;
	public static final int ak = 2130837585;
	public static final int al = 2130837605;
	public static final int am = 2130837606;
	public static final int an = 2130837607;
	public static final int ao = 2130837608;
	public static final int ap = 2130837609;
	public static final int aq = 2130837610;
	public static final int ar = 2130837611;
	public static final int as = 2130837612;
	public static final int at = 2130837613;
	public static final int au = 2130837614;
	public static final int av = 2130837615;
	public static final int aw = 2130837616;
	public static final int ax = 2130837617;
	public static final int ay = 2130837618;
	public static final int az = 2130837619;
	public static final int aA = 2130837620;
	public static final int aB = 2130837621;
	public static final int aC = 2130837622;
	public static final int aD = 2130837623;
	public static final int aE = 2130837624;
	public static final int aF = 2130837625;
	public static final int aG = 2130837629;
	public static final int aH = 2130837630;
	public static final int aI = 2130837631;
	public static final int aJ = 2130837632;
	public static final int aK = 2130837633;
	public static final int aL = 2130837664;
	public static final int aM = 2130837665;
	public static final int aN = 2130837666;
	public static final int aO = 2130837667;
	public static final int aP = 2130837668;
	public static final int aQ = 2130837669;
	public static final int aR = 2130837672;
	public static final int aS = 2130837674;
	public static final int aT = 2130837680;
	public static final int aU = 2130837693;
	public static final int aV = 2130837694;
	public static final int aW = 2130837695;
	public static final int aX = 2130837698;
	/**
	 * aY jumps to 2130837801 from aX at 2130837698, the widest gap between neighbours in the
	 * class.
	 */
	public static final int aY = 2130837801;
	public static final int aZ = 2130837813;
	/**
	 * ba is the only blank final here. Its value 2130837814 still sits between aZ and bb, so the
	 * ascending order holds, but unlike its neighbours it is not a constant expression and cannot
	 * be used as a switch case label.
	 */
	public static final int ba;
	public static final int bb = 2130837815;
	public static final int bc = 2130837819;
	public static final int bd = 2130837820;
	public static final int be = 2130837821;
	public static final int bf = 2130837822;
	public static final int bg = 2130837823;
	public static final int bh = 2130837824;
	public static final int bi = 2130837825;
	public static final int bj = 2130837837;
	public static final int bk = 2130837838;
	public static final int bl = 2130837839;
	public static final int bm = 2130837840;
	public static final int bn = 2130837841;
	public static final int bo = 2130837842;
	public static final int bp = 2130837843;
	public static final int bq = 2130837845;
	public static final int br = 2130837846;
	public static final int bs = 2130837847;
	public static final int bt = 2130837848;
	public static final int bu = 2130837850;
	public static final int bv = 2130837851;
	public static final int bw = 2130837852;
	public static final int bx = 2130837853;
	public static final int by = 2130837854;
	public static final int bz = 2130837855;
	public static final int bA = 2130837856;
	public static final int bB = 2130837857;
	public static final int bC = 2130837858;
	/**
	 * bD resumes at 2130837870 after a gap of twelve from bC at 2130837858, and bE and bF follow
	 * consecutively.
	 */
	public static final int bD = 2130837870;
	public static final int bE = 2130837871;
	public static final int bF = 2130837872;
	
	/**
	 * Runs once, on first initialization of the class, and must assign ba exactly once or the
	 * class does not compile.
	 */
	static
	{
		ba = 2130837814;
	}
}
