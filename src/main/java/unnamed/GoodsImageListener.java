package unnamed;

import com.draratra.uisdk.fragment.Material3Fragment;

/**
 * Like GoodsPosterListener, but the captured poster card is saved to the album with the material's
 * pictures ("save material").
 */
public class GoodsImageListener extends GoodsPosterListener {

    public GoodsImageListener(Material3Fragment fragment) {
        super(fragment);
    }

    /** arg1 0: the poster is saved. */
    @Override
    public int target() {
        return 0;
    }
}
