package unnamed;

/**
 * Result of one API call. onSuccess gets every parsed response, whatever its code, so callbacks
 * test the code themselves; onFailure gets transport failures: a negative BaseApi.ERROR_* status
 * or the HTTP status (403 means the login is missing or expired).
 */
public abstract class BaseCallback<T> {

    public abstract void onSuccess(T t);

    public void onFailure(int code, String message, Object extra) {
    }

    /**
     * Entry point BaseApi uses for failures; it hands them to onFailure.
     */
    public void onError(int code, String message, Object extra) {
        onFailure(code, message, extra);
    }

    /** Bytes received so far of a download, on the download thread (total is -1 if unknown). */
    public void onProgress(long done, long total) {
    }

    @SuppressWarnings("unchecked")
    public void onResponse(Object response) {
        onSuccess((T) response);
    }
}
