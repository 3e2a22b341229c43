/*
 * Holds a large table of int compile-time constants, from 2131361792 (X) up to 2131362127 (dA).
 * Fields are declared in name order with capitals before lower case, and values are assigned
 * separately. Below 2131361942 the values are scattered among one- and two-letter names, while
 * from 2131362003 upward they form long runs that mostly follow name order. Each field is a static
 * final int set from a literal, so javac copies its value into referencing classes, and the field
 * can serve as a switch case label. A changed value reaches those classes only when they are
 * recompiled.
 */
package android.support.v7.a;

public final class m
{
    public static final int A = 2131361919;
    public static final int B = 2131361857;
    public static final int C = 2131361858;
    public static final int D = 2131361859;
    public static final int E = 2131361860;
    public static final int F = 2131361861;
    public static final int G = 2131361862;
    public static final int H = 2131361863;
    public static final int I = 2131361920;
    public static final int J = 2131361864;
    public static final int K = 2131361865;
    public static final int L = 2131361866;
    public static final int M = 2131361921;
    public static final int N = 2131361867;
    public static final int O = 2131361868;
    public static final int P = 2131361869;
    public static final int Q = 2131361870;
    public static final int R = 2131361871;
    public static final int S = 2131361872;
    public static final int T = 2131361873;
    /**
     * U, W and Z take 2131361800 to 2131361802, just after k, m, q and w at 2131361796 to
     * 2131361799, so the low values interleave capitals and lower case.
     */
    public static final int U = 2131361800;
    public static final int V = 2131361922;
    public static final int W = 2131361801;
    /**
     * X holds the smallest value in the class, 2131361792, and ac follows at 2131361793.
     */
    public static final int X = 2131361792;
    public static final int Y = 2131361923;
    public static final int Z = 2131361802;
    /**
     * a through j run from 2131361837 to 2131361846 in step with name order. k then breaks the
     * pattern, sitting far lower at 2131361796, and l resumes at 2131361847.
     */
    public static final int a = 2131361837;
    public static final int aA = 2131361882;
    public static final int aB = 2131361932;
    public static final int aC = 2131361883;
    public static final int aD = 2131361884;
    public static final int aE = 2131361933;
    public static final int aF = 2131361934;
    public static final int aG = 2131361885;
    public static final int aH = 2131361935;
    public static final int aI = 2131361936;
    public static final int aJ = 2131361937;
    public static final int aK = 2131361938;
    public static final int aL = 2131361886;
    public static final int aM = 2131361887;
    public static final int aN = 2131361888;
    public static final int aO = 2131361939;
    public static final int aP = 2131361889;
    public static final int aQ = 2131361890;
    public static final int aR = 2131361891;
    public static final int aS = 2131361892;
    public static final int aT = 2131361893;
    public static final int aU = 2131361894;
    public static final int aV = 2131361895;
    public static final int aW = 2131361896;
    public static final int aX = 2131361940;
    public static final int aY = 2131361808;
    public static final int aZ = 2131361809;
    public static final int aa = 2131361924;
    public static final int ab = 2131361803;
    public static final int ac = 2131361793;
    public static final int ad = 2131361925;
    public static final int ae = 2131361804;
    public static final int af = 2131361805;
    public static final int ag = 2131361806;
    public static final int ah = 2131361807;
    public static final int ai = 2131361819;
    public static final int aj = 2131361820;
    public static final int ak = 2131361821;
    public static final int al = 2131361822;
    /**
     * am to ap, at 2131361874 to 2131361877, directly follow T at 2131361873, and aw to az
     * continue at 2131361878. Capitals and two-letter names therefore share one stretch of values.
     */
    public static final int am = 2131361874;
    public static final int an = 2131361875;
    public static final int ao = 2131361876;
    public static final int ap = 2131361877;
    /**
     * aq to av take 2131361926 to 2131361931, after ad at 2131361925 and before aB at 2131361932.
     */
    public static final int aq = 2131361926;
    public static final int ar = 2131361927;
    public static final int as = 2131361928;
    public static final int at = 2131361929;
    public static final int au = 2131361930;
    public static final int av = 2131361931;
    public static final int aw = 2131361878;
    public static final int ax = 2131361879;
    public static final int ay = 2131361880;
    public static final int az = 2131361881;
    public static final int b = 2131361838;
    /**
     * bA is bz plus one (2131362007 + 1 = 2131362008), so the value run crosses the declaration
     * split between lower-case and capital second letters.
     */
    public static final int bA = 2131362008;
    public static final int bB = 2131362009;
    public static final int bC = 2131362010;
    public static final int bD = 2131362011;
    public static final int bE = 2131362012;
    public static final int bF = 2131362013;
    public static final int bG = 2131362014;
    public static final int bH = 2131362015;
    public static final int bI = 2131362016;
    public static final int bJ = 2131362017;
    public static final int bK = 2131362018;
    public static final int bL = 2131362019;
    public static final int bM = 2131362020;
    public static final int bN = 2131362021;
    public static final int bO = 2131362022;
    public static final int bP = 2131362023;
    public static final int bQ = 2131362024;
    public static final int bR = 2131362025;
    public static final int bS = 2131362026;
    public static final int bT = 2131362027;
    public static final int bU = 2131362028;
    public static final int bV = 2131362029;
    public static final int bW = 2131362030;
    public static final int bX = 2131362031;
    public static final int bY = 2131362032;
    public static final int bZ = 2131362033;
    public static final int ba = 2131361941;
    public static final int bb = 2131361810;
    public static final int bc = 2131361897;
    public static final int bd = 2131361942;
    public static final int be = 2131361898;
    /**
     * bf to bi fill 2131361815 to 2131361818, and ai to al continue at 2131361819. bp breaks name
     * order at 2131361834, one above bu at 2131361833.
     */
    public static final int bf = 2131361815;
    public static final int bg = 2131361816;
    public static final int bh = 2131361817;
    public static final int bi = 2131361818;
    public static final int bj = 2131361823;
    public static final int bk = 2131361824;
    public static final int bl = 2131361825;
    public static final int bm = 2131361826;
    public static final int bn = 2131361827;
    public static final int bo = 2131361828;
    public static final int bp = 2131361834;
    public static final int bq = 2131361829;
    public static final int br = 2131361830;
    public static final int bs = 2131361831;
    public static final int bt = 2131361832;
    public static final int bu = 2131361833;
    /**
     * bv to bz start a gap-free run at 2131362003 that continues through bA to bZ and ca to cj, 41
     * values ending at 2131362043. The run is split in declaration because capitals sort before
     * lower case.
     */
    public static final int bv = 2131362003;
    public static final int bw = 2131362004;
    public static final int bx = 2131362005;
    public static final int by = 2131362006;
    public static final int bz = 2131362007;
    public static final int c = 2131361839;
    public static final int cA = 2131362060;
    public static final int cB = 2131362061;
    /**
     * cC begins a run through cZ and then da to dA without gaps, from 2131362077 to 2131362127.
     * For example, da is cZ plus one, 2131362101.
     */
    public static final int cC = 2131362077;
    public static final int cD = 2131362078;
    public static final int cE = 2131362079;
    public static final int cF = 2131362080;
    public static final int cG = 2131362081;
    public static final int cH = 2131362082;
    public static final int cI = 2131362083;
    public static final int cJ = 2131362084;
    public static final int cK = 2131362085;
    public static final int cL = 2131362086;
    public static final int cM = 2131362087;
    public static final int cN = 2131362088;
    public static final int cO = 2131362089;
    public static final int cP = 2131362090;
    public static final int cQ = 2131362091;
    public static final int cR = 2131362092;
    public static final int cS = 2131362093;
    public static final int cT = 2131362094;
    public static final int cU = 2131362095;
    public static final int cV = 2131362096;
    public static final int cW = 2131362097;
    public static final int cX = 2131362098;
    public static final int cY = 2131362099;
    public static final int cZ = 2131362100;
    public static final int ca = 2131362034;
    public static final int cb = 2131362035;
    public static final int cc = 2131362036;
    public static final int cd = 2131362037;
    public static final int ce = 2131362038;
    public static final int cf = 2131362039;
    public static final int cg = 2131362040;
    public static final int ch = 2131362041;
    public static final int ci = 2131362042;
    public static final int cj = 2131362043;
    /**
     * ck, cl and cm are 2131362049 to 2131362051. No field here holds 2131362044 to 2131362048,
     * and cs to cB carry on from 2131362052.
     */
    public static final int ck = 2131362049;
    public static final int cl = 2131362050;
    public static final int cm = 2131362051;
    /**
     * cn to cr take 2131362063 to 2131362067, after cA and cB at 2131362060 and 2131362061, so
     * 2131362062 is held by no field here. Name order places them between cm and cs.
     */
    public static final int cn = 2131362063;
    public static final int co = 2131362064;
    public static final int cp = 2131362065;
    public static final int cq = 2131362066;
    public static final int cr = 2131362067;
    public static final int cs = 2131362052;
    public static final int ct = 2131362053;
    public static final int cu = 2131362054;
    public static final int cv = 2131362055;
    public static final int cw = 2131362056;
    public static final int cx = 2131362057;
    public static final int cy = 2131362058;
    public static final int cz = 2131362059;
    public static final int d = 2131361840;
    /**
     * dA holds the largest value in the class, 2131362127, one above dz.
     */
    public static final int dA = 2131362127;
    public static final int da = 2131362101;
    public static final int db = 2131362102;
    public static final int dc = 2131362103;
    public static final int dd = 2131362104;
    public static final int de = 2131362105;
    public static final int df = 2131362106;
    public static final int dg = 2131362107;
    public static final int dh = 2131362108;
    public static final int di = 2131362109;
    public static final int dj = 2131362110;
    public static final int dk = 2131362111;
    public static final int dl = 2131362112;
    public static final int dm = 2131362113;
    public static final int dn = 2131362114;
    /**
     * A field cannot be named do because do is a Java keyword. This field keeps its place in the
     * run with the value 2131362115, between dn at 2131362114 and dp at 2131362116.
     */
    public static final int do__2 = 2131362115;
    public static final int dp = 2131362116;
    public static final int dq = 2131362117;
    public static final int dr = 2131362118;
    public static final int ds = 2131362119;
    public static final int dt = 2131362120;
    public static final int du = 2131362121;
    public static final int dv = 2131362122;
    public static final int dw = 2131362123;
    public static final int dx = 2131362124;
    public static final int dy = 2131362125;
    public static final int dz = 2131362126;
    public static final int e = 2131361841;
    public static final int f = 2131361842;
    public static final int g = 2131361843;
    public static final int h = 2131361844;
    public static final int i = 2131361845;
    public static final int j = 2131361846;
    public static final int k = 2131361796;
    public static final int l = 2131361847;
    public static final int m = 2131361797;
    public static final int n = 2131361848;
    public static final int o = 2131361849;
    public static final int p = 2131361850;
    public static final int q = 2131361798;
    public static final int r = 2131361851;
    public static final int s = 2131361917;
    public static final int t = 2131361852;
    public static final int u = 2131361853;
    public static final int v = 2131361854;
    public static final int w = 2131361799;
    public static final int x = 2131361855;
    public static final int y = 2131361918;
    public static final int z = 2131361856;
    
    /**
     * Public constructor with an empty body. The class has no instance fields, so instances hold
     * nothing, and all values are reached through the class name.
     */
    public m()
    {
    }
}
