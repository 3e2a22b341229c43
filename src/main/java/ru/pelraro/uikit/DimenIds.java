/*
 * Six literal dimension id constants covering 2131165184 to 2131165189, with b lowest and f
 * highest, not in member order.
 */
package ru.pelraro.uikit;

// Dimension resource ids
public final class DimenIds
{
	public static final int a = 2131165186;
	public static final int b = 2131165184;
	public static final int c = 2131165187;
	public static final int d = 2131165188;
	public static final int e = 2131165185;
	public static final int f = 2131165189;
}
