/*
 * Holds six int compile-time constants, a through f, whose values run consecutively from
 * 2130968576 to 2130968581.
 */
package android.support.v7.a;

public final class c
{
    public static final int a = 2130968576;
    public static final int b = 2130968577;
    public static final int c = 2130968578;
    public static final int d = 2130968579;
    public static final int e = 2130968580;
    public static final int f = 2130968581;
    
    public c()
    {
    }
}
