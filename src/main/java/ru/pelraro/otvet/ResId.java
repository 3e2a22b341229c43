/*
 * Holds nine int constants that cover 2131165184 to 2131165192 once each; idLB has the smallest
 * value and idLI the largest.
 */
package ru.pelraro.otvet;

public final class ResId {

	public static final int idLA = 2131165186;
	public static final int idLB = 2131165184;
	public static final int idLC = 2131165187;
	public static final int idLD = 2131165188;
	public static final int idLE = 2131165185;
	public static final int idLF = 2131165189;
	public static final int idLG = 2131165190;
	public static final int idLH = 2131165191;
	public static final int idLI = 2131165192;

}
