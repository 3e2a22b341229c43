/*
 * Holds six int compile-time constants filling 2131165184 to 2131165189, though name order differs
 * from value order.
 */
package android.support.v7.a;

public final class e
{
    public static final int a = 2131165186;
    public static final int b = 2131165184;
    public static final int c = 2131165187;
    public static final int d = 2131165188;
    public static final int e = 2131165185;
    public static final int f = 2131165189;
    
    public e()
    {
    }
}
