package me.quanebex.matrix;

/**
 * The pair of keys of a DualKeyMap.
 */
public class KeyValue<K, P> {
    public final K key;
    public final P subKey;

    public KeyValue(K key, P subKey) {
        this.key = key;
        this.subKey = subKey;
    }
}
