package unnamed;

import com.draratra.uisdk.activity.video.VideoAction2Activity;
import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.Event.EventAllBean;
import com.telrotro.andbase.utils.log.KLog;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Answer to VideoAction2Activity's "coursevideoend" event: once the server has taken it, the task
 * is asked for again (without the loading state), so the page learns it is finished.
 */
public class EndEventCallback implements Observer<CommBean<EventAllBean>> {
    public final VideoAction2Activity activity;

    public EndEventCallback(VideoAction2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CommBean<EventAllBean> bean) {
        if (bean != null && bean.getCode() == 0) {
            AndroidSchedulers.mainThread().createWorker().schedule(new rx.functions.Action0() {
                @Override
                public void call() {
                    if (!activity.isFinishing()) {
                        VideoAction2Activity.reloadAction(activity, false, true);
                    }
                }
            });
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        KLog.e("coursevideoend", String.valueOf(e));
    }
}
