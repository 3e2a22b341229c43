/*
 * Eight literal layout id constants: a–f consecutive from 2130968576, and g and h at
 * 2130968586–2130968587. date_picker_dialog is taken from R.layout.
 */
package ru.pelraro.uikit;

//Layout resource ids
public final class LayoutIds
{
	public static final int a = 2130968576;
	public static final int b = 2130968577;
	public static final int c = 2130968578;
	public static final int d = 2130968579;
	public static final int e = 2130968580;
	public static final int f = 2130968581;
	public static final int g = 2130968586;
	public static final int h = 2130968587;

	public static final int date_picker_dialog = R.layout.date_picker_dialog;
}
