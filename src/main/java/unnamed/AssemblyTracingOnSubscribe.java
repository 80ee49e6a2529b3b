/*
 * Wraps a Single's subscribe action so that any error it emits carries the assembly information
 * captured when the wrapper was built. Each call wraps the incoming subscriber in an
 * AssemblyTracingSubscriber. That subscriber passes success straight through. On error it attaches
 * an AssemblyStackTraceException built from the stored information, then forwards the same
 * throwable downstream.
 */
package unnamed;

import rx.exceptions.AssemblyStackTraceException;

public final class AssemblyTracingOnSubscribe<T> implements Single.OnSubscribe<T> {

    public final Single.OnSubscribe<T> source;
    
    public final String assemblyInfo;
    
    public static volatile boolean assemblyTracingEnabled;

    public AssemblyTracingOnSubscribe(Single.OnSubscribe<T> source) {
        this.source = source;
        // Captured once at construction and shared by every subscription made through this
        // instance.
        this.assemblyInfo = AssemblyInfoCapture.capture();
    }
    
    @Override
    public void call(SingleSubscriber<? super T> t) {
        source.call(new AssemblyTracingSubscriber<T>(t, assemblyInfo));
    }
    
    static final class AssemblyTracingSubscriber<T> extends SingleSubscriber<T> {
        public final SingleSubscriber<? super T> actual;
        
        public final String assemblyInfo;
        
        public AssemblyTracingSubscriber(SingleSubscriber<? super T> actual,
                String assemblyInfo) {
            super();
            this.actual = actual;
            this.assemblyInfo = assemblyInfo;
            // Registering with the downstream subscriber means that unsubscribing downstream also
            // unsubscribes this wrapper.
            actual.add(this);
        }

        @Override
        public void onSuccess(T value) {
            actual.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            new AssemblyStackTraceException(assemblyInfo).attachTo(e);
            actual.onError(e);
        }
        
    }
}
