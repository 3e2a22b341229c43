/*
 * Holds 172 int constants whose values cover every integer from 2131492864 to 2131493035 once, so
 * each value names exactly one field. There are no methods, no shared state and no call order.
 * Names are declared in name order, which differs from value order, so read a field's value from
 * its own line.
 */
package ru.pelraro.otvet;

/**
 * Final and all-static: no subclass can add members, and the implicit public constructor yields an
 * object with nothing in it.
 */
public final class ResLayout {

	/**
	 * Each value is a compile-time constant that javac inlines into the classes reading it, so a
	 * changed number reaches them only after they are recompiled. layoutUA to layoutUY run in name
	 * order from 2131492880 to 2131492904, twenty-five consecutive values.
	 */
	public static final int layoutUA = 2131492880;
	public static final int layoutUB = 2131492881;
	public static final int layoutUC = 2131492882;
	public static final int layoutUD = 2131492883;
	public static final int layoutUE = 2131492884;
	public static final int layoutUF = 2131492885;
	public static final int layoutUG = 2131492886;
	public static final int layoutUH = 2131492887;
	public static final int layoutUI = 2131492888;
	public static final int layoutUJ = 2131492889;
	public static final int layoutUK = 2131492890;
	public static final int layoutUL = 2131492891;
	public static final int layoutUM = 2131492892;
	public static final int layoutUN = 2131492893;
	public static final int layoutUO = 2131492894;
	public static final int layoutUP = 2131492895;
	public static final int layoutUQ = 2131492896;
	public static final int layoutUR = 2131492897;
	public static final int layoutUS = 2131492898;
	public static final int layoutUT = 2131492899;
	public static final int layoutUU = 2131492900;
	public static final int layoutUV = 2131492901;
	public static final int layoutUW = 2131492902;
	public static final int layoutUX = 2131492903;
	public static final int layoutUY = 2131492904;
	/**
	 * layoutUZ breaks that run at 2131493026, between layoutLS (2131493025) and layoutLAa
	 * (2131493027).
	 */
	public static final int layoutUZ = 2131493026;
	/**
	 * layoutLA and layoutLB take 2131493016 and 2131493017, and layoutLD to layoutLH follow at
	 * 2131493018 to 2131493022.
	 */
	public static final int layoutLA = 2131493016;
	/**
	 * layoutLAA through layoutLAZ fill 2131492928 to 2131492953, one value per letter in name
	 * order, so the letter gives the offset: layoutLAC is 2131492928 + 2 = 2131492930.
	 */
	public static final int layoutLAA = 2131492928;
	public static final int layoutLAB = 2131492929;
	public static final int layoutLAC = 2131492930;
	public static final int layoutLAD = 2131492931;
	public static final int layoutLAE = 2131492932;
	public static final int layoutLAF = 2131492933;
	public static final int layoutLAG = 2131492934;
	public static final int layoutLAH = 2131492935;
	public static final int layoutLAI = 2131492936;
	public static final int layoutLAJ = 2131492937;
	public static final int layoutLAK = 2131492938;
	public static final int layoutLAL = 2131492939;
	public static final int layoutLAM = 2131492940;
	public static final int layoutLAN = 2131492941;
	public static final int layoutLAO = 2131492942;
	public static final int layoutLAP = 2131492943;
	public static final int layoutLAQ = 2131492944;
	public static final int layoutLAR = 2131492945;
	public static final int layoutLAS = 2131492946;
	public static final int layoutLAT = 2131492947;
	public static final int layoutLAU = 2131492948;
	public static final int layoutLAV = 2131492949;
	public static final int layoutLAW = 2131492950;
	public static final int layoutLAX = 2131492951;
	public static final int layoutLAY = 2131492952;
	public static final int layoutLAZ = 2131492953;
	/**
	 * The lowercase names come in runs with gaps. layoutLAb to layoutLAe hold 2131492905 to
	 * 2131492908, layoutLAg to layoutLAo hold 2131492909 to 2131492917, and layoutLAq to layoutLAz
	 * hold 2131492918 to 2131492927. layoutLAa, layoutLAf and layoutLAp sit at 2131493027,
	 * 2131493028 and 2131493029.
	 */
	public static final int layoutLAa = 2131493027;
	public static final int layoutLAb = 2131492905;
	public static final int layoutLAc = 2131492906;
	public static final int layoutLAd = 2131492907;
	public static final int layoutLAe = 2131492908;
	public static final int layoutLAf = 2131493028;
	public static final int layoutLAg = 2131492909;
	public static final int layoutLAh = 2131492910;
	public static final int layoutLAi = 2131492911;
	public static final int layoutLAj = 2131492912;
	public static final int layoutLAk = 2131492913;
	public static final int layoutLAl = 2131492914;
	public static final int layoutLAm = 2131492915;
	public static final int layoutLAn = 2131492916;
	public static final int layoutLAo = 2131492917;
	public static final int layoutLAp = 2131493029;
	public static final int layoutLAq = 2131492918;
	public static final int layoutLAr = 2131492919;
	public static final int layoutLAs = 2131492920;
	public static final int layoutLAt = 2131492921;
	public static final int layoutLAu = 2131492922;
	public static final int layoutLAv = 2131492923;
	public static final int layoutLAw = 2131492924;
	public static final int layoutLAx = 2131492925;
	public static final int layoutLAy = 2131492926;
	public static final int layoutLAz = 2131492927;
	public static final int layoutLB = 2131493017;
	/**
	 * layoutLBA to layoutLBS hold 2131492978 to 2131492996, and layoutLBU takes 2131492997.
	 * layoutLBW to layoutLBZ continue at 2131492998 to 2131493001, while layoutLBT and layoutLBV
	 * sit at 2131493032 and 2131493033.
	 */
	public static final int layoutLBA = 2131492978;
	public static final int layoutLBB = 2131492979;
	public static final int layoutLBC = 2131492980;
	public static final int layoutLBD = 2131492981;
	public static final int layoutLBE = 2131492982;
	public static final int layoutLBF = 2131492983;
	public static final int layoutLBG = 2131492984;
	public static final int layoutLBH = 2131492985;
	public static final int layoutLBI = 2131492986;
	public static final int layoutLBJ = 2131492987;
	public static final int layoutLBK = 2131492988;
	public static final int layoutLBL = 2131492989;
	public static final int layoutLBM = 2131492990;
	public static final int layoutLBN = 2131492991;
	public static final int layoutLBO = 2131492992;
	public static final int layoutLBP = 2131492993;
	public static final int layoutLBQ = 2131492994;
	public static final int layoutLBR = 2131492995;
	public static final int layoutLBS = 2131492996;
	public static final int layoutLBT = 2131493032;
	public static final int layoutLBU = 2131492997;
	public static final int layoutLBV = 2131493033;
	public static final int layoutLBW = 2131492998;
	public static final int layoutLBX = 2131492999;
	public static final int layoutLBY = 2131493000;
	public static final int layoutLBZ = 2131493001;
	/**
	 * layoutLBa to layoutLBk take 2131492954 to 2131492964, and layoutLBn to layoutLBz take
	 * 2131492965 to 2131492977. layoutLBl and layoutLBm fall outside these runs, at 2131493030 and
	 * 2131493031.
	 */
	public static final int layoutLBa = 2131492954;
	public static final int layoutLBb = 2131492955;
	public static final int layoutLBc = 2131492956;
	public static final int layoutLBd = 2131492957;
	public static final int layoutLBe = 2131492958;
	public static final int layoutLBf = 2131492959;
	public static final int layoutLBg = 2131492960;
	public static final int layoutLBh = 2131492961;
	public static final int layoutLBi = 2131492962;
	public static final int layoutLBj = 2131492963;
	public static final int layoutLBk = 2131492964;
	public static final int layoutLBl = 2131493030;
	public static final int layoutLBm = 2131493031;
	public static final int layoutLBn = 2131492965;
	public static final int layoutLBo = 2131492966;
	public static final int layoutLBp = 2131492967;
	public static final int layoutLBq = 2131492968;
	public static final int layoutLBr = 2131492969;
	public static final int layoutLBs = 2131492970;
	public static final int layoutLBt = 2131492971;
	public static final int layoutLBu = 2131492972;
	public static final int layoutLBv = 2131492973;
	public static final int layoutLBw = 2131492974;
	public static final int layoutLBx = 2131492975;
	public static final int layoutLBy = 2131492976;
	public static final int layoutLBz = 2131492977;
	/**
	 * layoutLC holds 2131492864, the smallest value in the class. layoutLI, layoutLJ, layoutLK,
	 * layoutLN to layoutLR and layoutLT to layoutLZ then take 2131492865 to 2131492879 in name
	 * order.
	 */
	public static final int layoutLC = 2131492864;
	/**
	 * layoutLCa to layoutLCm take 2131493002 to 2131493014, and layoutLCp takes the next value,
	 * 2131493015. layoutLCn and layoutLCo hold 2131493034 and 2131493035, the two largest values.
	 */
	public static final int layoutLCa = 2131493002;
	public static final int layoutLCb = 2131493003;
	public static final int layoutLCc = 2131493004;
	public static final int layoutLCd = 2131493005;
	public static final int layoutLCe = 2131493006;
	public static final int layoutLCf = 2131493007;
	public static final int layoutLCg = 2131493008;
	public static final int layoutLCh = 2131493009;
	public static final int layoutLCi = 2131493010;
	public static final int layoutLCj = 2131493011;
	public static final int layoutLCk = 2131493012;
	public static final int layoutLCl = 2131493013;
	public static final int layoutLCm = 2131493014;
	public static final int layoutLCn = 2131493034;
	public static final int layoutLCo = 2131493035;
	public static final int layoutLCp = 2131493015;
	public static final int layoutLD = 2131493018;
	public static final int layoutLE = 2131493019;
	public static final int layoutLF = 2131493020;
	public static final int layoutLG = 2131493021;
	public static final int layoutLH = 2131493022;
	public static final int layoutLI = 2131492865;
	public static final int layoutLJ = 2131492866;
	public static final int layoutLK = 2131492867;
	/**
	 * layoutLL and layoutLM take 2131493023 and 2131493024, and layoutLS takes 2131493025, filling
	 * the values between layoutLH and layoutUZ.
	 */
	public static final int layoutLL = 2131493023;
	public static final int layoutLM = 2131493024;
	public static final int layoutLN = 2131492868;
	public static final int layoutLO = 2131492869;
	public static final int layoutLP = 2131492870;
	public static final int layoutLQ = 2131492871;
	public static final int layoutLR = 2131492872;
	public static final int layoutLS = 2131493025;
	public static final int layoutLT = 2131492873;
	public static final int layoutLU = 2131492874;
	public static final int layoutLV = 2131492875;
	public static final int layoutLW = 2131492876;
	public static final int layoutLX = 2131492877;
	public static final int layoutLY = 2131492878;
	public static final int layoutLZ = 2131492879;

}
