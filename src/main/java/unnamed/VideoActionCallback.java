package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.action.VideoActionBean;

/**
 * Hands ItemPresenter's GET /course/video answer to the video page.
 */
public class VideoActionCallback extends BaseCallback<CommBean<VideoActionBean>> {
    public final ItemPresenter presenter;
    public final boolean fromCache;

    public VideoActionCallback(ItemPresenter presenter, boolean fromCache) {
        this.presenter = presenter;
        this.fromCache = fromCache;
    }

    @Override
    public void onSuccess(CommBean<VideoActionBean> bean) {
        VideoActionView view = (VideoActionView) ItemPresenter.firstViewAccess(presenter);
        if (view != null) {
            boolean ok = bean.getCode() == 0 && bean.data != null;
            view.onVideoActionResult(ok ? bean.data : null, ok, bean.getMessage(), fromCache);
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        VideoActionView view = (VideoActionView) ItemPresenter.secondViewAccess(presenter);
        if (view != null) {
            view.onVideoActionResult(null, false, message, fromCache);
        }
    }
}
