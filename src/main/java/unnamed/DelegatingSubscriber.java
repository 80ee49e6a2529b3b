/*
 * Feeds an upstream into the parent's WindowSubscriber, turning each value into an openWindow call
 * while completion and errors pass through as they are; onStart lifts any backpressure limit.
 */
package unnamed;

/**
 * Forwards all events to the parent's window subscriber.
 */
public class DelegatingSubscriber extends sNa {
  public final WindowedFlatMapOperator parent;
  public final WindowedFlatMapOperator.WindowSubscriber observer;

  public DelegatingSubscriber(WindowedFlatMapOperator parent, WindowedFlatMapOperator.WindowSubscriber observer) {
    this.parent = parent;
    this.observer = observer;
  }

  @Override
  public void onCompleted() {
    observer.onCompleted();
  }

  @Override
  public void onError(Throwable e) {
    observer.onError(e);
  }

  @Override
  public void onNext(Object ts) {
    observer.openWindow(ts);
  }

  @Override
  public void onStart() {
    // request everything from upstream
    request(Long.MAX_VALUE);
  }
}
