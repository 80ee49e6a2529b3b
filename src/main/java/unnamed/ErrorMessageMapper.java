package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 错误信息映射管理
 *
 */
public class ErrorMessageMapper {

    /**
     * Maps exception classes to message resource ids. Lookups go through findBestMatch.
     */
    public final Map<Class<? extends Throwable>, Integer> exceptionMessages = new HashMap<Class<? extends Throwable>, Integer>();

    /**
     * Looks for a message ressource ID matching the thrown exceptions.
     * Checks if there is a handler of the thrown Exception itself and if this
     * is not found also the thrown parent exceptions of the Throwable are
     * checked recusively.
     *
     * @param throwable the throwable to get the message for.
     * @return If a matching handler could be found a message ressource id is
     * returned, otherwise Null.
     */
    public Integer getMessageResId(final Throwable throwable) {
        Throwable error = throwable;
        // The cause chain is walked at most 20 levels, which also ends cycles that never return to
        // the original throwable.
        int circuitBreaker = 20;
        do {
            final Integer resId = findBestMatch(error);
            if (null != resId) {
                return resId;
            }
            error = error.getCause();
        } while (--circuitBreaker > 0 && error != throwable && error != null);
        Log.d(LogTags.TAG, "No specific message ressource ID found for " + throwable);
        return null;
    }

    /**
     * Returns the message ressource ID which matches best the provided exception.
     * Resolution is based on the interface and class hierarchy of the provided
     * exception, so the ressource referring to the specific exception is returned
     * before one for a superclass, even though one for a superinterface was directly
     * provided.
     *
     * @param throwable Exception to find the a matching message ressource ID for.
     * @return Returns the resource id for the message which is bound to the class
     * it is associated with which is closer related to the exception in the
     * class hierarchy. Null is returned if no binding could be found.
     */
    public Integer findBestMatch(final Throwable throwable) {
        final Class<? extends Throwable> inClass = throwable.getClass();
        // An exact class match wins without scanning the hierarchy.
        Integer result = exceptionMessages.get(inClass);

        if (null == result) {
            Class<? extends Throwable> matchedClass = null;
            for (Map.Entry<Class<? extends Throwable>, Integer> entry : exceptionMessages
                    .entrySet()) {
                final Class<? extends Throwable> exceptionClazz = entry.getKey();
                // A candidate replaces the current match only if it is a subtype of it. With
                // IOException and Exception registered, a FileNotFoundException gets IOException's
                // id. If two matching types are unrelated, the one met first in HashMap order is
                // kept.
                if (exceptionClazz.isAssignableFrom(inClass)
                        && ((matchedClass == null) || matchedClass
                        .isAssignableFrom(exceptionClazz))) {
                    matchedClass = exceptionClazz;
                    result = entry.getValue();
                }
            }
        }

        return result;
    }

    /**
     * Registering a class again replaces its id. Returns this so calls can be chained.
     */
    public ErrorMessageMapper register(final Class<? extends Throwable> throwable, final int resId) {
        this.exceptionMessages.put(throwable, resId);
        return this;
    }

}
