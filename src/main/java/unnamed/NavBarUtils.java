package unnamed;

import android.content.Context;

import com.evlaza.library_comres.utils.Util;

/** The bar above a window that is not laid out under a translucent status bar. */
public class NavBarUtils {

    public static int getBarHeight(Context context) {
        return Util.getStatusBarHeight(context);
    }
}
