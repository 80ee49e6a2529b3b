package unnamed;

/**
 * The resource class R that aapt makes, under the name the andbase widgets give it: h ids, k strings,
 * m styleables.
 */
public class qG extends R {
    public static class h extends id {}
    public static class k extends string {}
    public static class m extends styleable {}
}
