package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Drops items the downstream has not requested, passing each dropped one to the parent's optional
 * action.
 */
public class OnBackpressureDropSubscriber extends sNa {
  public final PassThroughOperator parent;
  public final sNa actual;
  public final AtomicLong requested;

  /** Indicates a terminal state was reached. */
  public boolean done;
  /**
   * Constructor.
   * @param parent is the operator holding the drop action.
   * @param dummy is passed to the superclass.
   * @param subscriber is the actual subscriber.
   * @param requested is the AtomicLong for holding the request.
   */
  public OnBackpressureDropSubscriber(PassThroughOperator parent, sNa dummy,
                               sNa subscriber, AtomicLong requested) {
    super(dummy);
    this.parent = parent;
    this.actual = subscriber;
    this.requested = requested;
  }

  /**
   * Upstream runs unbounded; downstream demand lives only in the shared requested counter.
   */
  @Override
  public void onStart() {
    // request everything from upstream
    request(Long.MAX_VALUE);
  }

  @Override
  public void onCompleted() {
    if (!done) {
      done = true;
      actual.onCompleted();
    }
  }

  @Override
  public void onError(Throwable e) {
    // A second terminal error is reported instead of delivered, so the downstream sees at most one
    // terminal event.
    if (!done) {
      done = true;
      actual.onError(e);
    } else {
      ErrorHandler.report(e);
    }
  }

  @Override
  public void onNext(Object t) {
    if (done) {
      return;
    }

    // Demand is used up one per delivered item; at zero the item is dropped, and an exception from
    // the drop action goes to FNa.a with the item.
    if (requested.get() > 0) {
      actual.onNext(t);
      requested.decrementAndGet();
    } else {
      HNa onNextAction = parent.onNextAction;
      if (onNextAction != null) {
        try {
          onNextAction.call(t);
        } catch (Throwable e) {
          FNa.a(e, this, t);
        }
      }
    }
  }
}
