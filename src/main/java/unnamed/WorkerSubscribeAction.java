/*
 * On call, gets a QMa.a from source.a.a() and calls its b with an STa holding this action and that
 * same QMa.a; subscriber is not read here.
 */
package unnamed;

/**
 * 对象订阅
 */
public class WorkerSubscribeAction implements GNa {
    public final UTa source;

    public final sNa subscriber;

    public WorkerSubscribeAction(UTa source, sNa subscriber) {
        this.source = source;
        this.subscriber = subscriber;
    }


    @Override
    public void call() {
        QMa.a inner = source.a.a();
        inner.b(new STa(this,inner));
    }
}
