package unnamed;

import rx.exceptions.OnErrorNotImplementedException;

/**
 *  
 * 提供标准的{@link Action1}接口。 
 */
public final class Actions {
    /**
     * Throws on every call, so the class is only used through its static members.
     */
    public Actions() {
        throw new IllegalStateException("No instances!");
    }
    /**
     *  
     * 空的动作1和其他动作 。 
     * 
     */
    static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8>
    implements Action0, Action1<T0>, Action2<T0, T1>,
    Action3<T0, T1, T2>, Action4<T0, T1, T2, T3>,
    Action5<T0, T1, T2, T3, T4>, Action6<T0, T1, T2, T3, T4, T5>,
    Action7<T0, T1, T2, T3, T4, T5, T6>, Action8<T0, T1, T2, T3, T4, T5, T6, T7>, 
    Action9<T0, T1, T2, T3, T4, T5, T6, T7, T8>, ActionN {
        @SuppressWarnings({"unchecked", "rawtypes" })
        public EmptyAction() { }
        
        /**
         * Every overload ignores its arguments and returns at once. No state is kept, so one
         * shared instance can serve every arity and every type parameterisation.
         */
        @Override
        public void call(T0 t0, T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7,
                T8 t8) {
        }

        @Override
        public void call(T0 t0, T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7) {
        }

        @Override
        public void call(T0 t0, T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) {
        }

        @Override
        public void call(T0 t0, T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) {
        }

        @Override
        public void call(T0 t0, T1 t1, T2 t2, T3 t3, T4 t4) {
        }

        @Override
        public void call(T0 t0, T1 t1, T2 t2, T3 t3) {
        }

        @Override
        public void call(T0 t0, T1 t1, T2 t2) {
        }

        @Override
        public void call(T0 t0, T1 t1) {
        }

        @Override
        public void call(Object... args) {
        }

        @Override
        public void call() {
        }

        @Override
        public void call(T0 t0) {
        }
    };
    /**
     * 动作的空实现方法。 
     * @param <T0> 第一个值类型
     * @param <T1> 第二个值类型
     * @param <T2> 第三个值类型
     * @param <T3> 第四个值类型
     * @param <T4> 第五个值类型
     * @param <T5> 第六个值类型
     * @param <T6> 第七个值类型
     * @return 动作
     */
    @SuppressWarnings({"unchecked", "rawtypes" })
    public static <T0, T1, T2, T3, T4, T5, T6, T7, T8> EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> emptyAction() {
        // Generics are erased, so the single raw EMPTY instance can be cast to any type
        // parameters. Every call returns that same object, never a new one.
        return (EmptyAction)EMPTY;
    }
    /**
     * 将{@link Action0}转换为{@link Func0}。 
     * @param action要转换的动作
     * @return the func0 instance
     */
    public static Func0<Void> toFunc0(Action0 action) {
        // Passes null as the result, so the returned Func0 always yields null, which is the only
        // value a Void can hold.
        return toFunc0WithValue(action, null);
    }
    /**
     * 将{@link Action1}转换为{@link Func1}。 
     * 
     * @param <T1> 动作第一个值类型
     * @param action 要转换的动作
     * @return
     */
    public static <T1> Func1<T1, Void> toFunc1(Action1<T1> action) {
        // Same as toFunc0: the result is null, the only possible Void value.
        return toFunc1WithValue(action, null);
    }
    /**
     * 将{@link #ThrowOnError}作为动作返回。 
     * @return
     */
    public static Action1<Throwable> errorNotImplemented() {
        // Returns the enum singleton, which rethrows any error it gets as
        // OnErrorNotImplementedException. Use it where a subscriber has no error handler of its
        // own.
        return ThrowOnError.INSTANCE;
    }
    /**
     * 将动作转换为返回空值的Func对象。 
     * @param <T1> 动作的第一个值类型
     * @param <T2> 动作的第二个值类型
     * @param action 要转换的动作
     * @return 
     */
    public static <T1, T2> Func2<T1, T2, Void> toFunc2(Action2<T1, T2> action) {
        // The result is null. The toFunc3 to toFunc9 and toFuncN methods below follow the same
        // rule.
        return toFunc2WithValue(action, null);
    }
    /**
     * 将动作转换为返回空值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param action 要转换的动作
     * @return 
     */
    public static <T1, T2, T3> Func3<T1, T2, T3, Void> toFunc3(Action3<T1, T2, T3> action) {
        return toFunc3WithValue(action, null);
    }
    /**
     * 将动作转换为返回空值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param action 要转换的动作
     * @return 
     */
    public static <T1, T2, T3, T4> Func4<T1, T2, T3, T4, Void> toFunc4(Action4<T1, T2, T3, T4> action) {
        return toFunc4WithValue(action, null);
    }
    /**
     * 将动作转换为返回空值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param action 要转换的动作
     * @return 
     */
    public static <T1, T2, T3, T4, T5> Func5<T1, T2, T3, T4, T5, Void> toFunc5(Action5<T1, T2, T3, T4, T5> action) {
        return toFunc5WithValue(action, null);
    }
    /**
     * 将动作转换为返回空值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param <T6> 动作第六个值类型
     * @param action 要转换的动作
     * @return 
     */
    public static <T1, T2, T3, T4, T5, T6> Func6<T1, T2, T3, T4, T5, T6, Void> toFunc6(Action6<T1, T2, T3, T4, T5, T6> action) {
        return toFunc6WithValue(action, null);
    }
    /**
     * 将动作转换为返回空值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param <T6> 动作第六个值类型
     * @param <T7> 动作第七个值类型
     * @param action 要转换的动作
     * @return 
     */
    public static <T1, T2, T3, T4, T5, T6, T7> Func7<T1, T2, T3, T4, T5, T6, T7, Void> toFunc7(Action7<T1, T2, T3, T4, T5, T6, T7> action) {
        return toFunc7WithValue(action, null);
    }
    /**
     * 将动作转换为返回空值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param <T6> 动作第六个值类型
     * @param <T7> 动作第七个值类型
     * @param <T8> 动作第八个值类型
     * @param action 要转换的动作
     * @return 
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8> Func8<T1, T2, T3, T4, T5, T6, T7, T8, Void> toFunc8(Action8<T1, T2, T3, T4, T5, T6, T7, T8> action) {
        return toFunc8WithValue(action, null);
    }
    /**
     * 将动作转换为返回空值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param <T6> 动作第六个值类型
     * @param <T7> 动作第七个值类型
     * @param <T8> 动作第八个值类型
     * @param <T9> 动作第九个值类型
     * @param action 要转换的动作
     * @return 
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8, T9> Func9<T1, T2, T3, T4, T5, T6, T7, T8, T9, Void> toFunc9(Action9<T1, T2, T3, T4, T5, T6, T7, T8, T9> action) {
        return toFunc9WithValue(action, null);
    }
    /**
     * 将动作转换为返回空值的Func对象。 
     * @param action 要转换的动作
     * @return 
     */
    public static FuncN<Void> toFuncN(ActionN action) {
        return toFuncNWithValue(action, null);
    }
    /**
     * 将{@link Action0}转换为返回指定值的{@link Func0}。 
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <R> Func0<R> toFunc0WithValue(Action0 action, R result) {
        // Each call builds a new wrapper around action and result. Nothing is cached, and a null
        // action is stored without any check here.
        return new UNa(action, result);
    }
    /**
     * 将{@link Action1}转换为返回指定值的{@link Func1}。 
     * @param <T1> 动作第一个值类型
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <T1, R> Func1<T1, R> toFunc1WithValue(Action1<T1> action, R result) {
        // The result object is stored as given and handed back by every call. It is not copied per
        // call.
        return new VNa(action, result);
    }
    /**
     * 将{@link Action2}转换为返回指定值的{@link Func2}。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <T1, T2, R> Func2<T1, T2, R> toFunc2WithValue(Action2<T1, T2> action, R result) {
        return new WNa(action, result);
    }
    /**
     * 将{@link Action3}转换为返回指定值的{@link Func3}。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <T1, T2, T3, R> Func3<T1, T2, T3, R> toFunc3WithValue(Action3<T1, T2, T3> action, R result) {
        return new XNa(action, result);
    }
    /**
     * 将{@link Action4}转换为返回指定值的{@link Func4}。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <T1, T2, T3, T4, R> Func4<T1, T2, T3, T4, R> toFunc4WithValue(Action4<T1, T2, T3, T4> action, R result) {
        return new YNa(action, result);
    }
    /**
     * 将{@link Action5}转换为返回指定值的{@link Func5}。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <T1, T2, T3, T4, T5, R> Func5<T1, T2, T3, T4, T5, R> toFunc5WithValue(Action5<T1, T2, T3, T4, T5> action, R result) {
        return new ZNa(action, result);
    }
    /**
     * 将{@link Action6}转换为返回指定值的{@link Func6}。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param <T6> 动作第六个值类型
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <T1, T2, T3, T4, T5, T6, R> Func6<T1, T2, T3, T4, T5, T6, R> toFunc6WithValue(Action6<T1, T2, T3, T4, T5, T6> action, R result) {
        return new _Na(action, result);
    }
    /**
     * 将动作转换为返回指定值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param <T6> 动作第六个值类型
     * @param <T7> 动作第七个值类型
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <T1, T2, T3, T4, T5, T6, T7, R> Func7<T1, T2, T3, T4, T5, T6, T7, R> toFunc7WithValue(Action7<T1, T2, T3, T4, T5, T6, T7> action, R result) {
        return new aOa(action, result);
    }
    /**
     * 将动作转换为返回指定值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param <T6> 动作第六个值类型
     * @param <T7> 动作第七个值类型
     * @param <T8> 动作第八个值类型
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8, R> Func8<T1, T2, T3, T4, T5, T6, T7, T8, R> toFunc8WithValue(Action8<T1, T2, T3, T4, T5, T6, T7, T8> action, R result) {
        return new bOa(action, result);
    }
    /**
     * 将动作转换为返回指定值的Func对象。 
     * @param <T1> 动作第一个值类型
     * @param <T2> 动作第二个值类型
     * @param <T3> 动作第三个值类型
     * @param <T4> 动作第四个值类型
     * @param <T5> 动作第五个值类型
     * @param <T6> 动作第六个值类型
     * @param <T7> 动作第七个值类型
     * @param <T8> 动作第八个值类型
     * @param <T9> 动作第九个值类型
     * @param <R> 作为函数执行结果的值类型
     * @param action 要转换的动作
     * @param result 作为函数执行结果的值
     * @return 
     */
    public static <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> Func9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> toFunc9WithValue(Action9<T1, T2, T3, T4, T5, T6, T7, T8, T9> action, R result) {
        return new SNa(action, result);
    }
    /**
     * 将动作转换为返回指定值的Func对象。 
     * @param action 要转换的动作
     * @return 
     */
    public static <R> FuncN<R> toFuncNWithValue(ActionN action, R result) {
        // The result is stored as given. The same object comes back on every call of the returned
        // FuncN.
        return new TNa(action, result);
    }
    /**
     * 将{@code Action0}转换为泛类型动作。 
     * <p>
     * <em>Note:</em> the resulting {@code Action<T>} still throws
     * {@link NullPointerException} if the argument is null!
     * 
     * @param <T> the type of the argument provided to the {@code Action1}
     * @param action the action to convert
     * @return th {@code Action1} instance
     */
    public static <T> Action1<T> toAction1(final Action0 action) {
        // The action is only stored here. A null action fails only when the returned Action1 is
        // called, not at conversion time.
        return new ActionAdapter2<T>(action);
    }
    /** 空动作的共享实例。 */
    public static final EmptyAction EMPTY;
    static {
        // Created once at class load. It is declared with Object parameters, and the raw field
        // type lets emptyAction hand it out under any generic signature.
        EMPTY = new EmptyAction<Object, Object, Object, Object, Object, Object, Object, Object, Object>();
    }
    /**
     * 仅用于在错误回调后抛出{@link OnErrorNotImplementedException}。 
     */
    enum ThrowOnError implements Action1<Throwable> {
        /** 唯一实例。 */
        INSTANCE;
      
        @Override
        public void call(Throwable e) {
            // Wraps the error so it surfaces as an unchecked exception, with the original error
            // kept as the cause.
            throw new OnErrorNotImplementedException(e);
        }
    }
    /** 将{@code Action0}转换为{@code Action1}。 */
    static final class ActionAdapter2<T> implements Action1<T> {
        public final Action0 action;
        public ActionAdapter2(Action0 action) {
            this.action = action;
        }
        @Override
        public void call(T t) {
            // The value t is discarded. Only the wrapped Action0 runs.
            action.call();
        }
    }
}
