/*
 * Kepler action callback whose data hook and error hook both return false without using their
 * arguments.
 */
package unnamed;

import com.kepler.jd.Listener.ActionCallBck;

public class JdActionCallback implements ActionCallBck {
    public final JdAuthHelper owner;

    public JdActionCallback(JdAuthHelper owner) {
        this.owner = owner;
    }

    @Override
    public boolean onDateCall(int i, String s) {
        return false;
    }

    @Override
    public boolean onErrCall(int i, String s) {
        return false;
    }
}
