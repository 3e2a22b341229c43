/*
 * Holds integer identifiers as public static final int fields for other code to read by name, in
 * two groups. In the first group each value is written as a literal, and each field name ends with
 * the hex spelling of its own value, so attr7f03001f holds 0x7f03001f, which is 2130903071. The
 * second group copies layout identifiers out of the generated R class under names of this class's
 * own. There are no methods and no instance state, so reading a field is the class's whole use.
 */
package ru.pelraro.ids;

import ru.pelraro.R;

/**
 * Final and with no instance members. The literal fields below are compile-time constants, so Java
 * copies their values into every class that reads them, and those classes must be recompiled if a
 * value here changes.
 */
public final class AttrIds2 {
    /**
     * Fields are not declared in value order. This one is 0x7f03001f, while the smallest value,
     * 0x7f030000 = 2130903040, sits further down. Order does not affect lookups, because every
     * field is read by name.
     */
    public static final int attr7f03001f = 2130903071;
    public static final int attr7f030021 = 2130903073;
    public static final int attr7f030022 = 2130903074;
    public static final int attr7f03002a = 2130903082;
    public static final int attr7f03002b = 2130903083;
    public static final int attr7f03002c = 2130903084;
    public static final int attr7f03002d = 2130903085;
    public static final int attr7f03002e = 2130903086;
    public static final int attr7f03002f = 2130903087;
    public static final int attr7f030030 = 2130903088;
    public static final int attr7f030031 = 2130903089;
    public static final int attr7f030032 = 2130903090;
    public static final int attr7f030034 = 2130903092;
    public static final int attr7f030035 = 2130903093;
    public static final int attr7f030037 = 2130903095;
    public static final int attr7f03003a = 2130903098;
    public static final int attr7f03003d = 2130903101;
    public static final int attr7f03003f = 2130903103;
    public static final int attr7f030043 = 2130903107;
    public static final int attr7f030044 = 2130903108;
    public static final int attr7f030045 = 2130903109;
    public static final int attr7f030046 = 2130903110;
    public static final int attr7f030047 = 2130903111;
    public static final int attr7f03004a = 2130903114;
    public static final int attr7f03004b = 2130903115;
    public static final int attr7f03004c = 2130903116;
    /**
     * This is the smallest value in the group. Each literal equals 2130903040 plus the hex offset
     * at the end of its name: attr7f03004d is 2130903040 + 0x4d (77) = 2130903117. The offsets are
     * not contiguous; for example, 0x17 to 0x1b and 0x20 have no field.
     */
    public static final int attr7f030000 = 2130903040;
    public static final int attr7f03004d = 2130903117;
    public static final int attr7f03004e = 2130903118;
    public static final int attr7f03004f = 2130903119;
    public static final int attr7f030050 = 2130903120;
    public static final int attr7f030051 = 2130903121;
    public static final int attr7f030052 = 2130903122;
    public static final int attr7f030053 = 2130903123;
    public static final int attr7f030059 = 2130903129;
    public static final int attr7f03005a = 2130903130;
    public static final int attr7f03005d = 2130903133;
    public static final int attr7f030060 = 2130903136;
    public static final int attr7f030062 = 2130903138;
    /**
     * From here, offsets 0x01 through 0x16 run without a gap, with values from 2130903041 to
     * 2130903062.
     */
    public static final int attr7f030001 = 2130903041;
    public static final int attr7f030002 = 2130903042;
    public static final int attr7f030003 = 2130903043;
    public static final int attr7f030004 = 2130903044;
    public static final int attr7f030005 = 2130903045;
    public static final int attr7f030006 = 2130903046;
    public static final int attr7f030007 = 2130903047;
    public static final int attr7f030008 = 2130903048;
    public static final int attr7f030009 = 2130903049;
    public static final int attr7f03000a = 2130903050;
    public static final int attr7f03000b = 2130903051;
    public static final int attr7f03000c = 2130903052;
    public static final int attr7f03000d = 2130903053;
    public static final int attr7f03000e = 2130903054;
    public static final int attr7f03000f = 2130903055;
    public static final int attr7f030010 = 2130903056;
    public static final int attr7f030011 = 2130903057;
    public static final int attr7f030012 = 2130903058;
    public static final int attr7f030013 = 2130903059;
    public static final int attr7f030014 = 2130903060;
    public static final int attr7f030015 = 2130903061;
    public static final int attr7f030016 = 2130903062;
    public static final int attr7f03001c = 2130903068;
    public static final int attr7f03001d = 2130903069;
    public static final int attr7f03001e = 2130903070;

    // Named layouts, tied to the generated R.
    public static final int actionListItem = R.layout.action_list_item;
    /**
     * These fields take their values from R at build time rather than from literals, so they
     * follow R when the layouts are regenerated. actionListItem, above this line, is the only one
     * whose name differs from the R.layout entry it reads.
     */
    public static final int confirmation_activity = R.layout.confirmation_activity;
    public static final int doregistration = R.layout.doregistration;
    public static final int fragment_confirmation_question = R.layout.fragment_confirmation_question;
    public static final int fragment_registration = R.layout.fragment_registration;
}
