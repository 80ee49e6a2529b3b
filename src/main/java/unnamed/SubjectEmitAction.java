/*
 * Action that delivers one stored value to the owner's subscriber, skipping delivery once the
 * owner is marked done.
 */
package unnamed;

public class SubjectEmitAction implements Action0{
    public final EmitterState owner;

    public final Object value;

    public SubjectEmitAction(EmitterState owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void call() {
        if (!owner.done) {
            owner.subscriber.onNext(value);
        }
    }
}
