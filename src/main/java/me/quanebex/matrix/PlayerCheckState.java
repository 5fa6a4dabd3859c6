package me.quanebex.matrix;

import org.bukkit.Location;

/**
 * Per-player movement, combat and block timing values; every field is public and is read and
 * written directly by callers.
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

}
