package unnamed;

import com.evlaza.library_comres.bean.action.VideoActionBean;

/**
 * View side of the video pages (ItemPresenter): the video task from GET /course/video.
 * success is code 0; fromCache is the flag the page passed with its request.
 */
public interface VideoActionView extends BaseView {
    void onVideoActionResult(VideoActionBean bean, boolean success, String msg, boolean fromCache);
}
