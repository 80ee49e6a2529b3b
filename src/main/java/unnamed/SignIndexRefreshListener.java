/*
 * When the holder's event arrives, reloads the sign index fragment's data with the flags false,
 * true and true; the holder itself is not used.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class SignIndexRefreshListener implements EventListener {
    public final SignIndexFragment fragment;

    public SignIndexRefreshListener(SignIndexFragment fragment) {

        this.fragment = fragment;
    }
    @Override
    public void onEvent(@NonNull ContextHolder holder) {
        SignIndexFragment.loadDataFor(fragment,false,true,true);
    }
}
