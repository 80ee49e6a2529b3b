package unnamed;

/**
 * The resource class R that aapt makes, under the other names the code gives it and its member classes.
 */
public class ResourceIds extends R {
    public static class Color extends color {}
    public static class ColorIds extends color {}
    public static class e extends color {}
    public static class Drawable extends drawable {}
    public static class DrawableIds extends drawable {}
    public static class Id extends id {}
    public static class IdIds extends id {}
    public static class Ids extends id {}
    public static class ViewIds extends id {}
    public static class h extends id {}
    public static class Layout extends layout {}
    public static class LayoutIds extends layout {}
    public static class Layouts extends layout {}
    public static class j extends layout {}
}
