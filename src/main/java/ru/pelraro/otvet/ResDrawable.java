/*
 * Holds 96 int constants whose values fill 2131230720 to 2131230815, with each number used once;
 * the largest minus the smallest, 95, is one less than the count. The class has no methods or
 * state. Fields are listed in name order while their values follow a different order, so look a
 * value up instead of inferring it from its place.
 */
package ru.pelraro.otvet;

/**
 * Like any static final int given a literal, each value is compiled into the classes that read it,
 * and those classes keep the old number until they are rebuilt.
 */
public final class ResDrawable {

	/**
	 * drawableUA through drawableUI take nine consecutive values, 2131230755 to 2131230763, in
	 * name order. drawableUK and drawableUM to drawableUX continue the run up to 2131230776, while
	 * drawableUJ and drawableUL sit lower at 2131230723 and 2131230724.
	 */
	public static final int drawableUA = 2131230755;
	public static final int drawableUB = 2131230756;
	public static final int drawableUC = 2131230757;
	public static final int drawableUD = 2131230758;
	public static final int drawableUE = 2131230759;
	public static final int drawableUF = 2131230760;
	public static final int drawableUG = 2131230761;
	public static final int drawableUH = 2131230762;
	public static final int drawableUI = 2131230763;
	public static final int drawableUJ = 2131230723;
	public static final int drawableUK = 2131230764;
	public static final int drawableUL = 2131230724;
	public static final int drawableUM = 2131230765;
	public static final int drawableUN = 2131230766;
	public static final int drawableUO = 2131230767;
	public static final int drawableUP = 2131230768;
	public static final int drawableUQ = 2131230769;
	public static final int drawableUR = 2131230770;
	public static final int drawableUS = 2131230771;
	public static final int drawableUT = 2131230772;
	public static final int drawableUU = 2131230773;
	public static final int drawableUV = 2131230774;
	public static final int drawableUW = 2131230775;
	public static final int drawableUX = 2131230776;
	public static final int drawableUY = 2131230733;
	public static final int drawableUZ = 2131230777;
	public static final int drawableLA = 2131230734;
	/**
	 * drawableLAA to drawableLAG take 2131230799 to 2131230805, and drawableLAI to drawableLAR end
	 * the table at 2131230806 to 2131230815. drawableLAH is outside this run at 2131230731.
	 */
	public static final int drawableLAA = 2131230799;
	public static final int drawableLAB = 2131230800;
	public static final int drawableLAC = 2131230801;
	public static final int drawableLAD = 2131230802;
	public static final int drawableLAE = 2131230803;
	public static final int drawableLAF = 2131230804;
	public static final int drawableLAG = 2131230805;
	public static final int drawableLAH = 2131230731;
	public static final int drawableLAI = 2131230806;
	public static final int drawableLAJ = 2131230807;
	public static final int drawableLAK = 2131230808;
	public static final int drawableLAL = 2131230809;
	public static final int drawableLAM = 2131230810;
	public static final int drawableLAN = 2131230811;
	public static final int drawableLAO = 2131230812;
	public static final int drawableLAP = 2131230813;
	public static final int drawableLAQ = 2131230814;
	public static final int drawableLAR = 2131230815;
	/**
	 * drawableLAa to drawableLAc hold 2131230778 to 2131230780, right after drawableUZ at
	 * 2131230777. drawableLAi to drawableLAz then continue from 2131230781 to 2131230798.
	 */
	public static final int drawableLAa = 2131230778;
	public static final int drawableLAb = 2131230779;
	public static final int drawableLAc = 2131230780;
	public static final int drawableLAd = 2131230727;
	public static final int drawableLAe = 2131230728;
	public static final int drawableLAf = 2131230729;
	public static final int drawableLAg = 2131230730;
	public static final int drawableLAh = 2131230732;
	public static final int drawableLAi = 2131230781;
	public static final int drawableLAj = 2131230782;
	public static final int drawableLAk = 2131230783;
	public static final int drawableLAl = 2131230784;
	public static final int drawableLAm = 2131230785;
	public static final int drawableLAn = 2131230786;
	public static final int drawableLAo = 2131230787;
	public static final int drawableLAp = 2131230788;
	public static final int drawableLAq = 2131230789;
	public static final int drawableLAr = 2131230790;
	public static final int drawableLAs = 2131230791;
	public static final int drawableLAt = 2131230792;
	public static final int drawableLAu = 2131230793;
	public static final int drawableLAv = 2131230794;
	public static final int drawableLAw = 2131230795;
	public static final int drawableLAx = 2131230796;
	public static final int drawableLAy = 2131230797;
	public static final int drawableLAz = 2131230798;
	/**
	 * drawableLB holds 2131230720, the smallest value, and drawableLC follows at 2131230721. The
	 * first sixteen values, up to drawableLD at 2131230735, are scattered across names from all
	 * over the list.
	 */
	public static final int drawableLB = 2131230720;
	public static final int drawableLC = 2131230721;
	public static final int drawableLD = 2131230735;
	public static final int drawableLE = 2131230722;
	/**
	 * drawableLF to drawableLZ, skipping drawableLM and drawableLU, run from 2131230736 to
	 * 2131230754 in name order.
	 */
	public static final int drawableLF = 2131230736;
	public static final int drawableLG = 2131230737;
	public static final int drawableLH = 2131230738;
	public static final int drawableLI = 2131230739;
	public static final int drawableLJ = 2131230740;
	public static final int drawableLK = 2131230741;
	public static final int drawableLL = 2131230742;
	public static final int drawableLM = 2131230725;
	public static final int drawableLN = 2131230743;
	public static final int drawableLO = 2131230744;
	public static final int drawableLP = 2131230745;
	public static final int drawableLQ = 2131230746;
	public static final int drawableLR = 2131230747;
	public static final int drawableLS = 2131230748;
	public static final int drawableLT = 2131230749;
	public static final int drawableLU = 2131230726;
	public static final int drawableLV = 2131230750;
	public static final int drawableLW = 2131230751;
	public static final int drawableLX = 2131230752;
	public static final int drawableLY = 2131230753;
	public static final int drawableLZ = 2131230754;

}
