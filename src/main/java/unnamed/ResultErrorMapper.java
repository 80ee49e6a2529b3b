package unnamed;

public class ResultErrorMapper implements Func<ApiResponse, Observable2<? extends ApiResponse>> {
    public final ErrorRegistry registry;

    public ResultErrorMapper(ErrorRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Observable2<? extends ApiResponse> call(ApiResponse resp) {
        int code = resp.getCode();
        // A null from fromCode means the code is not an error, so the response passes through
        // unchanged.
        Exception e = registry.exceptionFactory.fromCode(code);
        if (e != null) {
            return Observable2.error(e);
        }
        return Observable2.just(resp);
    }
}
