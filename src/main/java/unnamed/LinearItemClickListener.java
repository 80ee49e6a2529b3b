package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.draratra.uisdk.adapter.GoodsAdapter;

/** A goods row (list form) of GoodsAdapter: the same hand-over as a grid cell. */
public class LinearItemClickListener extends GridItemClickListener {

    public LinearItemClickListener(GoodsAdapter adapter, BaseViewHolder holder) {
        super(adapter, holder);
    }
}
