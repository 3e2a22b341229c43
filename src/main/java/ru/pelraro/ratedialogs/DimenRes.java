/*
 * Holds int constants as public static final fields, grouped in one class and read by name without
 * an instance.
 */
package ru.pelraro.ratedialogs;

/**
 * The values are compile-time constants that Java inlines into readers, so changing one needs a
 * rebuild of every class using it.
 */
public final class DimenRes {

    public static final int dimen01 = 0x7f0c0096;

    public static final int dimen02 = 0x7f0c00aa;

    public static final int dimen03 = 0x7f0c00ab;

    /**
     * dimen04 through dimen13 hold consecutive values, each one higher than the last, as do
     * dimen18 through dimen29; no value repeats in this class, so a new constant must not reuse
     * any of them.
     */
    public static final int dimen04 = 0x7f0c001f;

    public static final int dimen05 = 0x7f0c0020;

    public static final int dimen06 = 0x7f0c0021;

    public static final int dimen07 = 0x7f0c0022;

    public static final int dimen08 = 0x7f0c0023;

    public static final int dimen09 = 0x7f0c0024;

    public static final int dimen10 = 0x7f0c0025;

    public static final int dimen11 = 0x7f0c0026;

    public static final int dimen12 = 0x7f0c0027;

    public static final int dimen13 = 0x7f0c0028;

    public static final int dimen14 = 0x7f0c00a2;

    public static final int dimen15 = 0x7f0c00a3;

    public static final int dimen16 = 0x7f0c004c;

    public static final int dimen17 = 0x7f0c0058;

    public static final int dimen18 = 0x7f0c008a;

    public static final int dimen19 = 0x7f0c008b;

    public static final int dimen20 = 0x7f0c008c;

    public static final int dimen21 = 0x7f0c008d;

    public static final int dimen22 = 0x7f0c008e;

    public static final int dimen23 = 0x7f0c008f;

    public static final int dimen24 = 0x7f0c0090;

    public static final int dimen25 = 0x7f0c0091;

    public static final int dimen26 = 0x7f0c0092;

    public static final int dimen27 = 0x7f0c0093;

    public static final int dimen28 = 0x7f0c0094;

    public static final int dimen29 = 0x7f0c0095;

}
