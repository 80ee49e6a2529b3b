package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;

import java.util.Map;

public class ShareInviteRequest implements BaseApi.MapCall<CommBean<ShareInviteBean>>
{
    public final ShareInvitePresenter host;

    public ShareInviteRequest(ShareInvitePresenter host)
    {
        this.host = host;
    }

    /**
     * The parameter map is ignored; this endpoint is called without arguments.
     */
    @Override
    public Observable2<CommBean<ShareInviteBean>> createObservable(Map<String, Object> p)
    {
        return ((ApiService) host.getApiHelper().a()).getShareDistribution();
    }
}
