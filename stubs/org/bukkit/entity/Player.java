// Stand-in for the Bukkit server API: an online player, with the ping and permissions the server
// gives it.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class Player {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final int ping;
    private final Set<String> permissions = new CopyOnWriteArraySet<>();

    public Player(String name, int ping) {
        this.name = name;
        this.ping = ping;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public int getPing() {
        return ping;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /**
     * The server's side: grants or takes away a permission.
     */
    public void setPermission(String permission, boolean value) {
        if (value) {
            permissions.add(permission);
        } else {
            permissions.remove(permission);
        }
    }
}
