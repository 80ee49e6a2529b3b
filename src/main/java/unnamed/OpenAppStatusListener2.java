/*
 * Receives open-app status codes from the Kepler SDK and ignores them, while holding a
 * JdAuthHelper reference.
 */
package unnamed;

import com.kepler.jd.Listener.OpenAppAction;

public class OpenAppStatusListener2 implements OpenAppAction {

    public final JdAuthHelper callback;

    public OpenAppStatusListener2(JdAuthHelper jdAuthHelper) {
        this.callback = jdAuthHelper;
    }

    @Override
    public void onStatus(int i) {

    }
}
