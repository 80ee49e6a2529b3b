/*
 * Click listener bound to the index fragment; its click handler has an empty body, so clicking the
 * view it is attached to does nothing.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexFragment;

public class IndexFragmentClickListener implements View.OnClickListener {
    public final IndexFragment fragment;
    public IndexFragmentClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {

    }
}
