// Stand-in for the Bukkit server API: a world, which gives each entity spawned in it the next id.
package org.bukkit;

public class World {
    private int nextEntityId = 1;

    /**
     * Makes an entity of the given class, whose constructor takes its entity id.
     */
    public synchronized <T> T spawn(Location location, Class<T> clazz) {
        try {
            return clazz.getConstructor(int.class).newInstance(nextEntityId++);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot spawn " + clazz.getName(), e);
        }
    }
}
