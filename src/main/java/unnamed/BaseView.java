package unnamed;

/**
 * Marker for the view side of the app's MVP pairs: activities and fragments implement it, and
 * each screen's own view interface extends it with the callbacks its presenter delivers.
 */
public interface BaseView {
}
