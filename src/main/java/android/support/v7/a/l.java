/*
 * Holds fifteen int constants, a through o, with consecutive values from 2131099648 to 2131099662,
 * so each letter's value is the previous one plus one.
 */
package android.support.v7.a;

public final class l
{
    public static final int a = 2131099648;
    public static final int b = 2131099649;
    public static final int c = 2131099650;
    public static final int d = 2131099651;
    public static final int e = 2131099652;
    public static final int f = 2131099653;
    public static final int g = 2131099654;
    public static final int h = 2131099655;
    public static final int i = 2131099656;
    public static final int j = 2131099657;
    public static final int k = 2131099658;
    public static final int l = 2131099659;
    public static final int m = 2131099660;
    public static final int n = 2131099661;
    public static final int o = 2131099662;
    
    /**
     * The class has no instance state, so the public constructor builds an empty object; every
     * value is read statically.
     */
    public l()
    {
    }
}
