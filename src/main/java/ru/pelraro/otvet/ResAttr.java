/*
 * Holds 291 named int constants and nothing else, with no methods, instance state or required call
 * order. Their values cover every integer from 2130771968 to 2130772258 exactly once: that range
 * spans 291 numbers, so no two fields share a value and none is skipped. A new constant that kept
 * this property would take 2130772259. Fields are declared in name order, which is unrelated to
 * value order, so read a field's value from its own line rather than inferring it from its
 * neighbours.
 */
package ru.pelraro.otvet;

/**
 * Declared final, so it cannot be extended. No constructor is written, so Java supplies a public
 * no-argument one, but an instance holds nothing because every field is static.
 */
public final class ResAttr {

	/**
	 * Every field is a static final int set from a literal, which makes it a compile-time
	 * constant. javac copies the number into each class that reads it, so an edited value here
	 * reaches another class only after that class is recompiled. Any field can also serve as a
	 * switch case label.
	 */
	public static final int attrUA = 2130772140;
	/**
	 * attrUA to attrUK, apart from attrUI and attrUJ, take the nine values 2130772140 to
	 * 2130772148 in mixed order, for example attrUB at 2130772142 above attrUC at 2130772141.
	 */
	public static final int attrUB = 2130772142;
	public static final int attrUC = 2130772141;
	public static final int attrUD = 2130772146;
	public static final int attrUE = 2130772143;
	public static final int attrUF = 2130772148;
	public static final int attrUG = 2130772144;
	public static final int attrUH = 2130772145;
	public static final int attrUI = 2130772139;
	public static final int attrUJ = 2130772136;
	public static final int attrUK = 2130772147;
	public static final int attrUL = 2130772124;
	public static final int attrUM = 2130772125;
	public static final int attrUN = 2130772066;
	public static final int attrUO = 2130772065;
	public static final int attrUP = 2130772163;
	/**
	 * attrUQ to attrUX together fill the eight values 2130772006 to 2130772013. attrUQ, attrUR and
	 * attrUS hold the top three in name order, and the other five share the lower five, with
	 * attrUX holding the lowest.
	 */
	public static final int attrUQ = 2130772011;
	public static final int attrUR = 2130772012;
	public static final int attrUS = 2130772013;
	public static final int attrUT = 2130772007;
	public static final int attrUU = 2130772010;
	public static final int attrUV = 2130772009;
	public static final int attrUW = 2130772008;
	public static final int attrUX = 2130772006;
	/**
	 * attrUY holds 2130771968, the smallest value in the class, and attrUZ holds the next one.
	 * Subtracting 2130771968 gives a field's place in the range, for example attrLA: 2130772046 −
	 * 2130771968 = 78.
	 */
	public static final int attrUY = 2130771968;
	public static final int attrUZ = 2130771969;
	public static final int attrLA = 2130772046;
	public static final int attrLAA = 2130772024;
	/**
	 * attrLAB through attrLAI cover the eight values 2130772188 to 2130772195 in shuffled order,
	 * with attrLAG lowest and attrLAI highest.
	 */
	public static final int attrLAB = 2130772190;
	public static final int attrLAC = 2130772194;
	public static final int attrLAD = 2130772192;
	public static final int attrLAE = 2130772193;
	public static final int attrLAF = 2130772191;
	public static final int attrLAG = 2130772188;
	public static final int attrLAH = 2130772189;
	public static final int attrLAI = 2130772195;
	public static final int attrLAJ = 2130772085;
	/**
	 * attrLAK, attrLAL and attrLAM take 2130771998 to 2130772000 in name order, and attrLAN sits
	 * just below them at 2130771997.
	 */
	public static final int attrLAK = 2130771998;
	public static final int attrLAL = 2130771999;
	public static final int attrLAM = 2130772000;
	public static final int attrLAN = 2130771997;
	public static final int attrLAO = 2130771990;
	public static final int attrLAP = 2130771971;
	public static final int attrLAQ = 2130772037;
	public static final int attrLAR = 2130772022;
	public static final int attrLAS = 2130772106;
	public static final int attrLAT = 2130771980;
	public static final int attrLAU = 2130771986;
	public static final int attrLAV = 2130772162;
	public static final int attrLAW = 2130772040;
	public static final int attrLAX = 2130772161;
	public static final int attrLAY = 2130772101;
	public static final int attrLAZ = 2130772100;
	/**
	 * attrLAa holds 2130771970, the value right after attrUZ. attrLAP, attrLBd and attrLBl take
	 * the next three, 2130771971 to 2130771973.
	 */
	public static final int attrLAa = 2130771970;
	public static final int attrLAb = 2130772237;
	public static final int attrLAc = 2130771987;
	public static final int attrLAd = 2130772234;
	public static final int attrLAe = 2130771989;
	public static final int attrLAf = 2130771988;
	public static final int attrLAg = 2130772030;
	public static final int attrLAh = 2130772019;
	public static final int attrLAi = 2130772018;
	public static final int attrLAj = 2130772158;
	public static final int attrLAk = 2130772157;
	public static final int attrLAl = 2130772205;
	/**
	 * attrLAm to attrLAp share 2130772241 to 2130772244, with attrLAn lowest and attrLAm highest.
	 */
	public static final int attrLAm = 2130772244;
	public static final int attrLAn = 2130772241;
	public static final int attrLAo = 2130772243;
	public static final int attrLAp = 2130772242;
	/**
	 * attrLAq to attrLAu take 2130772050 to 2130772054 in name order, one of the few groups where
	 * name order and value order agree.
	 */
	public static final int attrLAq = 2130772050;
	public static final int attrLAr = 2130772051;
	public static final int attrLAs = 2130772052;
	public static final int attrLAt = 2130772053;
	public static final int attrLAu = 2130772054;
	public static final int attrLAv = 2130772020;
	public static final int attrLAw = 2130772081;
	public static final int attrLAx = 2130772003;
	public static final int attrLAy = 2130772093;
	public static final int attrLAz = 2130772206;
	public static final int attrLB = 2130772041;
	public static final int attrLBA = 2130771993;
	public static final int attrLBB = 2130772004;
	public static final int attrLBC = 2130771976;
	public static final int attrLBD = 2130771995;
	public static final int attrLBE = 2130772075;
	public static final int attrLBF = 2130772099;
	public static final int attrLBG = 2130772078;
	public static final int attrLBH = 2130772232;
	public static final int attrLBI = 2130772098;
	public static final int attrLBJ = 2130772187;
	public static final int attrLBK = 2130772017;
	public static final int attrLBL = 2130772014;
	public static final int attrLBM = 2130772181;
	/**
	 * attrLBN to attrLBR take 2130772175 to 2130772179, except that attrLBO and attrLBP are
	 * swapped relative to name order.
	 */
	public static final int attrLBN = 2130772175;
	public static final int attrLBO = 2130772177;
	public static final int attrLBP = 2130772176;
	public static final int attrLBQ = 2130772178;
	public static final int attrLBR = 2130772179;
	public static final int attrLBS = 2130771985;
	public static final int attrLBT = 2130772049;
	/**
	 * attrLBU to attrLBZ fill 2130772246 to 2130772251, with attrLBX lowest and attrLBY highest.
	 */
	public static final int attrLBU = 2130772247;
	public static final int attrLBV = 2130772249;
	public static final int attrLBW = 2130772248;
	public static final int attrLBX = 2130772246;
	public static final int attrLBY = 2130772251;
	public static final int attrLBZ = 2130772250;
	public static final int attrLBa = 2130772221;
	public static final int attrLBb = 2130772220;
	public static final int attrLBc = 2130772026;
	public static final int attrLBd = 2130771972;
	public static final int attrLBe = 2130772180;
	public static final int attrLBf = 2130772152;
	public static final int attrLBg = 2130772169;
	public static final int attrLBh = 2130772168;
	public static final int attrLBi = 2130772001;
	public static final int attrLBj = 2130772238;
	public static final int attrLBk = 2130772005;
	public static final int attrLBl = 2130771973;
	public static final int attrLBm = 2130772240;
	public static final int attrLBn = 2130772239;
	public static final int attrLBo = 2130772027;
	public static final int attrLBp = 2130772082;
	public static final int attrLBq = 2130771974;
	public static final int attrLBr = 2130771996;
	public static final int attrLBs = 2130772036;
	public static final int attrLBt = 2130772035;
	public static final int attrLBu = 2130771975;
	public static final int attrLBv = 2130772155;
	public static final int attrLBw = 2130771991;
	public static final int attrLBx = 2130772023;
	public static final int attrLBy = 2130771984;
	public static final int attrLBz = 2130772079;
	public static final int attrLC = 2130772044;
	/**
	 * attrLCA to attrLCE fill 2130772070 to 2130772074, with attrLCC and attrLCD swapped relative
	 * to name order.
	 */
	public static final int attrLCA = 2130772070;
	public static final int attrLCB = 2130772071;
	public static final int attrLCC = 2130772073;
	public static final int attrLCD = 2130772072;
	public static final int attrLCE = 2130772074;
	public static final int attrLCF = 2130772222;
	public static final int attrLCG = 2130772087;
	public static final int attrLCH = 2130772080;
	public static final int attrLCI = 2130772076;
	public static final int attrLCJ = 2130772077;
	public static final int attrLCK = 2130772233;
	public static final int attrLCL = 2130772097;
	public static final int attrLCM = 2130772083;
	public static final int attrLCN = 2130772174;
	public static final int attrLCO = 2130772159;
	public static final int attrLCP = 2130772160;
	public static final int attrLCQ = 2130772032;
	public static final int attrLCR = 2130772095;
	public static final int attrLCS = 2130772096;
	public static final int attrLCT = 2130772063;
	public static final int attrLCU = 2130772039;
	public static final int attrLCV = 2130772113;
	public static final int attrLCW = 2130772091;
	public static final int attrLCX = 2130772092;
	public static final int attrLCY = 2130772090;
	public static final int attrLCZ = 2130772089;
	public static final int attrLCa = 2130772245;
	public static final int attrLCb = 2130772203;
	public static final int attrLCc = 2130772033;
	public static final int attrLCd = 2130772038;
	public static final int attrLCe = 2130772029;
	public static final int attrLCf = 2130772015;
	public static final int attrLCg = 2130772094;
	public static final int attrLCh = 2130771977;
	public static final int attrLCi = 2130772208;
	public static final int attrLCj = 2130772207;
	public static final int attrLCk = 2130771979;
	public static final int attrLCl = 2130772231;
	public static final int attrLCm = 2130772068;
	public static final int attrLCn = 2130772236;
	public static final int attrLCo = 2130772235;
	public static final int attrLCp = 2130772184;
	public static final int attrLCq = 2130772186;
	public static final int attrLCr = 2130772185;
	public static final int attrLCs = 2130772166;
	public static final int attrLCt = 2130772105;
	public static final int attrLCu = 2130772002;
	public static final int attrLCv = 2130772167;
	public static final int attrLCw = 2130772067;
	public static final int attrLCx = 2130771994;
	public static final int attrLCy = 2130771992;
	public static final int attrLCz = 2130772103;
	public static final int attrLD = 2130772043;
	/**
	 * attrLDA, attrLDB and attrLDC take 2130772256 to 2130772258. attrLDC is the largest value in
	 * the class, 2147483647 − 2130772258 = 16711389 below Integer.MAX_VALUE, so every value fits a
	 * positive int.
	 */
	public static final int attrLDA = 2130772256;
	public static final int attrLDB = 2130772257;
	public static final int attrLDC = 2130772258;
	public static final int attrLDD = 2130772173;
	public static final int attrLDE = 2130772219;
	public static final int attrLDF = 2130772218;
	public static final int attrLDG = 2130772223;
	public static final int attrLDH = 2130772253;
	public static final int attrLDI = 2130772254;
	public static final int attrLDJ = 2130772204;
	public static final int attrLDK = 2130772031;
	public static final int attrLDL = 2130772216;
	public static final int attrLDM = 2130772224;
	public static final int attrLDN = 2130772108;
	public static final int attrLDO = 2130771978;
	public static final int attrLDP = 2130772202;
	/**
	 * attrLDP to attrLDU, together with attrLDk, take 2130772196 to 2130772202, with attrLDU
	 * lowest and attrLDP highest.
	 */
	public static final int attrLDQ = 2130772200;
	public static final int attrLDR = 2130772199;
	public static final int attrLDS = 2130772201;
	public static final int attrLDT = 2130772198;
	public static final int attrLDU = 2130772196;
	public static final int attrLDV = 2130771982;
	public static final int attrLDW = 2130772213;
	public static final int attrLDX = 2130772214;
	public static final int attrLDY = 2130772212;
	public static final int attrLDZ = 2130772210;
	public static final int attrLDa = 2130772016;
	public static final int attrLDb = 2130772025;
	public static final int attrLDc = 2130772154;
	public static final int attrLDd = 2130772104;
	public static final int attrLDe = 2130772153;
	public static final int attrLDf = 2130772112;
	public static final int attrLDg = 2130772069;
	public static final int attrLDh = 2130772034;
	public static final int attrLDi = 2130772088;
	public static final int attrLDj = 2130771981;
	public static final int attrLDk = 2130772197;
	public static final int attrLDl = 2130771983;
	public static final int attrLDm = 2130772086;
	public static final int attrLDn = 2130772110;
	/**
	 * attrLDo2 is spelled with a trailing digit, unlike its neighbours, and holds 2130772111.
	 * attrLDq, attrLDn and attrLDo2 take the three consecutive values 2130772109 to 2130772111.
	 */
	public static final int attrLDo2 = 2130772111;
	public static final int attrLDp = 2130772170;
	public static final int attrLDq = 2130772109;
	public static final int attrLDr = 2130772227;
	public static final int attrLDs = 2130772021;
	public static final int attrLDt = 2130772149;
	public static final int attrLDu = 2130772182;
	public static final int attrLDv = 2130772183;
	public static final int attrLDw = 2130772172;
	public static final int attrLDx = 2130772171;
	public static final int attrLDy = 2130772150;
	public static final int attrLDz = 2130772252;
	public static final int attrLE = 2130772047;
	/**
	 * attrLEA to attrLED share 2130772117 to 2130772120, with attrLEC lowest and attrLEA highest.
	 */
	public static final int attrLEA = 2130772120;
	public static final int attrLEB = 2130772118;
	public static final int attrLEC = 2130772117;
	public static final int attrLED = 2130772119;
	public static final int attrLEE = 2130772062;
	public static final int attrLEa = 2130772211;
	public static final int attrLEb = 2130772165;
	public static final int attrLEc = 2130772164;
	public static final int attrLEd = 2130772028;
	public static final int attrLEe = 2130772209;
	public static final int attrLEf = 2130772102;
	public static final int attrLEg = 2130772107;
	public static final int attrLEh = 2130772226;
	public static final int attrLEi = 2130772215;
	public static final int attrLEj = 2130772255;
	/**
	 * attrLEk to attrLEq take 2130772055 to 2130772061 in name order. They follow directly after
	 * attrLAq to attrLAu (2130772050 to 2130772054), so those twelve fields form one unbroken run
	 * of values.
	 */
	public static final int attrLEk = 2130772055;
	public static final int attrLEl = 2130772056;
	public static final int attrLEm = 2130772057;
	public static final int attrLEn = 2130772058;
	public static final int attrLEo = 2130772059;
	public static final int attrLEp = 2130772060;
	public static final int attrLEq = 2130772061;
	public static final int attrLEr = 2130772229;
	public static final int attrLEs = 2130772228;
	public static final int attrLEt = 2130772230;
	public static final int attrLEu = 2130772225;
	public static final int attrLEv = 2130772217;
	public static final int attrLEw = 2130772084;
	public static final int attrLEx = 2130772114;
	public static final int attrLEy = 2130772115;
	public static final int attrLEz = 2130772116;
	/**
	 * attrLA through attrLH take the eight values 2130772041 to 2130772048, but not in name order:
	 * attrLB is lowest and attrLF highest, with attrLG at 2130772042 and attrLA at 2130772046.
	 */
	public static final int attrLF = 2130772048;
	public static final int attrLG = 2130772042;
	public static final int attrLH = 2130772045;
	/**
	 * attrLI through attrLS, together with attrUL and attrUM, fill 2130772121 to 2130772133 with
	 * no gap. attrLP holds the lowest of these and attrLJ the highest.
	 */
	public static final int attrLI = 2130772132;
	public static final int attrLJ = 2130772133;
	public static final int attrLK = 2130772126;
	public static final int attrLL = 2130772131;
	public static final int attrLM = 2130772128;
	public static final int attrLN = 2130772127;
	public static final int attrLO = 2130772122;
	public static final int attrLP = 2130772121;
	public static final int attrLQ = 2130772123;
	public static final int attrLR = 2130772129;
	public static final int attrLS = 2130772130;
	public static final int attrLT = 2130772156;
	public static final int attrLU = 2130772151;
	public static final int attrLV = 2130772064;
	/**
	 * attrLW and attrLX take 2130772134 and 2130772135, and attrLY and attrLZ take 2130772138 and
	 * 2130772137. attrUJ holds 2130772136 between the two pairs.
	 */
	public static final int attrLW = 2130772134;
	public static final int attrLX = 2130772135;
	public static final int attrLY = 2130772138;
	public static final int attrLZ = 2130772137;

}
