/*
 * Copies the alert dialog styleable and its attribute indexes from the generated R into short
 * names in ru.pelraro.uikit. Each field holds the same value as the R.styleable field it names;
 * there is no state.
 */
package ru.pelraro.uikit;

/**
 * The alert dialog styleable read by AlertController: the array and the index of each attribute
 * in it, taken from the generated R (res/values/uikit_values.xml, UikitAlertDialog).
 */
public final class Styleable {
    /**
     * Each index below is a position within this array. It is only meaningful for a TypedArray
     * obtained with this same array; used with another array, it would read the wrong attribute.
     */
    public static final int[] alertDialog = R.styleable.UikitAlertDialog;

    /**
     * These entries are the library's own attributes, each naming a layout for the dialog or for
     * one kind of list row.
     */
    public static final int layout = R.styleable.UikitAlertDialog_uikitAlertLayout;
    public static final int listLayout = R.styleable.UikitAlertDialog_uikitListLayout;
    public static final int multiChoiceItemLayout = R.styleable.UikitAlertDialog_uikitMultiChoiceItemLayout;
    public static final int singleChoiceItemLayout = R.styleable.UikitAlertDialog_uikitSingleChoiceItemLayout;
    public static final int listItemLayout = R.styleable.UikitAlertDialog_uikitListItemLayout;

    /**
     * The android_ entries are platform attributes declared inside the same styleable, so their
     * indexes are also positions in this array.
     */
    public static final int fullDark = R.styleable.UikitAlertDialog_android_fullDark;
    public static final int topDark = R.styleable.UikitAlertDialog_android_topDark;
    public static final int centerDark = R.styleable.UikitAlertDialog_android_centerDark;
    public static final int bottomDark = R.styleable.UikitAlertDialog_android_bottomDark;
    public static final int fullBright = R.styleable.UikitAlertDialog_android_fullBright;
    public static final int topBright = R.styleable.UikitAlertDialog_android_topBright;
    public static final int centerBright = R.styleable.UikitAlertDialog_android_centerBright;
    public static final int bottomBright = R.styleable.UikitAlertDialog_android_bottomBright;
    public static final int bottomMedium = R.styleable.UikitAlertDialog_android_bottomMedium;
}
