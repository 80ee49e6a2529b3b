/*
 * Delivers search results to the user center view. It passes the data, a success flag, the code
 * and the message on success, and null data on failure.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.search.SearchResultBean;

public class SearchResultCallback extends BaseCallback<CommBean<SearchResultBean>> {

   public final UserCenterPresenter presenter;

   public SearchResultCallback(UserCenterPresenter presenter) {
      this.presenter = presenter;
   }

   /**
    * getCode() supplies the success test, while the raw code field is forwarded as it is.
    */
   @Override
   public void onSuccess(CommBean<SearchResultBean> infoBeanCommBean) {
      ((UserCenterView) UserCenterPresenter.getSuccessView(presenter)).onSearchResult(
              infoBeanCommBean.data,
              infoBeanCommBean.getCode() == 0,
              infoBeanCommBean.code,
              infoBeanCommBean.message);
   }

   /**
    * A failure passes null data and the numeric code converted to a string. If code is 0, the flag
    * still reports success even though there is no data.
    */
   @Override
   public void onFailure(int code, String message, Object result) {
      ((UserCenterView) UserCenterPresenter.getFailureView(presenter)).onSearchResult(
              (SearchResultBean) null,
              code == 0,
              code + "",
              message
      );
   }
}
