/*
 * Empty marker interface; MaterialBlockFilter.resolve returns this type for blocks.
 */
package me.quanebex.matrix;

public interface BlockState {
}
