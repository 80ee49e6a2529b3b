/*
 * Routes a share choice from the material dialog to a target chosen by an integer platform code,
 * using either the supplied bitmap or the image URIs. It first checks that the target app is
 * installed. It then copies the material text, and for codes 0, 2 and 4 it shows a toast when the
 * copy succeeds. Each code tries a bitmap first, then the URI list, and otherwise launches the
 * target app by package name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evlaza.library_comres.bean.MaterialBean;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.fragment.Material3Fragment;
import com.draratra.uisdk.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class MaterialShareCallback implements ShareMaterialDialog.ShareMaterialListener {
    public final MaterialBean material;
    public final Material3Fragment fragment;

    public MaterialShareCallback(Material3Fragment fragment, MaterialBean material) {
        this.fragment = fragment;
        this.material = material;
    }

    @Override
    public void onShare(int platform, Bitmap shareBitmap, List<Uri> shareUris) {
        // Returns before any text is copied or UI is shown when the chosen platform's app is not
        // installed.
        if (!ShareUtils.checkShareAPPInstall(platform)) {
            return;
        }
        // The copy runs for every platform because it is evaluated first; codes 1 and 3 show their
        // own toast only after a single-URI share.
        if (ThtBaseFragment.copyAndRecord(material.material_content) && (platform == 0 || platform == 2 || platform == 4)) {
            Material3Fragment.showErrorToast(fragment, "文案已复制快去分享吧");
        }
        switch (platform) {
            // Code 0 uses WEIXIN: a bitmap is shared as one image, a non-empty URI list goes to
            // shareImagesWX as a copied ArrayList, and otherwise the app is only launched.
            case 0:
                if (shareBitmap != null) {
                    ShareUtils.shareImage(fragment.getActivity(), SHARE_MEDIA.WEIXIN, shareBitmap, null, null);
                    return;
                } else if (shareUris != null && shareUris.size() > 0) {
                    ShareUtils.shareImagesWX(fragment.getActivity(), new ArrayList<>(shareUris));
                    return;
                } else {
                    AppManager.launchApp(fragment.getActivity(), "com.tencent.mm");
                    return;
                }
            // Code 1 uses WEIXIN_CIRCLE. With two or more URIs it does not share directly; instead
            // it shows status dialog 0 and dismisses the poster dialog.
            case 1:
                if (shareBitmap != null) {
                    ShareUtils.shareImage(fragment.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareBitmap, null, null);
                    return;
                } else if (shareUris != null && shareUris.size() > 0) {
                    if (shareUris.size() == 1) {
                        ShareUtils.shareImage(fragment.getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareUris.get(0), material.material_title);
                        Material3Fragment.showAuthToast(fragment, "文案已复制快去分享吧");
                        return;
                    } else {
                        Material3Fragment.showStatusDialog(fragment, 0);
                        Material3Fragment.getPosterDialog(fragment).dismiss();
                        return;
                    }
                } else {
                    AppManager.launchApp(fragment.getActivity(), "com.tencent.mm");
                    return;
                }
            // Code 2 uses QQ: one URI is shared with the material title, several URIs go to
            // shareImagesQQ, and with no image the QQ app is launched.
            case 2:
                if (shareBitmap != null) {
                    ShareUtils.shareImage(fragment.getActivity(), SHARE_MEDIA.QQ, shareBitmap, null, null);
                    return;
                } else if (shareUris != null && shareUris.size() > 0) {
                    if (shareUris.size() == 1) {
                        ShareUtils.shareImage(fragment.getActivity(), SHARE_MEDIA.QQ, shareUris.get(0), material.material_title);
                        return;
                    } else {
                        ShareUtils.shareImagesQQ(fragment.getActivity(), new ArrayList<>(shareUris));
                        return;
                    }
                } else {
                    AppManager.launchApp(fragment.getActivity(), "com.tencent.mobileqq");
                    return;
                }
            // Code 3 uses QZONE and mirrors code 1, except that it shows status dialog 1 for
            // multiple URIs and launches the QQ app when there is no image.
            case 3:
                if (shareBitmap != null) {
                    ShareUtils.shareImage(fragment.getActivity(), SHARE_MEDIA.QZONE, shareBitmap, null, null);
                    return;
                } else if (shareUris == null || shareUris.size() <= 0) {
                    AppManager.launchApp(fragment.getActivity(), "com.tencent.mobileqq");
                    return;
                } else if (shareUris.size() == 1) {
                    ShareUtils.shareImage(fragment.getActivity(), SHARE_MEDIA.QZONE, shareUris.get(0), material.material_title);
                    Material3Fragment.showShareToast(fragment, "文案已复制快去分享吧");
                    return;
                } else {
                    Material3Fragment.showStatusDialog(fragment, 1);
                    Material3Fragment.getPosterDialog(fragment).dismiss();
                    return;
                }
            // Code 4 uses SINA and passes any number of URIs to shareImages with the title,
            // without the single-URI case that codes 1 to 3 have.
            case 4:
                if (shareBitmap != null) {
                    ShareUtils.shareImage(fragment.getActivity(), SHARE_MEDIA.SINA, shareBitmap, null, null);
                    return;
                } else if (shareUris == null || shareUris.size() <= 0) {
                    AppManager.launchApp(fragment.getActivity(), "com.sina.weibo");
                    return;
                } else {
                    ShareUtils.shareImages(fragment.getActivity(), SHARE_MEDIA.SINA, shareUris, material.material_title);
                    return;
                }
            // Any other code does nothing beyond the install check and the text copy.
            default:
        }
    }
}
