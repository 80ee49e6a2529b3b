/*
 * Fetches the profit home data. call asks the presenter's API helper for its service, casts it to
 * ApiService, and returns the Observable from getProfitHome for the caller to subscribe.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.ProfitHomeBean;

import java.util.Map;
import rx.Observable;

public class ProfitHomeCall implements BaseApi.MapCall<CommBean<ProfitHomeBean>> {
	public final HomeDataPresenter apiHolder;

	public ProfitHomeCall(HomeDataPresenter apiHolder) {
		this.apiHolder = apiHolder;
	}

	@Override
	public Observable<CommBean<ProfitHomeBean>> call(Map<String, Object> par) {
		return ((ApiService) apiHolder.getApiHelper().getService()).getProfitHome();
	}
}
