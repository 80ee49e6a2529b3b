/*
 * Builds the goods-detail request by adding the SKU id, a fixed is_share of 0 and any extra
 * parameters to the map it is given, then calls the API's getJdItem with that map.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

import java.util.Map;
import rx.Observable;

public class GoodsDetailRequest3 implements BaseApi.MapCall<CommBean<GoodsDetailBean>> {
    public final ApiHolder2 helper;
    public final Map extraParams;
    public final String skuId;

    public GoodsDetailRequest3(ApiHolder2 apiHolder2, String str, Map map) {
        this.helper = apiHolder2;
        this.skuId = str;
        this.extraParams = map;
    }

    @Override
    public Observable<CommBean<GoodsDetailBean>> call(Map<String, Object> map) {
        map.put("sku_id", this.skuId);
        map.put("is_share", Integer.valueOf(0));
        // Extras are merged last, so a key they share overwrites the value set above. For example,
        // extras holding is_share=1 replace the 0. A null extras map adds nothing.
        if (this.extraParams != null) {
            map.putAll(this.extraParams);
        }
        return ((ApiService) this.helper.getApiHelper().getApi()).getJdItem(map);
    }
}
