/*
 * Static factories that let the element types be inferred at the call site.
 */
package com.android.inputmethod.latin.app.utils;

import java.util.ArrayList;
import java.util.WeakHashMap;

/** Typed factories for collections. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    public static <K, V> WeakHashMap<K, V> newWeakHashMap() {
        // Keys are held weakly, so an entry disappears once nothing else refers to its key.
        return new WeakHashMap<>();
    }
}
