// Stand-in for the Bukkit server API: a bat, an entity that lives until it is removed.
package org.bukkit.entity;

public class Bat {
    private final int entityId;
    private volatile boolean dead;

    public Bat(int entityId) {
        this.entityId = entityId;
    }

    public int getEntityId() {
        return entityId;
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
    }
}
