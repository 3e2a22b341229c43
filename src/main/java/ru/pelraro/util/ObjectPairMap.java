package ru.pelraro.util;

import java.util.ArrayList;

/**
 * A fixed list of key, value pairs that can be looked up either way. A key may appear in several
 * pairs; a lookup by value gives the key of the first pair holding that value.
 */
public class ObjectPairMap<K, V> {

    private final ArrayList<K> keys = new ArrayList<K>();
    private final ArrayList<V> values = new ArrayList<V>();

    @SuppressWarnings("unchecked")
    public ObjectPairMap(Object... pairs) {
        if (pairs.length % 2 != 0) {
            throw new IllegalArgumentException("key without a value");
        }
        for (int i = 0; i < pairs.length; i += 2) {
            keys.add((K) pairs[i]);
            values.add((V) pairs[i + 1]);
        }
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Null when no pair holds the value.
     */
    public K getKey(V value) {
        return getKeyOrDefault(value, null);
    }

    public K getKeyOrDefault(V value, K defaultKey) {
        for (int i = 0; i < values.size(); i++) {
            if (same(values.get(i), value)) {
                return keys.get(i);
            }
        }
        return defaultKey;
    }

    public V getValue(K key) {
        return getValueOrDefault(key, null);
    }

    public V getValueOrDefault(K key, V defaultValue) {
        for (int i = 0; i < keys.size(); i++) {
            if (same(keys.get(i), key)) {
                return values.get(i);
            }
        }
        return defaultValue;
    }

    public int size() {
        return keys.size();
    }
}
