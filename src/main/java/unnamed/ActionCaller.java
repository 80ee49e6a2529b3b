/*
 * Adapts an action callback: each call casts its argument to IYa.b and passes it the value of
 * source.a() through its c method.
 */
package unnamed;

/**
 * 动作调用器
 * 功能：通过动作接口调用目标方法
 * 用于 RxJava 风格的动作回调
 */
public final class ActionCaller implements Action1 {

    public final IYa source;

    public ActionCaller(IYa owner) {
        source = owner;
    }

    public void call(IYa.b observer) {
        observer.c(source.a());
    }

    @Override
    public void call(Object obj) {
        call((IYa.b) obj);
    }
}
