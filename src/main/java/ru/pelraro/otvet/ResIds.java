/*
 * Two int constants one apart, both compile-time constants inlined wherever they are read.
 */
package ru.pelraro.otvet;

public final class ResIds {
    public static final int ID_a = 2131034112;
    public static final int ID_b = 2131034113;
}
