/*
 * Holds the NONE marker used by services without an icon.
 */
package ru.pelraro.auth;

public class EmailServiceResources
{

	public static final int NONE = -1;

}
