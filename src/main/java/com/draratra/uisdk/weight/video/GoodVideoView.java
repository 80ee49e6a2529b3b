/*
 * Plays a video in a FrameLayout with a cover image, a pause icon, a volume button and a time bar.
 * setVideoSource releases any earlier player, inflates a new layout, wires listener classes that
 * reach private state through the static ...Of accessors, builds the player and source, then
 * applies the volume chosen by the static soundEnabled flag shared by every instance. Two 300 ms
 * RxJava timers run independently: progressTimer, driven by updateProgress and cancelProgress, and
 * positionTimer, restarted by startPositionTimer. play() and pause() swap the pause button's
 * background between the two icon resources and hide or show the cover.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.draratra.uisdk.utils.CacheUtil;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.Dn;
import unnamed.Dr;
import unnamed.GoodFrameTarget;
import unnamed.GoodPlayerListener;
import unnamed.GoodProgressClickListener;
import unnamed.Hu;
import unnamed.ImageLoader;
import rx.schedulers.Schedulers;
import unnamed.Lu;
import rx.Observable;
import unnamed.PauseClickListener;
import unnamed.PauseIconClickListener;
import unnamed.PauseTouchListener;
import unnamed.PositionTimerTick;
import unnamed.ProgressUpdateTick;
import unnamed.ResourceIds;
import unnamed.TimeBarScrubListener;
import unnamed.VolumeClickListener;
import unnamed.bv;
import unnamed.en;
import unnamed.ov;
import rx.Subscription;
import unnamed.un;

/**
 * desc   : 商品视频视图
 */
public class GoodVideoView extends FrameLayout {
    /**
     * Static, so one setting is shared by every GoodVideoView; initViews reads it to pick the
     * starting volume, and setVolume reads it to pick the icon.
     */
    public static boolean soundEnabled; //是否打开声音
    public PlayerView playerView; //播放显示面板
    public ImageView previewImage; //预览图片
    public View pauseContainer; //暂停容器view
    public ImageView pauseButton; //暂停按钮
    public ImageView volumeButton; //音量按钮
    public View progressLayout; //进度面板
    public bv timeBar; //时间进度条
    public PositionListener positionListener; //播放时间变化监听
    public Dn player; //播放器实例
    public String videoUrl; //视频地址
    public String coverUrl; //预览图地址
    public un.c playerListener; //播放器事件监听
    /**
     * Set by pause(), cleared when pause() finds no player, and put back on the TextureView by
     * resume().
     */
    public SurfaceTexture surfaceTexture; //暂停时保存的画面
    public double playbackRatio; //宽高比
    /**
     * pauseButton's background starts as this in initViews and returns to it on every pause();
     * play() switches it to pauseIconRes.
     */
    public int playIconRes = ResourceIds.DrawableIds.taoui_ic_video_play; //播放图标src
    public int pauseIconRes = ResourceIds.DrawableIds.taoui_ic_video_pause; //暂停图标src
    /**
     * Non-null while the 300 ms progress ticker runs; updateProgress uses the null check to decide
     * whether to start a ticker or only refresh lastShowTime.
     */
    public Subscription progressTimer;
    public long lastShowTime = 0; //上次显示进度面板的时间
    /**
     * Mirrors the last setControlsVisible call; initViews, pause() and resume() all set it to
     * true.
     */
    public boolean controlsVisible = true; //是否显示控制图标，包括播放暂停，声音，进度条等
    /**
     * Separate from progressTimer: pause() leaves it running, and only startPositionTimer or
     * release() cancels it.
     */
    public Subscription positionTimer;
    public boolean autoPlay = true; //是否自动开始播放

    public GoodVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public GoodVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodVideoView(@NonNull Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GoodVideoView(@NonNull Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    //以下静态方法供监听器类访问内部成员
    public static boolean isAutoPlayOf(GoodVideoView view) {
        return view.autoPlay;
    }

    public static boolean isControlsVisibleOf(GoodVideoView view) {
        return view.controlsVisible;
    }

    public static ImageView getPauseButtonOf(GoodVideoView view) {
        return view.pauseButton;
    }

    public static PositionListener getPositionListenerOf(GoodVideoView view) {
        return view.positionListener;
    }

    public static ImageView getPreviewImageOf(GoodVideoView view) {
        return view.previewImage;
    }

    public static long getLastShowTimeOf(GoodVideoView view) {
        return view.lastShowTime;
    }

    public static void cancelProgressOf(GoodVideoView view) {
        view.cancelProgress();
    }

    public static double getPlaybackRatioOf(GoodVideoView view) {
        return view.playbackRatio;
    }

    public static void updateProgressOf(GoodVideoView view) {
        view.updateProgress();
    }

    public static Dn getPlayerOf(GoodVideoView view) {
        return view.player;
    }

    public static View getProgressLayoutOf(GoodVideoView view) {
        return view.progressLayout;
    }

    public static bv getTimeBarOf(GoodVideoView view) {
        return view.timeBar;
    }

    public static int getPlayIconResOf(GoodVideoView view) {
        return view.playIconRes;
    }

    /**
     * Returns the value it stored, like the other set...Of helpers, so assignment and use fit in
     * one expression.
     */
    public static boolean setAutoPlayOf(GoodVideoView view, boolean autoPlay) {
        view.autoPlay = autoPlay;
        return autoPlay;
    }

    public static double setPlaybackRatioOf(GoodVideoView view, double playbackRatio) {
        view.playbackRatio = playbackRatio;
        return playbackRatio;
    }

    /**
     * Forwards to the empty setPreviewSize, so any call leaves the preview at its layout size.
     */
    public static void setPreviewSizeOf(GoodVideoView view, int[] picWidthHeight, int width) {
        view.setPreviewSize(picWidthHeight, width);
    }

    /**
     * 设置进度监听器
     */
    public void setCurrentPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * 设置音量大小
     */
    public void setVolume(float volume) {
        // Needs a live player and volumeButton. The icon follows the static soundEnabled flag, not
        // the volume argument, so setVolume(0) with sound enabled still shows the full-volume
        // icon.
        player.a(volume);
        volumeButton.setImageResource(soundEnabled ? ResourceIds.DrawableIds.taoui_ic_volume_100 : ResourceIds.DrawableIds.taoui_ic_volume_0);
    }

    /**
     * 设置视频资源地址
     */
    public void setVideoSource(@NonNull String videoUrl, @Nullable String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        // An empty or null URL only stores the strings; the current player, views and timers are
        // left untouched.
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
                LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_view_video_good, null);
        //播放器view
        playerView = view.findViewById(ResourceIds.id.playerView);
        //预览view
        previewImage = view.findViewById(ResourceIds.id.iv_pre);
        //播放控制面板和暂停按钮
        pauseContainer = view.findViewById(ResourceIds.id.con_pause);
        pauseButton = view.findViewById(ResourceIds.id.iv_pause);
        volumeButton = view.findViewById(ResourceIds.id.iv_volume);
        //设置播放暂停切换事件
        pauseButton.setBackgroundResource(playIconRes);
        // pauseContainer gets both a click and a touch listener, and both are handed this view.
        pauseContainer.setOnClickListener(new PauseClickListener(this));
        pauseContainer.setOnTouchListener(new PauseTouchListener(this));
        // Runs after pauseButton and volumeButton are found, since setControlsVisible changes
        // their visibility.
        setControlsVisible(true);
        pauseButton.setOnClickListener(new PauseIconClickListener(this));
        //声音
        volumeButton.setOnClickListener(new VolumeClickListener(this));
        //进度
        progressLayout = view.findViewById(ResourceIds.id.lin_progress);
        timeBar = view.findViewById(ResourceIds.id.time_bar);
        //进度相关事件
        progressLayout.setOnClickListener(new GoodProgressClickListener(this));
        //进度变化监听器
        timeBar.setEnabled(true);
        timeBar.addListener(new TimeBarScrubListener(this));
        //预览图宽高，未知时加载图片后再设置
        int[] picWidthHeight = MathUtils.getPicWidthHeight(coverUrl);
        int width = ScreenUtils.getAppScreenWidth();
        // Positive sizes go straight to setPreviewSize, which leaves the layout unchanged;
        // otherwise GoodFrameTarget receives the array and screen width along with the cover URL.
        if (picWidthHeight[0] > 0 && picWidthHeight[1] > 0) {
            setPreviewSize(picWidthHeight, width);
        } else {
            GoodFrameTarget target = new GoodFrameTarget(this, picWidthHeight, width);
            ImageLoader.a(getContext(), coverUrl, target);
        }
        ImageLoader.b(getContext(), coverUrl,
                ResourceIds.DrawableIds.taoui_bg_default_iv_translute, previewImage);
        //添加到FrameLayout中
        addView(view);
        //初始化播放器
        initPlayer();
        //设置声音
        setVolume(soundEnabled ? 100 : 0);
    }

    /**
     * 预览尺寸保持布局默认值，不做调整
     */
    private void setPreviewSize(int[] picWidthHeight, int width) {
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // autoPlay is reset to true for each new source. Unlike CommonVideoView, this method does
        // not call play(), so pauseButton keeps playIconRes and the cover stays visible until
        // play() runs.
        autoPlay = true;
        Hu.a factory = new Hu.a(new ov());
        Lu trackSelector = new Lu(factory);
        player = en.a(getContext(), trackSelector);
        playerView.setPlayer(player);
        //隐藏控制面板
        playerView.setUseController(false);
        //显示预览图
        previewImage.setVisibility(VISIBLE);
        // Kept in a field because release() passes this same instance to player.a.
        playerListener = new GoodPlayerListener(this);
        player.b(playerListener);
        //设置资源
        loadSource();
    }

    /**
     * 加载资源
     */
    private void loadSource() {
        // Wraps the parsed URL with the CacheUtil factory and hands the result to the player; it
        // relies on player already existing, so it runs at the end of initPlayer.
        Dr mediaSource = new Dr.c(CacheUtil.getCacheFactory()).a(Uri.parse(videoUrl));
        player.a(mediaSource);
    }

    /**
     * 取消进度计时
     */
    private void cancelProgress() {
        // Nulling the field lets the next updateProgress start a fresh ticker.
        if (null != progressTimer) {
            progressTimer.unsubscribe();
            progressTimer = null;
        }
    }

    /**
     * 更新进度面板计时
     */
    private void updateProgress() {
        // The first call only starts the ticker and leaves lastShowTime untouched; each later call
        // while the ticker runs just restamps lastShowTime. Ticks are observed on the main thread
        // before ProgressUpdateTick receives them.
        if (null != progressTimer) {
            lastShowTime = java.lang.System.currentTimeMillis();
        } else {
            progressTimer = Observable.interval(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressUpdateTick(this));
        }
    }

    /**
     * 开始播放时间timer
     */
    public void startPositionTimer() {
        // Any earlier position ticker is unsubscribed first, so at most one feeds
        // PositionTimerTick.
        if (null != positionTimer) {
            positionTimer.unsubscribe();
            positionTimer = null;
        }
        positionTimer = Observable.interval(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PositionTimerTick(this));
    }

    /**
     * 设置显示或隐藏所有控制按钮，包括播放暂停，声音，进度条等
     */
    public static void setControlsVisibleOf(GoodVideoView view, boolean visible) {
        view.setControlsVisible(visible);
    }

    /**
     * 显示或隐藏暂停按钮和音量按钮
     */
    private void setControlsVisible(boolean visible) {
        // Only the pause and volume buttons change; progressLayout and timeBar keep their
        // visibility.
        if (visible) {
            pauseButton.setVisibility(VISIBLE);
            volumeButton.setVisibility(VISIBLE);
        } else {
            pauseButton.setVisibility(GONE);
            volumeButton.setVisibility(GONE);
        }
        // Stored after the views change, so isControlsVisibleOf reports the last requested state.
        controlsVisible = visible;
    }

    /**
     * 获取声音打开状态，true表示打开
     */
    public static boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * 设置声音状态
     */
    public static boolean setSoundEnabled(boolean enabled) {
        // Only the flag changes; no player volume or icon is touched until the next setVolume
        // call, such as the one at the end of initViews.
        soundEnabled = enabled;
        return soundEnabled;
    }

    /**
     * 暂停视频
     */
    public void pause(boolean rewind) {
        // With a player the steps run in order: stop the progress ticker, show controls,
        // optionally seek to 0 and show the cover, call player.a(false), save the SurfaceTexture
        // and restore the play icon. Without a player only the saved texture is cleared.
        if (null != player) {
            cancelProgress();
            setControlsVisible(true);
            if (rewind) {
                // Seeks to 0 and shows the cover before player.a(false), so the cover appears
                // again over a rewound video.
                player.seekTo(0);
                previewImage.setVisibility(VISIBLE);
            }
            player.a(false);
            surfaceTexture = ((TextureView) playerView.getVideoSurfaceView()).getSurfaceTexture();
            pauseButton.setBackgroundResource(playIconRes);
        } else {
            surfaceTexture = null;
        }
    }

    /**
     * 注销播放器资源等
     */
    public void release() {
        // Both timers are cancelled before the player is torn down. player, positionListener and
        // playerView are nulled only when a player existed, while removeAllViews always runs.
        cancelProgress();
        //清除监听
        if (null != positionTimer) {
            positionTimer.unsubscribe();
            positionTimer = null;
        }
        //清理播放器资源
        if (null != player) {
            player.a(playerListener);
            player.stop();
            player.release();
            player = null;
            positionListener = null;
            playerView = null;
        }
        removeAllViews();
        //通知回收垃圾
        System.gc();
    }

    /**
     * 恢复暂停时的画面，保持暂停状态并显示控制按钮
     */
    public void resume() {
        if (null != player) {
            // A saved texture is put back on the TextureView; any exception, including a failed
            // cast, is printed and the method continues.
            if (null != surfaceTexture) {
                try {
                    ((TextureView) playerView.getVideoSurfaceView()).setSurfaceTexture(surfaceTexture);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Passes false like pause() and re-shows the controls; the pause button's background
            // is not changed here.
            player.a(false);
            setControlsVisible(true);
        }
    }

    /**
     * 开始播放，已播放结束时从头开始
     */
    public void play() {
        //4：播放结束
        if (player.getPlaybackState() == 4) {
            // Rewinds only when the player reports state 4; other states keep their position.
            player.seekTo(0);
        }
        // player must be non-null: there is no null check, so calling this before setVideoSource
        // or after release() throws.
        player.a(true);
        // The pause icon and the hidden cover follow player.a(true); pause(true) reverses both.
        pauseButton.setBackgroundResource(pauseIconRes);
        previewImage.setVisibility(GONE);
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
        // Same mm:ss rule as CommonVideoView: 59999 ms gives 59 s and "00:59"; 6000000 ms gives
        // 100 minutes and "1..:00".
        long second = time / 1000;
        long m = second / 60;
        long s = second % 60;
        return padTwoDigits(m) + ":" + padTwoDigits(s);
    }

    /**
     * 宽度补0对齐
     */
    private String padTwoDigits(long value) {
        // Pads 0..9 with a zero and cuts values above 99 to their first digit plus "..".
        if (value < 10) {
            return "0" + value;
        } else if (value > 99) {
            return String.valueOf(value).charAt(0) + "..";
        } else {
            return String.valueOf(value);
        }
    }
}
