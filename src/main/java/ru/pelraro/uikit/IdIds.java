/*
 * Holds view id resource values as public static final int literals. Each one is a compile-time
 * constant that javac copies into the code that reads it. There is no static block and no method.
 */
package ru.pelraro.uikit;

//View id resource ids
public final class IdIds
{
	/**
	 * Member order does not follow value order. a, b, c, e, J, L, m, u, U, W, X, Y, Z and aa take
	 * the low values 2131230720 to 2131230734 and are interleaved among the rest, which mostly
	 * ascend from d at 2131230735.
	 */
	public static final int a = 2131230734;
	public static final int b = 2131230720;
	public static final int c = 2131230721;
	public static final int d = 2131230735;
	public static final int e = 2131230722;
	public static final int f = 2131230736;
	public static final int g = 2131230737;
	public static final int h = 2131230738;
	public static final int i = 2131230739;
	public static final int j = 2131230740;
	public static final int k = 2131230741;
	public static final int l = 2131230742;
	public static final int m = 2131230725;
	public static final int n = 2131230743;
	public static final int o = 2131230744;
	public static final int p = 2131230745;
	public static final int q = 2131230746;
	public static final int r = 2131230747;
	public static final int s = 2131230748;
	public static final int t = 2131230749;
	public static final int u = 2131230726;
	public static final int v = 2131230750;
	public static final int w = 2131230751;
	public static final int x = 2131230752;
	public static final int y = 2131230753;
	public static final int z = 2131230754;
	public static final int A = 2131230755;
	public static final int B = 2131230756;
	public static final int C = 2131230757;
	public static final int D = 2131230758;
	public static final int E = 2131230759;
	public static final int F = 2131230760;
	public static final int G = 2131230761;
	public static final int H = 2131230762;
	public static final int I = 2131230763;
	public static final int J = 2131230723;
	public static final int K = 2131230764;
	public static final int L = 2131230724;
	public static final int M = 2131230765;
	public static final int N = 2131230766;
	/**
	 * The values jump from N at 2131230766 to O at 2131230771, and after V at 2131230777 the next
	 * value is ab at 2131230781, so the numbers do not form a dense range.
	 */
	public static final int O = 2131230771;
	public static final int P = 2131230772;
	public static final int Q = 2131230773;
	public static final int R = 2131230774;
	public static final int S = 2131230775;
	public static final int T = 2131230776;
	public static final int U = 2131230733;
	public static final int V = 2131230777;
	public static final int W = 2131230727;
	public static final int X = 2131230728;
	public static final int Y = 2131230729;
	public static final int Z = 2131230730;
	public static final int aa = 2131230732;
	public static final int ab = 2131230781;
	public static final int ac = 2131230782;
	public static final int ad = 2131230788;
	public static final int ae = 2131230789;
	public static final int af = 2131230790;
	public static final int ag = 2131230791;
	public static final int ah = 2131230793;
	public static final int ai = 2131230794;
	public static final int aj = 2131230795;
	public static final int ak = 2131230797;
	public static final int al = 2131230798;
	public static final int am = 2131230799;
	public static final int an = 2131230800;
	public static final int ao = 2131230801;
	public static final int ap = 2131230802;
	public static final int aq = 2131230803;
	public static final int ar = 2131230805;
	public static final int as = 2131230808;
	public static final int at = 2131230809;
	public static final int au = 2131230810;
	public static final int av = 2131230812;
	public static final int aw = 2131230813;
	public static final int ax = 2131230814;
	public static final int ay = 2131230815;
}
