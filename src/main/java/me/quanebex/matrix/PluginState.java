package me.quanebex.matrix;

public class PluginState {
    /**
     * Set while the plugin is enabled; joining players get sessions only then.
     */
    public static boolean loaded;
}
