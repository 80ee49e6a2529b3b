/*
 * Holds the settings for turning throwables into message resource IDs, plus display options such
 * as title, target class and message. Mappings are registered through the chainable addMapping and
 * looked up by getMessageResId, which falls back to the default message ID; an EventBus may be
 * set, otherwise the default bus is used.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;

public class ErrorHandler2 {
    public final ErrorMessageMapper mappings;

    public final int defaultMessageResId;
    public final int iconResId;
    public EventBus errorInfo;
    public final Resources resources;

    public int titleResId;
    public Class<?> targetClass;
    /**
     * Starts true; only disableDefaultHandling turns it off.
     */
    public boolean defaultHandling = true;
    public String message;

    public ErrorHandler2(Resources resources, int iconResId, int defaultMessageResId) {
        this.resources = resources;
        this.iconResId = iconResId;
        this.defaultMessageResId = defaultMessageResId;
        mappings = new ErrorMessageMapper();
    }

    public ErrorHandler2 addMapping(final Class<? extends Throwable> exceptionClass,
                                    final int messageResourceId) {
        mappings.register(exceptionClass, messageResourceId);
        return this;
    }


    /**
     * Returns the default EventBus while none has been set, so the null field itself is never
     * returned.
     */
    public EventBus getErrorInfo() {
        if (errorInfo==null){
            return EventBus.getDefault();
        }else {
            return errorInfo;
        }
    }


    /**
     * Any throwable without a registered mapping gets defaultMessageResId and a debug log line.
     */
    public int getMessageResId(Throwable throwable) {
        Integer mappingId = mappings.getMessageResId(throwable);
        if (mappingId != null) {
            return mappingId;
        } else {
            Log.d(EventBus.TAG, "No specific message ressource ID found for " + throwable);
            return defaultMessageResId;
        }
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public void disableDefaultHandling() {
        this.defaultHandling=false;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorInfo(EventBus errorInfo) {
        this.errorInfo = errorInfo;
    }
}
