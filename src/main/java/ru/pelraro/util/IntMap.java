/*
 * Looks up int values by int key with a linear scan over two parallel arrays filled once in the
 * constructor. A lookup therefore takes time in proportion to the number of pairs.
 */
package ru.pelraro.util;

/**
 * A fixed map of int keys to int values, built from key, value pairs. get gives
 * Integer.MIN_VALUE for a missing key.
 */
public class IntMap {

    private final int[] keys;
    private final int[] values;

    public IntMap(int... pairs) {
        // An odd count leaves the last key without a value. For example, (1, 10, 2) is rejected.
        if (pairs.length % 2 != 0) {
            throw new IllegalArgumentException("key without a value");
        }
        keys = new int[pairs.length / 2];
        values = new int[pairs.length / 2];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = pairs[2 * i];
            values[i] = pairs[2 * i + 1];
        }
    }

    private int indexOf(int key) {
        for (int i = 0; i < keys.length; i++) {
            // With a repeated key the first pair wins: pairs (5, 1, 5, 2) give get(5) == 1.
            if (keys[i] == key) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(int key) {
        return indexOf(key) >= 0;
    }

    public int get(int key) {
        return getOrDefault(key, Integer.MIN_VALUE);
    }

    public int getOrDefault(int key, int defaultValue) {
        int i = indexOf(key);
        return i < 0 ? defaultValue : values[i];
    }

    public int size() {
        return keys.length;
    }
}
