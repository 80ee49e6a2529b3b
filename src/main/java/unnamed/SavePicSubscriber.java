/*
 * Receives the result of one save task for a material post and updates counters on the fragment
 * that all its tasks share. A full image save adds to savedImageCount. A short or empty list, or
 * an error, adds to savedVideoCount. Once the two counts together reach pendingTaskCount, a
 * message is shown and the progress is dismissed. When every task saves in full, the progress
 * dialog is marked successful instead, and a RetryAction runs on the main thread after 1200 ms.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evlaza.library_comres.bean.MaterialBean;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.fragment.Material3Fragment;

import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;

public class SavePicSubscriber extends Subscriber<List<Uri>> {
    public final Material3Fragment fragment;
    public final MaterialBean bean;
    public final Bitmap bitmap;

    public SavePicSubscriber(Material3Fragment fragment, MaterialBean bean, Bitmap bitmap) {
        this.fragment = fragment;
        this.bean = bean;
        this.bitmap = bitmap;

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        fragment.savedVideoCount++;
        if (fragment.savedVideoCount + fragment.savedImageCount >= fragment.pendingTaskCount) {

            // The message depends on savedVideoCount. With 2 pending tasks, one full save and then
            // this error give 1 and 1; video is 1 < 2, so the first message is shown. With 1
            // pending task and only this error, video is 1, not < 1, so "保存失败" is shown.
            Material3Fragment.showTipText(fragment, fragment.savedVideoCount < fragment.pendingTaskCount ? "视频保存成功，图片保存失败" : "保存失败");
            Material3Fragment.dismissProgress(fragment);
        }
    }

    @Override
    public void onNext(List<Uri> list) {
        // A result counts as failed when it has fewer URIs than the material has images; for
        // example 2 URIs for 3 images.
        if (list == null || list.size() <= 0 || list.size() < bean.material_imgs.size()) {
            fragment.savedVideoCount++;
            if (fragment.savedVideoCount + fragment.savedImageCount >= fragment.pendingTaskCount) {

                Material3Fragment.showAlertText(fragment, fragment.savedVideoCount < fragment.pendingTaskCount ? "视频保存成功，图片保存失败" : "保存失败");
                Material3Fragment.dismissProgress(fragment);
            }
        } else {


            fragment.savedImageCount++;
            // Success is shown only when every pending task counted as an image save.
            if (fragment.savedImageCount == fragment.pendingTaskCount) {
                Material3Fragment.getProgressDialog(fragment).setSuccess(true);

                Observable.timer(1200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RetryAction(this));


            } else if (fragment.savedImageCount + fragment.savedVideoCount >= fragment.pendingTaskCount) {
                // Reached when the tasks are all finished but some counted as failures.
                Material3Fragment.showNoteText(fragment, "图片保存成功，视频保存失败");
                Material3Fragment.dismissProgress(fragment);
            }

            KLog.e("savePic", list.size());
        }

        // The bitmap is recycled after either branch of onNext, so it must not be used after this
        // call.
        if(bitmap != null){
            bitmap.recycle();
        }
    }
}
