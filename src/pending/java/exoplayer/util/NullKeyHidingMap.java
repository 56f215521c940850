/*
 * Wraps a map from string keys to lists so that an entry under the null key is hidden from
 * containsKey, get, size and isEmpty, while keySet and entrySet are filtered views built with a_2
 * predicates. Every call not overridden here, such as put, remove and values, goes through
 * ForwardingMap straight to the backing map.
 */
package exoplayer.util;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyHidingMap<V> extends ForwardingMap<String, List<V>> {
    public final Map<String, List<V>> backing;

    public NullKeyHidingMap(Map<String, List<V>> map) {
        this.backing = map;
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final boolean containsKey(Object obj) {
        // Null short-circuits to false, so the backing map is never queried with a null key.
        return obj != null && super.containsKey(obj);
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final boolean containsValue(Object obj) {
        return super.standardContainsValue(obj);
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final Set<Map.Entry<String, List<V>>> entrySet() {
        return Sets.filter(super.entrySet(), new com.google.common.reflect.a_2(5));
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final boolean equals(Object obj) {
        // Null is never equal; otherwise Guava's standardEquals compares through this map's own
        // entrySet.
        return obj != null && super.standardEquals(obj);
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final List<V> get(Object obj) {
        // A null key yields null even when the backing map holds an entry under null.
        if (obj == null) {
            return null;
        }
        return (List) super.get(obj);
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final int hashCode() {
        // Guava's standardHashCode is computed from this map's own entrySet.
        return super.standardHashCode();
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final boolean isEmpty() {
        if (!super.isEmpty()) {
            // A non-empty backing map counts as empty only when its sole entry is under null:
            // {null=[x]} is empty, {null=[x], "a"=[y]} is not.
            return super.size() == 1 && super.containsKey(null);
        }
        return true;
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final Set<String> keySet() {
        return Sets.filter(super.keySet(), new com.google.common.reflect.a_2(4));
    }

    @Override // com.google.common.collect.ForwardingMap, java.util.Map
    public final int size() {
        // One is subtracted when a null key is present, so backing keys {null, "a", "b"} give size
        // 2.
        return super.size() - (super.containsKey(null) ? 1 : 0);
    }

    @Override // com.google.common.collect.ForwardingObject
    public final Map<String, List<V>> delegate() {
        return this.backing;
    }
}
