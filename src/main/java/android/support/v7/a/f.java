/*
 * Holds int compile-time constants spanning 2131492864 to 2131493024, a range of 160. The fields
 * appear in name order, but their values come in clustered runs with gaps between them, so neither
 * a name nor its position predicts a value. Being static final ints set from literals, they are
 * inlined by javac into referencing code and can be used as switch case labels.
 */
package android.support.v7.a;

public final class f
{
    public static final int A = 2131492891;
    public static final int B = 2131492910;
    public static final int C = 2131492911;
    public static final int D = 2131492912;
    public static final int E = 2131492913;
    public static final int F = 2131492922;
    public static final int G = 2131492923;
    public static final int H = 2131492924;
    public static final int I = 2131492925;
    public static final int J = 2131492927;
    public static final int K = 2131492928;
    public static final int L = 2131492941;
    public static final int M = 2131492942;
    public static final int N = 2131492943;
    public static final int O = 2131492944;
    public static final int P = 2131492945;
    public static final int Q = 2131492955;
    public static final int R = 2131492956;
    public static final int S = 2131492958;
    public static final int T = 2131492959;
    public static final int U = 2131492960;
    public static final int V = 2131492961;
    public static final int W = 2131492962;
    public static final int X = 2131492963;
    public static final int Y = 2131492965;
    public static final int Z = 2131492966;
    /**
     * a and b, at 2131493016 and 2131493017, sit near the top of the range, far above neighbours
     * such as Z at 2131492966. d to h continue that run at 2131493018 to 2131493022, and l and m
     * end it at 2131493024.
     */
    public static final int a = 2131493016;
    public static final int aa = 2131492967;
    public static final int ab = 2131492968;
    public static final int ac = 2131492969;
    public static final int ad = 2131492970;
    /**
     * ae and af, at 2131492993 and 2131492994, stand apart, 23 above ad at 2131492970.
     */
    public static final int ae = 2131492993;
    public static final int af = 2131492994;
    public static final int b = 2131493017;
    /**
     * c holds the smallest value in the class, 2131492864, and i, j and k follow at 2131492865 to
     * 2131492867.
     */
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
    public static final int p = 2131492874;
    public static final int q = 2131492875;
    public static final int r = 2131492876;
    public static final int s = 2131492877;
    public static final int t = 2131492878;
    public static final int u = 2131492879;
    public static final int v = 2131492880;
    public static final int w = 2131492881;
    public static final int x = 2131492882;
    public static final int y = 2131492883;
    public static final int z = 2131492890;
    
    public f()
    {
    }
}
