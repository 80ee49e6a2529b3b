/*
 * Click handler for an IndexFragment that opens the jump link of the fragment's current message.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;

public class IndexClickListener implements View.OnClickListener {
    public final IndexFragment fragment;

    public IndexClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Opens the link only when a message exists and isReady reports false; otherwise the click
        // does nothing.
        if (IndexFragment.getMessageSimple(fragment) != null && !IndexFragment.isReady(fragment)) {
            AppManager.openLink(fragment.getContext(), IndexFragment.getMessageSimple(fragment).jump_url, fragment.getPageName());
        }
    }
}
