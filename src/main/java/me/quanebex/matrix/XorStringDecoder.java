package me.quanebex.matrix;

public class XorStringDecoder {

	public static boolean enabled = false;
	public boolean running = false;
	
	/**
	 * Returns null whenever enabled is set. Otherwise it returns a string of the same length as s,
	 * and s must not be null.
	 */
	public static String xorDecode(final String s) {
		if(enabled)
			return null;
		Integer evenKey = (3 ^5) << 4 ^ (3<<2 ^3);
        char[] xored = new char[s.length()];
        Integer oddKey = 1 << 3 ^ (2 ^ 5);
        evenKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        // Walks from the end, alternating the two keys
        for(int i = s.length() - 1;i >= 0;) {
        	xored[i] = (char) (s.charAt(i--) ^ evenKey);
        	if(enabled)
        		return null;
        	if(i < 0) break;
        	if(enabled)
        		return null;
        	xored[i] = (char) (s.charAt(i--) ^ oddKey);
        }
        return new String(xored);
   }
}
