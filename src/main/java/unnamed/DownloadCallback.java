package unnamed;

import android.os.Environment;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.service.DownloadService;
import com.draratra.uisdk.utils.FileUtils;

import java.io.File;

/**
 * One download of DownloadService: progress goes to its notification, the finished file is copied
 * into the album, and the service moves on to the next download.
 */
public class DownloadCallback extends BaseCallback<String> {
    public final DownloadService service;
    public final DownloadService.DownloadBean bean;

    public DownloadCallback(DownloadService service, DownloadService.DownloadBean bean) {
        this.service = service;
        this.bean = bean;
    }

    @Override
    public void onProgress(long done, long total) {
        int progress = total > 0 ? (int) (done * 100 / total) : 0;
        if (progress != bean.progress) {
            bean.progress = progress;
            service.handler.obtainMessage(DownloadService.MSG_PROGRESS, bean).sendToTarget();
        }
    }

    @Override
    public void onSuccess(String path) {
        try {
            FileUtils.saveToAlbum(path, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    + File.separator + "tht");
        } catch (Exception e) {
            BaseActivity.showShortToast(bean.name + "保存失败");
        }
        service.handler.sendEmptyMessage(DownloadService.MSG_NEXT_DOWNLOAD);
    }

    @Override
    public void onFailure(int code, String message, Object extra) {
        BaseActivity.showShortToast(bean.name + "下载失败");
        service.handler.sendEmptyMessage(DownloadService.MSG_NEXT_DOWNLOAD);
    }
}
