package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.order.SubsidyOrderListBean;

import java.util.Map;

import rx.Observable;

/**
 * A page of the user's subsidy orders (GET /user/rebateorder, type 1): from offset, with status 0 all,
 * 1 in progress, 2 done, 3 invalid; platform 0 all, 1 Taobao, 2 JD, 3 PDD, 4 VIP, 5 Suning; keyword
 * an order number or a title word. SecondaryCallFactory asks for the share orders (type 2).
 */
public class PrimaryCallFactory implements BaseApi.MapCall<CommBean<SubsidyOrderListBean>> {

    public final RequestPresenter presenter;
    public final int type;
    public final int offset;
    public final int status;
    public final int platform;
    public final String keyword;

    public PrimaryCallFactory(RequestPresenter presenter, int offset, int status, int platform, String keyword) {
        this(presenter, 1, offset, status, platform, keyword);
    }

    public PrimaryCallFactory(RequestPresenter presenter, int type, int offset, int status, int platform, String keyword) {
        this.presenter = presenter;
        this.type = type;
        this.offset = offset;
        this.status = status;
        this.platform = platform;
        this.keyword = keyword;
    }

    @Override
    public Observable<CommBean<SubsidyOrderListBean>> call(Map<String, Object> params) {
        params.put("type", type);
        params.put("offset", offset);
        params.put("status", status);
        params.put("platform", platform);
        params.put("keyword", keyword == null ? "" : keyword.trim());
        return presenter.getApiHelper().getService().getRebateOrders(params);
    }
}
