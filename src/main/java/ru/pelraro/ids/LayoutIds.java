package ru.pelraro.ids;

/**
 * The values are compile-time constants that callers inline, so keep each one unchanged.
 */
public final class LayoutIds {
    public static final int layoutMain = 2131427345;

    public static final int layoutLogin = 2131427346;

    public static final int layoutRegistration = 2131427347;

    public static final int layoutManualSettings = 2131427348;

}
