/*
 * The constructor builds one CheckEntry per Checks constant, each tied to the player's UUID.
 * getViolations reads a check's count from that entry, and getCounters hands out the map itself so
 * callers can work on the entries.
 */
package me.quanebex.matrix;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;

/**
 * Per-player movement, combat and block timing values, each public and read and
 * written directly by callers, and the per-check violation counters.
 */
public class PlayerCheckState {
    public long lastVelocityTime;
    
    public int violationLevel;
    
    public boolean cancelled = false;
    
    public Location location;
    public double speed;
    public double fallDistance;
    public boolean onGround;
    public boolean flagged = false;
    
    public long lastMoveTime;
    
    public long lastAttackTime;
    public int combatCount;
    
    public long lastBlockTime;
    
    public boolean flying;
    public int airTicks;
    public long lastJumpTime;
    
    public int ticksSinceMove;
    public int ticksSinceHit;
    
    public long lastTeleportTime;

    /**
     * The EnumMap iterates in the enum's declaration order and has an entry for every constant
     * once the constructor finishes.
     */
    private final Map<Checks, CheckEntry> counters = new EnumMap<>(Checks.class);

    public PlayerCheckState(UUID uuid) {
        for (Checks check : Checks.values()) {
            counters.put(check, new CheckEntry(uuid, check));
        }
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this player's counters.
     */
    public Map<Checks, CheckEntry> getCounters() {
        return counters;
    }

    /**
     * Relies on the constructor having filled every constant; a key removed through getCounters
     * would make this throw a NullPointerException.
     */
    public int getViolations(Checks check) {
        return counters.get(check).getCount();
    }
}
