/*
 * Holds style resource ids, plus nineteen values copied from the generated R.id class, as public
 * static final int fields. Literal fields are compile-time constants that javac copies into their
 * readers. The 24 blank finals, from n through aN, get their values in the static block and are
 * read from this class at run time once it is initialized. There are no methods and no mutable
 * state.
 */
package ru.pelraro.uikit;

//Style resource ids
public final class StyleIds
{
	/**
	 * Values are not in member order: a is 2131558519 while b is 2131558400, and b holds the
	 * lowest value in the class.
	 */
	public static final int a = 2131558519;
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
	/**
	 * n is the first of the 24 blank finals. Each must be assigned exactly once in the static
	 * block, and because none is a constant expression, none can be used as a switch case label or
	 * annotation value.
	 */
	public static final int n;
	public static final int o = 2131558503;
	public static final int p;
	public static final int q = 2131558470;
	public static final int r = 2131558459;
	public static final int s = 2131558601;
	public static final int t = 2131558457;
	/**
	 * u, v, w and x are four of those blank finals; their static-block values 2131558574,
	 * 2131558572, 2131558573 and 2131558570 are not in member order either.
	 */
	public static final int u;
	public static final int v;
	public static final int w;
	public static final int x;
	public static final int y = 2131558511;
	public static final int z = 2131558471;
	public static final int A;
	public static final int B;
	public static final int C;
	public static final int D;
	public static final int E = 2131558517;
	public static final int F = 2131558506;
	public static final int G = 2131558478;
	public static final int H = 2131558431;
	public static final int I = 2131558479;
	public static final int J = 2131558521;
	public static final int K = 2131558460;
	public static final int L = 2131558504;
	public static final int M = 2131558510;
	public static final int N = 2131558408;
	public static final int O = 2131558432;
	public static final int P;
	public static final int Q = 2131558472;
	public static final int R = 2131558505;
	public static final int S = 2131558458;
	public static final int T;
	public static final int U = 2131558428;
	public static final int V = 2131558507;
	public static final int W;
	public static final int X = 2131558461;
	public static final int Y = 2131558473;
	public static final int Z = 2131558433;
	public static final int aa = 2131558429;
	public static final int ab = 2131558560;
	public static final int ac;
	public static final int ad = 2131558412;
	public static final int ae = 2131558413;
	public static final int af;
	public static final int ag;
	public static final int ah = 2131558513;
	public static final int ai;
	public static final int aj = 2131558424;
	public static final int ak = 2131558425;
	public static final int al = 2131558426;
	public static final int am = 2131558427;
	public static final int an;
	public static final int ao = 2131558523;
	public static final int ap = 2131558522;
	public static final int aq = 2131558524;
	public static final int ar = 2131558529;
	public static final int as = 2131558525;
	public static final int at = 2131558531;
	public static final int au = 2131558526;
	public static final int av = 2131558527;
	public static final int aw = 2131558528;
	public static final int ax = 2131558532;
	public static final int ay = 2131558576;
	public static final int az = 2131558512;
	public static final int aA = 2131558434;
	public static final int aB = 2131558435;
	public static final int aC = 2131558436;
	public static final int aD = 2131558418;
	public static final int aE = 2131558419;
	public static final int aF = 2131558530;
	public static final int aG = 2131558430;
	public static final int aH;
	public static final int aI;
	public static final int aJ = 2131558509;
	public static final int aK;
	public static final int aL;
	public static final int aM;
	public static final int aN;
	public static final int aO = 2131558422;
	public static final int aP = 2131558437;
	public static final int aQ = 2131558474;
	public static final int aR = 2131558456;

	/**
	 * View ids of the uikit dialog layouts.
	 */
	public static final int contentPanel = ru.pelraro.uikit.R.id.contentPanel;
	/**
	 * Each of these fields takes its value from ru.pelraro.uikit.R.id rather than from a literal,
	 * so it follows whatever id the resource build assigns to that name, unlike the numbers above.
	 */
	public static final int topPanel = ru.pelraro.uikit.R.id.topPanel;
	public static final int buttonPanel = ru.pelraro.uikit.R.id.buttonPanel;
	public static final int customPanel = ru.pelraro.uikit.R.id.customPanel;
	public static final int custom = ru.pelraro.uikit.R.id.custom;
	public static final int titleDivider = ru.pelraro.uikit.R.id.titleDivider;
	public static final int titleTemplate = ru.pelraro.uikit.R.id.titleTemplate;
	public static final int icon = ru.pelraro.uikit.R.id.icon;
	public static final int alertTitle = ru.pelraro.uikit.R.id.alertTitle;
	public static final int scrollView = ru.pelraro.uikit.R.id.scrollView;
	public static final int message = ru.pelraro.uikit.R.id.message;
	public static final int positiveButton = ru.pelraro.uikit.R.id.positiveButton;
	public static final int negativeButton = ru.pelraro.uikit.R.id.negativeButton;
	public static final int neutralButton = ru.pelraro.uikit.R.id.neutralButton;
	public static final int leftSpacer = ru.pelraro.uikit.R.id.leftSpacer;
	public static final int rightSpacer = ru.pelraro.uikit.R.id.rightSpacer;
	public static final int progressBar = ru.pelraro.uikit.R.id.progressBar;
	public static final int progressNumber = ru.pelraro.uikit.R.id.progressNumber;
	public static final int progressPercent = ru.pelraro.uikit.R.id.progressPercent;

	/**
	 * Runs once, on first initialization, and fills all 24 blank finals. Java runs static field
	 * initializers and static blocks in textual order, so the R.id fields above are assigned
	 * before this block runs.
	 */
	static
	{
		// n gets 2131558790, the largest value in the class.
		n = 2131558790;
		p = 2131558563;
		u = 2131558574;
		v = 2131558572;
		w = 2131558573;
		x = 2131558570;
		A = 2131558565;
		B = 2131558569;
		C = 2131558568;
		D = 2131558614;
		P = 2131558508;
		T = 2131558571;
		W = 2131558567;
		ac = 2131558725;
		af = 2131558727;
		ag = 2131558726;
		ai = 2131558575;
		an = 2131558566;
		aH = 2131558465;
		aI = 2131558787;
		aK = 2131558564;
		aL = 2131558562;
		aM = 2131558587;
		aN = 2131558561;
	}
}
