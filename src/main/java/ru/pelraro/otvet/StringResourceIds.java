/*
 * Twenty-one int constants with no behaviour, each one greater than the one before, from
 * 2131427328 to 2131427348; in hexadecimal each value matches its name's suffix, so 2131427328 is
 * 0x7F0B0000.
 */
package ru.pelraro.otvet;

public final class StringResourceIds {
    public static final int STRING_7F0B0000 = 2131427328;
    public static final int STRING_7F0B0001 = 2131427329;
    public static final int STRING_7F0B0002 = 2131427330;
    public static final int STRING_7F0B0003 = 2131427331;
    public static final int STRING_7F0B0004 = 2131427332;
    public static final int STRING_7F0B0005 = 2131427333;
    public static final int STRING_7F0B0006 = 2131427334;
    public static final int STRING_7F0B0007 = 2131427335;
    public static final int STRING_7F0B0008 = 2131427336;
    public static final int STRING_7F0B0009 = 2131427337;
    public static final int STRING_7F0B000A = 2131427338;
    public static final int STRING_7F0B000B = 2131427339;
    public static final int STRING_7F0B000C = 2131427340;
    public static final int STRING_7F0B000D = 2131427341;
    public static final int STRING_7F0B000E = 2131427342;
    public static final int STRING_7F0B000F = 2131427343;
    public static final int STRING_7F0B0010 = 2131427344;
    public static final int STRING_7F0B0011 = 2131427345;
    public static final int STRING_7F0B0012 = 2131427346;
    public static final int STRING_7F0B0013 = 2131427347;
    /**
     * Last constant: 2131427328 + 20 = 2131427348, which is 0x7F0B0014.
     */
    public static final int STRING_7F0B0014 = 2131427348;
}
