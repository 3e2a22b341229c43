/*
 * Maps rank names to level numbers and classifies levels 1 and 2 as basic.
 */
package ru.pelraro.otvet.api;

import ru.pelraro.util.ObjectPairMap;

public class UserLevel {
	private static ObjectPairMap<Integer, String> values = new ObjectPairMap<Integer, String>(
			1, "Новичок",
			2, "Ученик",
			3, "Знаток",
			4, "Профи",
			5, "Мастер",
			6, "Гуру",
			9, "Мыслитель",
			7, "Мудрец",
			41, "Просветленный",
			81, "Оракул",
			121, "Гений",
			13, "Искусственный Интеллект",
			8, "Высший разум");

	/**
	 * Level 0 or 3 gives true and 1 or 2 gives false, so unknown values count as outside the basic
	 * levels.
	 */
	public static boolean isOutsideBasicLevels(int level) {
		return level < 1 || level > 2;
	}

	/**
	 * Level 0 or -1 gives false here, unlike isOutsideBasicLevels.
	 */
	public static boolean isAboveBasicLevel(int level) {
		return level > 2;
	}

	/**
	 * A null key for an unknown name would throw NullPointerException on unboxing.
	 */
	public static boolean isOutsideBasicLevels(String levelName) {
		return isOutsideBasicLevels(values.getKey(levelName));
	}

	public static boolean isAboveBasicLevel(String levelName) {
		return isAboveBasicLevel(values.getKey(levelName));
	}
}
