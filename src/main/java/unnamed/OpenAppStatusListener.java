/*
 * Clears the helper's open-app callback to null for any status other than 1; status 1 leaves it in
 * place.
 */
package unnamed;

import com.kepler.jd.Listener.OpenAppAction;

/**
 * 京东
 */
public class OpenAppStatusListener implements OpenAppAction {
    public final JdAuthHelper parent;

    public OpenAppStatusListener(JdAuthHelper parent) {
        this.parent = parent;
    }

    @Override
    public void onStatus(int status) {
        if (status != 1) {
            JdAuthHelper.setOpenAppCallback(parent, null);
        }
    }
}
