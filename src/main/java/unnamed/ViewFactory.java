/*
 * Creates a ViewItem for a given view type.
 */
package unnamed;

public interface ViewFactory {
    ViewItem createView(int viewtype);
}
