/*
 * Turns a stream's end into one latch count-down, plus an entry in errors[0] on failure; onNext
 * drops every value.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Counts down the latch on termination and records any error.
 */
public class CompletionLatchSubscriber extends sNa {
  public final QueueOwner parent;
  public final Throwable[] errors;
  public final CountDownLatch latch;

  public CompletionLatchSubscriber(QueueOwner parent, Throwable[] errors, CountDownLatch latch) {
    this.parent = parent;
    this.errors = errors;
    this.latch = latch;
  }

  @Override
  public void onCompleted() {
    latch.countDown();
  }

  @Override
  public void onError(Throwable t) {
    // The error is written before countDown, so a thread returning from latch.await sees it in
    // errors[0].
    errors[0] = t;
    latch.countDown();
  }

  @Override
  public void onNext(Object t) {

  }
}
