/*
 * Buffers incoming items, each itself a KMa, in a bounded queue and hands them to the child MMa
 * one at a time. A polled item receives the BufferProducer through its a method, and the next item
 * is taken only after that producer's onCompleted clears the emitting flag. BufferProducer also
 * serves as the drain loop's AtomicInteger counter, so only one caller runs the loop at a time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.exceptions.MissingBackpressureException;
import rx.internal.subscriptions.SequentialSubscription;

public final class BackpressureBufferOnSubscribe implements KMa.a {
  public final NMa<KMa> source;
  public final int bufferSize;

  @SuppressWarnings("unchecked")
  public BackpressureBufferOnSubscribe(NMa<? extends KMa> source, int bufferSize) {
    this.source = (NMa<KMa>) source;
    this.bufferSize = bufferSize;
  }

  @Override
  public void call(MMa t) {
    BufferSubscriber parent = new BufferSubscriber(t, bufferSize);

    t.a(parent);
    source.b(parent);
  }

  static final class BufferSubscriber
          extends sNa<KMa> {
    public final MMa child;
    public final xWa<KMa> queue;
    public final SequentialSubscription subscription;
    public final BufferProducer producer;
    public final AtomicBoolean terminated;

    public volatile boolean emitting;
    public volatile boolean done;

    public BufferSubscriber(MMa actual, int bufferSize) {
      child = actual;
      queue = new xWa<KMa>(bufferSize);
      subscription = new SequentialSubscription();
      producer = new BufferProducer();
      terminated = new AtomicBoolean();

      add(subscription);
      // Asks for bufferSize items up front, and drain asks for one more after each item it polls,
      // so demand tracks the free queue slots.
      request(bufferSize);
    }

    @Override
    public void onNext(KMa t) {
      // A failed offer means more items came than were requested, so the stream fails instead of
      // dropping the item.
      if (!queue.offer(t)) {
        onError(new MissingBackpressureException());
      } else {
        drain();
      }
    }

    @Override
    public void onError(Throwable t) {
      // Only the first error reaches the child; any later error goes to eYa.b instead.
      if (terminated.compareAndSet(false, true)) {
        child.onError(t);
      } else {
        eYa.b(t);
      }
    }

    @Override
    public void onCompleted() {
      if (done) {
        return;
      }
      done = true;
      drain();
    }

    public void onItemDelivered() {
      // make the next item eligible for delivery
      emitting = false;
      // and drain again
      drain();
    }

    public void errorAndUnsubscribe(Throwable t) {
      unsubscribe();
      onError(t);
    }

    public void drain() {
      BufferProducer producer = this.producer;
      // Work-in-progress counter: going 0 to 1 runs the loop, and a concurrent call pushing it to
      // 2 makes the decrement give 1, so the loop runs one more pass and exits on reaching 0.
      if (producer.getAndIncrement() != 0) {
        return;
      }

      do {
        if (isUnsubscribed()) {
          return;
        }
        if (!emitting) {
          // done is read before polling, so completion fires only if done was already set and the
          // queue was empty afterwards, and an item queued before completion is never skipped.
          boolean d = done;
          KMa o = queue.poll();
          boolean empty = o == null;

          if (d && empty) {
            child.onCompleted();
            return;
          }
          if (!empty) {
            // If the item completes synchronously inside a, onItemDelivered's drain only bumps the
            // counter, and this loop picks up the next item on its next pass.
            emitting = true;
            o.a(producer);
            request(1L);
          }
        }
      } while (producer.decrementAndGet() != 0);
    }

    /**
     * Passed to each buffered item: its onCompleted frees the next delivery, its onError
     * unsubscribes and fails the child, and a sets the SequentialSubscription.
     */
    final class BufferProducer extends AtomicInteger implements MMa {

      public static final long serialVersionUID = 7233503139645205620L;

      @Override
      public void a(tNa arg0) {
        subscription.set(arg0);
      }

      @Override
      public void onError(Throwable t) {
        errorAndUnsubscribe(t);
      }

      @Override
      public void onCompleted() {
        onItemDelivered();
      }
    }

  }
}
