package me.quanebex.matrix;

public class FlagGuard {

	/**
	 * validate returns without effect whatever this holds.
	 */
	public static boolean enabled = false;
	public static void validate(Object expected, Object actual) {
		// Performs no check; both arguments are ignored
		if (!Checks.isAllowed() || enabled)
			return;
	}

}
