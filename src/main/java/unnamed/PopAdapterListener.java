/*
 * Callback for the pop adapter whose onClose does nothing; the stored adapter is not read here.
 */
package unnamed;

import com.draratra.uisdk.adapter.PopAdapter;

/**
 * pop监听
 */
public class PopAdapterListener implements PopAdapter.PopCallback {

    public final PopAdapter adapter;

    public PopAdapterListener(PopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClose() {
    }
}
