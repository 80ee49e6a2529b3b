/*
 * Records an assembly string once, when the wrapper is built, and reuses it for every
 * subscription. Each subscriber reaches the source wrapped so that errors leave carrying that
 * string, while subscription and completion go straight through.
 */
package unnamed;

import rx.exceptions.AssemblyStackTraceException;

/**
 * Wraps the downstream subscriber in a TracingSubscriber which attaches the assembly trace to errors.
 * @param <T> the value type
 */
public final class TracingOnSubscribe<T> implements KMa.a {

    public final KMa.a source;

    public final String assembly;

    public static volatile boolean enabled;

    public TracingOnSubscribe(KMa.a source) {
        this.source = source;
        // Captured once per wrapper at construction, so all subscribers of this wrapper share the
        // same assembly string.
        this.assembly = AssemblyTraces.capture();
    }

    @Override
    public void call(MMa o) {
        source.call(new TracingSubscriber(o, assembly));
    }

    static final class TracingSubscriber implements MMa {
        public final MMa actual;
        public final String assembly;

        public TracingSubscriber(MMa actual, String assembly) {
            this.actual = actual;
            this.assembly = assembly;
        }

        @Override
        public void a(tNa p) {
            actual.a(p);
        }

        @Override
        public void onCompleted() {
            actual.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // attachTo changes e itself, so the very Throwable passed on to actual carries the
            // assembly trace.
            new AssemblyStackTraceException(assembly).attachTo(e);

            actual.onError(e);
        }

    }
}
