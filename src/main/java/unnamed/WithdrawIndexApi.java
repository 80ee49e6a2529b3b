/*
 * Builds the withdraw home request. call ignores the parameter map and returns the getWithdrawHome
 * observable from the API service, reached through the presenter's API helper.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawIndexBean;

import java.util.Map;
import rx.Observable;

public class WithdrawIndexApi implements BaseApi.MapCall<CommBean<WithdrawIndexBean>> {
    public final WithdrawIndexPresenter owner;

    public WithdrawIndexApi(WithdrawIndexPresenter presenter) {
        owner = presenter;
    }

    @Override
    public Observable<CommBean<WithdrawIndexBean>> call(final Map<String, Object> param) {
        // The helper's getApi result must be an ApiService, or the cast throws.
        return ((ApiService) owner.getApiHelper().getApi()).getWithdrawHome();
    }
}
