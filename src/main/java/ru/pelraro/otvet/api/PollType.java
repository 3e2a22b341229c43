/*
 * Poll types; fromName throws IllegalArgumentException for unknown names.
 */
package ru.pelraro.otvet.api;

public enum PollType {
	S,
	C;

	public static PollType fromName(String name) {
		return Enum.valueOf(PollType.class, name);
	}

	public static PollType[] getAll() {
		return values().clone();
	}
}
