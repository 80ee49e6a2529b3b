package unnamed;

import android.net.Uri;

import java.util.List;

import rx.Subscriber;

/**
 * The poster share dialog's saved pictures: once they are in the album they go to the dialog's
 * listener with the chosen channel; a failed save is reported as such.
 */
public class ShareSubscriber extends Subscriber<List<Uri>> {
    public final ShareDialog dialog;
    public final int index;

    public ShareSubscriber(ShareDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onNext(List<Uri> uris) {
        if (ShareDialog.getListener(dialog) == null) {
            return;
        }
        if (uris == null || uris.isEmpty()) {
            ShareDialog.getListener(dialog).onShareFailed();
        } else {
            ShareDialog.getListener(dialog).onShareSuccess(index, uris);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (ShareDialog.getListener(dialog) != null) {
            ShareDialog.getListener(dialog).onShareFailed();
        }
    }
}
