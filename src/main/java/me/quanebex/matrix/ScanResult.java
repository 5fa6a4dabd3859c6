/*
 * Keeps an enabled flag, a name list and a level. While the static ready flag is true, the getters
 * return null, true and a fixed constant instead of the stored values.
 */
package me.quanebex.matrix;

import java.util.List;

public class ScanResult {
	public static boolean ready;
	private boolean enabled;
	private List<String> names;
	private int level;

	public List<String> getNames() {
		if (ready) {
			return null;
		}
		return names;
	}

	public boolean isEnabled() {
		if (ready) {
			return true;
		}
		return enabled;
	}

	public ScanResult(boolean enabled, List<String> names, int level) {
		this.enabled = enabled;
		this.names = names;
		this.level = level;
	}

	public int getLevel() {
		if (ready) {
			return -137040534;
		}
		return level;
	}
}
