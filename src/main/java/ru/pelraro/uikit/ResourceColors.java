/*
 * Holds color constants whose int values equal the number in each name; each is a compile-time
 * constant, so javac inlines it into reading classes.
 */
package ru.pelraro.uikit;

public final class ResourceColors {
    /**
     * The first fifteen fields run without a break from 2131099648 to 2131099662, one per line.
     */
    public static final int color_2131099648 = 2131099648;
    public static final int color_2131099649 = 2131099649;
    public static final int color_2131099650 = 2131099650;
    public static final int color_2131099651 = 2131099651;
    public static final int color_2131099652 = 2131099652;
    public static final int color_2131099653 = 2131099653;
    public static final int color_2131099654 = 2131099654;
    public static final int color_2131099655 = 2131099655;
    public static final int color_2131099656 = 2131099656;
    public static final int color_2131099657 = 2131099657;
    public static final int color_2131099658 = 2131099658;
    public static final int color_2131099659 = 2131099659;
    public static final int color_2131099660 = 2131099660;
    public static final int color_2131099661 = 2131099661;
    public static final int color_2131099662 = 2131099662;
    /**
     * Jumps from 2131099662 to 2131099881, so these last three values cannot be reached by
     * counting on from the run above.
     */
    public static final int color_2131099881 = 2131099881;
    public static final int color_2131099898 = 2131099898;
    public static final int color_2131099944 = 2131099944;
}
