/*
 * Holds int constants as public static final fields, read by name through the class; nothing here
 * keeps state or needs calls in any order.
 */
package ru.pelraro.ratedialogs;

/**
 * Every field is a compile-time constant, which Java copies into each class that reads it, so
 * editing a value here only takes effect after those classes are recompiled as well.
 */
public final class DrawableRes {

    public static final int drawable01 = 0x7f0200ac;

    public static final int drawable02 = 0x7f0200d6;

    public static final int drawable03 = 0x7f0200d7;

    public static final int drawable04 = 0x7f0200d8;

    public static final int drawable05 = 0x7f0200ec;

    public static final int drawable06 = 0x7f0200ed;

    public static final int drawable07 = 0x7f0200ee;

    public static final int drawable08 = 0x7f0200ef;

    public static final int drawable09 = 0x7f0200f2;

    public static final int drawable10 = 0x7f0200f3;

    public static final int drawable11 = 0x7f0200f4;

    public static final int drawable12 = 0x7f020139;

    public static final int drawable13 = 0x7f02013a;

    /**
     * Values run out of name order, for example drawable20 is lower than drawable01, so rely on
     * the name and never on the position of a field.
     */
    public static final int drawable14 = 0x7f020146;

    public static final int drawable15 = 0x7f020147;

    public static final int drawable16 = 0x7f020148;

    public static final int drawable17 = 0x7f020149;

    public static final int drawable18 = 0x7f02014a;

    public static final int drawable19 = 0x7f02014b;

    /**
     * drawable20 through drawable45 form one unbroken run of values, each one higher than the one
     * before, and drawable14 through drawable19 form another; no value repeats in the class.
     */
    public static final int drawable20 = 0x7f020086;

    public static final int drawable21 = 0x7f020087;

    public static final int drawable22 = 0x7f020088;

    public static final int drawable23 = 0x7f020089;

    public static final int drawable24 = 0x7f02008a;

    public static final int drawable25 = 0x7f02008b;

    public static final int drawable26 = 0x7f02008c;

    public static final int drawable27 = 0x7f02008d;

    public static final int drawable28 = 0x7f02008e;

    public static final int drawable29 = 0x7f02008f;

    public static final int drawable30 = 0x7f020090;

    public static final int drawable31 = 0x7f020091;

    public static final int drawable32 = 0x7f020092;

    public static final int drawable33 = 0x7f020093;

    public static final int drawable34 = 0x7f020094;

    public static final int drawable35 = 0x7f020095;

    public static final int drawable36 = 0x7f020096;

    public static final int drawable37 = 0x7f020097;

    public static final int drawable38 = 0x7f020098;

    public static final int drawable39 = 0x7f020099;

    public static final int drawable40 = 0x7f02009a;

    public static final int drawable41 = 0x7f02009b;

    public static final int drawable42 = 0x7f02009c;

    public static final int drawable43 = 0x7f02009d;

    public static final int drawable44 = 0x7f02009e;

    public static final int drawable45 = 0x7f02009f;

}
