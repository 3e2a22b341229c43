/*
 * Holds a single int constant, compiled into any class that reads it.
 */
package ru.pelraro.ratedialogs;

public final class BoolRes {

    public static final int boolRes01 = 0x7f090003;

}
