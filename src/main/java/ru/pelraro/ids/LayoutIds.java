/*
 * Layout resource ids: four are fixed int literals, and ma_enter is taken from the generated R
 * class.
 */
package ru.pelraro.ids;

import ru.pelraro.R;

public final class LayoutIds {
    public static final int layoutMain = 2131427345;

    public static final int layoutLogin = 2131427346;

    public static final int layoutRegistration = 2131427347;

    public static final int layoutManualSettings = 2131427348;

    // Named layout, tied to the generated R.
    public static final int ma_enter = R.layout.ma_enter;
}
