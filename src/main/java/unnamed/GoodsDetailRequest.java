/*
 * Builds the parameters of a goods-detail request and sends them through the presenter's API
 * service.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;

import java.util.Map;
import rx.Observable;

public class GoodsDetailRequest implements BaseApi.MapCall<CommBean<GoodsDetailBean>> {
        public final ApiHolder2 presenter;
        public final String itemId;
        public final Map extras;

        public GoodsDetailRequest(final ApiHolder2 presenter, final String itemId, final Map extras) {
            this.presenter = presenter;
            this.itemId = itemId;
            this.extras = extras;
        }

        @Override
        public Observable<CommBean<GoodsDetailBean>> call( Map<String, Object> parameters) {
            // Defaults go in first and extras last, so an extras map such as {"is_share": 1}
            // overrides the 0 set here; null extras leave only item_id and is_share.
            parameters.put("item_id", this.itemId);

            parameters.put("is_share", 0);
            if(this.extras != null) {
                parameters.putAll(this.extras);
            }
            // The call changes the map it is given in place and returns the observable from
            // getAmountItem.
            return ((ApiService) this.presenter.getApiHelper().getService()).getAmountItem(parameters);
        }
    }
