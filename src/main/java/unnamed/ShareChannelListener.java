/*
 * Handles the share dialog's callbacks for GoodShareActivity. When the images are ready, it sends
 * the file URIs to the channel chosen by mediaType, first checking that the needed app package is
 * installed. It then closes the share dialog. A failure only shows a toast.
 */
package unnamed;

import android.net.Uri;

import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.activity.GoodShareActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareChannelListener implements ShareDialog.ShareListener {
    public final GoodShareActivity activity;

    public ShareChannelListener(GoodShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareSuccess(int mediaType, List<Uri> files) {
        // Cases 0 and 1 need package com.tencent.mm, case 3 needs com.tencent.mobileqq, and case 2
        // checks nothing. Any other value only reports that the images were downloaded.
        if (mediaType == 0) {
        /*
            微信好友
         */
            if (Util.isAppInstallen(activity, "com.tencent.mm")) {
                // Hands on a new ArrayList copy of the URIs rather than the caller's list.
                ShareUtils.shareImagesWX(activity, new ArrayList<>(files));
            } else {
                BaseActivity.showShortToast("请先安装微信");
            }
        } else if (mediaType == 1) {
        /*
            微信朋友圈
         */
            if (Util.isAppInstallen(activity, "com.tencent.mm")) {
                // Exactly one image is shared directly with the share info title. Several images,
                // or none, open the poster dialog with argument 0 instead.
                if(files.size() == 1) {
                    ShareUtils.shareImage(activity, SHARE_MEDIA.WEIXIN_CIRCLE, files.get(0), GoodShareActivity.getShareInfo(activity).title);
                }else{
                    GoodShareActivity.showPosterDialog(activity, 0);
                    GoodShareActivity.getShareDialog(activity).dismiss();
                }
            } else {
                BaseActivity.showShortToast("请先安装微信");
            }
        } else if (mediaType == 2) {
        /*
            QQ好友
         */
            ShareUtils.shareImagesQQ(activity, new ArrayList<>(files));
        } else if (mediaType == 3) {
        /*
            QQ空间
         */
            if (Util.isAppInstallen(activity, "com.tencent.mobileqq")) {
                // As in case 1, a single image goes out directly with the title, and any other
                // count opens the poster dialog, here with argument 1.
                if(files.size() == 1) {
                    ShareUtils.shareImage(activity, SHARE_MEDIA.QZONE, files.get(0), GoodShareActivity.getShareInfo(activity).title);
                }else{
                    GoodShareActivity.showPosterDialog(activity, 1);
                }
            } else {
                BaseActivity.showShortToast("请先安装QQ");
            }
        } else {
            BaseActivity.showOkToast("图片下载成功 \n快去分享吧");
        }
        // Runs for every mediaType, even after a missing-app toast, so a successful download
        // always closes the dialog.
        GoodShareActivity.getShareDialog(activity).dismiss();
    }

    @Override
    public void onShareFailed() {
        // Only reports the failure; the dialog is left open.
        BaseActivity.showShortToast("下载失败");
    }

    @Override
    public void onShareStart() {

    }
}
