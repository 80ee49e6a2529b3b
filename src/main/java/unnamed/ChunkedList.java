/*
 * Append-only list stored as a chain of arrays, each holding capacity items plus one extra slot
 * that links to the next array. add fills the tail array and chains a new one when it is full;
 * toList walks the chain from head in insertion order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkedList {
    public Object[] head;
    public Object[] tail;
    public final int capacity;
    public int tailIndex;
    public volatile int size;

    public ChunkedList(int i) {
        capacity = i;
    }

    public void add(Object obj) {
        Object[] objArr;
        if (size == 0) {
            objArr = new Object[capacity + 1];
            head = objArr;
            tail = objArr;
            objArr[0] = obj;
            tailIndex = 1;
            size = 1;
            return;
        }
        int i = tailIndex;
        // Only the link slot is left once tailIndex reaches capacity; e.g. with capacity 2, adding
        // a, b, c gives [a, b, link] then [c, null, null], tailIndex 1, size 3.
        if (i == capacity) {
            // the last slot of a full segment links to the next segment
            Object[] objArr2 = new Object[capacity + 1];
            objArr2[0] = obj;
            tail[i] = objArr2;
            tail = objArr2;
            tailIndex = 1;
            size++;
        } else {
            tail[i] = obj;
            tailIndex = i + 1;
            size++;
        }
    }

    public int getSegmentSize() {
        return capacity;
    }

    public Object[] getFirstSegment() {
        return head;
    }

    public int getWriteIndex() {
        return tailIndex;
    }

    public int getSize() {
        return size;
    }

    public Object[] getLastSegment() {
        return tail;
    }

    public List<Object> toList() {
        int i = capacity;
        int i2 = size;
        List<Object> list = new ArrayList<Object>(i2 + 1);
        Object[] firstSegment = getFirstSegment();
        int i3 = 0;
        int i4 = 0;
        // The read index wraps to 0 after capacity items and follows the link slot; with size 0
        // the loop never runs and head is not read.
        while (i3 < i2) {
            list.add(firstSegment[i4]);
            i3++;
            i4++;
            if (i4 == i) {
                i4 = 0;
                firstSegment = (Object[]) firstSegment[i];
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return toList().toString();
    }
}
