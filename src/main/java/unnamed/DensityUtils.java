package unnamed;

import android.content.Context;

/**
 * dp to pixels at the screen's density.
 */
public class DensityUtils {
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
