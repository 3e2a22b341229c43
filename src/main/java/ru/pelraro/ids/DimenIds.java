/*
 * Dimension resource ids as int constants, looked up by name. The values are inlined at compile
 * time, so any edit here requires rebuilding every user.
 */
package ru.pelraro.ids;

public final class DimenIds {
    public static final int dimenSmall = 2131165186;

    public static final int dimenMedium = 2131165184;

    public static final int dimenLarge = 2131165187;

    public static final int dimenPadding = 2131165188;

    public static final int dimenMargin = 2131165185;

    public static final int dimenIcon = 2131165189;

    public static final int dimenTextSmall = 2131165190;

    public static final int dimenTextMedium = 2131165191;

    public static final int dimenTextLarge = 2131165192;

}
