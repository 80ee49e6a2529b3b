/*
 * b(...) calls onStart on the given callback immediately, and a(...) does nothing.
 */
package unnamed;

import android.support.annotation.NonNull;

public class StartCallbackAdapter implements gi {
	@Override
	public void b(@NonNull hi cb) {
		cb.onStart();
	}

	@Override
	public void a(@NonNull hi cb) {
		// Do nothing.
	}
}
