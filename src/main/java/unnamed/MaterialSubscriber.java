/*
 * Handles the Uri list from a material image download for Material3Fragment. On error or a wrong
 * count it shows a network toast and dismisses the progress; otherwise it marks the progress
 * successful, starts the delayed TickSubscriber timer and shows the poster dialog with the images.
 */
package unnamed;

import android.net.Uri;

import com.evlaza.library_comres.bean.MaterialBean;
import com.draratra.uisdk.fragment.Material3Fragment;

import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.Subscriber;

public class MaterialSubscriber extends Subscriber<List<Uri>> {

    public final MaterialBean bean;
    public final Material3Fragment fragment;

    public MaterialSubscriber(Material3Fragment fragment, MaterialBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Material3Fragment.showCopyToast(this.fragment, "网络不畅，请检查后重试");
        Material3Fragment.dismissProgress(this.fragment);
    }

    @Override
    public void onNext(List<Uri> strings) {
        // The list passes when its size equals the bean's material_imgs count or is exactly 6;
        // with 9 source images, 9 or 6 results pass and 5 fails, and null always fails.
        if (strings == null || (strings.size() != this.bean.material_imgs.size()
                && strings.size() != 6)) {
            Material3Fragment.showNetworkToast(this.fragment, "网络不畅，请检查后重试");
            Material3Fragment.dismissProgress(this.fragment);
        } else {
            // On success the progress is marked complete. The poster dialog opens at once, while a
            // 1200 ms timer delivered on AndroidSchedulers.mainThread() notifies TickSubscriber.
            Material3Fragment.getProgressDialog(this.fragment).setSuccess(true);
            Observable.timer(1200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TickSubscriber(this));
            Material3Fragment.getPosterDialog(this.fragment).setImages(null, strings);
            Material3Fragment.getPosterDialog(this.fragment).show();
        }
    }
}
