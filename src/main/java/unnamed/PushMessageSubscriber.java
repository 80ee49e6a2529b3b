/*
 * Passes each push message from the stream to BaseActivity.pushOwnMessage for the given activity;
 * completion and errors are ignored, so an error just ends delivery without any notice.
 */
package unnamed;

import com.evlaza.library_comres.bean.PushMessageBean;
import com.draratra.uisdk.base.BaseActivity;
import rx.Subscriber;

public class PushMessageSubscriber extends Subscriber<PushMessageBean> {
    public final BaseActivity activity;

    public PushMessageSubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(PushMessageBean pushMessageBean) {
        BaseActivity.pushOwnMessage(activity,pushMessageBean);
    }
}
