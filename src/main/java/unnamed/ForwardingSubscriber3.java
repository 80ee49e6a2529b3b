/*
 * Takes a Single as its success value and subscribes the downstream emitter to it, so the
 * downstream gets that inner Single's result. Errors go straight to the downstream.
 */
package unnamed;

public class ForwardingSubscriber3 extends SingleEmitter {
    public final LiftedSubscribeAction source;
    public final SingleEmitter downstream;

    public ForwardingSubscriber3(LiftedSubscribeAction source, SingleEmitter downstream) {
        this.source = source;
        this.downstream = downstream;
    }

    public void emitTo(Single single) {
        single.subscribe(this.downstream);
    }

    public void onSuccess(Object value) {
        // The success value must be a Single; any other type fails the cast.
        this.emitTo((Single)value);
    }

    public void onError(Throwable e) {
        this.downstream.onError(e);
    }
}
