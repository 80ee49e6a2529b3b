package unnamed;

import android.graphics.Color;

/**
 * The app's theme colours for views that draw them in code.
 */
public class ThemeColors {
    /** The brand red of buttons and highlights. */
    public static int defaultColor() {
        return Color.parseColor("#FF4400");
    }
}
