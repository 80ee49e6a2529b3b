package unnamed;

/**
 * Where ResultErrorMapper looks up the exception for a reply code: null for code 0 (success),
 * else the API's own exception for that status (BaseApi.createException).
 */
public class ErrorRegistry {

    public interface ExceptionFactory {
        Exception fromCode(int code);
    }

    public final ExceptionFactory exceptionFactory;

    public ErrorRegistry(ExceptionFactory exceptionFactory) {
        this.exceptionFactory = exceptionFactory;
    }

    public ErrorRegistry(BaseApi<?> api) {
        this(code -> code == 0 ? null : api.createException(code));
    }
}
