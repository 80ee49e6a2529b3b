/*
 * Passes one outcome to the subject: a value goes to onNext followed at once by onCompleted, and
 * an error goes to onError; upstream is not read.
 */
package unnamed;

/**
 * 订阅转发
 */
public class SubjectForwarder extends rNa {

    public final pNa upstream;

    public final OMa subject;

    public SubjectForwarder(pNa upstream, OMa subject) {

        this.upstream = upstream;
        this.subject = subject;
    }

    @Override
    public void a(Object value) {
        subject.onNext(value);
        subject.onCompleted();

    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

}
