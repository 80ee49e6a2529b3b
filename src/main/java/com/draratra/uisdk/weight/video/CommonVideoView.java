/*
 * Hosts a video player inside a FrameLayout. setVideoSource tears down any earlier player and
 * views, inflates a fresh layout, wires click and time-bar listeners, sizes the cover image, and
 * builds a player that is started through play(). Every view field is assigned only in initViews,
 * so methods that touch them need an earlier setVideoSource call with a non-empty URL. The helper
 * listener classes are given this view and reach its private state through the static ...Of
 * accessors. pause() saves the video SurfaceTexture for resume(), while release() drops the
 * progress subscription, the player and all child views.
 */
package com.draratra.uisdk.weight.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.draratra.uisdk.utils.CacheUtil;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.Dn;
import unnamed.Dr;
import unnamed.FullScreenClickListener;
import unnamed.Hu;
import unnamed.ImageLoader;
import unnamed.Lu;
import rx.Observable;
import unnamed.PauseContainerClickListener;
import unnamed.PlayButtonClickListener;
import unnamed.ProgressClickListener;
import unnamed.ProgressTick;
import unnamed.ResourceIds;
import unnamed.TimeBarListener;
import unnamed.VideoFrameTarget;
import unnamed.VideoPlayerListener;
import unnamed.bv;
import unnamed.en;
import unnamed.ov;
import rx.Subscription;
import unnamed.un;

/**
 * desc   : 内容视频视图
 */
public class CommonVideoView extends FrameLayout {
    public PlayerView playerView; //播放显示面板
    public ImageView previewImage; //预览图片
    public View pauseContainer; //暂停容器view
    public ImageView playButton; //播放按钮
    public ImageView pauseButton; //暂停按钮
    public ImageView fullScreenButton; //全屏按钮
    public View progressLayout; //进度面板
    public TextView currentPositionText; //当前进度文本
    public bv timeBar; //时间进度条
    public TextView durationText; //最大时长文本
    public PositionListener positionListener; //播放时间变化监听
    public Dn player; //播放器实例
    public String videoUrl; //视频地址
    public String coverUrl; //预览图地址
    public un.c playerListener; //播放器事件监听
    /**
     * Written by pause() and read back by resume(); it stays null until the first pause, and
     * resume() then skips the restore.
     */
    public SurfaceTexture surfaceTexture; //暂停时保存的画面
    /**
     * Holds the 300 ms ticker from startProgressUpdates; release() and each new start unsubscribe
     * the old one, so at most one ticker feeds ProgressTick.
     */
    public Subscription progressSubscription;
    public FullScreenListener fullScreenListener; //全屏切换监听
    /**
     * Changed only through setFullScreen, which also swaps the button icon; initViews resets it to
     * false on every load.
     */
    public boolean fullScreen = false; //是否全屏
    public double playbackRatio; //宽高比
    /**
     * Wall-clock milliseconds stamped by showControls; listener classes read it with
     * getLastShowTimeOf and can overwrite it with setLastShowTimeOf.
     */
    public long lastShowTime = 0; //上次显示进度面板的时间
    public boolean autoPlay = true; //是否自动开始播放

    public CommonVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public CommonVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonVideoView(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonVideoView(@NonNull Context context,
                           @Nullable AttributeSet attrs,
                           int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Left empty: nothing is built at construction, so child views and the player exist only after
     * setVideoSource.
     */
    private void init() {
    }

    //以下静态方法供监听器类访问内部成员
    public static boolean isAutoPlayOf(CommonVideoView view) {
        return view.autoPlay;
    }

    public static Dn getPlayerOf(CommonVideoView view) {
        return view.player;
    }

    public static bv getTimeBarOf(CommonVideoView view) {
        return view.timeBar;
    }

    public static ImageView getPlayButtonOf(CommonVideoView view) {
        return view.playButton;
    }

    public static ImageView getPauseButtonOf(CommonVideoView view) {
        return view.pauseButton;
    }

    public static PositionListener getPositionListenerOf(CommonVideoView view) {
        return view.positionListener;
    }

    public static TextView getCurrentPositionTextOf(CommonVideoView view) {
        return view.currentPositionText;
    }

    public static double getPlaybackRatioOf(CommonVideoView view) {
        return view.playbackRatio;
    }

    public static void showControlsOf(CommonVideoView view) {
        view.showControls();
    }

    public static View getProgressLayoutOf(CommonVideoView view) {
        return view.progressLayout;
    }

    public static void hideControlsOf(CommonVideoView view) {
        view.hideControls();
    }

    public static boolean isFullScreenOf(CommonVideoView view) {
        return view.fullScreen;
    }

    public static long getLastShowTimeOf(CommonVideoView view) {
        return view.lastShowTime;
    }

    public static ImageView getPreviewImageOf(CommonVideoView view) {
        return view.previewImage;
    }

    public static TextView getDurationTextOf(CommonVideoView view) {
        return view.durationText;
    }

    /**
     * Like the other setters here, returns the value it just stored, so a caller can assign and
     * use it in one expression.
     */
    public static boolean setAutoPlayOf(CommonVideoView view, boolean autoPlay) {
        view.autoPlay = autoPlay;
        return autoPlay;
    }

    public static double setPlaybackRatioOf(CommonVideoView view, double playbackRatio) {
        view.playbackRatio = playbackRatio;
        return playbackRatio;
    }

    public static long setLastShowTimeOf(CommonVideoView view, long lastShowTime) {
        view.lastShowTime = lastShowTime;
        return lastShowTime;
    }

    /**
     * picWidthHeight[0] is the divisor in setPreviewSize; initViews only calls it after checking
     * that both entries are positive.
     */
    public static void setPreviewSizeOf(CommonVideoView view, int[] picWidthHeight, int width) {
        view.setPreviewSize(picWidthHeight, width);
    }

    /**
     * 设置进度监听器
     */
    public void setCurrentPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * 设置全屏状态，包括图标切换，外部状态切换
     */
    public void setFullScreen(boolean fullScreen) {
        // The field is updated before the listener runs, so a listener calling isFullScreen() sees
        // the new value. fullScreenButton is assigned only in initViews, so this must not run
        // before a source is loaded.
        this.fullScreen = fullScreen;
        if (null != fullScreenListener) {
            fullScreenListener.onFullScreenChanged(this.fullScreen);
        }
        fullScreenButton.setImageResource(this.fullScreen
                ? ResourceIds.DrawableIds.taoui_school_icon_narrow
                : ResourceIds.DrawableIds.taoui_school_icon_enlarge);
    }

    /**
     * 全屏状态变化监听
     */
    public void setListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    /**
     * 全屏状态变化监听
     */
    public interface FullScreenListener {
        void onFullScreenChanged(boolean fullScreen);
    }

    /**
     * 设置显示全屏按钮
     */
    public void setShowFull(boolean showFull) {
        // GONE rather than INVISIBLE, so a hidden button also frees its space in the layout;
        // initViews must have run first.
        fullScreenButton.setVisibility(showFull ? VISIBLE : GONE);
    }

    /**
     * 设置视频资源地址
     */
    public void setVideoSource(@NonNull String videoUrl, @Nullable String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        // An empty or null URL only stores the two strings: the previous player and views stay in
        // place and nothing is reloaded.
        if (!TextUtils.isEmpty(this.videoUrl)) {
            //先取消资源
            release();
            //然后加载新视频
            initViews();
        }
    }

    /**
     * 初始化view相关资源
     */
    private void initViews() {
        //加载view
        View view =
                LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_view_video_common, null);
        //播放器view
        playerView = view.findViewById(ResourceIds.id.videoView);
        // With PlayerView's built-in controller off, playback controls come only from the views
        // wired below.
        playerView.setUseController(false);
        //预览view
        previewImage = view.findViewById(ResourceIds.id.iv_pre);
        //播放控制面板和暂停按钮
        pauseContainer = view.findViewById(ResourceIds.id.con_pause);
        playButton = view.findViewById(ResourceIds.id.iv_play);
        pauseButton = view.findViewById(ResourceIds.id.iv_pause);
        //全屏按钮
        fullScreenButton = view.findViewById(ResourceIds.id.iv_full);
        //设置播放暂停切换事件
        OnClickListener listener = new PlayButtonClickListener(this);
        // One listener instance serves both buttons, so play and pause clicks reach the same
        // handler.
        playButton.setOnClickListener(listener);
        pauseButton.setOnClickListener(listener);
        //设置播放暂停面板控制显示隐藏事件
        pauseContainer.setOnClickListener(new PauseContainerClickListener(this));
        //全屏切换
        fullScreenButton.setOnClickListener(new FullScreenClickListener(this));
        // Runs after fullScreenButton is found, since setFullScreen sets its icon; it also fires
        // the full-screen listener with false on each load.
        setFullScreen(false);
        //进度
        progressLayout = view.findViewById(ResourceIds.id.lin_progress);
        currentPositionText = view.findViewById(ResourceIds.id.tv_current_position);
        timeBar = view.findViewById(ResourceIds.id.time_bar);
        durationText = view.findViewById(ResourceIds.id.tv_duration);
        //进度相关事件
        progressLayout.setOnClickListener(new ProgressClickListener(this));
        //进度变化监听器
        timeBar.setEnabled(true);
        timeBar.addListener(new TimeBarListener(this));
        //预览图宽高，未知时加载图片后再设置
        int[] picWidthHeight = MathUtils.getPicWidthHeight(coverUrl);
        int width = ScreenUtils.getAppScreenWidth();
        // Both sides must be positive to size the preview now; otherwise the array and target
        // width are handed to VideoFrameTarget along with the cover URL.
        if (picWidthHeight[0] > 0 && picWidthHeight[1] > 0) {
            setPreviewSize(picWidthHeight, width);
        } else {
            VideoFrameTarget target = new VideoFrameTarget(this, picWidthHeight, width);
            ImageLoader.a(getContext(), coverUrl, target);
        }
        ImageLoader.b(getContext(), coverUrl,
                ResourceIds.DrawableIds.taoui_bg_default_iv_translute, previewImage);
        //添加到FrameLayout中
        addView(view);
        //初始化播放器
        initPlayer();
    }

    /**
     * 设置预览尺寸，宽为铺满屏幕，高度根据图片大小自适应
     */
    private void setPreviewSize(int[] picWidthHeight, int width) {
        // Width fills the given width and height keeps the picture's aspect: a 1080x1920 picture
        // at width 720 gives 1920f / 1080 * 720 = 1280. The float cast matters, because integer
        // division would give 1920 / 1080 = 1 and a height of only 720.
        ViewGroup.LayoutParams textureParams = previewImage.getLayoutParams();
        textureParams.width = width;
        textureParams.height = (int) ((float) picWidthHeight[1] / picWidthHeight[0] * width);
        previewImage.setLayoutParams(textureParams);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Reset for each new player, so an earlier setAutoPlayOf(false) does not carry over to the
        // next video.
        autoPlay = true;
        Hu.a factory = new Hu.a(new ov());
        Lu trackSelector = new Lu(factory);
        player = en.a(getContext(), trackSelector);
        playerView.setPlayer(player);
        previewImage.setVisibility(VISIBLE);
        // Kept in a field because release() passes this same instance to player.a when tearing
        // down.
        playerListener = new VideoPlayerListener(this);
        player.b(playerListener);
        //设置资源
        Dr mediaSource = new Dr.c(CacheUtil.getCacheFactory()).a(Uri.parse(videoUrl));
        player.a(mediaSource);
        play();
    }

    /**
     * 隐藏进度面板和暂停按钮
     */
    private void hideControls() {
        // Hides only the progress layout and pause button; playButton and the full-screen button
        // keep their visibility.
        progressLayout.setVisibility(GONE);
        pauseButton.setVisibility(GONE);
    }

    /**
     * 显示进度面板和暂停按钮
     */
    private void showControls() {
        // Stamped on every show, so the value always records when the controls last appeared.
        lastShowTime = java.lang.System.currentTimeMillis();
        progressLayout.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(VISIBLE);
    }

    /**
     * 暂停视频
     */
    public void pause() {
        // Does nothing before the first source or after release(), since player is null then. The
        // SurfaceTexture is read after player.a(false) and kept for resume().
        if (null != player) {
            player.a(false);
            surfaceTexture = ((TextureView) playerView.getVideoSurfaceView()).getSurfaceTexture();
        }
    }

    /**
     * 注销播放器资源等
     */
    public void release() {
        //清除监听
        if (null != progressSubscription) {
            progressSubscription.unsubscribe();
            progressSubscription = null;
        }
        //清理播放器资源
        if (null != player) {
            // The stored listener is passed to player.a before stop() and release(). player,
            // positionListener and playerView are then nulled, so later pause() and resume() calls
            // do nothing.
            player.a(playerListener);
            player.stop();
            player.release();
            player = null;
            positionListener = null;
            playerView = null;
        }
        // Runs even when no player existed, so all inflated children are detached; the other view
        // fields keep their old references until the next initViews replaces them.
        removeAllViews();
        //通知回收垃圾
        System.gc();
    }

    /**
     * 恢复暂停时的画面，保持暂停状态
     */
    public void resume() {
        if (null != player) {
            if (null != surfaceTexture) {
                // A saved texture is put back on the TextureView; any exception, including a
                // failed cast of the video surface view, is printed and the method carries on.
                try {
                    ((TextureView) playerView.getVideoSurfaceView()).setSurfaceTexture(surfaceTexture);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Passes false, the same value pause() sends; play() is the only method here that
            // sends true.
            player.a(false);
        }
    }

    /**
     * 开始刷新进度
     */
    public void startProgressUpdates() {
        // Any running ticker is cancelled first, so repeated calls never stack subscriptions.
        if (null != progressSubscription) {
            progressSubscription.unsubscribe();
            progressSubscription = null;
        }
        // Observable.interval ticks on a background scheduler by default, so observeOn moves each
        // tick, about three per second, to the main thread before ProgressTick receives it.
        progressSubscription = Observable.interval(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressTick(this));
    }

    /**
     * 开始播放，已播放结束时从头开始
     */
    public void play() {
        //4：播放结束
        if (player.getPlaybackState() == 4) {
            // Rewinds only when the player reports state 4; in every other state the position is
            // left as it is.
            player.seekTo(0);
        }
        // player must be non-null here: unlike pause() and resume() there is no null check, so
        // calling this before setVideoSource or after release() throws a NullPointerException.
        player.a(true);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 进度监听器
     */
    public interface PositionListener {
        /**
         * 当前播放进度变化
         */
        void onPositionUpdate(int position);

        /**
         * 开始监听进度变化
         */
        void onPositionStart();
    }

    /**
     * 格式化为播放时间String
     */
    public String formatTime(long time) {
        // Milliseconds become mm:ss: 754000 ms gives 754 s, m = 12 and s = 34, so "12:34"; 65000
        // ms gives "01:05". For non-negative input seconds stay within 0..59, so only minutes can
        // pass two digits.
        long second = time / 1000;
        long m = second / 60;
        long s = second % 60;
        return padTwoDigits(m) + ":" + padTwoDigits(s);
    }

    /**
     * 宽度补0对齐
     */
    private String padTwoDigits(long value) {
        // Single digits get a leading zero; above 99 only the first digit plus ".." is kept, so
        // 125 minutes prints as "1..".
        if (value < 10) {
            return "0" + value;
        } else if (value > 99) {
            return String.valueOf(value).charAt(0) + "..";
        } else {
            return String.valueOf(value);
        }
    }
}
