/*
 * Describes a public method by name, parameter types and an optional required return type, and
 * looks it up on the runtime class of each object it is given. Every path goes through findMethod,
 * which resolves the method anew on each call. The invoke variants differ in how they report a
 * missing method and exceptions from the target: tryInvoke returns null when unsupported,
 * invokeQuietly also unwraps target exceptions, invokeOrFail raises AssertionError when
 * unsupported, and invokeUnchecked combines both.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import javax.annotation.Nullable;

/**
 * 提供对合适方法的访问。
 */
public class ReflectiveMethod<T> {

    @Nullable
    public final Class<?> returnType;
    @Nullable
    public final String methodName;
    /**
     * Passed to Class.getMethod as given; an empty array matches a no-argument method.
     */
    public final Class[] parameterTypes;

    @SuppressWarnings("unchecked")
    public ReflectiveMethod(Class<?> returnType, String methodName, Class... parameterTypes) {
        this.returnType = returnType;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    /**
     * 如果给定对象支持给定的反射方法，则返回 true。
     */
    public boolean isSupported(T obj) {
        // The runtime class is searched, so a subclass that inherits the method counts as
        // supported.
        return findMethod(obj.getClass()) != null;
    }

    /**
     * 尝试在给定的对象上调用此方法。 如果方法不受给定对象支持，则返回 null。 如果执行此方法时抛出异常，则抛出 {@link InvocationTargetException}。
     */
    @Nullable
    public Object tryInvoke(T obj, Object... args) throws InvocationTargetException {
        Method method = findMethod(obj.getClass());
        if (method == null) {
            return null;
        } else {
            try {
                // Exceptions thrown by the target arrive wrapped in InvocationTargetException and
                // propagate; IllegalAccessException yields null, just like an unsupported method.
                return method.invoke(obj, args);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
    }

    /**
     * 尝试在给定对象上调用此方法。 如果该对象不支持该反射方法，则返回 null；执行该方法时抛出的运行时异常原样抛出，其它异常包装为 AssertionError 抛出。
     */
    @Nullable
    public Object invokeQuietly(T obj, Object... args) {
        try {
            return tryInvoke(obj, args);
        } catch (InvocationTargetException e) {
            // Unchecked target exceptions are rethrown unwrapped; checked exceptions and Errors
            // become an AssertionError with the original as its cause.
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    /**
     * 如果目标执行时抛出异常，则在给定对象上调用该方法，并抛出
     * 异常。
     */
    public Object invokeUnchecked(T obj, Object... args) {
        try {
            // Unlike invokeQuietly, a missing method here ends in an AssertionError from
            // invokeOrFail rather than null.
            return invokeOrFail(obj, args);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    /**
     * 在任何对象上尝试调用此方法。 如果不支持该方法，则抛出断言错误。
     *
     * @throws InvocationTargetException 执行方法时抛出异常，并包装在InvocationTargetException  中。
     */
    public Object invokeOrFail(T obj, Object... args) throws InvocationTargetException {
        Method method = findMethod(obj.getClass());
        if (method == null) {
            throw new AssertionError("Method " + methodName + " not supported for object " + obj);
        }
        try {
            return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            // Should not happen, method is public.
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
        }
    }

    @Nullable
    private Method findMethod(Class<?> clazz) {
        if (methodName != null) {
            Method method = findPublicMethod(clazz, methodName, parameterTypes);
            // A null returnType accepts any return type; otherwise the found method's return type
            // must be assignable to it, e.g. returnType Object accepts a method returning String.
            if (method != null && (returnType == null
                    || returnType.isAssignableFrom(method.getReturnType()))) {
                return method;
            }
        }
        return null;
    }

    /**
     * 返回提供指定签名的公共方法，如果没有该方法，则返回 null。
     */
    @Nullable
    public static Method findPublicMethod(Class<?> clazz, String methodName, Class[] parameterTypes) {

        Method method;
        try {
            // getMethod searches public members, inherited ones included, and its
            // NoSuchMethodException is turned into null.
            method = clazz.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }

        int modifiers = method.getModifiers();

        if ((modifiers & Modifier.PUBLIC) != 0) {
            return method;
        } else {
            return null;
        }
    }
}
