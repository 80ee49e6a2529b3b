package unnamed;

import android.graphics.drawable.GradientDrawable;

/** Code-made backgrounds of the dialog module. */
public class ShapeUtils {

    public static GradientDrawable createRoundRectDrawable(int color, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
