package unnamed;

/**
 * A parsed backend response: code 0 is success, anything else is an error the message explains.
 */
public interface ApiResponse {

    int getCode();

    String getMessage();
}
