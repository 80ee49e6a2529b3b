package unnamed;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

/**
 * <pre>
 *     desc   : 颜色相关
 * </pre>
 */
public final class ColorUtils {

    public ColorUtils() {
        // Static-only class; the constructor always throws.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 资源颜色转成int
     */
    public static int getColor(@ColorRes final int colorResId) {
        return ContextCompat.getColor(AppContextHolder.getContext(), colorResId);
    }

    /**
     * 转换成#AARRGGBB形式字符串
     */
    public static String toHexArgb(@ColorInt final int color) {
        // Integer.toHexString drops leading zeros; an alpha of 0x10 or more gives eight digits
        // directly, so 0xff112233 gives #ff112233.
        String argb = Integer.toHexString(color);
        while (argb.length() < 6) {
            argb = "0" + argb;
        }
        while (argb.length() < 8) {
            argb = "f" + argb;
        }
        return "#" + argb;
    }

    /**
     * 转换成#RRGGBB形式字符串
     */
    public static String toHexRgb(@ColorInt final int color) {
        // Masking drops alpha and padding keeps six digits: 0x0000ff gives #0000ff.
        String rgb = Integer.toHexString(color & 0x00ffffff);
        while (rgb.length() < 6) {
            rgb = "0" + rgb;
        }
        return "#" + rgb;
    }

    /**
     * 是否是浅色
     */
    public static boolean isLightColor(@ColorInt final int color) {
        // Weighted brightness against half of 255: grey 128 scores 128 and counts as light, grey
        // 127 does not.
        return 0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color) >= 127.5;
    }

    /**
     * 返回编码对应的int
     * <p>
     * @param colorString 颜色值字符串
     * @return 编码对应的int
     */
    public static int parseColor(@NonNull final String colorString) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        return Color.parseColor(colorString);
    }


    /**
     * 随机颜色
     *
     * @return 颜色值int
     */
    public static int randomColor() {
        return randomColor(true);
    }

    /**
     * 随机颜色
     *
     * @param hasAlpha 设置是否包含alpha
     * @return 颜色值int
     */
    public static int randomColor(boolean hasAlpha) {
        // With hasAlpha the alpha byte is random 0 to 255, otherwise fixed at 0xFF; the low 24
        // bits are random.
        int high = hasAlpha ? (int) (Math.random() * 0x100) << 24 : 0xFF000000;
        return high | (int) (Math.random() * 0x1000000);
    }

    /**
     * 设置透明度
     *
     * @param color 颜色int
     * @param alpha 透明度[0-1]
     */
    public static int withAlpha(@ColorInt final int color, @FloatRange(from = 0, to = 1) final float alpha) {
        // Rounds to nearest: 0.5 gives 127.5 + 0.5 = 128, alpha 0x80.
        return (color & 0x00ffffff) | ((int) (alpha * 255.0f + 0.5f) << 24);
    }

    /**
     * 设置透明度
     *
     * @param color 颜色int
     * @param alpha 透明度[0-255]
     */
    public static int withAlpha(@ColorInt final int color, @IntRange(from = 0, to = 255) final int alpha) {
        // Shifting by 24 keeps only alpha's low 8 bits, so 256 gives 0.
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /**
     * 设置红色成分
     *
     * @param color 颜色int
     * @param red   红[0-1]
     */
    public static int withRed(@ColorInt final int color, @FloatRange(from = 0, to = 1) final float red) {
        // Red 1.0 gives 255; above 1.0 the value carries into the alpha byte, so the range must
        // hold.
        return (color & 0xff00ffff) | ((int) (red * 255.0f + 0.5f) << 16);
    }

    /**
     * 设置红色成分
     *
     * @param color 颜色int
     * @param red   红[0-255]
     */
    public static int withRed(@ColorInt final int color, @IntRange(from = 0, to = 255) final int red) {
        // Values above 255 carry into the alpha byte; negative ones set every upper bit.
        return (color & 0xff00ffff) | (red << 16);
    }

    /**
     * 设置绿色成分
     *
     * @param color 颜色int
     * @param green 绿[0-1]
     */
    public static int withGreen(@ColorInt final int color, @FloatRange(from = 0, to = 1) final float green) {
        return (color & 0xffff00ff) | ((int) (green * 255.0f + 0.5f) << 8);
    }

    /**
     * 设置绿色成分
     *
     * @param color 颜色int
     * @param green 绿[0-255]
     */
    public static int withGreen(@ColorInt final int color, @IntRange(from = 0, to = 255) final int green) {
        return (color & 0xffff00ff) | (green << 8);
    }

    /**
     * 设置蓝色成分
     *
     * @param color 颜色int
     * @param blue  蓝[0-1]
     */
    public static int withBlue(@ColorInt final int color, @FloatRange(from = 0, to = 1) final float blue) {
        // Blue is not masked, so anything outside the range overwrites red, green or alpha.
        return (color & 0xffffff00) | (int) (blue * 255.0f + 0.5f);
    }

    /**
     * 设置蓝色成分
     *
     * @param color 颜色int
     * @param blue  蓝[0-255]
     */
    public static int withBlue(@ColorInt final int color, @IntRange(from = 0, to = 255) final int blue) {
        return (color & 0xffffff00) | blue;
    }

}
