// Stand-in for libGDX (com.badlogic.gdx.utils.Array): written for this project, not libGDX's code.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Ordered, resizable list; iterating while the array changes does not throw. */
public class Array<T> implements Iterable<T> {
    public int b_3; // size
    private Object[] items;

    public Array() {
        this(16);
    }

    public Array(int capacity) {
        items = new Object[Math.max(capacity, 1)];
    }

    public void add(T value) {
        if (b_3 == items.length) items = java.util.Arrays.copyOf(items, b_3 * 2);
        items[b_3++] = value;
    }

    public void a(T value) {
        add(value);
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= b_3) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b_3);
        return (T) items[index];
    }

    public T b(int index) {
        return get(index);
    }

    public void clear() {
        java.util.Arrays.fill(items, 0, b_3, null);
        b_3 = 0;
    }

    public void a() {
        clear();
    }

    /** indexOf; identity compares with ==, otherwise with equals. */
    public int b(T value, boolean identity) {
        for (int k = 0; k < b_3; k++)
            if (identity || value == null ? items[k] == value : value.equals(items[k])) return k;
        return -1;
    }

    public boolean a(T value, boolean identity) {
        return b(value, identity) >= 0;
    }

    public T removeIndex(int index) {
        T value = get(index);
        System.arraycopy(items, index + 1, items, index, --b_3 - index);
        items[b_3] = null;
        return value;
    }

    public T c(int index) {
        return removeIndex(index);
    }

    public boolean removeValue(T value, boolean identity) {
        int k = b(value, identity);
        if (k >= 0) removeIndex(k);
        return k >= 0;
    }

    public boolean c(T value, boolean identity) {
        return removeValue(value, identity);
    }

    @SuppressWarnings("unchecked")
    public <V> V[] toArray(Class<V> type) {
        V[] out = (V[]) java.lang.reflect.Array.newInstance(type, b_3);
        System.arraycopy(items, 0, out, 0, b_3);
        return out;
    }

    public Iterator<T> iterator() {
        // Each call builds a fresh iterator, so nested loops over one array work here. libGDX by
        // default reuses its two cached iterators and throws a GdxRuntimeException when iterator()
        // is used nested.
        return new Iterator<T>() {
            int next;

            public boolean hasNext() {
                return next < b_3;
            }

            public T next() {
                if (next >= b_3) throw new NoSuchElementException(String.valueOf(next));
                return get(next++);
            }

            public void remove() {
                removeIndex(--next);
            }
        };
    }
}
