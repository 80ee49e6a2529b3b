/*
 * Holds an IndexSecondFragment and receives view clicks; onClick has an empty body, so a click has
 * no effect.
 */
package unnamed;

import android.view.View;

import com.draratra.uisdk.fragment.IndexSecondFragment;

public class IndexSecondClickListener implements View.OnClickListener {
    public final IndexSecondFragment fragment;

    public IndexSecondClickListener(IndexSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
