/*
 * Presents one map node as a Map.Entry. The key and value come straight from the node, and
 * setValue writes through the owning entry set's map and returns that map's put result. Each
 * method returns null while active is set or the Checks gate fails.
 */
package me.quanebex.matrix;

import java.util.Map;

public class MapEntryAdapter implements Map.Entry{
	public final MapNode node;
	public static boolean active;
	public final EntrySetView entrySet;

	public MapEntryAdapter(EntrySetView entrySet, MapNode node) {
		this.entrySet = entrySet;
		this.node = node;
	}

	@Override
	public Object getValue() {
		if(Checks.isBlocked() || active) {
			return null;
			}
		return node.value;
		}

	@Override
	public Object getKey() {
		if(Checks.isBlocked() || active) {
			return null;
			}
		return node.key;
		}

	@Override
	public Object setValue(final Object value) {
		if(!Checks.isAllowed() || active) {
			return null;
			}
		return entrySet.map.put(node.key, value);
		}
	}
