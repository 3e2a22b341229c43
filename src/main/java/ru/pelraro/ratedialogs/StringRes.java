/*
 * Holds int string identifiers as public static final fields; RateDialog reads two of them, and
 * the rest are plain named constants with no state or call order.
 */
package ru.pelraro.ratedialogs;

/**
 * Every value is a compile-time constant that Java inlines into readers, so an edit needs those
 * readers recompiled.
 */
public final class StringRes {

    public static final int string01 = 0x7f060026;

    public static final int string02 = 0x7f060027;

    public static final int string03 = 0x7f060028;

    public static final int string04 = 0x7f060029;

    public static final int string05 = 0x7f06002a;

    public static final int string06 = 0x7f060104;

    public static final int string07 = 0x7f060105;

    public static final int string08 = 0x7f060110;

    public static final int string09 = 0x7f06011e;

    public static final int string10 = 0x7f060138;

    public static final int string11 = 0x7f060142;

    public static final int string12 = 0x7f060143;

    public static final int string13 = 0x7f060144;

    /**
     * Read by RateDialog through getString and parsed with Html.fromHtml into the message
     * TextView, so the text may carry HTML tags.
     */
    public static final int rateMessage = 0x7f060149;

    public static final int string14 = 0x7f060158;

    public static final int string15 = 0x7f060159;

    public static final int string16 = 0x7f060180;

    public static final int string17 = 0x7f060181;

    /**
     * Parsed the same way into the subtitle TextView of the +1 dialog.
     */
    public static final int rateFootnote = 0x7f06018a;

    public static final int string18 = 0x7f0600e4;

    public static final int string19 = 0x7f060198;

    public static final int string20 = 0x7f0600e6;

    public static final int string21 = 0x7f0600fa;

    public static final int string22 = 0x7f060036;

    /**
     * string23 through string45 hold consecutive values, and string01 continues that run right
     * after string45; no value repeats in the class.
     */
    public static final int string23 = 0x7f06000f;

    public static final int string24 = 0x7f060010;

    public static final int string25 = 0x7f060011;

    public static final int string26 = 0x7f060012;

    public static final int string27 = 0x7f060013;

    public static final int string28 = 0x7f060014;

    public static final int string29 = 0x7f060015;

    public static final int string30 = 0x7f060016;

    public static final int string31 = 0x7f060017;

    public static final int string32 = 0x7f060018;

    public static final int string33 = 0x7f060019;

    public static final int string34 = 0x7f06001a;

    public static final int string35 = 0x7f06001b;

    public static final int string36 = 0x7f06001c;

    public static final int string37 = 0x7f06001d;

    public static final int string38 = 0x7f06001e;

    public static final int string39 = 0x7f06001f;

    public static final int string40 = 0x7f060020;

    public static final int string41 = 0x7f060021;

    public static final int string42 = 0x7f060022;

    public static final int string43 = 0x7f060023;

    public static final int string44 = 0x7f060024;

    public static final int string45 = 0x7f060025;

}
