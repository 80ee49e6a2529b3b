/*
 * Request step for one page of withdrawal history: it puts the stored offset into the parameter
 * map and fetches the history through the presenter's API service.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.withdraw.WithdrawHistoryBean;

import java.util.Map;
import rx.Observable;

public class WithdrawHistoryRequest implements BaseApi.MapCall<CommBean<WithdrawHistoryBean>> {
    public final ExpendituresPresenter apiHolder;
    public final int offset;

    public WithdrawHistoryRequest(ExpendituresPresenter apiHolder, int offset) {
        this.apiHolder = apiHolder;
        this.offset = offset;
    }

    @Override
    public Observable<CommBean<WithdrawHistoryBean>> call(Map<String, Object> map) {
        // The offset is boxed as an Integer and replaces any offset already in the map.
        map.put("offset",offset);
        return ((ApiService) apiHolder.getApiHelper().getService()).getWithdrawHistory(map);
    }
}
