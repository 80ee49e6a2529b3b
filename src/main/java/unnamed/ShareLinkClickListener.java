package unnamed;

import android.view.View;

import com.draratra.uisdk.activity.fenxiao.ShareInviteActivity;
import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;

/**
 * "Share link" on the invite page: the download link of the poster shown goes out as a web share
 * (title and text with the invitation code).
 */
public class ShareLinkClickListener implements View.OnClickListener {
    public final ShareInviteActivity activity;

    public ShareLinkClickListener(ShareInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareInviteBean invite = ShareInviteActivity.getInviteBean(activity);
        if (invite == null || invite.poster == null || invite.poster.isEmpty()) {
            return;
        }
        int position = ShareInviteActivity.getInfiniteAdapter(activity)
                .toRealPosition(ShareInviteActivity.getPosterScroll(activity).getCurrentItem());
        ShareInviteBean.ShareBean poster = invite.poster.get(position);
        if (ShareInviteActivity.getShareTask(activity) == null) {
            ShareInviteActivity.setShareTask(activity, new ShareDialog3(activity));
            activity.addDialog(ShareInviteActivity.getShareTask(activity));
        }
        ShareBean shareBean = new ShareBean();
        shareBean.share_url = poster.download_url;
        shareBean.title = "送你一个省钱神器";
        shareBean.sub_title = "我的邀请码：" + invite.invitation_code;
        shareBean.pic_url = poster.img_url;
        shareBean.shareData = 0;
        shareBean.shareType = 3;
        ShareInviteActivity.getShareTask(activity).setShareBean(shareBean);
        ShareInviteActivity.getShareTask(activity).show();
    }
}
