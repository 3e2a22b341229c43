/*
 * Holds a flat table of int constants as public static final fields, read by name through the
 * class with no instance, state or call order involved.
 */
package ru.pelraro.ratedialogs;

/**
 * Each value is a compile-time constant, so Java copies it into every class that reads it;
 * changing a value means recompiling those readers, not just this class.
 */
public final class AttrRes {

    public static final int attr01 = 0x7f010059;

    public static final int attr02 = 0x7f01005a;

    public static final int attr03 = 0x7f01005b;

    public static final int attr04 = 0x7f01005c;

    public static final int attr05 = 0x7f01005d;

    public static final int attr06 = 0x7f01005e;

    /**
     * Values do not follow the numbering of the names (attr07 is lower than attr01), so look a
     * constant up by name, never by position; no value repeats within the class.
     */
    public static final int attr07 = 0x7f01002b;

    public static final int attr08 = 0x7f01002c;

    public static final int attr09 = 0x7f01002d;

    public static final int attr10 = 0x7f01010d;

    public static final int attr11 = 0x7f010114;

    public static final int attr12 = 0x7f010111;

    public static final int attr13 = 0x7f010113;

    public static final int attr14 = 0x7f010112;

    public static final int attr15 = 0x7f010052;

    public static final int attr16 = 0x7f010053;

    public static final int attr17 = 0x7f010054;

    public static final int attr18 = 0x7f010055;

    public static final int attr19 = 0x7f010056;

    public static final int attr20 = 0x7f01010e;

    public static final int attr21 = 0x7f010110;

    public static final int attr22 = 0x7f01010f;

    public static final int attr23 = 0x7f010051;

    public static final int attr24 = 0x7f010117;

    public static final int attr25 = 0x7f010119;

    public static final int attr26 = 0x7f010118;

    public static final int attr27 = 0x7f010116;

    public static final int attr28 = 0x7f01011b;

    public static final int attr29 = 0x7f01011a;

    public static final int attr30 = 0x7f010115;

    public static final int attr31 = 0x7f010057;

    public static final int attr32 = 0x7f010058;

}
