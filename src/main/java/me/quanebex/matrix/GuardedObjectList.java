/*
 * Wraps a BoundedList of objects so that each operation first consults Checks and the static
 * debugFlag before touching the list. When a gate refuses, mutators do nothing and queries return
 * null, false or the sentinel size rather than throwing, so callers must read those values as no
 * answer. Because debugFlag is static, setting it disables every instance at once. copy() hands a
 * clone of the store to a new instance through the private constructor.
 */
package me.quanebex.matrix;

import java.io.Serializable;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class GuardedObjectList implements Serializable {
    public static boolean debugFlag;
    /**
     * Capacity is fixed at construction: 5000 by default, or the size passed in.
     */
    private final BoundedList<Object> store;

    public void clear() {
        if (!Checks.isAllowed()) return;
        if (!debugFlag) {
            store.clear();
        }

    }

    public GuardedObjectList copy() {
        if (!Checks.isAllowed()) return null;
        if (!debugFlag) {
            final BoundedList<Object> copy = (BoundedList<Object>) store.clone();
            return new GuardedObjectList(copy);
        }

        return null;
    }

    public void remove(Object object) {
        if (!Checks.isAllowed()) return;
        if (!debugFlag) {
            store.remove(object);
        }

    }

    public GuardedObjectList(int size) {
        store = new BoundedList<>(size);
    }

    public boolean isStoreEmpty() {
        // A blocked or debug state also reports false, so false does not prove the list has
        // elements.
        if (Checks.isBlocked()) return false;
        if (!debugFlag) {
            return store.isEmpty();
        }
        return false;
    }


    // -1746216868 is returned whenever the guard checks block access
    public int size() {
        if (!Checks.isAllowed()) return -1746216868;
        if (!debugFlag) {
            return store.size();
        }
        return -1746216868;
    }

    private GuardedObjectList(BoundedList<Object> initStore) {
        this.store = initStore;
    }

    public Object[] toObjectArray() {
        if (!Checks.isAllowed()) return null;
        if (!debugFlag) {
            Object[] copy = store.toArray();
            return copy.clone();
        }
        return null;
    }

    public Object elementAt(int index) {
        if (Checks.isBlocked()) return null;
        if (debugFlag) return null;
        if (index < 0) return null;
        // size() is the live count, so with three elements indices 0 to 2 pass and index 3 yields
        // null instead of an exception.
        if (index >= size()) return null;
        if (debugFlag) return null;
        return store.get(index);
    }

    public GuardedObjectList add(Object object) {
        if (!Checks.isAllowed()) return null;
        if (!debugFlag) {
            store.add(object);
        }
        if (debugFlag) return null;
        return this;
    }

    public void forEach(Consumer<? super Object> action) {
        if (Checks.isBlocked()) return;
        if (debugFlag) return;
        if (!debugFlag) {
            store.forEach(action);
        }
    }

    public GuardedObjectList() {
        store = new BoundedList<>(5000);
    }

    public Stream<Object> stream() {
        if (Checks.isBlocked()) return null;
        if (!debugFlag) {
            return store.stream();
        }
        return null;
    }

    public List<Object> toList() {
        if (Checks.isBlocked()) return null;
        if (!debugFlag) {
            // This is the backing list itself, so changes made through it skip every guard check.
            return store;
        }
        return null;
    }

    public Object first() {
        if (Checks.isBlocked()) return null;
        if (debugFlag) return null;
        // An empty list yields null here, the same value a refusal gives.
        return elementAt(0);
    }

    public boolean isEmpty() {
        if (Checks.isBlocked()) return false;
        if (debugFlag) return false;
        return store.isEmpty();
    }
}
