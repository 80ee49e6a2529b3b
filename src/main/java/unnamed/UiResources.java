package unnamed;

/**
 * The resource class R that aapt makes, under the other names the code gives it and its member classes.
 */
public class UiResources extends R {
    public static class ColorIds extends color {}
    public static class DrawableIds extends drawable {}
    public static class LayoutIds extends layout {}
    public static class ViewIds extends id {}
}
