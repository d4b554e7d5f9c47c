/*
 * Checks the map and set factories of d: maps built from parallel key and value arrays or from
 * three key and value pairs, and sets built from any number of items. Each result must equal a
 * plain HashMap or HashSet holding the same contents, and must throw UnsupportedOperationException
 * on any change.
 */
package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void mapsFromKeyAndValueArraysAreReadOnly() {
        Map<String, Integer> map = d.a(new String[] {"one", "two", "three"}, new Integer[] {1, 2, 3});
        Map<String, Integer> expected = new HashMap<>();
        expected.put("one", 1);
        expected.put("two", 2);
        expected.put("three", 3);
        assertEquals(expected, map);
        assertThrows(UnsupportedOperationException.class, () -> map.put("four", 4));
        // Map equality compares only entries, so the maps from d.a and d.b can match whatever
        // their classes.
        assertEquals(d.b("one", 1), d.a(new String[] {"one"}, new Integer[] {1}));
        assertEquals(0, d.a(new String[0], new Integer[0]).size());
    }

    @Test
    public void unequalArrayLengthsAreRefused() {
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> d.a(new String[] {"one", "two"}, new Integer[] {1}));
        // The message gives the key count first and the value count second, here 2 and 1.
        assertEquals("Key and values array lengths not equal: 2 != 1", error.getMessage());
    }

    @Test
    public void threePairsKeepTheLastValueOfARepeatedKey() {
        // Key "a" appears twice, so the map holds two entries and the later value 3 wins.
        Map<String, Integer> map = d.a("a", 1, "b", 2, "a", 3);
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(3), map.get("a"));
        assertThrows(UnsupportedOperationException.class, map::clear);
    }

    @Test
    public void setsOfAnyNumberOfItemsAreReadOnly() {
        // The sizes run from empty up to five and then straddle 256, with 256 and 257.
        for (int size : new int[] {0, 1, 2, 3, 4, 5, 256, 257}) {
            Integer[] items = new Integer[size];
            for (int i = 0; i < size; i++) {
                items[i] = i;
            }
            Set<Integer> set = d.<Integer>a(items);
            assertEquals(new HashSet<>(Arrays.asList(items)), set);
            assertThrows(UnsupportedOperationException.class, () -> set.add(-1));
        }
    }
}
