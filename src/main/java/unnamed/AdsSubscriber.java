/*
 * Delivers the result of an ads request to the view of a SignInPresenter, passing the data, the
 * placeId given at construction, a success flag and the server message.
 */
package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.CommBean;

public class AdsSubscriber extends BaseCallback<CommBean<ADsBean>> {

    public final SignInPresenter owner;
    public final String placeId;

    public AdsSubscriber(SignInPresenter owner, String placeId) {
        this.owner = owner;
        this.placeId = placeId;
    }

    @Override
    public void onSuccess(CommBean<ADsBean> tCommBean) {
        // Success means the response code is exactly 0; any other code still passes the data
        // through, with success set to false.
        boolean success = tCommBean.getCode() == 0;
        ((ResultView) SignInPresenter.viewForAds(owner)).showAds(tCommBean.data, placeId, success, tCommBean.getMessage());
    }

    /**
     * A failure always sends null data and false, with the failure text as the message.
     */
    @Override
    public void onFailure(int code, String s, Object o) {
        ((ResultView) SignInPresenter.viewForAdsError(owner)).showAds(null, placeId, false, s);
    }
}
