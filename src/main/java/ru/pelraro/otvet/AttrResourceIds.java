/*
 * Thirteen int constants with no behaviour, each one greater than the one before, from 2130968576
 * to 2130968588; in hexadecimal each value matches its name's suffix, so 2130968576 is 0x7F040000.
 */
package ru.pelraro.otvet;

public final class AttrResourceIds {
    public static final int ATTR_7F040000 = 2130968576;
    public static final int ATTR_7F040001 = 2130968577;
    public static final int ATTR_7F040002 = 2130968578;
    public static final int ATTR_7F040003 = 2130968579;
    public static final int ATTR_7F040004 = 2130968580;
    public static final int ATTR_7F040005 = 2130968581;
    public static final int ATTR_7F040006 = 2130968582;
    public static final int ATTR_7F040007 = 2130968583;
    public static final int ATTR_7F040008 = 2130968584;
    public static final int ATTR_7F040009 = 2130968585;
    public static final int ATTR_7F04000A = 2130968586;
    public static final int ATTR_7F04000B = 2130968587;
    public static final int ATTR_7F04000C = 2130968588;
}
