/*
 * Routes an RxJava ApiResponse. When a listener is present, codes accepted by isRetryable go
 * straight to onResponse and all other codes go to onFailure; onSuccess then runs for every
 * response, even with no listener or after onFailure.
 */
package unnamed;

import rx.functions.Action1;

public class ErrorAwareCallback implements Action1 {
    public final BaseApi errorHandler;
    public final BaseCallback listener;

    public ErrorAwareCallback(final BaseApi errorHandler, final BaseCallback listener) {
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void call(final ApiResponse apiResponse) {
        if (null != this.listener) {
            if (this.errorHandler.isRetryable(apiResponse.getCode())) {
                this.listener.onResponse(apiResponse);
            } else {
                this.errorHandler.onFailure(apiResponse.getCode(), apiResponse.getMessage(), this.listener, apiResponse);
            }
        }
        this.errorHandler.onSuccess(apiResponse);
    }

    @Override
    public void call(final Object object) {
        // This is a cast, so an argument that is not an ApiResponse throws ClassCastException.
        this.call((ApiResponse) object);
    }
}
