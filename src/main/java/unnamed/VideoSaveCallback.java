package unnamed;

import android.os.Environment;

import com.draratra.uisdk.fragment.Material3Fragment;
import com.draratra.uisdk.utils.FileUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The video part of "save material": the downloaded video goes to the album, and the save is
 * counted with the picture part (savedImageCount counts tasks done, savedVideoCount tasks failed);
 * the last task shows the outcome.
 */
public class VideoSaveCallback extends BaseCallback<String> {
    public final Material3Fragment fragment;

    public VideoSaveCallback(Material3Fragment fragment) {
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
        fragment.savedImageCount++;
        if (fragment.savedImageCount == fragment.pendingTaskCount) {
            Material3Fragment.getProgressDialog(fragment).setSuccess(true);
            Observable.timer(1200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> Material3Fragment.dismissProgress(fragment));
        } else if (fragment.savedImageCount + fragment.savedVideoCount >= fragment.pendingTaskCount) {
            Material3Fragment.showNoteText(fragment, "视频保存成功，图片保存失败");
            Material3Fragment.dismissProgress(fragment);
        }
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        fragment.savedVideoCount++;
        if (fragment.savedVideoCount + fragment.savedImageCount >= fragment.pendingTaskCount) {
            Material3Fragment.showTipText(fragment, fragment.savedVideoCount < fragment.pendingTaskCount
                    ? "图片保存成功，视频保存失败" : "保存失败");
            Material3Fragment.dismissProgress(fragment);
        }
    }
}
