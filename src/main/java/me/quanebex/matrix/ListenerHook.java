/*
 * Holds nothing: the constructor accepts any object and discards it.
 */
package me.quanebex.matrix;

public class ListenerHook {
    public ListenerHook(Object hook) {
    }
}
