/*
 * Holds int compile-time constants valued from 2131558400 (b) to 2131558532 (Z). Fields are
 * declared in name order, capitals first, but values are assigned independently. The values
 * 2131558500 through 2131558532 are filled without gaps by a mix of one- and two-letter names,
 * while the values below that are sparse. javac inlines these static final values into any class
 * that uses them, so compiled users keep the old values until they are rebuilt.
 */
package android.support.v7.a;

public final class i
{
    public static final int A = 2131558504;
    public static final int B = 2131558510;
    public static final int C = 2131558408;
    public static final int D = 2131558432;
    public static final int E = 2131558508;
    public static final int F = 2131558472;
    public static final int G = 2131558505;
    public static final int H = 2131558428;
    public static final int I = 2131558507;
    public static final int J = 2131558461;
    public static final int K = 2131558473;
    public static final int L = 2131558433;
    public static final int M = 2131558429;
    public static final int N = 2131558412;
    public static final int O = 2131558413;
    public static final int P = 2131558513;
    public static final int Q = 2131558523;
    public static final int R = 2131558522;
    public static final int S = 2131558524;
    public static final int T = 2131558529;
    public static final int U = 2131558525;
    public static final int V = 2131558531;
    public static final int W = 2131558526;
    public static final int X = 2131558527;
    public static final int Y = 2131558528;
    /**
     * Z holds the largest value, 2131558532, and closes the gap-free run that starts at g with
     * 2131558500.
     */
    public static final int Z = 2131558532;
    /**
     * a is 2131558519, inside the gap-free upper run, between c at 2131558518 and h at 2131558520.
     */
    public static final int a = 2131558519;
    public static final int aa = 2131558512;
    public static final int ab = 2131558434;
    public static final int ac = 2131558435;
    public static final int ad = 2131558436;
    public static final int ae = 2131558419;
    public static final int af = 2131558530;
    public static final int ag = 2131558430;
    public static final int ah = 2131558509;
    public static final int ai = 2131558481;
    public static final int aj = 2131558422;
    public static final int ak = 2131558437;
    public static final int al = 2131558474;
    public static final int am = 2131558456;
    /**
     * b holds the smallest value, 2131558400, and e, i and j follow at 2131558401 to 2131558403.
     */
    public static final int b = 2131558400;
    public static final int c = 2131558518;
    public static final int d = 2131558514;
    public static final int e = 2131558401;
    public static final int f = 2131558501;
    public static final int g = 2131558500;
    public static final int h = 2131558520;
    public static final int i = 2131558402;
    public static final int j = 2131558403;
    public static final int k = 2131558516;
    public static final int l = 2131558515;
    public static final int m = 2131558502;
    public static final int n = 2131558503;
    public static final int o = 2131558470;
    public static final int p = 2131558459;
    public static final int q = 2131558480;
    public static final int r = 2131558511;
    public static final int s = 2131558471;
    public static final int t = 2131558517;
    public static final int u = 2131558506;
    public static final int v = 2131558478;
    public static final int w = 2131558431;
    public static final int x = 2131558479;
    public static final int y = 2131558521;
    public static final int z = 2131558460;
    
    /**
     * Public constructor with an empty body. Every field is static, so an instance gives access to
     * nothing the class name does not.
     */
    public i()
    {
    }
}
