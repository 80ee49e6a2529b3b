/*
 * Marks the holder's producers as terminated. If the holder is still the current one, it also sets
 * the current reference to null; a holder that has already been replaced is left alone.
 */
package unnamed;

public class ResetAction implements Action0{
    public final PublishOperator.ResetHolder holder;
    public ResetAction(PublishOperator.ResetHolder holder){
        this.holder=holder;
    }
    @Override
    public void call() {
        holder.producers.getAndSet(PublishOperator.ResetHolder.TERMINATED);
        holder.current.compareAndSet(holder, null);
    }
}
