/*
 * Keeps items without holding them alive. Items are compared by identity, not equals, and are
 * stored at most once. remove and getAll prune references they find cleared.
 */
package ru.pelraro.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list that holds its items weakly. Collected items drop out on the next call.
 */
public class WeakList<T> {

    private final ArrayList<WeakReference<T>> items = new ArrayList<WeakReference<T>>();

    public synchronized void add(T item) {
        // A null is ignored, and an item already present by identity is not added twice.
        if (item != null && !contains(item)) {
            items.add(new WeakReference<T>(item));
        }
    }

    public synchronized boolean remove(T item) {
        for (Iterator<WeakReference<T>> i = items.iterator(); i.hasNext(); ) {
            T value = i.next().get();
            // Cleared references met before the match are dropped along the way. The scan stops at
            // the first match, so later cleared references stay until the next scan.
            if (value == null || value == item) {
                i.remove();
                if (value == item) {
                    return true;
                }
            }
        }
        return false;
    }

    public synchronized boolean contains(T item) {
        for (WeakReference<T> ref : items) {
            if (ref.get() == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy of the items still alive, so callers may change the list while walking it.
     */
    public synchronized List<T> getAll() {
        ArrayList<T> result = new ArrayList<T>(items.size());
        for (Iterator<WeakReference<T>> i = items.iterator(); i.hasNext(); ) {
            T value = i.next().get();
            if (value == null) {
                i.remove();
            } else {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Counts through getAll, so cleared references are pruned before counting.
     */
    public synchronized int size() {
        return getAll().size();
    }

    public synchronized void clear() {
        items.clear();
    }
}
