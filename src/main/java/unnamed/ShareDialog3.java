/*
 * A bottom share sheet for a ShareBean, sent to social platforms or copied as a link. The
 * constructor or bindData inflates the view and binds the channel rows to click listeners.
 * hideUnusedChannels then hides either the copy row or the Weibo row, depending on shareType.
 * doShare picks web, text or image sharing from shareData and then dismisses the sheet. Each
 * successful share or copy records channelName and posts a "share" analytics event. show fades in
 * the background and slides the content up.
 */
package unnamed;

import android.app.Activity;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.activity.NewGoodDetailActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.FileUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.Serializable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的 分享弹窗
 */

public class ShareDialog3 extends BaseDialog3 {

    /**
     * Null after the one-argument constructor until bindData or setShareBean supplies a bean;
     * while null, doShare does nothing and copyLink only dismisses.
     */
    public ShareBean shareBean;
    public LinearLayout weiboRoot, wxFriendRoot, wxCircleRoot, qqFriendRoot, qqZoneRoot, copyRoot;
    public RelativeLayout shareRoot;
    public View backgroundView;
    public View contentView;
    public View closeView;//关闭按钮
    public String channelName;//分享渠道
    /**
     * pageName and itemId are set only by setEventIds and feed postShareEvent, so without that
     * call the event carries null for both.
     */
    public String pageName;
    public String itemId;

    /**
     * This constructor leaves shareBean null and does not call hideUnusedChannels, which reads the
     * bean, so every channel row stays visible.
     */
    public ShareDialog3(@NonNull Activity context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        initDialog();
    }

    public ShareDialog3(@NonNull Activity context, ShareBean shareBean) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        this.shareBean = shareBean;
        initDialog();
        // This must come after initDialog, which binds the rows that hideUnusedChannels hides.
        hideUnusedChannels();
    }

    /**
     * rootView must already be inflated; calling this again, as bindData does, finds the same
     * views and replaces their click listeners.
     */
    private void bindViews() {
        shareRoot = rootView.findViewById(ResourceIds.id.my_share_root);
        shareRoot.setVisibility(View.VISIBLE);
        wxFriendRoot = rootView.findViewById(ResourceIds.id.myshare_wx_friend_root);
        wxCircleRoot = rootView.findViewById(ResourceIds.id.myshare_wx_circle_root);
        qqFriendRoot = rootView.findViewById(ResourceIds.id.myshare_qq_friend_root);
        qqZoneRoot = rootView.findViewById(ResourceIds.id.myshare_qq_zone_root);
        copyRoot = rootView.findViewById(ResourceIds.id.myshare_copy_root);
        weiboRoot = rootView.findViewById(ResourceIds.id.lin_wb);
        closeView = rootView.findViewById(ResourceIds.id.iv_close);

        weiboRoot.setOnClickListener(new WeiboShareClickListener(this));
        wxFriendRoot.setOnClickListener(new WxFriendShareClickListener(this));
        wxCircleRoot.setOnClickListener(new WxCircleShareClickListener(this));
        qqFriendRoot.setOnClickListener(new QqFriendShareClickListener(this));
        qqZoneRoot.setOnClickListener(new QqZoneShareClickListener(this));
        copyRoot.setOnClickListener(new CopyLinkClickListener(this));
        shareRoot.setOnClickListener(new ShareRootClickListener(this));
        closeView.setOnClickListener(new ShareCloseClickListener(this));
    }

    private void hideUnusedChannels() {
        // For example, shareType 3 keeps Weibo and hides copy link, while any other value,
        // including 0, keeps copy link and hides Weibo.
        if (shareBean.shareType == 3) {
            copyRoot.setVisibility(View.GONE);
        }else {
            weiboRoot.setVisibility(View.GONE);
        }
    }

    private void initDialog() {
        // bindViews below looks its views up in this rootView, so the inflate must come first.
        rootView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_my_share, null, false);

        bindViews();

        // These two views are looked up once here and animated on every show.
        backgroundView = rootView.findViewById(ResourceIds.id.iv_root);
        contentView = rootView.findViewById(ResourceIds.id.lin_content);

        setContentView(rootView);
    }

    @Override
    public Activity getActivity() {
        // Both constructors accept only an Activity, which this cast relies on.
        return (Activity) context;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // Clearing the window animation leaves only the view animations below.
            window.setWindowAnimations(0);
            // removeFlag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        backgroundView.setAlpha(0f);
        backgroundView.animate().alpha(1f).setDuration(300).start();
        // The content starts one full height below its place; for example, a 400 px tall view
        // starts at translationY 400 and moves to 0 over 300 ms.
        contentView.setTranslationY(contentView.getHeight());
        // setListener(null) removes any listener left on this view's animator by an earlier
        // animation.
        contentView.animate().translationY(0).setDuration(300).setListener(null).start();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * doShare passes this listener only to web shares.
     */
    public UMShareListener shareListener = new ShareResultListener(this);

    @Override
    public void bindData(Serializable args) {
        // Any argument that is not a ShareBean, including null, is ignored, and the current bean
        // and rows stay as they are.
        if (args instanceof ShareBean) {
            shareBean = (ShareBean) args;
            bindViews();
            hideUnusedChannels();
        }
    }

    private void doShare(SHARE_MEDIA platform) {
        if (shareBean != null) {
            // shareData picks the payload: 0 is a web page, 1 is share_url as text, 2 is an image;
            // any other value shares nothing, but the sheet is still dismissed.
            if (shareBean.shareData == 0) {//网页
                ShareUtils.shareWeb(getActivity(), platform, shareBean.share_url, shareBean.title, shareBean.sub_title, shareBean.pic_url, shareListener);
            } else if (shareBean.shareData == 1) {//文本
                ShareUtils.shareText(getActivity(), platform, shareBean.share_url);
            } else if (shareBean.shareData == 2) {//图片
                // Without pic_url, the in-memory bitmap goes to FileUtils.downloadImages on the io
                // scheduler, named by the current milliseconds, in the DCIM/tht folder.
                // ShareImageSubscriber gets the result on the main thread.
                if (TextUtils.isEmpty(shareBean.pic_url)) {
                    String picFilePath = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM) + File.separator + "tht";
                    FileUtils.downloadImages(shareBean.bitmap, null, System.currentTimeMillis() + "", picFilePath)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareImageSubscriber(ShareDialog3.this, platform));
                } else {
                    ShareUtils.shareImage(getActivity(), platform, shareBean.pic_url, null, shareBean.title);
                }
            }
            // The sheet closes as soon as the share starts, without waiting for the image save or
            // the platform's result.
            dismiss();
        }
    }

    /**
     * This goes through bindData, so a non-null bean also rebinds the rows and hides the unused
     * channel.
     */
    public void setShareBean(ShareBean shareBean) {
        bindData(shareBean);
    }

    // 供点击监听类调用
    public static ShareBean getShareBean(ShareDialog3 dialog) {
        return dialog.shareBean;
    }

    public static UMShareListener getShareListener(ShareDialog3 dialog) {
        return dialog.shareListener;
    }

    /** Shares to a platform whose app must be installed; channelName goes with the event. */
    public static void shareTo(ShareDialog3 dialog, SHARE_MEDIA platform, String packageName, String channelName) {
        // The install check comes first. If the app is missing, the toast names channelName and
        // nothing is shared or posted.
        if (Util.isAppInstallen(dialog.getActivity(), packageName)) {
            dialog.doShare(platform);
            dialog.channelName = channelName;
            dialog.postShareEvent("1");
        } else {
            BaseActivity.showShortToast("抱歉，您尚未安装" + channelName + "客户端或者版本太旧，无法进行分享");
        }
    }

    public static void copyLink(ShareDialog3 dialog) {
        // The && stops at a null bean, and a failed copy also skips the toast and the event, but
        // the sheet is dismissed in every case.
        if (dialog.shareBean != null && BaseActivity.copyToClipboard(dialog.shareBean.share_url)) {
            BaseActivity.showShortToast("链接已复制");
            dialog.channelName = "复制链接";
            dialog.postShareEvent("1");
        }
        dialog.dismiss();
    }

    public void setEventIds(String pageName, String itemId) {
        this.pageName = pageName;
        this.itemId = itemId;
    }

    /**
     * This is the same flow as shareTo, with the WeChat package and the WeChat channel name fixed.
     */
    public void shareToWeixin() {
        if (Util.isAppInstallen(getActivity(), "com.tencent.mm")) {
            doShare(SHARE_MEDIA.WEIXIN);
            channelName = "微信";
            postShareEvent("1");
        } else {
            BaseActivity.showShortToast("抱歉，您尚未安装微信客户端或者版本太旧，无法进行分享");
        }
    }

    /**
     * The same flow again for the WeChat moments channel, which uses the same package check.
     */
    public void shareToWeixinCircle() {
        if (Util.isAppInstallen(getActivity(), "com.tencent.mm")) {
            doShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            channelName = "朋友圈";
            postShareEvent("1");
        } else {
            BaseActivity.showShortToast("抱歉，您尚未安装微信客户端或者版本太旧，无法进行分享");
        }
    }

    /**
     * The header pairs the goods detail page's static name with this sheet's pageName and itemId.
     * Every caller passes operation "1", and the last field is fixed at "2".
     */
    private void postShareEvent(String operation) {
        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(NewGoodDetailActivity.pageName, pageName,
                operation, itemId, "2");
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "share", eventParams);
        PostEventUtils.postEvent(eventItem, true);
    }
}
