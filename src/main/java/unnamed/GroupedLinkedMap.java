/*
 * Pools values by key: each key's values sit in one entry of a circular doubly linked list around
 * a sentinel head, and a hash map finds the entry for a key. get moves the key's entry to the
 * front, so removeLast, which walks from the back, takes values from the least recently requested
 * keys. When an equal key is already stored, the passed Poolable key is recycled and the stored
 * one is kept.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {

    /**
     * A new node points to itself, so the sentinel head, built with a null key, starts as an empty
     * circular list.
     */
    private static class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next = this;
        public LinkedEntry<K, V> prev = this;
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        @Nullable
        public V pollValue() {
            final int valueSize = size();
            // Values are removed from the end of the list, so the most recently added value for a
            // key is returned first.
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }

        public void add(V value) {
            if (values == null) {
                values = new ArrayList<>();
            }
            values.add(value);
        }
    }

    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final Map<K, LinkedEntry<K, V>> keyToEntry  = new HashMap<K,LinkedEntry<K, V>>();

    public static <K,V> void linkEntry(LinkedEntry<K,V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    public static <K,V> void unlinkEntry(LinkedEntry<K,V> entry) {
        LinkedEntry<K,V> prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
    }

    private void moveToFront(LinkedEntry<K,V> entry) {
        unlinkEntry(entry);
        entry.next = head.next;
        entry.prev = head;
        linkEntry(entry);
    }

    private void moveToBack(LinkedEntry<K,V> entry) {
        unlinkEntry(entry);
        entry.next = head;
        entry.prev = head.prev;
        linkEntry(entry);
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry<>(key);
            // New keys are linked at the back, next to the tail where removeLast starts, until a
            // get moves them to the front.
            moveToBack(entry);
            keyToEntry.put(key, entry);
        }else {
            key.recycle();
        }
        entry.add(value);
    }

    @Nullable
    public V get(K key) {
        LinkedEntry<K, V> entry = keyToEntry.get(key);
        if (entry == null) {
            // An entry is created even when nothing is stored, so a later put reuses it;
            // removeLast discards such empty entries.
            entry = new LinkedEntry<>(key);
            keyToEntry.put(key, entry);
        }else {
            key.recycle();
        }
        moveToFront(entry);
        return entry.pollValue();
    }

    @Nullable
    public V removeLast() {
        LinkedEntry<K, V> last = head.prev;
        // Empty entries met on the way are unlinked, removed from the map and their keys recycled;
        // last.prev still points to the previous node after unlinking, so the walk continues.
        while (!last.equals(head)) {
            @Nullable V removed = last.pollValue();
            if (removed != null) {
                return removed;
            }
            unlinkEntry(last);
            keyToEntry.remove(last.key);
            last.key.recycle();
            last = last.prev;
        }
        return null;
    }

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        LinkedEntry<K, V> current = head.next;
        while (!current.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
            current = current.next;
        }
        if (hadAtLeastOneItem) {
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }
}
