/*
 * When the storage write permission check passes, builds a share payload for the poster currently
 * on screen and opens a share dialog, which is created on first click and reused later.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.ShareBean;
import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;

public class ShareInviteClickListener implements View.OnClickListener {

    public final ShareInviteActivity activity;

    public ShareInviteClickListener(ShareInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The dialog is created lazily and registered with the activity once; later clicks
            // reuse the same instance.
            if (ShareInviteActivity.getShareTask(activity) == null) {
                ShareInviteActivity.setShareTask(activity,new ShareDialog3(activity));
                activity.addDialog(ShareInviteActivity.getShareTask(activity));
            }
            ShareBean shareBean = new ShareBean();
            // The pager's current item goes through the infinite adapter's toRealPosition before
            // indexing the poster list, and that poster's download_url becomes the share URL.
            shareBean.share_url = ShareInviteActivity.getInviteBean(activity).poster.get(ShareInviteActivity.getInfiniteAdapter(activity).toRealPosition(ShareInviteActivity.getPosterScroll(activity).getCurrentItem())).download_url;
            shareBean.shareData = 2;
            // The bitmap is a capture of the current item, attached alongside the URL.
            shareBean.bitmap = ShareInviteActivity.callCaptureItem(activity);
            shareBean.shareType = 3;
            ShareInviteActivity.getShareTask(activity).setShareBean(shareBean);
            ShareInviteActivity.getShareTask(activity).show();

        }
    }
}
