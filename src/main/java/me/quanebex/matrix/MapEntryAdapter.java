package me.quanebex.matrix;

import java.util.Map;

public class MapEntryAdapter implements Map.Entry{
	public final MapNode val$node;
	public static boolean active;
	public final EntrySetView this$1;

	public MapEntryAdapter(EntrySetView entrySet, MapNode node) {
		this$1 = entrySet;
		val$node = node;
	}

	@Override
	public Object getValue() {
		if(Checks.isBlocked() || active) {
			return null;
			}
		return val$node.value;
		}

	@Override
	public Object getKey() {
		if(Checks.isBlocked() || active) {
			return null;
			}
		return val$node.key;
		}

	@Override
	public Object setValue(final Object value) {
		if(!Checks.isAllowed() || active) {
			return null;
			}
		return this$1.this$0.put(val$node.key, value);
		}
	}
