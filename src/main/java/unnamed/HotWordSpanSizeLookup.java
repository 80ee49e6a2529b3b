/*
 * Tells a GridLayoutManager how many columns each adapter position occupies, based on the
 * adapter's view type at that position.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.draratra.uisdk.adapter.SearchHotWordAdapter;

public class HotWordSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SearchHotWordAdapter adapter;

    public HotWordSpanSizeLookup(SearchHotWordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // View types 11, 111, 112 and 113 take 2 spans and every other type takes 1; for example,
        // a type-111 item fills two columns.
        switch (adapter.getItemViewType(position)) {
            case 113:
            case 112:
            case 111:
            case 11:
                return 2;
        }
        return 1;
    }
}
