/*
 * Set of non-null objects kept in one array with linear probing. Each value starts at
 * hash(hashCode) & mask and moves to the next slot until it finds itself or an empty slot. Once
 * size reaches threshold (capacity times loadFactor), add doubles the table. Removal shifts later
 * entries back instead of leaving markers, so an empty slot ends a probe chain. forEachAndClear
 * hands each element to a callback and then empties the array in place.
 */
package unnamed;

import java.util.Arrays;

public final class OpenHashSet<T> {
    /**
     * The multiplier used by hash to spread hashCode bits before masking.
     */
    public static final int HASH_MULTIPLIER = -1640531527;  // 0x9e3779b9
    public T[] table;
    /**
     * Capacity minus one; hash & mask then gives an index in range when the capacity is a power of
     * two.
     */
    public int mask;
    public int size;
    /**
     * The size at which add triggers resize; for example, a capacity of 16 with a load factor of
     * 0.75 gives 12.
     */
    public int threshold;
    public final float loadFactor;

    public OpenHashSet() {
        this(16, 0.75F);
    }

    public OpenHashSet(int initialCapacity) {
        this(initialCapacity, 0.75F);
    }

    public OpenHashSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;
        initialCapacity = nWa.b(initialCapacity);
        this.mask = initialCapacity - 1;
        this.threshold = (int)((float)initialCapacity * loadFactor);
        this.table = (T[])new Object[initialCapacity];
    }

    public boolean add(T value) {
        T[] a = this.table;
        int mask = this.mask;
        // Values must be non-null, since hashCode is called on them.
        int m = hash(value.hashCode()) & mask;
        T e0 = a[m];
        if (e0 == null) {
            a[m] = value;
            ++size;
            // With a load factor below 1, growing right after the insert keeps at least one empty
            // slot, which the probe loops need in order to stop.
            if (size >= threshold) {
                resize();
            }
            return true;
        }

        if (e0.equals(value)) {
            return false;
        }

        int i = m;
        for (;;) {
            // The probe wraps from the last slot to slot 0 through & mask, and the loop ends only
            // at the value or at an empty slot.
            i = i + 1 & mask;
            T e = a[i];
            if (e == null) {
                a[i] = value;
                ++size;
                if (size >= threshold) {
                    resize();
                }
                return true;
            }

            if (e.equals(value)) {
                return false;
            }
        }
    }

    public boolean remove(T value) {
        T[] a = this.table;
        int mask = this.mask;
        int m = hash(value.hashCode()) & mask;
        T e0 = a[m];
        if (e0 == null) {
            return false;
        }

        if (e0.equals(value)) {
            // Simply nulling this slot would cut off entries that probed past it, so later entries
            // are shifted back.
            return backwardShiftDelete(m, a, mask);
        }

        int i = m;
        for (;;) {
            i = (i + 1) & mask;
            T e = a[i];
            if (e == null) {
                return false;
            }

            if (e.equals(value)) {
                return backwardShiftDelete(i, a, mask);
            }
        }
    }

    public void resize() {
        T[] data = table;
        int oldCapacity = data.length;
        final int newCapacity = oldCapacity << 1;
        int newMask = newCapacity-1;
        final T[] newData = (T[])new Object[newCapacity];

        // k counts the entries still to copy, and the loop stops once all size entries are moved,
        // so the lower empty slots are never visited.
        for (int i = oldCapacity - 1, k = size; k != 0; i--) {
            if (data[i] == null) {
                continue;
            } else {
                k--;
            }

            // Each entry is rehashed with the wider mask; for example, a hash of 21 sits in slot 5
            // at capacity 16 and in slot 21 at capacity 32.
            int m = hash(data[i].hashCode()) & newMask;
            if (newData[m] != null) {
                while (true) {
                    m = ((m + 1) & newMask);
                    if (newData[m] == null) {
                        break;
                    }
                }
            }

            newData[m] = data[i];
        }

        this.mask = newMask;
        this.threshold = (int)(newCapacity * loadFactor);
        this.table = newData;
    }

    public void clear() {
        size = 0;
        table = (T[]) new Object[0];
    }

    public T[] getTable() {
        return table;
    }

    /**
     * Removes the entry at the given position and shifts the following entries of its
     * probe chain back so that they stay reachable.
     */
    public boolean backwardShiftDelete(int position, T[] table, int mask) {
        --size;
        int last;
        int slot;
        T k;
        T[] data = table;

        OUTER:
        for (last = position;;) {
            for (int curr = last + 1;;) {
                slot = (curr & mask);
                k = data[slot];
                if (k == null) {
                    break OUTER;
                }

                int home = hash(k.hashCode()) & mask;
                // The entry at slot may fill the hole only if its home is not cyclically inside
                // (position, slot]; otherwise it would land before its home and become
                // unreachable, so the scan moves on.
                if ((position <= slot) ? (position >= home || home > slot) : (position >= home && home > slot)) {
                    break;
                } else {
                    curr = curr + 1;
                }
            }
            // The moved entry leaves a new hole at slot, and the scan continues from there.
            data[position] = k;
            last = position = slot;
        }

        // The last hole is cleared, which ends the chain.
        data[last] = null;
        return true;
    }

    public void forEachAndClear(HNa<? super T> action) {
        if (size == 0) {
            return;
        }

        T[] data = table;
        for (T d : data) {
            if (d != null) {
                action.call(d);
            }
        }

        // The array itself is kept and only nulled, so the capacity stays the same.
        Arrays.fill(data, null);
        size = 0;
    }

    public boolean isEmpty() {
        return this.size == 0;
    }

    public static int hash(int x) {
        // Multiplying moves low bits upward and the xor folds the high half back down, because &
        // mask uses only the low bits.
        x *= HASH_MULTIPLIER;
        return x ^ (x >>> 16);
    }
}
