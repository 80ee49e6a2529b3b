/*
 * Runs a two-step learning video. setStep switches between the step-one and step-two views, and
 * reaching step two is saved in UserDataManager under "tht_video_action_type_2", so later visits
 * start at step two. onCreate restores that flag, picks the step and asks the presenter for page
 * "2". onVideoActionResult stores the returned bean, posts a start event on fresh data, swaps in
 * the server's video, and sizes and loads both overlay images. Until the task is finished, back
 * presses are intercepted once per step to show ActionDialog. EventBus messages for login changes,
 * finishing and a completed action refetch data or close the page.
 */
package com.draratra.uisdk.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlaza.library_comres.bean.action.VideoActionBean;
import com.evlaza.library_comres.utils.Util;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.ClipSearchDialog;
import com.draratra.uisdk.weight.video.SimplyVideoView;

import java.util.concurrent.TimeUnit;

import unnamed.ActionDialog;
import unnamed.ActionDialogListener;
import unnamed.ActionRetryListener;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppConstants;
import unnamed.BaseDialog3;
import unnamed.DismissListener;
import unnamed.EndEventCallback;
import unnamed.ImageLoader;
import unnamed.ItemPresenter;
import unnamed.MessageEvent;
import rx.Observable;
import org.greenrobot.eventbus.EventBus;
import unnamed.ResourceIds;
import unnamed.StartEventCallback;
import unnamed.StepTwoClickListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserDataManager;
import unnamed.VideoActionView;
import unnamed.VideoDoneDialog2;
import unnamed.VideoPlayerListener2;
import unnamed.VideoTimerSubscriber;

//两步学习视频
public class VideoAction2Activity extends BaseActivity<VideoActionView, ItemPresenter> implements VideoActionView {
    /**
     * AppConstants.environment equal to 1 picks the first URL; getPlayUrl maps either default to a
     * bundled asset instead of streaming it.
     */
    public static String DEFAULT_VIDEO_URL = AppConstants.environment == 1?"https://static.app.example/upload/sqjc/sqjc_app.mp4":"https://static.app.example/upload/sqjc/sqjc191218.mp4";
    public static String PAGE_NAME = "video";
    /**
     * onCreate sets this; it is cleared on leaving through back, on the finish message and in
     * onDestroy.
     */
    public static boolean isShowing = false;//页面是否在显示
    /**
     * This is written after super.onDestroy, in milliseconds since the epoch.
     */
    public static long lastDestroyTime = 0;//上次页面销毁的时间

    public String videoUrl;//播放视频地址
    public String coverUrl;//视频封面地址

    public SimplyVideoView videoView;
    public View stepOneView;
    public ImageView stepOneImage;
    public View stepTwoView;
    public ImageView stepTwoImage;

    public boolean finished = false;//是否已完成 true已完成
    public boolean stepTwoShown = false;//是否已展示过第2步
    public boolean clipDialogShown = false;//展示第2步后是否弹出过ClipSearchDialog


    /**
     * The start value -1 matches no step, so the first setStep call always passes the equality
     * guard.
     */
    public int currentStep = -1;//现在展示的是第几步
    /**
     * Each counter starts at 0, which lets each step's back dialog fire once; onCreate sets
     * stepOneBackCount to 1 when step two is restored.
     */
    public int stepOneBackCount = 0;//第1步点击返回触发弹框的次数
    public int stepTwoBackCount = 0;//第2步点击返回触发弹框的次数

    /**
     * This is null until the first successful result, yet sendStartEvent, sendEndEvent and
     * showActionDialog all read it.
     */
    public VideoActionBean actionBean;
    public int remainingSeconds;//弹框时视频剩余多少秒
    public ActionDialog actionDialog;

    public boolean videoEnabled = true;
    public boolean dialogEnabled = true;
    public boolean stopped = false;


    private String getPlayUrl() {
        if (!TextUtils.isEmpty(videoUrl) && !DEFAULT_VIDEO_URL.equals(videoUrl)) {
            return videoUrl;
        }
        //默认视频使用本地资源
        return AppConstants.environment == 1 ? "asset:///video/sqjc_app.mp4" : "asset:///video/sqjc.mp4";

    }

    private void initStatusBar() {
        // The spacer gets the full screen width and the height from Util.getStatusBarHeight.
        View status = findViewById(ResourceIds.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams linearParams = status.getLayoutParams();
        linearParams.width = dm.widthPixels;
        linearParams.height = Util.getStatusBarHeight(this);
        status.setLayoutParams(linearParams);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        videoView = (SimplyVideoView) findViewById(ResourceIds.id.videoView);
        videoView.setCurrentPositionListener(new VideoPlayerListener2(this));

        stepOneView = findViewById(ResourceIds.id.con_step_1);
        stepOneImage = (ImageView) findViewById(ResourceIds.id.iv_step_1);
        stepTwoView = findViewById(ResourceIds.id.con_step_2);
        stepTwoImage = (ImageView) findViewById(ResourceIds.id.iv_step_2);
        // Only the step-two image gets a click listener.
        stepTwoImage.setOnClickListener(new StepTwoClickListener(this));
    }

    /**
     * This posts "coursevideoend" with the page name, pageId and sourcePage in its header and
     * actionBean.extra attached; the result goes to EndEventCallback.
     */
    private void sendEndEvent(){
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(getPageName(), pageId, "0", sourcePage,"2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "coursevideoend", params);
        item.extra = actionBean.extra;
        PostEventUtils.postEvent(item, true, new EndEventCallback(this));
    }

    /**
     * This is called only for non-cached results, so each network result posts one
     * "coursevideostart" event.
     */
    private void sendStartEvent(){
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(getPageName(), pageId, "0", sourcePage,"2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "coursevideostart", params);
        item.extra = actionBean.extra;
        PostEventUtils.postEvent(item, true, new StartEventCallback(this));
    }

    public static void reloadAction(VideoAction2Activity activity, boolean needLoading, boolean fromCache) {
        activity.fetchAction(needLoading, fromCache);
    }

    public static boolean isStepTwoShown(VideoAction2Activity activity) {
        return activity.stepTwoShown;
    }

    public static boolean isVideoEnabled(VideoAction2Activity activity) {
        return activity.videoEnabled;
    }

    public static boolean isDialogEnabled(VideoAction2Activity activity) {
        return activity.dialogEnabled;
    }

    public static void postEndEvent(VideoAction2Activity activity) {
        activity.sendEndEvent();
    }

    @Override
    public void onBackPressed() {
        // Once the task is finished, back always leaves. With step two shown, the first back shows
        // dialog 1 unless a ClipSearchDialog has already appeared; later presses leave. Otherwise,
        // step 0 pauses and shows dialog 0 on the first back, and any other step shows dialog 1.
        // Example: a fresh user on step one presses back twice; the first press opens dialog 0 and
        // the second leaves.
        if (!finished) {
            if (stepTwoShown) {//已显示第2步
                if (stepTwoBackCount == 0 && !clipDialogShown) {//首次返回弹框
                    stepTwoBackCount++;
                    showActionDialog(1);
                    return;
                }

                // currentStep can be 0 while the step-two view shows, because setStep(0) after
                // stepTwoShown still takes the step-two branch; playback is paused before leaving
                // in that case.
                if (currentStep == 0) {
                    videoView.pause();
                }
            } else {//未显示第2步
                if (currentStep == 0) {//第1步首次返回时暂停并弹框
                    if (stepOneBackCount == 0) {
                        stepOneBackCount++;
                        videoView.pause();
                        showActionDialog(0);
                        return;
                    }
                } else {
                    if (stepTwoBackCount == 0) {
                        stepTwoBackCount++;
                        showActionDialog(1);
                        return;
                    }
                }
            }
        }
        // This is reached only when no dialog took the back press.
        isShowing = false;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_activity_video_action2);

        isShowing = true;//在显示
        EventBus.getDefault().register(this);

        initStatusBar();
        initLoadingViews();
        noNetText.setOnClickListener(new ActionRetryListener(this));

        initViews();

        stepTwoShown = "1".equals(UserDataManager.getInstance().getStringValue("tht_video_action_type_2"));//获取用户本地步骤状态
        if (stepTwoShown) {
            // When step two is restored, state 1008 is shown until the result arrives.
            // stepOneBackCount is set to 1 so the step-one dialog never fires, and the player is
            // set to its end.
            setLoadingState(1008);
            stepOneBackCount = 1;
            setStep(1);
            videoView.setToEnd(true);
        } else {
            setStep(0);
        }

        // A known URL starts playback now, and the loading state is then skipped. Example: an
        // empty videoUrl gives fetchAction(true, false), which sets state 1008 and loads page "2"
        // without the cache.
        boolean hasPlay = false;
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setSource(getPlayUrl(), coverUrl);
            hasPlay = true;
        }

        fetchAction(!hasPlay, false);

        KLog.e("VideoActionActivity onCreate");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        videoView.release();
        isShowing = false;
        super.onDestroy();
        // The time is recorded after super.onDestroy returns.
        lastDestroyTime = System.currentTimeMillis();
        KLog.e("VideoActionActivity onStop");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.e("VideoActionActivity onNewIntent");
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike the other players, stopped is cleared even when videoView is null.
        if (stopped) {
            if (videoView != null) {
                videoView.resume();
            }
        }
        stopped = false;
        KLog.e("VideoActionActivity onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
        // The rewind position is saved on every stop, after stopped is set.
        videoView.saveRewindPosition();
        KLog.e("VideoActionActivity onStop");
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public BaseDialog3 showNextDialog(){
        // The base dialog queue is wrapped. A VideoDoneDialog2 gets a DismissListener, and any
        // shown dialog starts a 500 ms timer delivered on the main thread to VideoTimerSubscriber.
        // A ClipSearchDialog shown after step two sets clipDialogShown, which turns off the
        // step-two back dialog.
        BaseDialog3 dialog = super.showNextDialog();
        if(dialog instanceof VideoDoneDialog2){
            dialog.setOnDismissListener(new DismissListener(this));
        }
        if (dialog != null) {
            Observable.timer(500,TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoTimerSubscriber(this));
            if (dialog instanceof ClipSearchDialog && stepTwoShown) {
                clipDialogShown = true;
            }
        }
        return dialog;
    }

    public static SimplyVideoView getVideoView(VideoAction2Activity activity) {
        return activity.videoView;
    }

    public static void launch(Context context, String sourcePage) {
        Intent intent = new Intent(context, VideoAction2Activity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    /**
     * Once stepTwoShown is true, every later call takes the else branch, so the step-one view
     * cannot return in this activity.
     */
    public void setStep(int step) {
        if (currentStep == step) return;//避免重复设置
        currentStep = step;

        if(currentStep == 0 && !stepTwoShown) {//第一步，并且未展示过第2步
            stepOneView.setVisibility(View.VISIBLE);
            stepTwoView.setVisibility(View.GONE);
        }else{//第二步或者已展示过第2步，记录到本地
            UserDataManager.getInstance().putString("tht_video_action_type_2", "1");
            stepTwoShown = true;

            stepTwoView.setVisibility(View.VISIBLE);
            stepOneView.setVisibility(View.GONE);

        }
    }

    public void showActionDialog(int step) {
        videoView.pause();
        // The dialog is created once. Its actionBean and listener are set again on every call.
        if (actionDialog == null) {
            actionDialog = new ActionDialog(this);
            addDialog(actionDialog);
        }
        actionDialog.setActionBean(actionBean);
        // A new listener replaces the old one on every call.
        actionDialog.setListener(new ActionDialogListener(this));
        if (step == 0) {
            // The remaining milliseconds are divided with integer division: 3500 ms gives 3, and
            // 800 ms gives 0, which is raised to 1 so the countdown never shows 0. Only step 0
            // sets a countdown.
            remainingSeconds = videoView.getTimeRemaining() / 1000;
            if (remainingSeconds == 0) remainingSeconds = 1;
            actionDialog.setCountdown(remainingSeconds+"");
        }
        actionDialog.showStep(step);
    }

    public static void showState(VideoAction2Activity activity, int state) {
        activity.setLoadingState(state);
    }

    @Override
    public ItemPresenter createPresenter() {
        return new ItemPresenter();
    }

    public static boolean setDialogEnabled(VideoAction2Activity activity, boolean enabled) {
        activity.dialogEnabled = enabled;
        return enabled;
    }

    /**
     * State 1008 is shown only when asked; the presenter always loads page "2".
     */
    private void fetchAction(boolean needLoading, boolean fromCache) {
        if (needLoading) {
            setLoadingState(1008);
        }
        presenter.loadPage("2", fromCache);
    }

    @Override
    public void onVideoActionResult(VideoActionBean bean, boolean success, String msg, boolean fromCache) {
        // On success, bean.is_finish must be non-null because equals is called on it. On failure,
        // state 1009 is set and msg is shown, unlike the course screen, which shows errCode.
        if (success) {
            setLoadingState(0);
            actionBean = bean;
            if(!fromCache){
                sendStartEvent();
            }
            UserDataManager.getInstance().setVideoActionBean(actionBean);
            finished = bean.is_finish.equals("1");

            if(finished){
                // A finished task posts the default MessageEvent and removes any queued
                // VideoDoneDialog2.
                EventBus.getDefault().post(MessageEvent.defaultEvent());
                DialogManager.getInstance().removeDialog(this, VideoDoneDialog2.class);
            }

            // Only fresh data may swap the video, and only when the URL differs, so the same URL
            // does not restart playback. Example: an empty videoUrl and bean.video "X" set the
            // source; a later fresh "X" leaves it alone.
            if (!fromCache) {
                if (TextUtils.isEmpty(videoUrl) || !videoUrl.equals(bean.video)) {
                    videoUrl = bean.video;
                    coverUrl = bean.video_cover;
                    videoView.setSource(getPlayUrl(), coverUrl);
                }
            }

            // The image height is scaled to the screen width, keeping the size from
            // MathUtils.getPicWidthHeight. Example: a 750×1334 image on a 1080 px screen gives
            // 1080/750×1334 = 1920.96, truncated to 1920. A zero or negative dimension skips the
            // resize.
            int[] widthHeight = MathUtils.getPicWidthHeight(bean.playing_pic_url);
            if (widthHeight[0] > 0 && widthHeight[1] > 0) {
                ViewGroup.LayoutParams layoutParams = stepOneImage.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) ((float) ScreenUtils.getScreenWidth() / (float) widthHeight[0] * (float) widthHeight[1]);
                stepOneImage.setLayoutParams(layoutParams);
            }
            int[] widthHeight2 = MathUtils.getPicWidthHeight(bean.play_end_pic_url);
            if (widthHeight2[0] > 0 && widthHeight2[1] > 0) {
                ViewGroup.LayoutParams layoutParams = stepTwoImage.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) ((float) ScreenUtils.getScreenWidth() / (float) widthHeight2[0] * (float) widthHeight2[1]);
                stepTwoImage.setLayoutParams(layoutParams);
            }
            // Step one loads with FIT_CENTER through load, while step two uses loadInto; both
            // share the same placeholder.
            ImageLoader.load(this, bean.playing_pic_url, ResourceIds.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER, stepOneImage);
            ImageLoader.loadInto(this, bean.play_end_pic_url, ResourceIds.drawable.taoui_bg_default_iv_translute,stepTwoImage);

        } else {
            setLoadingState(1009);
            if (!TextUtils.isEmpty(msg)) {
                showShortToast(msg);
            }
        }
    }

    @Subscribe
    public void onEvent(MessageEvent msg) {
        switch (msg.getType()) {
            //登录状态变化后刷新数据和正在显示的弹框
            case "tht_message_login_in":
            case "tht_message_login_out":
                // fromCache true means no start event is posted and the video source is kept.
                fetchAction(false, true);
                BaseDialog3 dialog = getShowingDialog();
                if(dialog instanceof VideoDoneDialog2){
                    ((VideoDoneDialog2)dialog).refreshContent();
                }
                break;
            case "message_finish":
                isShowing = false;
                finish();
                break;
            case "message_action_done":
                // This cached refetch also posts no start event; any queued VideoDoneDialog2 is
                // removed right after.
                fetchAction(false, true);
                DialogManager.getInstance().removeDialog(this,VideoDoneDialog2.class);
                break;
        }
    }

}
