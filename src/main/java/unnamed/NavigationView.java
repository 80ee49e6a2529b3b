package unnamed;

import com.evlaza.library_comres.bean.NavigationBean;

/** The super navigation: its categories, each with banners and entries. */
public interface NavigationView extends BaseView {
    void showNavigation(NavigationBean navigation, int requestCode, boolean requestState, String message);
}
