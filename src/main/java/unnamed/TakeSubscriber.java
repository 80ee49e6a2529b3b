package unnamed;

/**
 * Subscriber implementation which emits only the element at the operator's index.
 */
public class TakeSubscriber extends Subscriber {

    /** The actual child subscriber. */
    public final Subscriber child;
    /** The parent operator state. */
    public final TakeOperator operator;
    /** Indicates how many elements were received so far. */
    public int count;

    public TakeSubscriber(TakeOperator operator, Subscriber child) {
        super();
        this.operator = operator;
        this.child = child;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCompleted() {
        // Reaching here with count <= index means too few items arrived. After a match count is
        // index + 1, so nothing is forwarded twice.
        if (count <= operator.index) {
            if (operator.hasDefault) {
                child.onNext(operator.defaultValue);
                child.onCompleted();
            } else {
                child.onError(new IndexOutOfBoundsException(operator.index + " is out of bounds"));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(Throwable e) {
        child.onError(e);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNext(Object t) {
        // Zero-based: with index 2, the third item is forwarded, then the child completes and this
        // subscriber unsubscribes.
        if (count++ == operator.index) {
            child.onNext(t);
            child.onCompleted();
            unsubscribe();
        }
    }

    @Override
    public void setProducer(Producer producer) {
        child.setProducer(new TakeOperator.TakeProducer(producer));
    }
}
