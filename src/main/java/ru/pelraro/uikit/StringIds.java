/*
 * Holds string resource ids as public static final int fields. Most are literal compile-time
 * constants that javac copies into the classes that read them. N, al and aq are blank finals set
 * in the static block, so their values are read at run time after StringIds is initialized, and
 * they cannot serve as switch case labels. There are no methods and no mutable state.
 */
package ru.pelraro.uikit;

//String resource ids
public final class StringIds
{
	/**
	 * a, b, d through h, l, m, s, P, aL and aN hold a high range, 2131493016 to 2131493033, while
	 * the other fields mostly ascend from c at 2131492864 to aQ at 2131493015, so member order and
	 * value order differ for these fields.
	 */
	public static final int a = 2131493016;
	public static final int b = 2131493017;
	public static final int c = 2131492864;
	public static final int d = 2131493018;
	public static final int e = 2131493019;
	public static final int f = 2131493020;
	public static final int g = 2131493021;
	public static final int h = 2131493022;
	public static final int i = 2131492865;
	public static final int j = 2131492866;
	public static final int k = 2131492867;
	public static final int l = 2131493023;
	public static final int m = 2131493024;
	public static final int n = 2131492868;
	public static final int o = 2131492869;
	public static final int p = 2131492870;
	public static final int q = 2131492871;
	public static final int r = 2131492872;
	public static final int s = 2131493025;
	public static final int t = 2131492873;
	public static final int u = 2131492874;
	public static final int v = 2131492875;
	public static final int w = 2131492876;
	public static final int x = 2131492877;
	public static final int y = 2131492878;
	public static final int z = 2131492879;
	public static final int A = 2131492880;
	public static final int B = 2131492881;
	public static final int C = 2131492882;
	public static final int D = 2131492883;
	public static final int E = 2131492884;
	public static final int F = 2131492885;
	public static final int G = 2131492886;
	public static final int H = 2131492887;
	public static final int I = 2131492888;
	public static final int J = 2131492889;
	public static final int K = 2131492890;
	public static final int L = 2131492891;
	public static final int M = 2131492892;
	/**
	 * N is a blank final, and its static-block value 2131492905 fits between M at 2131492892 and O
	 * at 2131492906.
	 */
	public static final int N;
	public static final int O = 2131492906;
	public static final int P = 2131493028;
	public static final int Q = 2131492909;
	public static final int R = 2131492910;
	public static final int S = 2131492911;
	public static final int T = 2131492912;
	public static final int U = 2131492913;
	public static final int V = 2131492916;
	public static final int W = 2131492917;
	public static final int X = 2131492918;
	public static final int Y = 2131492922;
	public static final int Z = 2131492923;
	public static final int aa = 2131492924;
	public static final int ab = 2131492925;
	public static final int ac = 2131492926;
	public static final int ad = 2131492927;
	public static final int ae = 2131492928;
	public static final int af = 2131492931;
	public static final int ag = 2131492941;
	public static final int ah = 2131492942;
	public static final int ai = 2131492943;
	public static final int aj = 2131492944;
	public static final int ak = 2131492945;
	/**
	 * al gets 2131492950 in the static block, which places it between ak at 2131492945 and am at
	 * 2131492953.
	 */
	public static final int al;
	public static final int am = 2131492953;
	public static final int an = 2131492954;
	public static final int ao = 2131492955;
	public static final int ap = 2131492956;
	/**
	 * aq gets 2131492957, one more than ap and one less than ar, so the ascending run from am
	 * through aw continues unbroken across it.
	 */
	public static final int aq;
	public static final int ar = 2131492958;
	public static final int as = 2131492959;
	public static final int at = 2131492960;
	public static final int au = 2131492961;
	public static final int av = 2131492962;
	public static final int aw = 2131492963;
	public static final int ax = 2131492965;
	public static final int ay = 2131492966;
	public static final int az = 2131492967;
	public static final int aA = 2131492968;
	public static final int aB = 2131492969;
	public static final int aC = 2131492970;
	public static final int aD = 2131492988;
	public static final int aE = 2131492989;
	public static final int aF = 2131492990;
	public static final int aG = 2131492991;
	public static final int aH = 2131492992;
	public static final int aI = 2131492993;
	public static final int aJ = 2131492994;
	public static final int aK = 2131492996;
	public static final int aL = 2131493032;
	public static final int aM = 2131492997;
	public static final int aN = 2131493033;
	public static final int aO = 2131492998;
	public static final int aP = 2131493001;
	public static final int aQ = 2131493015;
	
	/**
	 * Runs once, when the class is first initialized; each of the three blank finals must be
	 * assigned here exactly once or the class does not compile.
	 */
	static 
	{
		N = 2131492905;
		al = 2131492950;
		aq = 2131492957;
	}
}
