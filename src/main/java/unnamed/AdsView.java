package unnamed;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.Index.IndexBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.StartBean;
import com.evlaza.library_comres.bean.message.MessageSimpleBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.evlaza.library_comres.bean.sign.SignInfoBean;
import com.evlaza.library_comres.bean.sign.SignOkBean;

/**
 * The embeddable home (IndexFragment) as AdsPresenter sees it: the home loads plus the sign-in
 * dialog's data (sign state, its ad and recommended good) and the sign-in itself.
 */
public interface AdsView extends BaseView {

    void onStartLoaded(StartBean bean, int code, boolean success, String message);

    void onIndexLoaded(IndexBean bean, boolean success, String message);

    void onSearchInfoLoaded(SearchInfoBean bean, boolean success, String message);

    void onMessageLoaded(MessageSimpleBean bean, boolean success, String message);

    /** The ads of one ad place; pageCode tells the requests apart ("2200" top, "2100" sign dialog). */
    void onAdsLoaded(ADsBean bean, String pageCode, boolean success, String message);

    /** shouldShow is the flag the sign state was asked with: whether the sign dialog may follow. */
    void onSignInfoLoaded(SignInfoBean bean, boolean success, String code, String message, boolean shouldShow);

    /** The recommended goods (GET item/recommend). */
    void onSpecialLoaded(SpecialBean bean, boolean success, String code, String message);

    /** The sign-in (POST /sign/sign); code is the reply code as text ("403" when not logged in). */
    void onSignOkLoaded(SignOkBean bean, boolean success, String code, String message);
}
