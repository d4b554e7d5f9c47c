/*
 * Static factories that build small unmodifiable maps and sets, choosing either a compact
 * array-backed collection or a hash collection by size. The public methods dispatch on element
 * count. Zero and one element return the platform's empty and singleton views. Larger counts fill
 * a new collection from the private size-based builders and wrap it as unmodifiable. Every public
 * path passes false for the load-factor flag, so the 256 cut-off and load factor 1.0 are what
 * apply.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class d {
    /**
     * Helper for the array-based map factory. It sizes the map for all keys, then copies the pairs
     * in index order. The result is still mutable, so the caller wraps it.
     */
    private static <K, V> Map<K, V> a(int size, boolean useDefaultLoadFactor, K[] keys, V[] values) {
        Map<K, V> createdMap = b(size, useDefaultLoadFactor);
        a(createdMap, keys, values);
        return createdMap;
    }

    /**
     * Builds a three-entry map. A repeated key is overwritten by the later put, so duplicates
     * leave fewer than three entries.
     */
    public static <K, V> Map<K, V> a(K key1, V value1, K key2, V value2, K key3, V value3) {
        Map<K, V> createdMap = b(3, false);
        createdMap.put(key1, value1);
        createdMap.put(key2, value2);
        createdMap.put(key3, value3);
        return Collections.unmodifiableMap(createdMap);
    }

    public static <K, V> Map<K, V> a(K[] keys, V[] values) {
        Map<K, V> unmodifiableMap;
        // The length check runs first, so mismatched arrays fail with IllegalArgumentException
        // before any map is built. A null keys array throws NullPointerException when its length
        // is read.
        b(keys, values);
        switch (keys.length) {
            case 0:
                unmodifiableMap = b();
                break;
            case 1:
                unmodifiableMap = b(keys[0], values[0]);
                break;
            default:
                // Two or more pairs: for example, three keys give an ArrayMap of capacity 3, since
                // 3 is not above 256.
                unmodifiableMap = Collections.unmodifiableMap(a(keys.length, false, keys, values));
                break;
        }
        return unmodifiableMap;
    }

    @Deprecated
    public static <T> Set<T> a() {
        // Returns the shared immutable empty set. Adding to it throws
        // UnsupportedOperationException.
        return Collections.emptySet();
    }

    // Small collections use the compact array-backed set, larger ones a hash set.
    private static <T> Set<T> a(int size, boolean useDefaultLoadFactor) {
        float loadFactor = useDefaultLoadFactor ? 0.75f : 1.0f;
        // Example: 300 items with the flag false exceed 256 and get HashSet(300, 1.0f), while 10
        // items get ArraySet(10). With the flag true, the cut-off drops to 128 and the load factor
        // to 0.75.
        if (size > (useDefaultLoadFactor ? 128 : 256)) {
            return new HashSet<>(size, loadFactor);
        }
        return new ArraySet<>(size);
    }

    /**
     * Collections.addAll drops duplicates, so the set can end up smaller than items.length.
     */
    private static <T> Set<T> a(int size, boolean useDefaultLoadFactor, T[] items) {
        Set<T> createdSet = a(size, useDefaultLoadFactor);
        Collections.addAll(createdSet, items);
        return createdSet;
    }

    @Deprecated
    public static <T> Set<T> a(T item) {
        return Collections.singleton(item);
    }

    @Deprecated
    public static <T> Set<T> a(T item1, T item2) {
        // If item1 equals item2, the second add is a no-op and the set holds one element.
        Set<T> createdSet = a(2, false);
        createdSet.add(item1);
        createdSet.add(item2);
        return Collections.unmodifiableSet(createdSet);
    }

    @Deprecated
    public static <T> Set<T> a(T item1, T item2, T item3) {
        Set<T> createdSet = a(3, false);
        createdSet.add(item1);
        createdSet.add(item2);
        createdSet.add(item3);
        return Collections.unmodifiableSet(createdSet);
    }

    @Deprecated
    public static <T> Set<T> a(T item1, T item2, T item3, T item4) {
        Set<T> createdSet = a(4, false);
        createdSet.add(item1);
        createdSet.add(item2);
        createdSet.add(item3);
        createdSet.add(item4);
        return Collections.unmodifiableSet(createdSet);
    }

    @Deprecated
    public static <T> Set<T> a(T... items) {
        Set<T> unmodifiableSet;
        // Counts up to four reuse the fixed-arity overloads. A null varargs array throws
        // NullPointerException here.
        switch (items.length) {
            case 0:
                unmodifiableSet = a();
                break;
            case 1:
                unmodifiableSet = a(items[0]);
                break;
            case 2:
                unmodifiableSet = a(items[0], items[1]);
                break;
            case 3:
                unmodifiableSet = a(items[0], items[1], items[2]);
                break;
            case 4:
                unmodifiableSet = a(items[0], items[1], items[2], items[3]);
                break;
            default:
                // Five or more items go through the size-based builder and are then wrapped as
                // unmodifiable.
                unmodifiableSet = Collections.unmodifiableSet(a(items.length, false, items));
                break;
        }
        return unmodifiableSet;
    }

    private static <K, V> void a(Map<K, V> map, K[] keys, V[] values) {
        for (int i = 0; i < keys.length; i++) {
            // Precondition: values.length equals keys.length, which the public caller checks
            // first. A later duplicate key replaces the earlier value.
            map.put(keys[i], values[i]);
        }
    }

    public static <K, V> Map<K, V> b() {
        return Collections.emptyMap();
    }

    // Small maps use the compact array-backed map, larger ones a hash map.
    private static <K, V> Map<K, V> b(int size, boolean useDefaultLoadFactor) {
        float loadFactor = useDefaultLoadFactor ? 0.75f : 1.0f;
        // Uses the same 256/128 cut-off as the set builder. For example, 257 entries with the flag
        // false get HashMap(257, 1.0f).
        if (size > (useDefaultLoadFactor ? 128 : 256)) {
            return new HashMap<>(size, loadFactor);
        }
        return new ArrayMap<>(size);
    }

    public static <K, V> Map<K, V> b(K key, V value) {
        // Returns an immutable one-entry map. Collections.singletonMap accepts a null key or
        // value.
        return Collections.singletonMap(key, value);
    }

    private static <K, V> void b(K[] keys, V[] values) {
        // Example: 3 keys and 2 values throw with a message ending in 3 != 2.
        if (keys.length != values.length) {
            throw new IllegalArgumentException(
                    "Key and values array lengths not equal: " + keys.length + " != " + values.length);
        }
    }
}
