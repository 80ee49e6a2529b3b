package com.draratra.uisdk.utils;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Picture sizes read from image urls, and small number helpers.
 */
public class MathUtils {

    /** Server pictures carry their size in the name, "_<width>_<height>.<ext>", e.g. ".../banner_750_300.png". */
    private static final Pattern PIC_WH = Pattern.compile("_(\\d+)_(\\d+)\\.\\w+$");
    /** Taobao icons end in "-width-height.ext", e.g. "//gw.alicdn.com/tfs/TB1x-48-24.png". */
    private static final Pattern TB_WH = Pattern.compile("-(\\d+)-(\\d+)\\.\\w+$");

    private static final AtomicInteger counter = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    /** {width, height} of the picture, {0, 0} when the url does not say. */
    public static int[] getPicWidthHeight(String url) {
        int[] wh = new int[]{0, 0};
        if (url == null) {
            return wh;
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        int slash = path.lastIndexOf('/');
        Matcher m = PIC_WH.matcher(slash >= 0 ? path.substring(slash + 1) : path);
        if (m.find()) {
            try {
                wh[0] = Integer.parseInt(m.group(1));
                wh[1] = Integer.parseInt(m.group(2));
            } catch (NumberFormatException e) {
                wh[0] = 0;
                wh[1] = 0;
            }
        }
        return wh;
    }

    /** {width, height} of a Taobao icon, or null when the url has no size or a zero size. */
    public static int[] getTbPicWH(String url) {
        if (url == null) {
            return null;
        }
        Matcher m = TB_WH.matcher(url);
        if (!m.find()) {
            return null;
        }
        try {
            int w = Integer.parseInt(m.group(1));
            int h = Integer.parseInt(m.group(2));
            return (w > 0 && h > 0) ? new int[]{w, h} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A new int on every call, for request codes that must not repeat (pending intents). */
    public static int getInt() {
        return counter.incrementAndGet();
    }
}
