/*
 * Attribute resource ids held as compile-time int constants. Their values are inlined into the
 * code that uses them, so changing one only takes effect where that code is recompiled.
 */
package ru.pelraro.ids;

public final class AttrIds {
    public static final int attr_7f040000 = 2130968576;

    public static final int attr_7f040001 = 2130968577;

    public static final int attr_7f040002 = 2130968578;

    public static final int attr_7f040003 = 2130968579;

    public static final int attr_7f040004 = 2130968580;

    public static final int attr_7f040005 = 2130968581;

    public static final int attr_7f040006 = 2130968582;

    public static final int attr_7f040007 = 2130968583;

    public static final int attr_7f040008 = 2130968584;

    public static final int attr_7f040009 = 2130968585;

    public static final int attr_7f04000a = 2130968586;

    public static final int attr_7f04000b = 2130968587;

}
