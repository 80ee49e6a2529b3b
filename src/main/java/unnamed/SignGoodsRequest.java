package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.SpecialBean;

import java.util.Map;

import rx.Observable;

/** The first page of the coin-mall goods (its default channel): GET /integral/itemlist. */
public class SignGoodsRequest implements BaseApi.MapCall<CommBean<SpecialBean>> {
    public final SignRepository repository;

    public SignGoodsRequest(SignRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<CommBean<SpecialBean>> call(Map<String, Object> params) {
        params.put("offset", 0);
        return ClipChecker.getInstance().getService().getIntegralItemList(params);
    }
}
