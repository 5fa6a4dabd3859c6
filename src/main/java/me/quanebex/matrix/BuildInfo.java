/*
 * Reads a version string when the class loads, splits it on a decoded separator and keeps the
 * second piece as the build number, which getBuildNumber returns unless disabled is set.
 */
package me.quanebex.matrix;

public class BuildInfo
{
    public static boolean disabled;
    private static int buildNumber;
    
    static 
    {
        if (!disabled)
        {
            String str = BuildStrings.loadVersion();
            // Throws if the split gives fewer than two pieces or the second piece is not an
            // integer.
            buildNumber = Integer.parseInt(str.split(XorStringDecoder.xorDecode(""))[1]);
        }
    }

    public static int getBuildNumber() 
    {
        if (!disabled)
        {
            return buildNumber;
        }
        return 557999751;
    }
}
