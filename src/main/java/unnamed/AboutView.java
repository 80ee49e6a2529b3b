package unnamed;

import com.evlaza.library_comres.bean.AboutBean;
import com.evlaza.library_comres.bean.UpdateBean;

/** The "about us" page (AboutActivity): its info and the update check. */
public interface AboutView extends BaseView {

    void onAboutResult(AboutBean data, boolean success, int code, String message);

    void onUpdateResult(UpdateBean data, boolean success, int code, String message);
}
