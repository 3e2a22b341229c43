/*
 * Holds int compile-time constants whose values lie between 2131230720 and 2131230782. Declaration
 * follows name order with capitals first, while values follow a different order: a, b and d take
 * the first three values, and I, K, l, t, L, M, N and O fill the rest up to 2131230730. Because
 * each field is a static final int set from a literal, javac copies its value into any class that
 * reads it. A changed value therefore reaches such classes only after they are recompiled.
 */
package android.support.v7.a;

public final class g
{
    public static final int A = 2131230756;
    public static final int B = 2131230757;
    public static final int C = 2131230758;
    public static final int D = 2131230759;
    public static final int E = 2131230760;
    public static final int F = 2131230761;
    public static final int G = 2131230762;
    public static final int H = 2131230763;
    public static final int I = 2131230723;
    public static final int J = 2131230764;
    public static final int K = 2131230724;
    public static final int L = 2131230727;
    public static final int M = 2131230728;
    public static final int N = 2131230729;
    public static final int O = 2131230730;
    /**
     * P and Q take 2131230781 and 2131230782, the two largest values here. The values 2131230765
     * to 2131230780 and 2131230731 to 2131230734 are held by no field of this class.
     */
    public static final int P = 2131230781;
    public static final int Q = 2131230782;
    public static final int a = 2131230720;
    public static final int b = 2131230721;
    public static final int c = 2131230735;
    public static final int d = 2131230722;
    public static final int e = 2131230736;
    public static final int f = 2131230737;
    public static final int g = 2131230738;
    public static final int h = 2131230739;
    public static final int i = 2131230740;
    public static final int j = 2131230741;
    public static final int k = 2131230742;
    public static final int l = 2131230725;
    public static final int m = 2131230743;
    public static final int n = 2131230744;
    public static final int o = 2131230745;
    public static final int p = 2131230746;
    public static final int q = 2131230747;
    public static final int r = 2131230748;
    public static final int s = 2131230749;
    public static final int t = 2131230726;
    public static final int u = 2131230750;
    public static final int v = 2131230751;
    public static final int w = 2131230752;
    public static final int x = 2131230753;
    public static final int y = 2131230754;
    public static final int z = 2131230755;
    
    public g()
    {
    }
}
