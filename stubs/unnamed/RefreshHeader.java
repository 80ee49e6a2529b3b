// Stand-in for SmartRefreshLayout's RefreshHeader under its readable name; the same type as unnamed.IF.
package unnamed;

public interface RefreshHeader extends IF {
}
