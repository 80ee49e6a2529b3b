/*
 * Callback for the Kepler SDK whose data and error handlers do nothing and return false. The owner
 * is only stored.
 */
package unnamed;

import com.kepler.jd.Listener.ActionCallBck;

public class KeplerCallbackAdapter implements ActionCallBck {
    public final JdSdk owner;

    public KeplerCallbackAdapter(JdSdk owner) {
        this.owner = owner;
    }

    public boolean onDateCall(int code, String message) {
        return false;
    }

    public boolean onErrCall(int code, String message) {
        return false;
    }
}
