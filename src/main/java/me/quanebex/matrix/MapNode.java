/*
 * Mutable key and value pair that MapEntryAdapter reads through.
 */
package me.quanebex.matrix;

public class MapNode {
    public Object key;
    public Object value;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
