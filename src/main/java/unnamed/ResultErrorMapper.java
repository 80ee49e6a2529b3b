/*
 * Turns each response into an Observable: a code that the registry's exception factory maps to an
 * exception becomes an error stream, otherwise the response is emitted unchanged.
 */
package unnamed;

import rx.functions.Func1;
import rx.Observable;

public class ResultErrorMapper implements Func1<ApiResponse, Observable<? extends ApiResponse>> {
    public final ErrorRegistry registry;

    public ResultErrorMapper(ErrorRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Observable<? extends ApiResponse> call(ApiResponse resp) {
        int code = resp.getCode();
        Exception e = registry.exceptionFactory.fromCode(code);
        if (e != null) {
            return Observable.error(e);
        }
        return Observable.just(resp);
    }
}
