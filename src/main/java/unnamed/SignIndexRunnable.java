/*
 * Runnable that passes result code 0 to the sign-index fragment's static handleResultCode method
 * whenever it is run.
 */
package unnamed;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class SignIndexRunnable implements Runnable {
    public final SignIndexFragment fragment;

    public SignIndexRunnable(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SignIndexFragment.handleResultCode(fragment, 0);
    }
}
