/*
 * Static helpers that round by scaling, calling Math.round and scaling back, plus a test for
 * whether a string parses as an int.
 */
package me.quanebex.matrix;

public class NumberUtils {

	public static float roundFloat(float f) throws Exception {
		// Example: 1.23456 becomes 1235 after scaling and rounding, then 1.235.
		return Math.round(f * 1000) / 1000F;
	}

	public static double roundDouble(double d) {
		return Math.round(d * 1000) / 1000D;
	}

	public static boolean isInteger(String strNumber) {
		try {
			Integer.parseInt(strNumber);
		} catch (Exception nfe) {
			return false;
		}

		return true;
	}

	public static double roundDecimals(double d, int decimals) {
		return Math.round(d * Math.pow(10, decimals)) / Math.pow(10, decimals);
	}

}
