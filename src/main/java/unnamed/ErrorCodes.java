package unnamed;

/**
 * Codes the backend answers with besides 0 (success), and the tests the screens make on them.
 * Transport failures arrive as BaseApi.ERROR_* (negative) or as the HTTP status.
 */
public class ErrorCodes {

    /** HTTP status (and body code) for a missing or expired login. */
    public static final int LOGIN_REQUIRED = 403;
    /** The list or item asked for is empty or gone. */
    public static final int NO_DATA = 10022;
    public static final int NO_MORE_DATA = 10024;
    /** The phone, WeChat or Taobao account is already bound to another user (merge offered). */
    public static final int BIND_FAIL = 10026;
    public static final int BIND_FAIL_MERGE = 10027;
    /** The message must be confirmed by the user (e.g. too many code attempts). */
    public static final int NEEDS_CONFIRM = 10028;
    /** Not enough balance for a withdrawal or a call. */
    public static final int BALANCE_NOT_ENOUGH = 30003;
    /** Search found nothing for the keyword or code. */
    public static final int SEARCH_NO_RESULT = 40001;
    public static final int SEARCH_NO_COUPON = 40002;

    public static boolean needLogin(int code) {
        return code == LOGIN_REQUIRED;
    }

    public static boolean isLoginRequired(int code) {
        return needLogin(code);
    }

    public static boolean isLoginError(int code) {
        return needLogin(code);
    }

    public static boolean isNotLoggedIn(int code) {
        return needLogin(code);
    }

    public static boolean isLoginInvalid(int code) {
        return needLogin(code);
    }

    public static boolean isNoDataError(int code) {
        return code == NO_DATA || code == NO_MORE_DATA;
    }

    public static boolean isDataError(int code) {
        return isNoDataError(code);
    }

    /** Transport failures: no connection, timeout, unknown (BaseApi.ERROR_*). */
    public static boolean isNetworkError(int code) {
        return code == BaseApi.ERROR_CONNECT || code == BaseApi.ERROR_TIMEOUT || code == BaseApi.ERROR_UNKNOWN;
    }

    public static boolean isBindFailCode(String code) {
        return String.valueOf(BIND_FAIL).equals(code) || String.valueOf(BIND_FAIL_MERGE).equals(code);
    }

    public static boolean isBindFail(String code) {
        return isBindFailCode(code);
    }

    public static boolean needsConfirm(String code) {
        return String.valueOf(NEEDS_CONFIRM).equals(code);
    }
}
