/*
 * Holds int style identifiers; dialogTheme is the theme both RateAlertDialog and RateDialog pass
 * to their Dialog superclass constructor.
 */
package ru.pelraro.ratedialogs;

public final class StyleRes {

    public static final int style01 = 0x7f0a0003;

    public static final int style02 = 0x7f0a007c;

    public static final int dialogTheme = 0x7f0a00a2;

    public static final int style03 = 0x7f0a00bf;

    public static final int style04 = 0x7f0a010e;

    public static final int style05 = 0x7f0a0119;

    public static final int style06 = 0x7f0a011a;

    public static final int style07 = 0x7f0a011b;

    public static final int style08 = 0x7f0a011c;

}
