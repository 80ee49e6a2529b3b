/*
 * Handles a click on a search ad. It first opens the item's jump_url from the adapter's context,
 * giving SearchActivity.pageName as the source. It then posts an event of type ad that carries the
 * item's extra. The page name, page id and source page in the event header come from the context
 * when it is a BaseActivity.
 */
package unnamed;

import com.evlaza.library_comres.bean.Index.PicsBean;
import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.adapter.SearchHotWordAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.weight.ADView;

public class SearchAdClickListener implements ADView.OnAdClickListener {
	public final SearchHotWordAdapter adapter;

	public SearchAdClickListener(SearchHotWordAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAdClick(PicsBean item) {
		AppManager.openLink(SearchHotWordAdapter.getContext(adapter), item.jump_url, SearchActivity.pageName);

		// When the context is not a BaseActivity, all three header fields stay as empty strings.
		String pageName = "";
		String fid = "";
		String oid = "";
		if (SearchHotWordAdapter.getContext(adapter) instanceof BaseActivity) {
			pageName = ((BaseActivity) SearchHotWordAdapter.getContext(adapter)).getPageName();
			fid = ((BaseActivity) SearchHotWordAdapter.getContext(adapter)).pageId;
			oid = ((BaseActivity) SearchHotWordAdapter.getContext(adapter)).sourcePage;
		}
		PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageName, fid, "1", oid, "2");
		PostEventUtils.EventParams params = new PostEventUtils.EventParams();
		// The event item gets an empty EventParams; only extra is copied from the clicked item.
		PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(header, "ad", params);
		eventItem.extra = item.extra;
		PostEventUtils.postEvent(eventItem, true);
	}
}
