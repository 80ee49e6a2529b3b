package unnamed;

import com.draratra.uisdk.activity.video.VideoAction2Activity;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Event.EventAllBean;
import com.telrotro.andbase.utils.log.KLog;

import rx.Observer;

/**
 * Answer to VideoAction2Activity's "coursevideostart" event; a failure is only logged, the video
 * plays either way.
 */
public class StartEventCallback implements Observer<CommBean<EventAllBean>> {
    public final VideoAction2Activity activity;

    public StartEventCallback(VideoAction2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CommBean<EventAllBean> bean) {
        if (bean != null && bean.getCode() != 0) {
            KLog.e("coursevideostart", bean.getMessage());
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e("coursevideostart", String.valueOf(e));
    }
}
