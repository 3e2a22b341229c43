/*
 * Holds a table of named integer constants that other code can reference by name. The class has no
 * methods and no state beyond these fields. Every value is the fixed base 0x7f020000 plus a
 * running index. The index starts at 0 and rises by exactly one per field in declaration order, so
 * the 372 fields take the consecutive values 0x7f020000 through 0x7f020173 with no gaps and no
 * repeats. Each field is a static final int with a constant initializer, so it is a compile-time
 * constant.
 */
package ru.pelraro.otvet;

/**
 * Declared final, so it cannot be subclassed. As a container of compile-time constants it needs no
 * instance. Any field can be read as DrawableIds.name or pulled in with a static import. Because
 * the values are compile-time constants, javac copies them into each class that uses them. Editing
 * a value here therefore affects other classes only after they are recompiled too.
 */
public final class DrawableIds {
	/**
	 * Index 0 of the sequence, and the smallest value in the table. The base 0x7f020000 equals
	 * 2130837504 in decimal. Its top bit is clear, so this value and every later one is a positive
	 * int. The first run follows the pattern "L" plus one uppercase letter. It covers LA through
	 * LZ, which are indices 0 to 25.
	 */
	public static final int drawableLA = 0x7f020000;
	public static final int drawableLB = 0x7f020001;
	public static final int drawableLC = 0x7f020002;
	public static final int drawableLD = 0x7f020003;
	public static final int drawableLE = 0x7f020004;
	public static final int drawableLF = 0x7f020005;
	public static final int drawableLG = 0x7f020006;
	public static final int drawableLH = 0x7f020007;
	public static final int drawableLI = 0x7f020008;
	public static final int drawableLJ = 0x7f020009;
	public static final int drawableLK = 0x7f02000a;
	public static final int drawableLL = 0x7f02000b;
	public static final int drawableLM = 0x7f02000c;
	public static final int drawableLN = 0x7f02000d;
	public static final int drawableLO = 0x7f02000e;
	public static final int drawableLP = 0x7f02000f;
	public static final int drawableLQ = 0x7f020010;
	public static final int drawableLR = 0x7f020011;
	public static final int drawableLS = 0x7f020012;
	public static final int drawableLT = 0x7f020013;
	public static final int drawableLU = 0x7f020014;
	public static final int drawableLV = 0x7f020015;
	public static final int drawableLW = 0x7f020016;
	public static final int drawableLX = 0x7f020017;
	public static final int drawableLY = 0x7f020018;
	/**
	 * Last single-letter entry. Z is letter 25 counting from A as 0, giving 0x7f020000 + 25 =
	 * 0x7f020019. The next field starts the two-letter scheme at index 26, which is 0x1a.
	 */
	public static final int drawableLZ = 0x7f020019;
	/**
	 * Two-letter names take an index from a formula. The first letter gives a block of 52 slots: A
	 * is 0, B is 1, and so on. Within a block, lowercase a to z fill slots 0 to 25 and uppercase A
	 * to Z fill slots 26 to 51. The index is 26 + 52*block + slot. For LAa this gives 26 + 0 + 0 =
	 * 26, which is 0x1a.
	 */
	public static final int drawableLAa = 0x7f02001a;
	public static final int drawableLAb = 0x7f02001b;
	public static final int drawableLAc = 0x7f02001c;
	public static final int drawableLAd = 0x7f02001d;
	public static final int drawableLAe = 0x7f02001e;
	public static final int drawableLAf = 0x7f02001f;
	public static final int drawableLAg = 0x7f020020;
	public static final int drawableLAh = 0x7f020021;
	public static final int drawableLAi = 0x7f020022;
	public static final int drawableLAj = 0x7f020023;
	public static final int drawableLAk = 0x7f020024;
	public static final int drawableLAl = 0x7f020025;
	public static final int drawableLAm = 0x7f020026;
	public static final int drawableLAn = 0x7f020027;
	public static final int drawableLAo = 0x7f020028;
	public static final int drawableLAp = 0x7f020029;
	public static final int drawableLAq = 0x7f02002a;
	public static final int drawableLAr = 0x7f02002b;
	public static final int drawableLAs = 0x7f02002c;
	public static final int drawableLAt = 0x7f02002d;
	public static final int drawableLAu = 0x7f02002e;
	public static final int drawableLAv = 0x7f02002f;
	public static final int drawableLAw = 0x7f020030;
	public static final int drawableLAx = 0x7f020031;
	public static final int drawableLAy = 0x7f020032;
	public static final int drawableLAz = 0x7f020033;
	/**
	 * First uppercase-suffix entry of block A, at slot 26: 26 + 0 + 26 = 52, which is 0x34. Java
	 * identifiers are case-sensitive. So drawableLAA is a separate field from drawableLAa, and the
	 * same holds for every pair in the table that differs only in letter case.
	 */
	public static final int drawableLAA = 0x7f020034;
	public static final int drawableLAB = 0x7f020035;
	public static final int drawableLAC = 0x7f020036;
	public static final int drawableLAD = 0x7f020037;
	public static final int drawableLAE = 0x7f020038;
	public static final int drawableLAF = 0x7f020039;
	public static final int drawableLAG = 0x7f02003a;
	public static final int drawableLAH = 0x7f02003b;
	public static final int drawableLAI = 0x7f02003c;
	public static final int drawableLAJ = 0x7f02003d;
	public static final int drawableLAK = 0x7f02003e;
	public static final int drawableLAL = 0x7f02003f;
	public static final int drawableLAM = 0x7f020040;
	public static final int drawableLAN = 0x7f020041;
	public static final int drawableLAO = 0x7f020042;
	public static final int drawableLAP = 0x7f020043;
	public static final int drawableLAQ = 0x7f020044;
	public static final int drawableLAR = 0x7f020045;
	public static final int drawableLAS = 0x7f020046;
	public static final int drawableLAT = 0x7f020047;
	public static final int drawableLAU = 0x7f020048;
	public static final int drawableLAV = 0x7f020049;
	public static final int drawableLAW = 0x7f02004a;
	public static final int drawableLAX = 0x7f02004b;
	public static final int drawableLAY = 0x7f02004c;
	public static final int drawableLAZ = 0x7f02004d;
	/**
	 * Block B begins here: 26 + 52*1 + 0 = 78, which is 0x4e. This is the value just after LAZ at
	 * 0x4d, so the run stays contiguous across the block boundary.
	 */
	public static final int drawableLBa = 0x7f02004e;
	public static final int drawableLBb = 0x7f02004f;
	public static final int drawableLBc = 0x7f020050;
	public static final int drawableLBd = 0x7f020051;
	public static final int drawableLBe = 0x7f020052;
	public static final int drawableLBf = 0x7f020053;
	public static final int drawableLBg = 0x7f020054;
	public static final int drawableLBh = 0x7f020055;
	public static final int drawableLBi = 0x7f020056;
	public static final int drawableLBj = 0x7f020057;
	public static final int drawableLBk = 0x7f020058;
	public static final int drawableLBl = 0x7f020059;
	public static final int drawableLBm = 0x7f02005a;
	public static final int drawableLBn = 0x7f02005b;
	public static final int drawableLBo = 0x7f02005c;
	public static final int drawableLBp = 0x7f02005d;
	public static final int drawableLBq = 0x7f02005e;
	public static final int drawableLBr = 0x7f02005f;
	public static final int drawableLBs = 0x7f020060;
	public static final int drawableLBt = 0x7f020061;
	public static final int drawableLBu = 0x7f020062;
	public static final int drawableLBv = 0x7f020063;
	public static final int drawableLBw = 0x7f020064;
	public static final int drawableLBx = 0x7f020065;
	public static final int drawableLBy = 0x7f020066;
	public static final int drawableLBz = 0x7f020067;
	/**
	 * Uppercase half of block B: 26 + 52 + 26 = 104, which is 0x68. drawableLBa, at 0x4e, is a
	 * different field from this one.
	 */
	public static final int drawableLBA = 0x7f020068;
	public static final int drawableLBB = 0x7f020069;
	public static final int drawableLBC = 0x7f02006a;
	public static final int drawableLBD = 0x7f02006b;
	public static final int drawableLBE = 0x7f02006c;
	public static final int drawableLBF = 0x7f02006d;
	public static final int drawableLBG = 0x7f02006e;
	public static final int drawableLBH = 0x7f02006f;
	public static final int drawableLBI = 0x7f020070;
	public static final int drawableLBJ = 0x7f020071;
	public static final int drawableLBK = 0x7f020072;
	public static final int drawableLBL = 0x7f020073;
	public static final int drawableLBM = 0x7f020074;
	public static final int drawableLBN = 0x7f020075;
	public static final int drawableLBO = 0x7f020076;
	public static final int drawableLBP = 0x7f020077;
	public static final int drawableLBQ = 0x7f020078;
	public static final int drawableLBR = 0x7f020079;
	public static final int drawableLBS = 0x7f02007a;
	public static final int drawableLBT = 0x7f02007b;
	public static final int drawableLBU = 0x7f02007c;
	public static final int drawableLBV = 0x7f02007d;
	public static final int drawableLBW = 0x7f02007e;
	public static final int drawableLBX = 0x7f02007f;
	public static final int drawableLBY = 0x7f020080;
	public static final int drawableLBZ = 0x7f020081;
	/**
	 * Block C starts at 26 + 104 = 130, which is 0x82. As a check from the middle of the block,
	 * LCv is 130 + 21 = 151, or 0x97, matching the value declared a few fields below.
	 */
	public static final int drawableLCa = 0x7f020082;
	public static final int drawableLCb = 0x7f020083;
	public static final int drawableLCc = 0x7f020084;
	public static final int drawableLCd = 0x7f020085;
	public static final int drawableLCe = 0x7f020086;
	public static final int drawableLCf = 0x7f020087;
	public static final int drawableLCg = 0x7f020088;
	public static final int drawableLCh = 0x7f020089;
	public static final int drawableLCi = 0x7f02008a;
	public static final int drawableLCj = 0x7f02008b;
	public static final int drawableLCk = 0x7f02008c;
	public static final int drawableLCl = 0x7f02008d;
	public static final int drawableLCm = 0x7f02008e;
	public static final int drawableLCn = 0x7f02008f;
	public static final int drawableLCo = 0x7f020090;
	public static final int drawableLCp = 0x7f020091;
	public static final int drawableLCq = 0x7f020092;
	public static final int drawableLCr = 0x7f020093;
	public static final int drawableLCs = 0x7f020094;
	public static final int drawableLCt = 0x7f020095;
	public static final int drawableLCu = 0x7f020096;
	public static final int drawableLCv = 0x7f020097;
	public static final int drawableLCw = 0x7f020098;
	public static final int drawableLCx = 0x7f020099;
	public static final int drawableLCy = 0x7f02009a;
	public static final int drawableLCz = 0x7f02009b;
	/**
	 * Uppercase half of block C: 130 + 26 = 156, which is 0x9c.
	 */
	public static final int drawableLCA = 0x7f02009c;
	public static final int drawableLCB = 0x7f02009d;
	public static final int drawableLCC = 0x7f02009e;
	public static final int drawableLCD = 0x7f02009f;
	public static final int drawableLCE = 0x7f0200a0;
	public static final int drawableLCF = 0x7f0200a1;
	public static final int drawableLCG = 0x7f0200a2;
	public static final int drawableLCH = 0x7f0200a3;
	public static final int drawableLCI = 0x7f0200a4;
	public static final int drawableLCJ = 0x7f0200a5;
	public static final int drawableLCK = 0x7f0200a6;
	public static final int drawableLCL = 0x7f0200a7;
	public static final int drawableLCM = 0x7f0200a8;
	public static final int drawableLCN = 0x7f0200a9;
	public static final int drawableLCO = 0x7f0200aa;
	public static final int drawableLCP = 0x7f0200ab;
	public static final int drawableLCQ = 0x7f0200ac;
	public static final int drawableLCR = 0x7f0200ad;
	public static final int drawableLCS = 0x7f0200ae;
	public static final int drawableLCT = 0x7f0200af;
	public static final int drawableLCU = 0x7f0200b0;
	public static final int drawableLCV = 0x7f0200b1;
	public static final int drawableLCW = 0x7f0200b2;
	public static final int drawableLCX = 0x7f0200b3;
	public static final int drawableLCY = 0x7f0200b4;
	public static final int drawableLCZ = 0x7f0200b5;
	/**
	 * Block D starts at 26 + 52*3 = 182, which is 0xb6. Its lowercase half keeps the formula
	 * position for every letter through z. One of these fields carries an extra digit in its name.
	 */
	public static final int drawableLDa = 0x7f0200b6;
	public static final int drawableLDb = 0x7f0200b7;
	public static final int drawableLDc = 0x7f0200b8;
	public static final int drawableLDd = 0x7f0200b9;
	public static final int drawableLDe = 0x7f0200ba;
	public static final int drawableLDf = 0x7f0200bb;
	public static final int drawableLDg = 0x7f0200bc;
	public static final int drawableLDh = 0x7f0200bd;
	public static final int drawableLDi = 0x7f0200be;
	public static final int drawableLDj = 0x7f0200bf;
	public static final int drawableLDk = 0x7f0200c0;
	public static final int drawableLDl = 0x7f0200c1;
	public static final int drawableLDm = 0x7f0200c2;
	public static final int drawableLDn = 0x7f0200c3;
	/**
	 * Named drawableLDo2, yet it sits in the slot for lowercase o: 182 + 14 = 196, which is 0xc4.
	 * The uppercase drawableLDO further down is a different field, at 0xde. Code written against
	 * the two-letter pattern has to use this name as it stands.
	 */
	public static final int drawableLDo2 = 0x7f0200c4;
	public static final int drawableLDp = 0x7f0200c5;
	public static final int drawableLDq = 0x7f0200c6;
	public static final int drawableLDr = 0x7f0200c7;
	public static final int drawableLDs = 0x7f0200c8;
	public static final int drawableLDt = 0x7f0200c9;
	public static final int drawableLDu = 0x7f0200ca;
	public static final int drawableLDv = 0x7f0200cb;
	public static final int drawableLDw = 0x7f0200cc;
	public static final int drawableLDx = 0x7f0200cd;
	public static final int drawableLDy = 0x7f0200ce;
	public static final int drawableLDz = 0x7f0200cf;
	/**
	 * Uppercase half of block D: 182 + 26 = 208, which is 0xd0.
	 */
	public static final int drawableLDA = 0x7f0200d0;
	public static final int drawableLDB = 0x7f0200d1;
	public static final int drawableLDC = 0x7f0200d2;
	public static final int drawableLDD = 0x7f0200d3;
	public static final int drawableLDE = 0x7f0200d4;
	public static final int drawableLDF = 0x7f0200d5;
	public static final int drawableLDG = 0x7f0200d6;
	public static final int drawableLDH = 0x7f0200d7;
	public static final int drawableLDI = 0x7f0200d8;
	public static final int drawableLDJ = 0x7f0200d9;
	public static final int drawableLDK = 0x7f0200da;
	public static final int drawableLDL = 0x7f0200db;
	public static final int drawableLDM = 0x7f0200dc;
	public static final int drawableLDN = 0x7f0200dd;
	/**
	 * The uppercase O slot of block D: 208 + 14 = 222, which is 0xde. It does not collide with
	 * drawableLDo2, because the two differ in case and in the trailing digit.
	 */
	public static final int drawableLDO = 0x7f0200de;
	public static final int drawableLDP = 0x7f0200df;
	public static final int drawableLDQ = 0x7f0200e0;
	public static final int drawableLDR = 0x7f0200e1;
	public static final int drawableLDS = 0x7f0200e2;
	public static final int drawableLDT = 0x7f0200e3;
	public static final int drawableLDU = 0x7f0200e4;
	public static final int drawableLDV = 0x7f0200e5;
	public static final int drawableLDW = 0x7f0200e6;
	public static final int drawableLDX = 0x7f0200e7;
	public static final int drawableLDY = 0x7f0200e8;
	public static final int drawableLDZ = 0x7f0200e9;
	/**
	 * Block E starts at 26 + 52*4 = 234, which is 0xea. Two fields later the low byte passes 0xff.
	 * LEv is 0x7f0200ff and LEw is 0x7f020100, so the carry reaches the third hex digit from the
	 * right. The base part 0x7f02 is unchanged.
	 */
	public static final int drawableLEa = 0x7f0200ea;
	public static final int drawableLEb = 0x7f0200eb;
	public static final int drawableLEc = 0x7f0200ec;
	public static final int drawableLEd = 0x7f0200ed;
	public static final int drawableLEe = 0x7f0200ee;
	public static final int drawableLEf = 0x7f0200ef;
	public static final int drawableLEg = 0x7f0200f0;
	public static final int drawableLEh = 0x7f0200f1;
	public static final int drawableLEi = 0x7f0200f2;
	public static final int drawableLEj = 0x7f0200f3;
	public static final int drawableLEk = 0x7f0200f4;
	public static final int drawableLEl = 0x7f0200f5;
	public static final int drawableLEm = 0x7f0200f6;
	public static final int drawableLEn = 0x7f0200f7;
	public static final int drawableLEo = 0x7f0200f8;
	public static final int drawableLEp = 0x7f0200f9;
	public static final int drawableLEq = 0x7f0200fa;
	public static final int drawableLEr = 0x7f0200fb;
	public static final int drawableLEs = 0x7f0200fc;
	public static final int drawableLEt = 0x7f0200fd;
	public static final int drawableLEu = 0x7f0200fe;
	public static final int drawableLEv = 0x7f0200ff;
	public static final int drawableLEw = 0x7f020100;
	public static final int drawableLEx = 0x7f020101;
	public static final int drawableLEy = 0x7f020102;
	public static final int drawableLEz = 0x7f020103;
	/**
	 * Uppercase half of block E: 234 + 26 = 260, which is 0x104. For example, LEM is 260 + 12 =
	 * 272, or 0x110.
	 */
	public static final int drawableLEA = 0x7f020104;
	public static final int drawableLEB = 0x7f020105;
	public static final int drawableLEC = 0x7f020106;
	public static final int drawableLED = 0x7f020107;
	public static final int drawableLEE = 0x7f020108;
	public static final int drawableLEF = 0x7f020109;
	public static final int drawableLEG = 0x7f02010a;
	public static final int drawableLEH = 0x7f02010b;
	public static final int drawableLEI = 0x7f02010c;
	public static final int drawableLEJ = 0x7f02010d;
	public static final int drawableLEK = 0x7f02010e;
	public static final int drawableLEL = 0x7f02010f;
	public static final int drawableLEM = 0x7f020110;
	public static final int drawableLEN = 0x7f020111;
	public static final int drawableLEO = 0x7f020112;
	public static final int drawableLEP = 0x7f020113;
	public static final int drawableLEQ = 0x7f020114;
	public static final int drawableLER = 0x7f020115;
	public static final int drawableLES = 0x7f020116;
	public static final int drawableLET = 0x7f020117;
	public static final int drawableLEU = 0x7f020118;
	public static final int drawableLEV = 0x7f020119;
	public static final int drawableLEW = 0x7f02011a;
	public static final int drawableLEX = 0x7f02011b;
	public static final int drawableLEY = 0x7f02011c;
	public static final int drawableLEZ = 0x7f02011d;
	/**
	 * Block F starts at 26 + 52*5 = 286, which is 0x11e.
	 */
	public static final int drawableLFa = 0x7f02011e;
	public static final int drawableLFb = 0x7f02011f;
	public static final int drawableLFc = 0x7f020120;
	public static final int drawableLFd = 0x7f020121;
	public static final int drawableLFe = 0x7f020122;
	public static final int drawableLFf = 0x7f020123;
	public static final int drawableLFg = 0x7f020124;
	public static final int drawableLFh = 0x7f020125;
	public static final int drawableLFi = 0x7f020126;
	public static final int drawableLFj = 0x7f020127;
	public static final int drawableLFk = 0x7f020128;
	public static final int drawableLFl = 0x7f020129;
	public static final int drawableLFm = 0x7f02012a;
	public static final int drawableLFn = 0x7f02012b;
	public static final int drawableLFo = 0x7f02012c;
	public static final int drawableLFp = 0x7f02012d;
	public static final int drawableLFq = 0x7f02012e;
	public static final int drawableLFr = 0x7f02012f;
	public static final int drawableLFs = 0x7f020130;
	public static final int drawableLFt = 0x7f020131;
	public static final int drawableLFu = 0x7f020132;
	public static final int drawableLFv = 0x7f020133;
	public static final int drawableLFw = 0x7f020134;
	public static final int drawableLFx = 0x7f020135;
	public static final int drawableLFy = 0x7f020136;
	public static final int drawableLFz = 0x7f020137;
	/**
	 * Uppercase half of block F: 286 + 26 = 312, which is 0x138.
	 */
	public static final int drawableLFA = 0x7f020138;
	public static final int drawableLFB = 0x7f020139;
	public static final int drawableLFC = 0x7f02013a;
	public static final int drawableLFD = 0x7f02013b;
	public static final int drawableLFE = 0x7f02013c;
	public static final int drawableLFF = 0x7f02013d;
	public static final int drawableLFG = 0x7f02013e;
	public static final int drawableLFH = 0x7f02013f;
	public static final int drawableLFI = 0x7f020140;
	public static final int drawableLFJ = 0x7f020141;
	public static final int drawableLFK = 0x7f020142;
	public static final int drawableLFL = 0x7f020143;
	public static final int drawableLFM = 0x7f020144;
	public static final int drawableLFN = 0x7f020145;
	public static final int drawableLFO = 0x7f020146;
	public static final int drawableLFP = 0x7f020147;
	public static final int drawableLFQ = 0x7f020148;
	public static final int drawableLFR = 0x7f020149;
	public static final int drawableLFS = 0x7f02014a;
	public static final int drawableLFT = 0x7f02014b;
	public static final int drawableLFU = 0x7f02014c;
	public static final int drawableLFV = 0x7f02014d;
	public static final int drawableLFW = 0x7f02014e;
	public static final int drawableLFX = 0x7f02014f;
	public static final int drawableLFY = 0x7f020150;
	public static final int drawableLFZ = 0x7f020151;
	/**
	 * Block G starts at 26 + 52*6 = 338, which is 0x152. It holds only the eight lowercase names a
	 * through h, so the two-letter scheme ends partway through a block.
	 */
	public static final int drawableLGa = 0x7f020152;
	public static final int drawableLGb = 0x7f020153;
	public static final int drawableLGc = 0x7f020154;
	public static final int drawableLGd = 0x7f020155;
	public static final int drawableLGe = 0x7f020156;
	public static final int drawableLGf = 0x7f020157;
	public static final int drawableLGg = 0x7f020158;
	/**
	 * Last two-letter entry: 338 + 7 = 345, which is 0x159. Block G has no uppercase half, so the
	 * next index, 346, goes to a new prefix.
	 */
	public static final int drawableLGh = 0x7f020159;
	/**
	 * Starts a separate run prefixed "U" plus one uppercase letter. It continues the same counter
	 * rather than restarting it, so UA is 346, or 0x15a. Each later U name is 346 plus its letter
	 * position. UM, for example, is 346 + 12 = 358, or 0x166.
	 */
	public static final int drawableUA = 0x7f02015a;
	public static final int drawableUB = 0x7f02015b;
	public static final int drawableUC = 0x7f02015c;
	public static final int drawableUD = 0x7f02015d;
	public static final int drawableUE = 0x7f02015e;
	public static final int drawableUF = 0x7f02015f;
	public static final int drawableUG = 0x7f020160;
	public static final int drawableUH = 0x7f020161;
	public static final int drawableUI = 0x7f020162;
	public static final int drawableUJ = 0x7f020163;
	public static final int drawableUK = 0x7f020164;
	public static final int drawableUL = 0x7f020165;
	public static final int drawableUM = 0x7f020166;
	public static final int drawableUN = 0x7f020167;
	public static final int drawableUO = 0x7f020168;
	public static final int drawableUP = 0x7f020169;
	public static final int drawableUQ = 0x7f02016a;
	public static final int drawableUR = 0x7f02016b;
	public static final int drawableUS = 0x7f02016c;
	public static final int drawableUT = 0x7f02016d;
	public static final int drawableUU = 0x7f02016e;
	public static final int drawableUV = 0x7f02016f;
	public static final int drawableUW = 0x7f020170;
	public static final int drawableUX = 0x7f020171;
	public static final int drawableUY = 0x7f020172;
	/**
	 * Final field and the largest value: 346 + 25 = 371, which is 0x173, or 2130837875 in decimal.
	 * A field added after it would continue the sequence at 0x7f020174. Inserting a field in the
	 * middle would require shifting every later value by one to keep the sequence gap-free and
	 * without duplicates.
	 */
	public static final int drawableUZ = 0x7f020173;
}
