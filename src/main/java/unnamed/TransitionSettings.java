/*
 * Holds the transition value for a builder and offers fluent setters that store a new value in
 * target and return the concrete subclass for chaining; target starts as jj.b().
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * CHILD is the concrete subclass itself, because self() casts this to it, so a subclass must name
 * itself as CHILD.
 */
public abstract class TransitionSettings<CHILD extends TransitionSettings<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {

    public lj<? super TranscodeType> target = jj.b();

    @NonNull
    public final CHILD useDefaultTransition() {
        return transition(jj.b());
    }

    public final lj<? super TranscodeType> getTransition() {
        return target;
    }

    @NonNull
    public final CHILD setCrossFade(int duration) {
        return transition(new mj(duration));
    }

    /**
     * Object.clone is shallow, so the copy shares the same target. The exception cannot arise
     * because the class implements Cloneable; it is wrapped unchecked.
     */
    @Override
    public final CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    public final CHILD setViewAnimation(@NonNull oj.a animationFactory) {
        return transition(new nj(animationFactory));
    }

    @NonNull
    public final CHILD transition(@NonNull lj<? super TranscodeType> transition) {
        // Cj.a runs before the assignment, so target changes only if that call returns normally.
        Cj.a(transition);
        target = transition;
        return self();
    }

    private CHILD self() {
        return (CHILD) this;
    }
}
