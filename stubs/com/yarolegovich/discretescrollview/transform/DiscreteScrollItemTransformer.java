// Stand-in for DiscreteScrollView's DiscreteScrollItemTransformer (com.yarolegovich, not served): changes an
// item by its position from the centre (0 centred, -1 one item before, 1 one item after).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
