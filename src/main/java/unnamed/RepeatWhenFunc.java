/*
 * Maps a stream of notifications to a new Observable by applying s with a bQa built from this
 * function.
 */
package unnamed;

import rx.Notification;

/**
 * 通过映射把通知Observable转换为另一个Observable的函数。 
 */
public final class RepeatWhenFunc implements Func1<Observable<? extends Notification<?>>, Observable<?>> {

    @Override
    public Observable<?> call(Observable<? extends Notification<?>> ts) {
        return ts.s(new bQa(this));
    }
}
