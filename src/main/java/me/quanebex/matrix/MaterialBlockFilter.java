/*
 * Holds a material array for subclasses that map a block to a BlockState, with equality and
 * hashing based on the array's contents, plus a static XOR string transform. A shared static guard
 * flag, when set, makes the setter ignore input, the getter return null, equality fail and the
 * hash a fixed constant.
 */
package me.quanebex.matrix;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.block.Block;

public abstract class MaterialBlockFilter {
	private Material[] materials;

	public void setMaterials(Material[] materials) {
		if (!guard) {
			this.materials = materials;
		}
	}

	public abstract BlockState resolve(Block block);

	@Override
	public int hashCode() {
		if (guard) return 1435234526;
		final int PRIME = 59;
		int result = 1;
		// A null array hashes to 0, so null materials give 1 * 59 + 0 = 59.
		result = result * PRIME + Arrays.deepHashCode(getMaterials());
		return result;
	}

	public boolean canEqual(final Object other) {
		if (guard) return false;
		return other instanceof MaterialBlockFilter;
	}

	@Override
	public boolean equals(final Object o) {
		if (guard) return false;
		if (o == this) return true;
		if (!(o instanceof MaterialBlockFilter)) return false;
		MaterialBlockFilter filter = (MaterialBlockFilter) o;
		// Calling canEqual on the other object lets a subclass that overrides canEqual refuse the
		// match, which keeps equality symmetric.
		if (!filter.canEqual(this) || !Arrays.deepEquals(this.getMaterials(), filter.getMaterials())) return false;
		return true;
	}

	public Material[] getMaterials() {
		return guard ? null : this.materials;
	}

	public static boolean guard;


	// Walks the string from its last character, alternating between two XOR keys.
	public static String xorString(String input) {
		if (guard) return null;
		char[] output = new char[input.length()];
		int firstKey = (3 << 3) ^ 4;
		int secondKey = (5 << 4) ^ ((2 << 2) ^ 1);
		int i = input.length() - 1;
		while (i >= 0) {
			output[i] = (char) (input.charAt(i) ^ firstKey);
			--i;
			// This check is needed for odd lengths, where the last pass handles a single
			// character, using the first key.
			if (i < 0) break;
			output[i] = (char) (input.charAt(i) ^ secondKey);
			--i;
		}
		return new String(output);
	}
}
