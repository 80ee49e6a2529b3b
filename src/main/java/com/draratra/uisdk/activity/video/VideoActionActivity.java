/*
 * Plays a task video and wraps it in a two-step intercept flow. Step 0 is an overlay that shows
 * the seconds left when the user backs out mid-video; step 1 is a follow-up overlay used once the
 * action counts as started. onCreate restores the started state from the persisted
 * "tht_video_action_type" value, picks a step, may set a video source, and asks the presenter for
 * page data. onVideoActionResult then fills texts, images and the video source from the returned
 * bean. onBackPressed uses each first back press to show an intercept overlay, and the lifecycle
 * callbacks pause the video, save its position and reattach its surface; the static visible and
 * lastDestroyTime values are shared by every instance.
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
import android.widget.TextView;

import com.evlaza.library_comres.bean.action.VideoActionBean;
import com.evlaza.library_comres.utils.Util;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.video.SimplyVideoView;

import unnamed.AppConstants;
import org.greenrobot.eventbus.EventBus;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.R;
import unnamed.StepTwoCloseClickListener;
import unnamed.StepTwoImageClickListener;
import unnamed.StepTwoRightClickListener;
import unnamed.VideoActionClickListener;
import unnamed.VideoActionView;
import unnamed.VideoClickListener;
import unnamed.VideoCloseClickListener;
import unnamed.VideoCloseListener;
import unnamed.VideoClickListener2;
import unnamed.VideoPlayerListener3;
import unnamed.VideoStopClickListener;
import unnamed.ItemPresenter;
import unnamed.UserDataManager;

public class VideoActionActivity extends BaseActivity<VideoActionView, ItemPresenter> implements VideoActionView {

    /**
     * Returned by getPageName and put into the event header built in postEvent.
     */
    public static String pageName = "video";

    /**
     * Remote default chosen by whether AppConstants.environment equals 1; resolveVideoUrl replaces
     * this exact URL with a bundled asset path.
     */
    public static String defaultVideoUrl = AppConstants.environment == 1 ? "https://static.shop.example/upload/sqjc/sqjc_app.mp4" : "https://static.shop.example/upload/sqjc/sqjc191218.mp4";

    /**
     * Wall-clock millis written at the end of onDestroy; stays 0 until some instance has been
     * destroyed.
     */
    public static long lastDestroyTime = 0;

    public String videoUrl;
    public String videoCover;

    /**
     * Static, so it reflects the most recent instance: set true in onCreate, false on back, on a
     * finish or logout event, and in onDestroy.
     */
    public static boolean visible = false;

    /**
     * Set from bean.is_finish in onVideoActionResult; once true, onBackPressed skips every
     * intercept and leaves at once.
     */
    public boolean finished = false;
    /**
     * Mirrors the persisted "tht_video_action_type" value; setStep makes it true and saves "1"
     * whenever it leaves step 0.
     */
    public boolean actionStarted = false;

    public SimplyVideoView videoView;

    public View stepOneContainer;
    public ImageView stepOneImage;
    public View stepTwoContainer;
    public ImageView stepTwoImage;
    /**
     * Starts at -1 so the first setStep call is never skipped by the same-step check.
     */
    public int currentStep = -1;

    /**
     * Each counter is 0 until onBackPressed has used it to show an overlay, so each intercept
     * fires at most once. stepTwoBackCount guards the step-0 overlay and stepOneBackCount the
     * step-1 overlay. onCreate presets stepTwoBackCount to 1 when the action already started.
     */
    public int stepTwoBackCount = 0;
    public int stepOneBackCount = 0;

    /**
     * Whole seconds left in the video, computed by showStep(0) and shown in the step-0 timer text.
     */
    public int remainingSeconds;

    public StepOneViews stepOneViews = new StepOneViews();

    private class StepOneViews {
        public View interceptView;
        public View closeView;
        public View contentView;
        public TextView title1;
        public TextView title2;
        public TextView title3;
        public TextView title4;
        public TextView timeText;
        public TextView leftText;
        public TextView rightText;
    }

    public StepTwoViews step2Views = new StepTwoViews();

    private class StepTwoViews {
        public View interceptView;
        public View closeView;
        public View contentView;
        public TextView leftText;
        public TextView rightText;
        public TextView text1;
        public TextView text2;
        public TextView text3;
        public TextView tailText;
    }

    /**
     * Null until onVideoActionResult succeeds; postEvent reads its extra field.
     */
    public VideoActionBean actionBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initStatusBar and initViews, which look up views in this layout.
        setContentView(R.layout.taoui_activity_video_action);
        visible = true;
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initStatusBar();
        initLoadingViews();
        noNetText.setOnClickListener(new VideoClickListener(this));
        initViews();

        // For a started action, show loading state 1008 and mark the step-0 intercept as used.
        // Then jump straight to step 1 and move the video to its end.
        actionStarted = "1".equals(UserDataManager.getInstance().getStringValue("tht_video_action_type"));
        if (actionStarted) {
            setLoadingState(1008);
            stepTwoBackCount = 1;
            setStep(1);
            videoView.setToEnd(true);
        } else {
            setStep(0);
        }

        // If a URL is already known, the source is set now and no loading state is shown.
        // Otherwise trackStart shows state 1008 until the presenter answers.
        boolean shouldReportStart = true;
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setSource(resolveVideoUrl(), videoCover);
            shouldReportStart = false;
        }
        trackStart(shouldReportStart);

        KLog.e("VideoActionActivity onCreate");
    }

    private String resolveVideoUrl() {
        if (TextUtils.isEmpty(videoUrl) || defaultVideoUrl.equals(videoUrl)) {
            return AppConstants.environment == 1
                    ? "asset:///video/sqjc_app.mp4"
                    : "asset:///video/sqjc.mp4";
        }
        return videoUrl;
    }

    /**
     * The loading state is optional, but the page request always goes out; its answer arrives in
     * onVideoActionResult.
     */
    private void trackStart(boolean shouldReportStart) {
        if (shouldReportStart) setLoadingState(1008);
        presenter.loadPage("1", false);
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // Sizes the placeholder view to screen width by status-bar height, then applies the status
        // bar style through StatusUtils.
        View statusView = findViewById(R.id.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.width = metrics.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
    }

    /**
     * Must run before setStep, showStep or onVideoActionResult touch these fields. Both intercept
     * overlays share the VideoClickListener2 handler type.
     */
    private void initViews() {
        videoView = findViewById(R.id.videoView);
        videoView.setCurrentPositionListener(new VideoPlayerListener3(this));
        stepOneContainer = findViewById(R.id.con_step_1);
        stepOneImage = findViewById(R.id.iv_step_1);
        stepTwoContainer = findViewById(R.id.con_step_2);
        stepTwoImage = findViewById(R.id.iv_step_2);
        stepTwoImage.setOnClickListener(new StepTwoImageClickListener(this));

        stepOneViews.interceptView = findViewById(R.id.con_step_1_intercept);
        stepOneViews.closeView = findViewById(R.id.iv_close_1);
        stepOneViews.contentView = findViewById(R.id.con_in_1);
        stepOneViews.title1 = findViewById(R.id.tv_1_1);
        stepOneViews.title2 = findViewById(R.id.tv_1_2);
        stepOneViews.title3 = findViewById(R.id.tv_3);
        stepOneViews.title4 = findViewById(R.id.tv_4);
        stepOneViews.timeText = findViewById(R.id.tv_1_time);
        stepOneViews.leftText = findViewById(R.id.tv_step1_l);
        stepOneViews.rightText = findViewById(R.id.tv_step1_r);
        stepOneViews.interceptView.setOnClickListener(new VideoClickListener2(this));
        stepOneViews.closeView.setOnClickListener(new VideoActionClickListener(this));
        stepOneViews.leftText.setOnClickListener(new VideoCloseListener(this));
        stepOneViews.rightText.setOnClickListener(new VideoStopClickListener(this));

        step2Views.interceptView = findViewById(R.id.con_step_2_intercept);
        step2Views.closeView = findViewById(R.id.iv_close_2);
        step2Views.contentView = findViewById(R.id.con_in_2);
        step2Views.leftText = findViewById(R.id.tv_step2_l);
        step2Views.rightText = findViewById(R.id.tv_step2_r);
        step2Views.text1 = findViewById(R.id.tv_2_1);
        step2Views.text2 = findViewById(R.id.tv_2_2);
        step2Views.text3 = findViewById(R.id.tv_2_3);
        step2Views.tailText = findViewById(R.id.step_h_b);
        step2Views.interceptView.setOnClickListener(new VideoClickListener2(this));
        step2Views.closeView.setOnClickListener(new StepTwoCloseClickListener(this));
        step2Views.leftText.setOnClickListener(new VideoCloseClickListener(this));
        step2Views.rightText.setOnClickListener(new StepTwoRightClickListener(this));
    }

    /**
     * These static accessors let the separate listener classes reach this activity's private
     * methods and fields.
     */
    public static void invokeTrackStart(VideoActionActivity activity, boolean shouldReportStart) {
        activity.trackStart(shouldReportStart);
    }

    public static boolean isActionStarted(VideoActionActivity activity) {
        return activity.actionStarted;
    }

    public static boolean isAutoPlay(VideoActionActivity activity) {
        return activity.autoPlay;
    }

    public static SimplyVideoView getVideoView(VideoActionActivity activity) {
        return activity.videoView;
    }

    public static void invokeSetLoadingState(VideoActionActivity activity, int state) {
        activity.setLoadingState(state);
    }

    public static void invokePostEvent(VideoActionActivity activity, String act) {
        activity.postEvent(act);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.e("VideoActionActivity onNewIntent");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the surface only when the pause came through onStop; the flag is then cleared
        // either way.
        if (pausedByStop && videoView != null) videoView.attachSurface();
        pausedByStop = false;
        KLog.e("VideoActionActivity onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the stop for onResume and keeps the playback position for later.
        pausedByStop = true;
        videoView.saveRewindPosition();
        KLog.e("VideoActionActivity onStop");
    }

    public boolean pausedByStop = false;

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and releases the player before super.onDestroy;
        // lastDestroyTime is recorded afterwards.
        EventBus.getDefault().unregister(this);
        videoView.release();
        visible = false;
        super.onDestroy();
        lastDestroyTime = System.currentTimeMillis();
        KLog.e("VideoActionActivity onStop");
    }

    /**
     * The source page travels as the "parameter_source_page" extra.
     */
    public static void launch(Context context, String sourcePage) {
        Intent intent = new Intent(context, VideoActionActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    /**
     * Read only through isAutoPlay; nothing in this class changes it.
     */
    public boolean autoPlay = true;

    /**
     * Calling with the current step does nothing. Step 0 shows the first container only while the
     * action has not started. Any other step, or step 0 after the start, shows the second
     * container and saves the started flag as "1", so later launches open at step 1.
     */
    public void setStep(final int step) {
        KLog.e("step", step);
        if (currentStep == step) return;
        currentStep = step;
        if (step == 0 && !actionStarted) {
            stepOneContainer.setVisibility(View.VISIBLE);
            stepTwoContainer.setVisibility(View.GONE);
        } else {
            UserDataManager.getInstance().putString("tht_video_action_type", "1");
            actionStarted = true;
            stepTwoContainer.setVisibility(View.VISIBLE);
            stepOneContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 0 hides the step-0 intercept overlay; any other value hides the step-1 overlay.
     */
    public void hideStep(int step) {
        if (step == 0) {
            stepOneViews.interceptView.setVisibility(View.GONE);
        } else {
            step2Views.interceptView.setVisibility(View.GONE);
        }
    }

    /**
     * Pauses playback before showing an overlay. For step 0, the remaining millis are floored to
     * seconds with a minimum of 1. Example: 1500 ms gives 1, and 800 ms gives 0, which is raised
     * to 1.
     */
    public void showStep(int step) {
        videoView.pause();
        if (step == 0) {
            stepOneViews.interceptView.setVisibility(View.VISIBLE);
            remainingSeconds = videoView.getTimeRemaining() / 1000;
            if (remainingSeconds == 0) remainingSeconds = 1;
            stepOneViews.timeText.setText(remainingSeconds + "");
        } else {
            step2Views.interceptView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Once finished is true, back always leaves. With the action started, the first press shows
     * the step-1 overlay and stays; later presses pause the video if on step 0, then leave.
     * Without a start, the first press on step 0 pauses and shows the step-0 overlay. On another
     * step, the first press shows the step-1 overlay.
     */
    @Override
    public void onBackPressed() {
        if (!finished) {
            if (actionStarted) {
                if (stepOneBackCount == 0) {
                    stepOneBackCount++;
                    showStep(1);
                    return;
                }
                if (currentStep == 0) {
                    videoView.pause();
                }
            } else {
                if (currentStep == 0) {
                    if (stepTwoBackCount == 0) {
                        stepTwoBackCount++;
                        videoView.pause();
                        showStep(0);
                        return;
                    }
                } else {
                    if (stepOneBackCount == 0) {
                        stepOneBackCount++;
                        showStep(1);
                        return;
                    }
                }
            }
        }
        // Cleared before leaving so other code reading the static flag sees the activity as gone.
        visible = false;
        super.onBackPressed();
    }

    /**
     * Builds a header from pageName, the inherited pageId and sourcePage, attaches
     * actionBean.extra and posts the item; actionBean must already be set.
     */
    private void postEvent(String act) {
        //事件上报
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, act, params);
        item.extra = actionBean.extra;
        PostEventUtils.postEvent(item, true);
    }

    @Override
    public void onVideoActionResult(VideoActionBean bean, boolean success, String msg, boolean pulling) {
        if (success) {
            setLoadingState(0);
            actionBean = bean;
            // Runs after actionBean is assigned, because postEvent reads its extra.
            postEvent("coursevideostart");
            UserDataManager.getInstance().setVideoActionBean(actionBean);
            finished = bean.is_finish.equals("1");
            // A finished task gets a toast and a taskFinishedEvent broadcast on EventBus.
            if (finished) {
                BaseActivity.showShortToast("您已完成过任务了哦~");
                EventBus.getDefault().post(MessageEvent.taskFinishedEvent());
            }
            // setSource is called again only when no URL is known or the bean brings a different
            // one.
            if (TextUtils.isEmpty(videoUrl) || !videoUrl.equals(bean.video)) {
                videoUrl = bean.video;
                videoCover = bean.video_cover;
                videoView.setSource(resolveVideoUrl(), videoCover);
            }

            // Needs at least three entries. The third is split around "{{remain}}": text before it
            // goes to title3, text after to title4. Example: "Only {{remain}}s left" gives "Only "
            // and "s left". If the placeholder ends the string, split drops the empty tail, and
            // both titles are left unchanged.
            if (bean.hold_playing_txt != null && bean.hold_playing_txt.length >= 3) {
                stepOneViews.title1.setText(bean.hold_playing_txt[0]);
                stepOneViews.title2.setText(bean.hold_playing_txt[1]);
                if (bean.hold_playing_txt[2].contains("{{remain}}")) {
                    String[] temp = bean.hold_playing_txt[2].split("\\{\\{remain\\}\\}");
                    if (temp.length >= 2) {
                        stepOneViews.title3.setText(temp[0]);
                        stepOneViews.title4.setText(temp[1]);
                    }
                }
            }

            // All three texts are set only when at least three entries are present.
            if (bean.hold_jump_txt != null && bean.hold_jump_txt.length >= 3) {
                step2Views.text1.setText(bean.hold_jump_txt[0]);
                step2Views.text2.setText(bean.hold_jump_txt[1]);
                step2Views.text3.setText(bean.hold_jump_txt[2]);
            }

            step2Views.tailText.setText(bean.hold_jump_tail);

            // Scales the image to screen width while keeping its aspect ratio; a zero or negative
            // size skips the resize. Example: a 750x1334 picture on a 1080-pixel screen gives
            // 1080/750*1334 = 1920.96, truncated to 1920.
            int[] size = MathUtils.getPicWidthHeight(bean.playing_pic_url);
            if (size[0] > 0 && size[1] > 0) {
                ViewGroup.LayoutParams params = stepOneImage.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth();
                params.height = (int) (ScreenUtils.getScreenWidth() /
                        (float) size[0] * size[1]);
                stepOneImage.setLayoutParams(params);
            }

            size = MathUtils.getPicWidthHeight(bean.play_end_pic_url);
            if (size[0] > 0 && size[1] > 0) {
                ViewGroup.LayoutParams params = stepTwoImage.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth();
                params.height = (int) (ScreenUtils.getScreenWidth() /
                        (float) size[0] * size[1]);
                stepTwoImage.setLayoutParams(params);
            }

            ImageLoader.loadWithScaleType(this, bean.playing_pic_url, R.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER, stepOneImage);
            ImageLoader.load(this, bean.play_end_pic_url, R.drawable.taoui_bg_default_iv_translute, stepTwoImage);
        } else {
            setLoadingState(1009);
            if (!TextUtils.isEmpty(msg)) showShortToast(msg);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "tht_message_login_out":
            case "message_finish":
                visible = false;
                finish();
                break;
        }
    }

    @Override
    public ItemPresenter createPresenter() {
        return new ItemPresenter();
    }
}
