/*
 * Holds int constants whose names end in their own values, plus four dialog layout references read
 * from R.layout. Each numbered field is set from a literal, so it is a compile-time constant that
 * javac copies into any class reading it, and such classes keep the old number until they are
 * recompiled.
 */
package ru.pelraro.uikit;

/**
 * Only static fields and no declared constructor, so callers read everything through the class
 * name; final stops subclassing.
 */
public final class ResourceAttrs {
    /**
     * Values rise from 2130903040 and each name ends in its own value, so searching for a raw
     * number finds the field that holds it.
     */
    public static final int attr_2130903040 = 2130903040;
    public static final int attr_2130903041 = 2130903041;
    public static final int attr_2130903042 = 2130903042;
    public static final int attr_2130903043 = 2130903043;
    public static final int attr_2130903044 = 2130903044;
    public static final int attr_2130903045 = 2130903045;
    public static final int attr_2130903046 = 2130903046;
    public static final int attr_2130903047 = 2130903047;
    /**
     * Skips from 2130903047 to 2130903049, so no field holds 2130903048 and a value must not be
     * derived by adding one to its neighbour.
     */
    public static final int attr_2130903049 = 2130903049;
    public static final int attr_2130903050 = 2130903050;
    public static final int attr_2130903051 = 2130903051;
    public static final int attr_2130903052 = 2130903052;
    public static final int attr_2130903053 = 2130903053;
    public static final int attr_2130903054 = 2130903054;
    public static final int attr_2130903055 = 2130903055;
    public static final int attr_2130903056 = 2130903056;
    public static final int attr_2130903057 = 2130903057;
    public static final int attr_2130903058 = 2130903058;
    public static final int attr_2130903059 = 2130903059;
    public static final int attr_2130903060 = 2130903060;
    public static final int attr_2130903061 = 2130903061;
    public static final int attr_2130903062 = 2130903062;
    /**
     * From here the steps widen, for example 2130903062 to 2130903070 and then 2130903071 to
     * 2130903083, so a field's place in this list says nothing about the size of the gap before
     * it.
     */
    public static final int attr_2130903070 = 2130903070;
    public static final int attr_2130903071 = 2130903071;
    public static final int attr_2130903083 = 2130903083;
    public static final int attr_2130903107 = 2130903107;
    public static final int attr_2130903108 = 2130903108;
    public static final int attr_2130903109 = 2130903109;
    public static final int attr_2130903110 = 2130903110;
    public static final int attr_2130903111 = 2130903111;
    public static final int attr_2130903122 = 2130903122;
    public static final int attr_2130903123 = 2130903123;
    public static final int attr_2130903129 = 2130903129;
    public static final int attr_2130903130 = 2130903130;
    public static final int attr_2130903133 = 2130903133;
    public static final int attr_2130903136 = 2130903136;
    public static final int attr_2130903138 = 2130903138;

    /**
     * Layouts of the uikit dialogs (alert, its list, and the two progress styles).
     */
    public static final int alertDialogLayout = R.layout.uikit_alert_dialog;
    /**
     * Unlike the numbered fields, these take their values from R.layout, so renaming or removing
     * one of those layouts stops this class compiling instead of leaving a stale number behind.
     */
    public static final int listLayout = R.layout.uikit_select_dialog;
    public static final int horizontalProgressLayout = R.layout.uikit_progress_dialog_horizontal;
    public static final int spinnerProgressLayout = R.layout.uikit_progress_dialog_spinner;
}
