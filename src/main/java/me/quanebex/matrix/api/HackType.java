package me.quanebex.matrix.api;

import lombok.Getter;
import lombok.Setter;

/**
 * The check types of the API; each has a me.quanebex.matrix.Checks constant of the same name.
 */
public enum HackType {
    SPEED, FLY, NOFALL, KILLAURA;

    @Getter
    @Setter
    private static String[] flags = new String[0];
}
