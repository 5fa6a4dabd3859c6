// Stand-in for the Bukkit server API: a chunk of a world, loaded until it is unloaded.
package org.bukkit;

public class Chunk {
    private volatile boolean loaded = true;

    public boolean isLoaded() {
        return loaded;
    }

    public void unload() {
        loaded = false;
    }
}
