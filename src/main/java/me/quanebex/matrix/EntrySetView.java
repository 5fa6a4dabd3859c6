package me.quanebex.matrix;

import java.util.Map;

/**
 * The entry set of a map, whose entries MapEntryAdapter wraps.
 */
public class EntrySetView {
    public final Map<Object, Object> map;

    public EntrySetView(Map<Object, Object> map) {
        this.map = map;
    }
}
