/*
 * Builds the item-detail request: when the API layer calls it with a parameter map, it adds the
 * item id and a fixed share flag of 0, merges any extra parameters, and hands the map to the
 * service's getTbItem call.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

import java.util.Map;
import rx.Observable;

public class GoodsDetailRequest2 implements BaseApi.MapCall<CommBean<GoodsDetailBean>> {

    public final ApiHolder2 provider;
    public final String goodsId;
    public final Map extraParams;

    public GoodsDetailRequest2(ApiHolder2 bean, String goodsId, Map extraParams) {
        this.provider = bean;
        this.goodsId = goodsId;
        this.extraParams = extraParams;
    }

    @Override
    public Observable<CommBean<GoodsDetailBean>> call(Map<String, Object> params) {
        params.put("tb_item_id", goodsId);
        params.put("is_share", 0);
        if (extraParams != null) {
            // Extra entries are merged last, so a key such as tb_item_id in extraParams overrides
            // the value set above.
            params.putAll(extraParams);
        }
        return ((ApiService) provider.getApiHelper().getApi()).getTbItem(params);
    }
}
