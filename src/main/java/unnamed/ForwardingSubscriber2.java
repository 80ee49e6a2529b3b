/*
 * Relays each signal to downstream: completion and errors go to the same-named methods and each
 * value goes to downstream.a. The owner reference is stored but not read here.
 */
package unnamed;

/**
 * 数据转发
 */
public class ForwardingSubscriber2 extends sNa {
    public final VQa owner;

    public final VQa.a downstream;

    public ForwardingSubscriber2(VQa owner, VQa.a downstream) {

        this.owner = owner;
        this.downstream = downstream;
    }

    @Override
    public void onCompleted() {
        downstream.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onNext(Object s) {
        downstream.a(s);
    }
}
