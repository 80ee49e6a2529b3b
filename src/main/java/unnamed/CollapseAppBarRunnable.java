/*
 * When run, collapses the SignIndexFragment's app bar, reached through a static accessor; the
 * second false in setExpanded skips the animation.
 */
package unnamed;

import com.draratra.uisdk.fragment.SignIndexFragment;

public class CollapseAppBarRunnable implements Runnable {
	public final SignIndexFragment fragment;

	public CollapseAppBarRunnable(SignIndexFragment fragment) {

		this.fragment = fragment;
	}

	@Override
	public void run() {
		SignIndexFragment.getAppBar(fragment).setExpanded(false, false);
	}
}
