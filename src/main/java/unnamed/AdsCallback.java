/*
 * Forwards the result of an ads request to the presenter's view, tagged with the key given at
 * construction, so one view receives both success and failure through onAdsLoaded.
 */
package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.CommBean;

public class AdsCallback extends BaseCallback<CommBean<ADsBean>> {
        public final AdsPresenter presenter;
        public final String key;

        public AdsCallback(AdsPresenter presenter, String key) {
            this.presenter = presenter;
            this.key = key;
        }


        /**
         * Success means the server code is 0: code 0 gives true, and any other code gives false
         * while data and message still pass through.
         */
        @Override
        public void onSuccess(final CommBean<ADsBean> adsBeanCommBean) {
            ((AdsView) AdsPresenter.adsView(this.presenter)).onAdsLoaded(adsBeanCommBean.data, this.key, 0 == adsBeanCommBean.getCode(), adsBeanCommBean.getMessage());
        }

        /**
         * A transport failure sends null data and false with the message only; code and extra are
         * dropped.
         */
        @Override
        public void onFailure(int code, String message, Object extra) {
            ((AdsView) AdsPresenter.adsErrorView(this.presenter)).onAdsLoaded(null, this.key, false, message);
        }
    }
