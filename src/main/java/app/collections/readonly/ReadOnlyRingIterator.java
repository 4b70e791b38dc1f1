/*
 * Iterator that copies a RingBuffer's head and size at construction, then reads exactly that many
 * slots of its array from head, wrapping at capacity. hasNext prepares the next value through
 * advance and caches it in nextValue, and next hands that value out. Callers may therefore call
 * hasNext repeatedly, alternate it with next, or call next alone. Removal always throws.
 */
package app.collections.readonly;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyRingIterator implements Iterator, KMappedMarker {
    public final RingBuffer buffer;
    public int index;
    public Object nextValue;
    public int remaining;
    /**
     * 0 means no value is prepared, 1 means a value waits in nextValue, and 2 means exhausted. 3
     * is set while advance runs, and hasNext reports it as FAILED if advance threw before
     * replacing it.
     */
    public int state;

    public ReadOnlyRingIterator(RingBuffer buffer) {
        this.buffer = buffer;
        this.remaining = buffer.size;
        this.index = buffer.head;
    }

    public final boolean advance() {
        this.state = 3;
        int i = this.remaining;
        if (i == 0) {
            this.state = 2;
        } else {
            RingBuffer ringBuffer = this.buffer;
            this.nextValue = ringBuffer.array[this.index];
            this.state = 1;
            // For example, with capacity 4, head 3 and size 2, the first call reads slot 3 and
            // sets index to 0. The second call reads slot 0, and the third finds remaining at 0
            // and reports done.
            this.index = (this.index + 1) % ringBuffer.capacity;
            this.remaining = i - 1;
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean advance;
        int i = this.state;
        if (i != 0) {
            advance = true;
            if (i != 1) {
                if (i == 2) {
                    return false;
                }
                throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
            }
        } else {
            advance = advance();
        }
        return advance;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.state;
        if (i != 1) {
            // With no prepared value, next advances by itself; once the iterator is exhausted, it
            // throws NoSuchElementException.
            if (i == 2 || !advance()) {
                throw new NoSuchElementException();
            }
        }
        // Resetting to 0 makes the following hasNext or next advance again instead of returning
        // the same value twice.
        this.state = 0;
        return this.nextValue;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
