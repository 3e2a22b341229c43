/*
 * Holds int layout identifiers: RateAlertDialog inflates settingsDialogLayout, RateDialog inflates
 * rateDialogLayout.
 */
package ru.pelraro.ratedialogs;

public final class LayoutRes {

    public static final int layout01 = 0x7f030040;

    public static final int rateDialogLayout = 0x7f030041;

    public static final int settingsDialogLayout = 0x7f030049;

}
