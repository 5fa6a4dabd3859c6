package me.quanebex.matrix;

import org.bukkit.plugin.PluginDescriptionFile;

public class BuildStrings {
    /**
     * The version that the plugin's plugin.yml declares.
     */
    public static String loadVersion() {
        return new PluginDescriptionFile(BuildStrings.class.getClassLoader().getResourceAsStream("plugin.yml")).getVersion();
    }
}
