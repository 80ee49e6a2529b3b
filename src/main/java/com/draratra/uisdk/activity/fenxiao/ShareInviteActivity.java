/*
 * Shows a horizontal carousel of invite posters, lets the user save the centered poster to the
 * photo album, and shows or hides the wx section. onCreate binds the views and starts a presenter
 * load. onInviteLoaded then sizes the poster cells to fit the carousel, gives the posters and the
 * invite code to the adapter, and stores the bean that listeners read through getInviteBean.
 * Saving first asks for the storage permission, and onPermissionResult calls savePoster again once
 * it is granted; the save captures the centered item as a bitmap and writes it off the main
 * thread. Static accessors expose private fields and methods to listener classes outside the
 * class.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.library_comres.bean.fenxiao.ShareInviteBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.InviteShareAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.FileUtils;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.CommonDialog;
import com.umeng.socialize.UMShareAPI;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppManager;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.ErrorCodes;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UiResources;
import unnamed.eoa;
import unnamed.ShareInviteView;
import unnamed.ShareInvitePresenter;
import unnamed.ShareDialog3;
import rx.schedulers.Schedulers;
import unnamed.RewardHelpClickListener;
import unnamed.RetryClickListener;
import unnamed.ShareInviteBackListener;
import unnamed.EditWxClickListener;
import unnamed.ShareLinkClickListener;
import unnamed.SavePicClickListener;
import unnamed.ShareInviteClickListener;
import unnamed.SaveImageCallback;
import unnamed.ConfirmClickListener;
import unnamed.CancelClickListener;

public class ShareInviteActivity extends BaseActivity<ShareInviteView, ShareInvitePresenter> implements ShareInviteView {

    public static String pageName = "shareInvite";
    public DiscreteScrollView posterScroll;
    /**
     * posterScroll displays infiniteAdapter, which wraps shareAdapter. Data and image size go to
     * shareAdapter; the carousel only sees the wrapper.
     */
    public InfiniteScrollAdapter infiniteAdapter;
    public InviteShareAdapter shareAdapter;
    public TextView ruleText;
    public ShareInviteBean inviteBean;
    public View shareLinkView, savePicView;
    public View sharePicView;

    public View wxContainer, editWxView;


    /**
     * Bitmap from the most recent successful captureItem. A failed capture leaves the earlier
     * value here even though captureItem returns null.
     */
    public Bitmap posterBitmap;
    /**
     * Built on the first storage-permission denial and reused for later denials.
     */
    public CommonDialog permissionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(UiResources.LayoutIds.taoui_activity_share_invite);
        initExtra();

        initStatusBar();

        initLoadingViews();
        initPosterViews();

        noNetText.setOnClickListener(new RetryClickListener(this));

        showLoading(true);

    }

    @Override
    public void onDestroy() {
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onPageResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the UMShareAPI instance for this activity, which share
        // flows started from this screen need to receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public ShareInvitePresenter createPresenter() {
        return new ShareInvitePresenter();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String action = event.getAction();
        // A null action would throw NullPointerException in this String switch; unknown actions
        // are ignored.
        switch (action) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
                // Reloads after login with isFresh false, so loading state 1008 is not set again.
                showLoading(false);
                break;
        }
    }

    private void initExtra() {
    }

    /**
     * Asks the presenter to load, first setting loading state 1008 when isFresh is true. onCreate
     * passes true; the login event passes false.
     */
    private void showLoading(boolean isFresh) {
        if (isFresh) {
            setLoadingState(1008);
        }
        presenter.loadData();
    }

    // Static accessors for code outside this class
    public static void callShowLoading(ShareInviteActivity activity, boolean isFresh) {
        activity.showLoading(isFresh);
    }

    /**
     * Returns null until the first successful onInviteLoaded.
     */
    public static ShareInviteBean getInviteBean(ShareInviteActivity activity) {
        return activity.inviteBean;
    }

    /**
     * Goes through savePoster, so the storage permission check still applies.
     */
    public static void callSavePoster(ShareInviteActivity activity) {
        activity.savePoster();
    }

    public static DiscreteScrollView getPosterScroll(ShareInviteActivity activity) {
        return activity.posterScroll;
    }

    public static InfiniteScrollAdapter getInfiniteAdapter(ShareInviteActivity activity) {
        return activity.infiniteAdapter;
    }

    /**
     * Can return null; see captureItem.
     */
    public static Bitmap callCaptureItem(ShareInviteActivity activity) {
        return activity.captureItem();
    }

    public static CommonDialog getPermissionDialog(ShareInviteActivity activity) {
        return activity.permissionDialog;
    }

    public static ShareDialog3 getShareTask(ShareInviteActivity activity) {
        return activity.shareTask;
    }

    /**
     * Stores the task in shareTask and returns the same object, so a caller can assign and use it
     * in one expression.
     */
    public static ShareDialog3 setShareTask(ShareInviteActivity activity, ShareDialog3 task) {
        activity.shareTask = task;
        return task;
    }

    private void initStatusBar() {
        View statusView = findViewById(UiResources.ViewIds.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
    }

    private void initPosterViews() {
        findViewById(UiResources.ViewIds.iv_back).setOnClickListener(new ShareInviteBackListener(this));
        ((TextView) findViewById(UiResources.ViewIds.tv_title)).setText("分享好友");

        posterScroll = (DiscreteScrollView) findViewById(UiResources.ViewIds.discreteScrollView);
        posterScroll.setOrientation(DSVOrientation.HORIZONTAL);
        posterScroll.setSlideOnFling(true);
        posterScroll.setItemTransformer(
                new eoa.a()
                        .a(1.0f)
                        .b(0.9f)
                        .a(Pivot.X.CENTER)
                        .a(Pivot.Y.CENTER)
                        .a());


        shareAdapter = new InviteShareAdapter();
        // InfiniteScrollAdapter wraps shareAdapter so the posters scroll in a loop. Positions
        // reported by posterScroll therefore belong to the wrapper, not to shareAdapter.
        infiniteAdapter = new InfiniteScrollAdapter<>(shareAdapter);
        posterScroll.setAdapter(infiniteAdapter);


        ruleText = (TextView) findViewById(UiResources.ViewIds.tv_rule);


        wxContainer = findViewById(UiResources.ViewIds.con_wx);
        editWxView = findViewById(UiResources.ViewIds.tv_edit_wx);
        editWxView.setOnClickListener(new EditWxClickListener(this));
        shareLinkView = findViewById(UiResources.ViewIds.lin_share_link);
        savePicView = findViewById(UiResources.ViewIds.lin_save_pic);
        sharePicView = findViewById(UiResources.ViewIds.lin_share_pic);

        shareLinkView.setOnClickListener(new ShareLinkClickListener(this));
        savePicView.setOnClickListener(new SavePicClickListener(this));
        sharePicView.setOnClickListener(new ShareInviteClickListener(this));

    }

    /**
     * Starts the screen from the given Context, storing sourcePage in the intent under
     * parameter_source_page.
     */
    public static void launch(final Context context, final String sourcePage) {
        final Intent intent = new Intent(context, ShareInviteActivity.class);

        intent.putExtra("parameter_source_page", sourcePage);

        context.startActivity(intent);
    }

    /**
     * Does nothing when requestPermission returns false. In that case onPermissionResult calls
     * savePoster again once WRITE_EXTERNAL_STORAGE is granted.
     */
    private void savePoster() {
        if (requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Target folder is the public DCIM directory plus a tht subfolder. The current time in
            // milliseconds, as a string, is passed as ssid, so consecutive saves get different
            // values.
            String albumPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "tht";
            String ssid = System.currentTimeMillis() + "";
            // captureItem runs right here on the calling thread, because it is an argument
            // evaluated before the Observable exists. subscribeOn moves the subscription's work to
            // an io thread, and observeOn delivers the result to SaveImageCallback on the main
            // thread.
            FileUtils.downloadImages(captureItem(), null, ssid, albumPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SaveImageCallback(ShareInviteActivity.this));
        }
    }

    /**
     * Draws the carousel's current item into its drawing cache and returns that bitmap. Any
     * exception during the lookup or the caching is printed and turned into a null return, so
     * callers must handle a null bitmap.
     */
    private Bitmap captureItem() {
        try {
            View itemView = posterScroll.a(posterScroll.getCurrentItem()).itemView;
            // 生成缓存
            itemView.buildDrawingCache();
            // 绘制为位图
            posterBitmap = itemView.getDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return posterBitmap;
    }

    @Override
    public void onPermissionResult(boolean isGranted, String permission) {
        super.onPermissionResult(isGranted, permission);
        // Only the storage permission is handled here. Granting it resumes the save; denying it
        // shows the settings dialog.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            if (isGranted) {
                savePoster();
            } else {
                // The dialog is built and registered with addDialog once. Every denial sets its
                // message, buttons and cancel flags again before show, each time with new listener
                // instances.
                if (permissionDialog == null) {
                    permissionDialog = new CommonDialog(this);
                    addDialog(permissionDialog);
                }
                permissionDialog.setMessage("请在“设置-示例应用”权限中，允许访问您的照片")
                        .cancelable(true)
                        .setNegativeButton("暂不", new CancelClickListener(this))
                        .canceledOnTouchOutside(true)
                        .setPositiveButton("好", new ConfirmClickListener(this))
                        .show();
            }
        }
    }

    /**
     * On success it sizes the poster cells, stores the bean, fills the adapter and sets the rule
     * link and wx section. On failure, a login-required code routes to login and closes the
     * screen; any other failure toasts a non-empty message and sets loading state 1009.
     */
    @Override
    public void onInviteLoaded(ShareInviteBean result, boolean success, int code, String message) {
        if (success) {
            setLoadingState(0);
            // The default cell is 80% of the screen width by the carousel height minus 10dp. For
            // example, a 1080 px wide screen gives a width of 864.
            float imgWidth = ScreenUtils.getScreenWidth() * 0.8f;
            int imgHeight = posterScroll.getHeight() - ImageLoader.dpToPx(this, 10f);
            int[] dimensions = MathUtils.getPicWidthHeight(result.poster.get(0).img_url);
            // Only a positive width and height from the first poster's img_url change the
            // defaults. Example with width 864 and imgHeight 1170: a 600x1000 poster gives
            // heightAdapt 1000*864/600 = 1440, which is over 1170, so the width shrinks to
            // 1170*600/1000 = 702 and the cell is 702x1170. An 800x600 poster gives heightAdapt
            // 648, so the cell is 864x648.
            if (dimensions[0] > 0 && dimensions[1] > 0) {
                int heightAdapt = (int) (dimensions[1] * imgWidth / dimensions[0]);
                if (heightAdapt > imgHeight) {
                    imgWidth = imgHeight * 1f * dimensions[0] / dimensions[1];
                }
                imgHeight = Math.min(heightAdapt, imgHeight);
            }
            shareAdapter.setImageSize((int) imgWidth, imgHeight);
            inviteBean = result;
            shareAdapter.setInviteCode(result.invitation_code);
            shareAdapter.setData(result.poster);
            // An empty reward_help_url hides the rule link. Otherwise the link is shown and its
            // listener receives the loaded bean.
            if (TextUtils.isEmpty(result.reward_help_url)) {
                ruleText.setVisibility(View.GONE);
            } else {
                ruleText.setVisibility(View.VISIBLE);
                ruleText.setOnClickListener(new RewardHelpClickListener(this, result));
            }
            // has_wx equal to 1 hides the wx section; any other value shows it.
            if (1 == result.has_wx) {
                wxContainer.setVisibility(View.GONE);
            } else {
                wxContainer.setVisibility(View.VISIBLE);
            }
        } else {
            if (ErrorCodes.isLoginRequired(code)) {
                AppManager.routeToLogin(ShareInviteActivity.this, getPageName(), "");
                finish();
            } else {
                if (!TextUtils.isEmpty(message)) {
                    showShortToast(message);
                }
                setLoadingState(1009);
            }
        }
    }

    /**
     * Only a successful update changes anything, and it applies the same has_wx rule as
     * onInviteLoaded. A failure leaves the screen unchanged and shows no message.
     */
    @Override
    public void onWxStatusUpdated(ShareInviteBean data, boolean success, int code, String message) {
        if (success) {
            if (1 == data.has_wx) {
                wxContainer.setVisibility(View.GONE);
            } else {
                wxContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Assigned only through setShareTask and read only through getShareTask; no method in this
     * class uses it directly.
     */
    public ShareDialog3 shareTask;
}
