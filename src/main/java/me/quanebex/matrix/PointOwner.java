/*
 * Empty interface; it declares no members for implementers to supply.
 */
package me.quanebex.matrix;

public interface PointOwner {
}
