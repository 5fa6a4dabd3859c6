package me.quanebex.matrix;

import lombok.Getter;
import lombok.Setter;

/**
 * The kinds of check, one per kind that PlayerCheckState counts; api.HackType has the same names.
 * The static predicates are the guards the other classes consult; every one of them lets its
 * caller run while flag is false.
 */
public enum Checks {
    SPEED, FLY, NOFALL, KILLAURA;

    @Getter
    @Setter
    private boolean enabled = true;

    private static boolean flag;

    public static boolean isAllowed() {
        return !flag;
    }

    public static boolean isGuarded() {
        return flag;
    }

    public static boolean isBlocked() {
        return flag;
    }
}
