package unnamed;

import com.evlaza.library_comres.bean.search.SearchResultBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;

/** The "Me" tab (UserCenterFragment): the user's page and the goods below it. Codes come as text ("403"). */
public interface UserCenterView extends BaseView {

    void onUserCenterResult(UserCenterBean bean, boolean success, String code, String message);

    void onSearchResult(SearchResultBean bean, boolean success, String code, String message);
}
