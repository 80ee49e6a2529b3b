/*
 * A single-producer, single-consumer queue built on AtomicReferenceArray buffers. When the
 * producer cannot keep writing in place, it allocates a fresh buffer, links it from the old
 * buffer's last slot, and leaves jumpMarker at the slot the consumer will read next. The producer
 * side (offer, resize, offerSlot) alone touches producerBuffer and the look-ahead fields, and the
 * consumer side (poll, peek, clear) alone touches consumerBuffer. The two sides meet only through
 * the atomic indices and the slot contents. Nulls are refused, and add, element, remove, contains,
 * iterator, toArray and the bulk methods throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscGrowableArrayQueue<T> implements Queue<T> {
	/**
	 * setLookAheadStep caps producerLookAhead at this value, read from the system property
	 * jctools.spsc.max.lookahead.step or 4096 by default.
	 */
	public static final int lookaheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

	public final AtomicLong producerIndex;
	public final AtomicLong consumerIndex;
	public int producerMask;

	public AtomicReferenceArray<Object> producerBuffer;
	/**
	 * Producer indices below this value are known to be free, so offer writes them without probing
	 * the buffer.
	 */
	public long producerLookAheadLimit;
	public int consumerMask;

	public AtomicReferenceArray<Object> consumerBuffer;

	public int producerLookAhead;

	public SpscGrowableArrayQueue(int capacity) {
		capacity = Math.max(8, capacity);
		int actualCapacity = MathUtils.roundToPowerOfTwo(capacity);
		// The masking in calcElementIndex needs actualCapacity to be a power of two. For example,
		// a rounded capacity of 16 gives mask 15, a 17-slot buffer, a look-ahead of 16 / 4 = 4 and
		// an initial limit of 14.
		int m = actualCapacity - 1;
		producerIndex = new AtomicLong();
		consumerIndex = new AtomicLong();

		// the extra last slot holds the link to the next buffer
		AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<Object>(actualCapacity + 1);

		this.producerBuffer = buffer;
		this.producerMask = m;
		setLookAheadStep(actualCapacity);

		this.consumerBuffer = buffer;
		this.consumerMask = m;

		this.producerLookAheadLimit = m - 1;
		soProducerIndex(0L);
	}

	@Override
	public boolean add(T e) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		// Keeps polling until poll returns null and the indices also agree, so an element whose
		// index is already published but whose slot is not yet visible is waited for. Call this
		// only from the consumer thread.
		while (poll() != null || !isEmpty()) {

		}
	}

	@Override
	public boolean contains(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean containsAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public T element() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isEmpty() {
		// Works from the published indices alone, so an offer whose index store is visible before
		// its element counts as present here.
		return (lvProducerIndex() - lvConsumerIndex()) == 0;
	}

	@Override
	public Iterator<T> iterator() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean offer(T v) {
		if (v == null) {
			throw new NullPointerException();
		}
		AtomicReferenceArray<Object> buffer = producerBuffer;
		long index = lpProducerIndex();
		int mask = producerMask;
		int offset = calcElementIndex(index, mask);
		// Fast path: the slot is below the known-free limit, so nothing is probed.
		if (index < producerLookAheadLimit) {
			return offerSlot(buffer, v, index, offset);
		} else {
			// Probes the slot producerLookAhead positions ahead. If the consumer has already
			// cleared it, every slot before it is free as well, because the consumer clears slots
			// in order. For example, index 14 with look-ahead 4 and mask 15 probes offset 2 and,
			// if that slot is empty, raises the limit to 17.
			final long lookAheadElementOffset = index + producerLookAhead;
			if (null == lvElement(buffer, calcElementIndex(lookAheadElementOffset, mask))) {
				producerLookAheadLimit = lookAheadElementOffset - 1; // joy, there's plenty of room
				return offerSlot(buffer, v, index, offset);
			} else if (null != lvElement(buffer, calcElementIndex(index + 1, mask))) {
				return offerSlot(buffer, v, index, offset);
			} else {
				// resize stores v itself, so this offer still succeeds.
				resize(buffer, index, offset, v, mask);
				return true;
			}
		}
	}

	// Moves the producer to a new buffer of the same length and links it from the old one
	private void resize(AtomicReferenceArray<Object> oldBuffer, long index, int offset, T v, long mask) {
		// Order matters. The index and the element in the new buffer are stored before the link
		// and the marker, so a consumer that sees the marker finds the link set and the element at
		// the same offset in the new buffer. The mask stays valid because the new buffer has the
		// old length, including the link slot.
		final int newBufferLength = oldBuffer.length();
		final AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>(newBufferLength);
		producerBuffer = newBuffer;
		// The new buffer starts empty, so indices below index + mask - 1 are taken without
		// probing.
		producerLookAheadLimit = (index + mask) - 1;
		soProducerIndex(index + 1);

		soElement(newBuffer, offset, v);
		// INDEX visible before ELEMENT, consistent with consumer expectation

		// make resize visible to consumer
		linkNext(oldBuffer, newBuffer);
		// The marker goes at the offset the consumer reaches next in the old buffer and redirects
		// it to the new one.
		soElement(oldBuffer, offset, jumpMarker);
	}

	@Override
	public T peek() {
		AtomicReferenceArray<Object> buffer = consumerBuffer;
		long index = lpConsumerIndex();
		int mask = consumerMask;

		final int offset = calcElementIndex(index, mask);
		final Object e = lvElement(buffer, offset);
		// On a marker, peek switches consumerBuffer to the linked buffer and reads the same offset
		// there without advancing the index.
		if (e == jumpMarker) {
			return peekFromBuffer(nextArray(buffer), index, mask);
		}
		return (T) e;
	}

	@Override
	public T poll() {
		AtomicReferenceArray<Object> buffer = consumerBuffer;
		long index = lpConsumerIndex();
		int mask = consumerMask;

		int offset = calcElementIndex(index, mask);
		Object e = lvElement(buffer, offset);
		boolean isNextBuffer = (e == jumpMarker);
		if (e != null && !isNextBuffer) {
			// The index advances first; the cleared slot is what the producer's look-ahead probe
			// treats as free.
			soConsumerIndex(index + 1);
			soElement(buffer, offset, null);
			return (T) e;
		} else if (isNextBuffer) {
			// The marker stays in the old buffer, which the consumer stops reading once
			// pollFromBuffer switches consumerBuffer.
			return pollFromBuffer(nextArray(buffer), index, mask);
		}
		// Null means nothing is visible yet, which includes an element whose index is published
		// but whose slot write has not landed.
		return null;

	}

	@Override
	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int size() {
		// Re-reads the consumer index around each read of the producer index and retries until it
		// is unchanged, so the difference comes from a consistent pair; the result is narrowed to
		// int.
		long before = lvConsumerIndex();
		for (;;) {
			final long currentProducerIndex = lvProducerIndex();
			final long after = lvConsumerIndex();
			if (before == after) {
				return (int) (currentProducerIndex - after);
			}
			before = after;
		}
	}

	@Override
	public Object[] toArray() {
		throw new UnsupportedOperationException();
	}

	@Override
	public T remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public <E> E[] toArray(E[] a) {
		throw new UnsupportedOperationException();
	}

	private void setLookAheadStep(int bufferCapacity) {
		// Try to keep it at the same number of look-aheads (4) regardless of the bufferCapacity
		producerLookAhead = Math.min(bufferCapacity / 4, lookaheadStep);
	}

	/**
	 * The consumer tests the slot for non-null rather than reading the index, so storing the index
	 * first never lets it take a slot before its element arrives.
	 */
	private boolean offerSlot(AtomicReferenceArray<Object> buffer, T v, long index, int offset) {
		soProducerIndex(index + 1); // this ensures atomic write of long on 32bit platforms
		soElement(buffer, offset, v);// StoreStore
		return true;
	}

	// only to be used by producer
	private long lpProducerIndex() {
		return producerIndex.get();
	}

	// only to be used by consumer
	private long lpConsumerIndex() {
		return consumerIndex.get();
	}

	private long lvConsumerIndex() {
		return consumerIndex.get();
	}

	private long lvProducerIndex() {
		return producerIndex.get();
	}

	// Ordered store ordered, ensures atomic write of long on 32bit platforms
	private void soProducerIndex(long newIndex) {
		producerIndex.lazySet(newIndex);
	}

	// Ordered store ordered, ensures atomic write of long on 32bit platforms
	private void soConsumerIndex(long newIndex) {
		consumerIndex.lazySet(newIndex);
	}

	public static int identity(int value) {
		return value;
	}

	/**
	 * Compared by reference only; an old buffer holding it at an offset tells the consumer to
	 * follow that buffer's last-slot link.
	 */
	public static final Object jumpMarker = new Object();

	private void linkNext(AtomicReferenceArray<Object> oldBuffer, AtomicReferenceArray<Object> newBuffer) {
		// The link sits in slot length - 1, which the mask never reaches. With mask 15, offsets
		// run from 0 to 15 and the link is at 16 in every buffer.
		int next_index = identity(oldBuffer.length() - 1);
		soElement(oldBuffer, next_index, newBuffer);
	}

	private T peekFromBuffer(AtomicReferenceArray<Object> buffer, long index, int mask) {
		consumerBuffer = buffer;
		int offset = calcElementIndex(index, mask);
		return (T) lvElement(buffer, offset);
	}

	private T pollFromBuffer(AtomicReferenceArray<Object> m_buffer, long index, int mask) {
		final AtomicReferenceArray<Object> nextBufferN = m_buffer;
		// consumerBuffer is switched before the read, so later polls use the new buffer even if
		// this one returns null.
		consumerBuffer = nextBufferN;
		final int offsetInNew = calcElementIndex(index, mask);
		Object n = lvElement(nextBufferN, offsetInNew);// LoadLoad
		if (null == n) {
			return null;// inconsistent view or empty buffer
		} else {
			soConsumerIndex(index + 1);
			soElement(nextBufferN, offsetInNew, null);
			return (T) n;
		}
	}

	private AtomicReferenceArray<Object> nextArray(AtomicReferenceArray<Object> buffer) {
		int next_array_offset = identity(buffer.length() - 1);
		AtomicReferenceArray<Object> nextBufferN = (AtomicReferenceArray<Object>) lvElement(buffer, next_array_offset);// LoadLoad
		return nextBufferN;
	}

	/**
	 * Maps a sequence index to its slot in a buffer.
	 *
	 * @param index
	 *            sequence index
	 * @param mask
	 *            (capacity - 1)
	 * @return the slot index within the buffer
	 */
	public final static int calcElementIndex(long index, int mask) {
		// Keeps the low bits of the index, so index 20 with mask 15 gives slot 4.
		return identity(((int) index) & mask);
	}

	public static <E> Object lvElement(AtomicReferenceArray<Object> buffer, int offset) {
		return buffer.get(offset);
	}

	public static void soElement(AtomicReferenceArray<Object> buffer, int offset, Object e) {
		// lazySet is an ordered store with no immediate visibility guarantee, the same ordering
		// the index setters rely on.
		buffer.lazySet(offset, e);
	}
}
