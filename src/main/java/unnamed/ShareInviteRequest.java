/*
 * Supplies the share-distribution API call for ShareInvitePresenter; the map passed to call is
 * ignored, so none of its parameters reach the request.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;

import java.util.Map;
import rx.Observable;

public class ShareInviteRequest implements BaseApi.MapCall<CommBean<ShareInviteBean>>
{
    public final ShareInvitePresenter host;

    public ShareInviteRequest(ShareInvitePresenter host)
    {
        this.host = host;
    }

    @Override
    public Observable<CommBean<ShareInviteBean>> call(Map<String, Object> p)
    {
        return ((ApiService) host.getApiHelper().getApi()).getShareDistribution();
    }
}
