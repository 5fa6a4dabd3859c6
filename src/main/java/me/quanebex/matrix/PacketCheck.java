/*
 * One static int array, empty at start, readable and replaceable.
 */
package me.quanebex.matrix;

import lombok.Getter;
import lombok.Setter;

public class PacketCheck {
    @Getter
    @Setter
    private static int[] flags = new int[0];
}
