package unnamed;

import com.draratra.uisdk.fragment.IndexSecondFragment;

/** Each tick of a home flash-sale window, counted down like the PDD page's (CountdownFormatter). */
public class FastbuyCountdownMapper extends CountdownFormatter {
    public final IndexSecondFragment fragment;

    public FastbuyCountdownMapper(IndexSecondFragment fragment, IndexSecondFragment.FastbuyHolder holder) {
        super(null, holder);
        this.fragment = fragment;
    }
}
