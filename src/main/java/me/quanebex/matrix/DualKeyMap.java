/*
 * Declares a map contract whose values are addressed by a pair of keys, with keys and entries
 * exposed as KeyValue pairs.
 */
package me.quanebex.matrix;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface DualKeyMap<K, P, V> {
    V put(K key1, P key2, V value);

    V get(K key1, P key2);

    V replace(K key1, P key2, V value);

    Set<Map.Entry<KeyValue<K, P>, V>> entrySet();

    Set<KeyValue<K, P>> keySet();

    int size();

    Collection<V> values();

    boolean isEmpty();

    V putIfAbsent(K k, P p, V v);
}
