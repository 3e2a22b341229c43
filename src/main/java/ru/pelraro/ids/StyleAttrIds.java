/*
 * Style attribute resource ids, declared as int constants sorted neither by name nor by value, so
 * look each one up by name rather than by position. Because they are static final literals, the
 * compiler copies each value into the code that reads it. Code built against an earlier value
 * keeps that value until it is recompiled, so changing a number here without a full rebuild leaves
 * callers out of step.
 */
package ru.pelraro.ids;

public final class StyleAttrIds {
    public static final int style_7f0100ab = 2130772139;

    public static final int style_7f0100a8 = 2130772136;

    public static final int style_7f0100b3 = 2130772147;

    public static final int style_7f01009c = 2130772124;

    public static final int style_7f01009d = 2130772125;

    public static final int style_7f010062 = 2130772066;

    public static final int style_7f010061 = 2130772065;

    public static final int style_7f0100c3 = 2130772163;

    public static final int style_7f01002b = 2130772011;

    public static final int style_7f01002c = 2130772012;

    public static final int style_7f01002d = 2130772013;

    public static final int style_7f010001 = 2130771969;

    public static final int style_7f010002 = 2130771970;

    public static final int style_7f010013 = 2130771987;

    public static final int style_7f010015 = 2130771989;

    public static final int style_7f010014 = 2130771988;

    public static final int style_7f01003e = 2130772030;

    public static final int style_7f010033 = 2130772019;

    public static final int style_7f010032 = 2130772018;

    public static final int style_7f0100be = 2130772158;

    public static final int style_7f0100bd = 2130772157;

    public static final int style_7f010034 = 2130772020;

    public static final int style_7f010071 = 2130772081;

    public static final int style_7f010023 = 2130772003;

    public static final int style_7f01007d = 2130772093;

    public static final int style_7f0100ee = 2130772206;

    public static final int style_7f0100a4 = 2130772132;

    public static final int style_7f01003a = 2130772026;

    public static final int style_7f010004 = 2130771972;

    public static final int style_7f0100d4 = 2130772180;

    public static final int style_7f0100b8 = 2130772152;

    public static final int style_7f0100c9 = 2130772169;

    public static final int style_7f0100c8 = 2130772168;

    public static final int style_7f010021 = 2130772001;

    public static final int style_7f010025 = 2130772005;

    public static final int style_7f010005 = 2130771973;

    public static final int style_7f01003b = 2130772027;

    public static final int style_7f010072 = 2130772082;

    public static final int style_7f010006 = 2130771974;

    public static final int style_7f01001c = 2130771996;

    public static final int style_7f010044 = 2130772036;

    public static final int style_7f010043 = 2130772035;

    public static final int style_7f010007 = 2130771975;

    public static final int style_7f0100bb = 2130772155;

    public static final int style_7f010017 = 2130771991;

    public static final int style_7f010037 = 2130772023;

    public static final int style_7f010010 = 2130771984;

    public static final int style_7f01006f = 2130772079;

    public static final int style_7f010019 = 2130771993;

    public static final int style_7f010024 = 2130772004;

    public static final int style_7f010008 = 2130771976;

    public static final int style_7f01001b = 2130771995;

    public static final int style_7f01006b = 2130772075;

    public static final int style_7f010038 = 2130772024;

    public static final int style_7f0100de = 2130772190;

    public static final int style_7f0100e2 = 2130772194;

    public static final int style_7f0100e0 = 2130772192;

    public static final int style_7f0100e1 = 2130772193;

    public static final int style_7f0100df = 2130772191;

    public static final int style_7f0100dc = 2130772188;

    public static final int style_7f0100dd = 2130772189;

    public static final int style_7f0100e3 = 2130772195;

    public static final int style_7f010075 = 2130772085;

    public static final int style_7f01001e = 2130771998;

    public static final int style_7f01001f = 2130771999;

    public static final int style_7f010020 = 2130772000;

    public static final int style_7f01001d = 2130771997;

    public static final int style_7f010016 = 2130771990;

    public static final int style_7f010003 = 2130771971;

    public static final int style_7f010045 = 2130772037;

    public static final int style_7f010036 = 2130772022;

    public static final int style_7f01008a = 2130772106;

    public static final int style_7f01000c = 2130771980;

    public static final int style_7f010012 = 2130771986;

    public static final int style_7f0100c2 = 2130772162;

    public static final int style_7f010048 = 2130772040;

    public static final int style_7f0100c1 = 2130772161;

    public static final int style_7f010085 = 2130772101;

    public static final int style_7f010084 = 2130772100;

    public static final int style_7f0100a5 = 2130772133;

    public static final int style_7f0100da = 2130772186;

    public static final int style_7f0100d9 = 2130772185;

    public static final int style_7f0100c6 = 2130772166;

    public static final int style_7f010089 = 2130772105;

    public static final int style_7f010022 = 2130772002;

    public static final int style_7f0100c7 = 2130772167;

    public static final int style_7f010063 = 2130772067;

    public static final int style_7f01001a = 2130771994;

    public static final int style_7f010018 = 2130771992;

    public static final int style_7f010087 = 2130772103;

    public static final int style_7f010077 = 2130772087;

    public static final int style_7f010070 = 2130772080;

    public static final int style_7f01006c = 2130772076;

    public static final int style_7f01006d = 2130772077;

    public static final int style_7f010081 = 2130772097;

    public static final int style_7f010073 = 2130772083;

    public static final int style_7f0100ce = 2130772174;

    public static final int style_7f0100bf = 2130772159;

    public static final int style_7f0100c0 = 2130772160;

    public static final int style_7f010040 = 2130772032;

    public static final int style_7f01007f = 2130772095;

    public static final int style_7f010080 = 2130772096;

    public static final int style_7f01005f = 2130772063;

    public static final int style_7f010047 = 2130772039;

    public static final int style_7f010091 = 2130772113;

    public static final int style_7f010030 = 2130772016;

    public static final int style_7f010083 = 2130772099;

    public static final int style_7f01006e = 2130772078;

    public static final int style_7f010082 = 2130772098;

    public static final int style_7f0100db = 2130772187;

    public static final int style_7f010031 = 2130772017;

    public static final int style_7f01002e = 2130772014;

    public static final int style_7f0100d5 = 2130772181;

    public static final int style_7f0100cf = 2130772175;

    public static final int style_7f0100d1 = 2130772177;

    public static final int style_7f0100d0 = 2130772176;

    public static final int style_7f0100d2 = 2130772178;

    public static final int style_7f0100d3 = 2130772179;

    public static final int style_7f010011 = 2130771985;

    public static final int style_7f0100eb = 2130772203;

    public static final int style_7f010041 = 2130772033;

    public static final int style_7f010046 = 2130772038;

    public static final int style_7f01003d = 2130772029;

    public static final int style_7f01002f = 2130772015;

    public static final int style_7f01007e = 2130772094;

    public static final int style_7f0100f0 = 2130772208;

    public static final int style_7f0100ef = 2130772207;

    public static final int style_7f01000b = 2130771979;

    public static final int style_7f010064 = 2130772068;

    public static final int style_7f01010c = 2130772236;

    public static final int style_7f01010b = 2130772235;

    public static final int style_7f0100d8 = 2130772184;

    public static final int style_7f01009e = 2130772126;

    public static final int style_7f01008c = 2130772108;

    public static final int style_7f01000a = 2130771978;

    public static final int style_7f0100ea = 2130772202;

    public static final int style_7f0100e8 = 2130772200;

    public static final int style_7f0100e7 = 2130772199;

    public static final int style_7f0100e9 = 2130772201;

    public static final int style_7f0100e6 = 2130772198;

    public static final int style_7f0100e4 = 2130772196;

    public static final int style_7f01000e = 2130771982;

    public static final int style_7f0100c5 = 2130772165;

    public static final int style_7f0100c4 = 2130772164;

    public static final int style_7f01003c = 2130772028;

    public static final int style_7f010086 = 2130772102;

    public static final int style_7f01008b = 2130772107;

    public static final int style_7f010074 = 2130772084;

    public static final int style_7f010092 = 2130772114;

    public static final int style_7f010093 = 2130772115;

    public static final int style_7f010094 = 2130772116;

    public static final int style_7f010098 = 2130772120;

    public static final int style_7f010096 = 2130772118;

    public static final int style_7f010095 = 2130772117;

    public static final int style_7f010097 = 2130772119;

    public static final int style_7f010039 = 2130772025;

    public static final int style_7f0100ba = 2130772154;

    public static final int style_7f010088 = 2130772104;

    public static final int style_7f0100b9 = 2130772153;

    public static final int style_7f010090 = 2130772112;

    public static final int style_7f010065 = 2130772069;

    public static final int style_7f010042 = 2130772034;

    public static final int style_7f010078 = 2130772088;

    public static final int style_7f01000d = 2130771981;

    public static final int style_7f0100e5 = 2130772197;

    public static final int style_7f01000f = 2130771983;

    public static final int style_7f010076 = 2130772086;

    public static final int style_7f01008e = 2130772110;

    public static final int style_7f01008f = 2130772111;

    public static final int style_7f0100ca = 2130772170;

    public static final int style_7f01008d = 2130772109;

    public static final int style_7f010035 = 2130772021;

    public static final int style_7f0100b5 = 2130772149;

    public static final int style_7f0100d6 = 2130772182;

    public static final int style_7f0100d7 = 2130772183;

    public static final int style_7f0100cc = 2130772172;

    public static final int style_7f0100cb = 2130772171;

    public static final int style_7f0100b6 = 2130772150;

    public static final int style_7f0100cd = 2130772173;

    public static final int style_7f0100ec = 2130772204;

    public static final int style_7f01003f = 2130772031;

    public static final int style_7f0100a3 = 2130772131;

    public static final int style_7f0100a0 = 2130772128;

    public static final int style_7f01009f = 2130772127;

    public static final int style_7f01009a = 2130772122;

    public static final int style_7f010099 = 2130772121;

    public static final int style_7f01009b = 2130772123;

    public static final int style_7f0100a1 = 2130772129;

    public static final int style_7f0100a2 = 2130772130;

    public static final int style_7f0100bc = 2130772156;

    public static final int style_7f0100b7 = 2130772151;

    public static final int style_7f010060 = 2130772064;

    public static final int style_7f0100a6 = 2130772134;

    public static final int style_7f0100a7 = 2130772135;

    public static final int style_7f0100aa = 2130772138;

    public static final int style_7f0100a9 = 2130772137;

    public static final int style_7f0100ac = 2130772140;

    public static final int style_7f0100ae = 2130772142;

    public static final int style_7f0100ad = 2130772141;

    public static final int style_7f0100b2 = 2130772146;

    public static final int style_7f0100af = 2130772143;

    public static final int style_7f0100b4 = 2130772148;

    public static final int style_7f0100b0 = 2130772144;

    public static final int style_7f0100b1 = 2130772145;

}
