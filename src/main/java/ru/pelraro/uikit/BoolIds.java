package ru.pelraro.uikit;

// Boolean resource ids
public final class BoolIds
{
	/**
	 * Sole constant, inlined into callers; it must match the compiled boolean resource id.
	 */
	public static final int a = 2131296256;
}
