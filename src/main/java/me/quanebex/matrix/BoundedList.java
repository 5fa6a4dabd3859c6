package me.quanebex.matrix;

import java.util.ArrayList;

/**
 * A list of at most capacity elements; adding to a full list first drops the oldest.
 */
public class BoundedList<E> extends ArrayList<E> {
    private final int capacity;

    public BoundedList(int capacity) {
        super(capacity);
        this.capacity = capacity;
    }

    @Override
    public boolean add(E element) {
        if (size() >= capacity) {
            remove(0);
        }
        return super.add(element);
    }
}
