/*
 * Holds a single string constant whose value, 2131623936, is the number in its name.
 */
package ru.pelraro.uikit;

public final class ResourceStrings {
    public static final int string_2131623936 = 2131623936;
}
