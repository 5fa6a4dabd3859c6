/*
 * Each session owns a fresh PlayerCheckState built from the UUID; the name is not stored, and
 * bypass and verbose start false.
 */
package me.quanebex.matrix;

import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

/**
 * One online player's state, kept by PlayerDataListener.
 */
@Getter
public class PlayerSession {
    private final PlayerCheckState data;
    @Setter
    private boolean bypass;
    @Setter
    private boolean verbose;

    public PlayerSession(UUID uuid, String name) {
        this.data = new PlayerCheckState(uuid);
    }
}
