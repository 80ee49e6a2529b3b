package unnamed;

import com.evlaza.library_comres.bean.StartBean;
import com.evlaza.library_comres.bean.UpdateBean;

/**
 * View of DataPresenter (the main screen): the start configuration (GET start) and the version
 * check (GET /version).
 */
public interface PresenterView extends BaseView {

    void onStartResult(StartBean t, int code, boolean success, String message);

    void onUpdateResult(UpdateBean t, boolean success, int code, String message);
}
