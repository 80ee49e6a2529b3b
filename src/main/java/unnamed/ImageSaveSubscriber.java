/*
 * Reports the outcome of saving images with a short toast. One message is shown when a non-empty
 * list of URIs arrives; a second message is shared by errors and by null or empty lists.
 */
package unnamed;

import android.net.Uri;

import com.draratra.uisdk.activity.MediaActivity;
import com.draratra.uisdk.base.BaseActivity;

import java.util.List;
import rx.Subscriber;

public class ImageSaveSubscriber extends Subscriber<List<Uri>> {
    public final MediaActivity activity;

    public ImageSaveSubscriber(MediaActivity activity) {
        this.activity = activity;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        BaseActivity.showShortToast("\u7f51\u7edc\u4e0d\u7545\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5");
    }

    public void onNext(List<Uri> uris) {
        // A null or empty list is treated the same as a failure.
        if (uris != null && uris.size() > 0) {
            BaseActivity.showShortToast("\u5df2\u4fdd\u5b58\u5230\u7cfb\u7edf\u76f8\u518c");
        } else {
            BaseActivity.showShortToast("\u7f51\u7edc\u4e0d\u7545\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5");
        }
    }
}
