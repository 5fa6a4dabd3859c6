/*
 * Holds a record that pairs a UUID and a Checks value with a slot and a count, and compares
 * entries by uuid, guard and count. Every accessor, mutator and equality method first checks
 * static Checks state and the shared active flag. When either is set, getters return null or fixed
 * numbers, setters do nothing, equals reports true and hashCode returns a constant. Getters and
 * setCount consult Checks.isGuarded(), while equals, setSlot, increase and decrease consult
 * Checks.isBlocked(). A static helper XORs a string's characters with two alternating keys.
 */
package me.quanebex.matrix;

import java.util.UUID;

public class CheckEntry
{
    private Checks guard;
    private UUID uuid;
    /**
     * Shared by every instance; while true, every method except the constructor and rethrow
     * returns early.
     */
    public static boolean active;
    private int slot;
    /**
     * The constructor sets this to 0 and no code here sets it to null, so the unboxing in increase
     * and decrease does not meet null.
     */
    private Integer count;
    
    public UUID getUuid() {
        if (Checks.isGuarded() || CheckEntry.active) {
            return null;
        }
        else {
            return this.uuid;
        }
    }
    
    /**
     * Slot is ignored. Guard is compared by reference, and uuid and count by value, with two nulls
     * counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (Checks.isBlocked() || CheckEntry.active) {
            return true;
        }
        else if (this == o) {
            return true;
        }
        else if (o == null) {
            return false;
        }
        else if (this.getClass() != o.getClass()) {
            return false;
        }
        else {
            final CheckEntry other = (CheckEntry)o;
            if (this.uuid != null) {
                if (!this.uuid.equals(other.uuid)) {
                    return false;
                }
            }
            else if (other.uuid != null) {
                return false;
            }
            if (this.guard != other.guard) {
                return false;
            }
            else if (this.count != null) {
                return this.count.equals(other.count);
            }
            else {
                return other.count == null;
            }
        }
    }
    
    public void setSlot(final int slot) {
        if (Checks.isBlocked() || CheckEntry.active) {
            return;
        }
        else {
            this.slot = slot;
        }
    }
    
    public CheckEntry(final UUID uuid, final Checks guard) {
        this.slot = 0;
        this.uuid = uuid;
        this.guard = guard;
        this.count = 0;
    }
    
    @Override
    public int hashCode() {
        if (Checks.isGuarded() || CheckEntry.active) {
            return -807762234;
        }
        // Uses the same three fields that equals compares, so equal entries hash alike while both
        // flags are off.
        int result = (this.uuid == null) ? 0 : this.uuid.hashCode();
        result = 31 * result + ((this.guard == null) ? 0 : this.guard.hashCode());
        result = 31 * result + ((this.count == null) ? 0 : this.count.hashCode());
        return result;
    }
    
    /**
     * Does nothing while Checks.isBlocked() or active is set. A negative value raises the count.
     */
    public void decrease(final int value) {
        if (Checks.isBlocked() || CheckEntry.active) {
            return;
        }
        final Integer count = this.count;
        // Example: count 3 with value 5 gives -2, which the clamp below turns into 0.
        this.count = count - value;
        // the count never goes below zero
        if (this.count < 0) {
            this.count = 0;
        }
    }
    
    /**
     * Returns its argument unchanged.
     */
    private static RuntimeException rethrow(final RuntimeException ex) {
        return ex;
    }
    
    public int getSlot() {
        if (Checks.isGuarded() || CheckEntry.active) {
            return -1419495285;
        }
        else {
            return this.slot;
        }
    }
    
    public Checks getGuard() {
        if (Checks.isGuarded() || CheckEntry.active) {
            return null;
        }
        else {
            return this.guard;
        }
    }
    
    public static String decrypt(final String string) {
        if (Checks.isGuarded() || CheckEntry.active) {
            return null;
        }
        // A null string throws NullPointerException here; an empty string yields an empty string.
        final int length = string.length();
        final char[] array = new char[length];
        final int evenKey = 2 << 3 ^ 2;
        final int oddKey = (3 ^ 5) << 4 ^ 5 << 1;
        // walks back from the last char, alternating between the two keys
        int n2 = length - 1;
        // For length 3, indices 2 and 0 use oddKey and index 1 uses evenKey, so the last char
        // always takes oddKey.
        while (n2 >= 0) {
            array[n2] = (char)(string.charAt(n2) ^ oddKey);
            --n2;
            if (n2 < 0) {
                break;
            }
            array[n2] = (char)(string.charAt(n2) ^ evenKey);
            --n2;
        }
        return new String(array);
    }
    
    public Integer getCount() {
        if (Checks.isGuarded() || CheckEntry.active) {
            return null;
        }
        else {
            return this.count;
        }
    }
    
    public void setCount(final int count) {
        if (Checks.isGuarded() || CheckEntry.active) {
            return;
        }
        else {
            // Unlike increase and decrease, this does not clamp, so a negative value is stored as
            // given.
            this.count = count;
        }
    }
    
    public void increase(final int value) {
        if (Checks.isBlocked() || CheckEntry.active) {
            return;
        }
        final Integer count = this.count;
        // The int sum wraps on overflow: a count of Integer.MAX_VALUE plus 1 becomes negative, and
        // the clamp below then sets it to 0.
        this.count = count + value;
        // the count never goes below zero
        if (this.count < 0) {
            this.count = 0;
        }
    }
}
