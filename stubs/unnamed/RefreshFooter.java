// Stand-in for SmartRefreshLayout's RefreshFooter under its readable name; the same type as unnamed.HF.
package unnamed;

public interface RefreshFooter extends HF {
}
