/*
 * Holds int view identifiers; the dialogs pass several to findViewById and compare a clicked
 * view's getId() against them to tell the buttons apart.
 */
package ru.pelraro.ratedialogs;

public final class IdRes {

    public static final int id01 = 0x7f0d0151;

    public static final int id02 = 0x7f0d0152;

    /**
     * Only RateAlertDialog looks this view up, and its layout must contain it, because the
     * constructor calls setOnClickListener on the lookup result directly.
     */
    public static final int rateButton = 0x7f0d014e;

    public static final int id03 = 0x7f0d014f;

    public static final int id04 = 0x7f0d0150;

    public static final int id05 = 0x7f0d0057;

    public static final int id06 = 0x7f0d0044;

    public static final int id07 = 0x7f0d005a;

    public static final int id08 = 0x7f0d0058;

    public static final int subtitleView = 0x7f0d013f;

    public static final int id09 = 0x7f0d0045;

    public static final int id10 = 0x7f0d006d;

    public static final int id11 = 0x7f0d0038;

    public static final int id12 = 0x7f0d0141;

    public static final int id13 = 0x7f0d0142;

    public static final int id14 = 0x7f0d005b;

    public static final int id15 = 0x7f0d0059;

    public static final int id16 = 0x7f0d005c;

    public static final int id17 = 0x7f0d005d;

    public static final int id18 = 0x7f0d005e;

    public static final int id19 = 0x7f0d0087;

    public static final int id20 = 0x7f0d013d;

    public static final int id21 = 0x7f0d005f;

    public static final int id22 = 0x7f0d0054;

    public static final int id23 = 0x7f0d0055;

    public static final int id24 = 0x7f0d0043;

    public static final int id25 = 0x7f0d013c;

    public static final int id26 = 0x7f0d0037;

    public static final int id27 = 0x7f0d0060;

    public static final int id28 = 0x7f0d0021;

    public static final int id29 = 0x7f0d001d;

    public static final int id30 = 0x7f0d0140;

    /**
     * RateDialog casts the view with this id to PlusOneButton, so the layout must place a
     * PlusOneButton under it.
     */
    public static final int plusOneView = 0x7f0d0139;

    /**
     * Must name a TextView, as must subtitleView, since RateDialog casts both and fills them with
     * HTML-parsed text.
     */
    public static final int messageView = 0x7f0d013e;

    public static final int id31 = 0x7f0d0056;

    /**
     * RateAlertDialog maps this to BUTTON_NEUTRAL through its else branch; RateDialog treats it,
     * and a cancel, the same as laterButton.
     */
    public static final int noThanksButton = 0x7f0d013a;

    public static final int id32 = 0x7f0d0153;

    public static final int id33 = 0x7f0d0154;

    /**
     * BUTTON_NEGATIVE in RateAlertDialog; in RateDialog it moves the +1 state to PLUSONE_STATE_1
     * unless that state is already DONE.
     */
    public static final int laterButton = 0x7f0d013b;

}
