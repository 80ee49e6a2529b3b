/*
 * Scales layouts to a design size by overwriting DisplayMetrics.xdpi, which the dp/px helpers read
 * back using 72 as the unit base. Each adapt method computes an xdpi. setXdpi then writes it to
 * the given Resources, to the application's Resources, and through reflection to every
 * DisplayMetrics field found on the Resources class hierarchy. Those fields are found once, on the
 * first setXdpi call, and cached in a static list reused for all later Resources objects.
 * resetDensity writes back the system Resources' own xdpi.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 屏幕适配：按设计稿尺寸换算并修改 DisplayMetrics.xdpi
 */
public final class DensityAdapter {
    public DensityAdapter() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Null until the first hookMetrics call; afterwards non-null even when no field was found.
     */
    public static List<Field> metricsFields;

    /**
     * 重置 xdpi 为系统值
     */
    public static void resetDensity() {
        DensityAdapter.applySystemDensity();
    }

    /**
     * 通过宽度适配
     * @param designWidth 设计稿的宽度
     */
    public static Resources adaptWidth(Resources resource, int designWidth) {
        int pixelsWidthDefault = resource.getDisplayMetrics().widthPixels; // px
        // Example: 1080 px wide with design width 360 gives 1080*72/360 = 216, so one design unit
        // becomes 216/72 = 3 px.
        float xdpi = pixelsWidthDefault * 72f / designWidth;
        setXdpi(resource, xdpi);
        return resource;
    }

    public static void setXdpi(Resources resource, float xdpi) {
        resource.getDisplayMetrics().xdpi = xdpi;
        // Also written to the app's Resources because adptDpToPx and adptPxToDp read xdpi from
        // there.
        AppContextHolder.getApp().getResources().getDisplayMetrics().xdpi = xdpi;
        hookMetrics(resource, xdpi);
    }

    public static void applySystemDensity() {
        DisplayMetrics appDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        float systemXdpi = appDisplayMetrics.xdpi;
        // Passes the system Resources itself, so its reflective fields are updated too; a first
        // call from here builds the field cache from its class.
        setXdpi(Resources.getSystem(), systemXdpi);
    }

    /**
     * 转换为像素值
     */
    public static int adptDpToPx(float dp) {
        // Adds 0.5 before truncating to round non-negative values: with xdpi 216, 10 gives
        // 10*216/72 + 0.5 = 30.5, which becomes 30.
        return (int) ((dp * AppContextHolder.getApp().getResources().getDisplayMetrics().xdpi / 72f) + 0.5);
    }

    /**
     * 由像素值换算回来
     */
    public static int adptPxToDp(float px) {
        // Inverse of adptDpToPx: with xdpi 216, 30 px gives 30*72/216 + 0.5 = 10.5, which becomes
        // 10.
        return (int) ((px * 72f / AppContextHolder.getApp().getResources().getDisplayMetrics().xdpi) + 0.5);
    }

    /**
     * 按系统 density 适配
     *
     * @return 原始 Resources 对象
     */
    public static Resources adaptDesign(Resources resource) {
        DisplayMetrics appDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        // Example: system density 3 gives xdpi 216, the same scale as the width example.
        float defaultDensity = appDisplayMetrics.density * 72f;

        setXdpi(resource, defaultDensity);
        return resource;
    }

    /**
     * 首次调用时通过反射查找 Resources 及其父类中所有 DisplayMetrics 字段并缓存，之后直接更新缓存的字段
     */
    public static void hookMetrics(Resources old, float xdpi) {
        if (metricsFields == null) {
            metricsFields = new ArrayList<>();
            Class<?> resCls = old.getClass();
            Field[] declaredFields = resCls.getDeclaredFields();
            // Climbs superclasses and stops past the root class or at the first class that
            // declares no fields.
            while (declaredFields != null && declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    // Matches fields typed as DisplayMetrics or any supertype of it; values that
                    // are not DisplayMetrics fail the cast in readMetrics and are skipped.
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true);
                        DisplayMetrics dm = readMetrics(old, field);
                        // Only fields that hold a non-null value on this first object are cached;
                        // the first call writes xdpi itself, so updateMetricsFields is not needed
                        // then.
                        if (dm != null) {
                            metricsFields.add(field);
                            dm.xdpi = xdpi;
                        }
                    }
                }
                resCls = resCls.getSuperclass();
                if (resCls == null) {
                    return;
                }
                declaredFields = resCls.getDeclaredFields();
            }
        } else {
            updateMetricsFields(old, xdpi);
        }
    }

    public static void updateMetricsFields(Resources old, float densityDpi) {
        for (Field metricsField : metricsFields) {
            try {
                DisplayMetrics dm = (DisplayMetrics) metricsField.get(old);
                if (dm != null) {
                    dm.xdpi = densityDpi;
                }
            } catch (Exception e) {
                // A failing field is printed and skipped, and the remaining fields are still
                // updated.
                e.printStackTrace();
            }
        }
    }

    public static DisplayMetrics readMetrics(Resources resources, Field field) {
        DisplayMetrics metrics = null;
        try {
            metrics = (DisplayMetrics) field.get(resources);
        } catch (Exception e) {
            // An access or cast failure is reported as null rather than thrown.
            return null;
        }
        return metrics;
    }

    public static Runnable createResetTask() {
        return new DensityResetTask();
    }

    /**
     * 通过高度进行适配
     * @param designHeight 设计稿的高度
     */
    public static Resources adaptHeight(Resources resource, int designHeight) {
        return DensityAdapter.adaptHeightWithNavBar(resource, designHeight, false);
    }

    /**
     * 通过高度进行适配
     * @param designHeight 设计稿的高度
     * @param hasNavBar 是否计入导航栏高度
     */
    public static Resources adaptHeightWithNavBar(Resources resource, int designHeight, boolean hasNavBar) {
        int pixelsHeightDefault = resource.getDisplayMetrics().heightPixels;
        int pixelsNavbarHeight = hasNavBar ? getNavBarHeight(resource) : 0; // px
        // Example: 1920 px high with no nav bar and design height 640 gives 1920*72/640 = 216.
        float xdpi = (pixelsHeightDefault + pixelsNavbarHeight) * 72f / designHeight;
        setXdpi(resource, xdpi);
        return resource;
    }

    public static int getNavBarHeight(Resources resources) {
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimen, and then 0 px is used.
        if (resourceId != 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }
}
