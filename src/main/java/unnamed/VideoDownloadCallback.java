package unnamed;

import android.os.Environment;

import com.draratra.uisdk.fragment.Material3Fragment;
import com.draratra.uisdk.utils.FileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * "Share video" of a material: the video is downloaded into the album; then the user is sent to
 * WeChat moments to post it from there (the dialog that opens WeChat).
 */
public class VideoDownloadCallback extends BaseCallback<String> {
    public final Material3Fragment fragment;

    public VideoDownloadCallback(Material3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String path) {
        try {
            FileUtils.saveToAlbum(path, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    + File.separator + "tht");
        } catch (Exception e) {
            onFailure(-1, e.toString(), null);
            return;
        }
        Material3Fragment.getProgressDialog(fragment).setSuccess(true);
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    Material3Fragment.dismissProgress(fragment);
                    Material3Fragment.showStatusDialog(fragment, 0);
                });
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        Material3Fragment.dismissProgress(fragment);
        Material3Fragment.showErrorToast(fragment, "视频下载失败，请检查后重试");
    }
}
