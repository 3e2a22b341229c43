/*
 * Holds one literal identifier, named after its own hex value.
 */
package ru.pelraro.ids;

public final class ThemeIds {
    /**
     * 0x7f0e0000 equals 2131623936, which matches the hex spelling in the field name.
     */
    public static final int theme7f0e0000 = 2131623936;
}
