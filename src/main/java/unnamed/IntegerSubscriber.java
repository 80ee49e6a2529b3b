/*
 * Subscribes to an Integer stream and reacts to nothing: every value, the completion and any error
 * are dropped, and owner is only stored.
 */
package unnamed;

import rx.Subscriber;

public class IntegerSubscriber extends Subscriber<Integer>
{
    public final JdSdk owner;

    public IntegerSubscriber(JdSdk owner)
    {
        this.owner = owner;
    }

    @Override
    public void onNext(Integer integer)
    {

    }

    @Override
    public void onCompleted()
    {

    }

    @Override
    public void onError(Throwable e)
    {

    }
}
