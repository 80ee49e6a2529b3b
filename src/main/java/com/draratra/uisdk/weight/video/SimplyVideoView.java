/*
 * A simpler FrameLayout video view with no progress bar or time text: setSource always releases
 * and rebuilds, inflates a layout with a surface, cover and pause control, sizes both to the
 * screen width only when the cover's pixel size is known at once, then builds a player over a
 * source from qv wrapped in Fv with the VideoCache singleton and starts it. Pause clicks, player
 * state and the 300 ms tick are handled by SimplyPauseClickListener, VideoPlayerOwner and
 * SimplyTickAction, which read the private fields through the static accessors. Besides play and
 * pause it offers remaining time, a pause that skips an ended video, a resume that never restarts
 * one, and a saved rewind position. play needs a player built by setSource.
 */
package com.draratra.uisdk.weight.video;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.VideoCache;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.Dn;
import unnamed.Dr;
import unnamed.Fv;
import unnamed.Hu;
import unnamed.ImageLoader;
import unnamed.Lu;
import rx.Observable;
import unnamed.ResourceIds;
import unnamed.SimplyPauseClickListener;
import unnamed.SimplyTickAction;
import unnamed.VideoPlayerOwner;
import unnamed.en;
import unnamed.ov;
import rx.schedulers.Schedulers;
import unnamed.qv;
import rx.Subscription;
import unnamed.un;
import unnamed.zw;

public class SimplyVideoView extends FrameLayout{
    private Dn player;
    private int startIconRes = ResourceIds.DrawableIds.taoui_ic_player_start;
    /**
     * Set by setToEnd and read only through isToEnd by outside classes.
     */
    private boolean toEnd = false;
    private long startPosition = -1L;
    private Subscription positionSubscription;
    private boolean playWhenReady = true;
    private String videoUrl;
    private TextureView textureView;
    private un.c playerListener;
    private View pauseContainer;
    private ImageView pauseIcon;
    private ImageView previewView;
    private int replayIconRes = ResourceIds.DrawableIds.taoui_ic_player_replayer;
    private String thumbUrl;
    private PositionListener positionListener;
    private double progress;
    /**
     * Stays -1 until saveRewindPosition writes it.
     */
    private long rewindPosition = -1L;

    public interface PositionListener {
        void onPosition(int second);

        void onEnd();
    }

    public SimplyVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public SimplyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimplyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SimplyVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

    }

    //以下静态方法供监听器类访问内部成员
    public static Dn getPlayer(SimplyVideoView view) {
        return view.player;
    }

    public static ImageView getPreviewView(SimplyVideoView view) {
        return view.previewView;
    }

    public static ImageView getPauseIcon(SimplyVideoView view) {
        return view.pauseIcon;
    }

    public static PositionListener getPositionListener(SimplyVideoView view) {
        return view.positionListener;
    }

    public static boolean isPlayWhenReady(SimplyVideoView view) {
        return view.playWhenReady;
    }

    public static boolean setPlayWhenReady(SimplyVideoView view, boolean playWhenReady) {
        view.playWhenReady = playWhenReady;
        return playWhenReady;
    }

    public static boolean isToEnd(SimplyVideoView view) {
        return view.toEnd;
    }

    public static int getStartIconRes(SimplyVideoView view) {
        return view.startIconRes;
    }

    public static int getReplayIconRes(SimplyVideoView view) {
        return view.replayIconRes;
    }

    /**
     * 填写设置视频地址和封面
     *
     * @param url   视频地址
     * @param thumb 封面
     */
    public void setSource(@NonNull String url, @Nullable String thumb) {
        this.videoUrl = url;
        this.thumbUrl = thumb;
        // Runs for every URL, empty included, so each call throws away the previous player, views
        // and ticker before rebuilding.
        release();
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutIds.taoui_view_video, null);
        textureView = view.findViewById(ResourceIds.ViewIds.videoView);
        previewView = view.findViewById(ResourceIds.ViewIds.iv_pre);
        pauseContainer = view.findViewById(ResourceIds.ViewIds.con_pause);
        pauseIcon = view.findViewById(ResourceIds.ViewIds.iv_pause);
        pauseContainer.setOnClickListener(new SimplyPauseClickListener(this));

        //首先获得要缩放图片的像素宽高
        int[] wh = MathUtils.getPicWidthHeight(thumbUrl);
        // Sizing happens only when both dimensions are positive; otherwise the surface and cover
        // keep their inflated sizes, with no later sizing.
        if (wh[0] > 0 && wh[1] > 0) {
            //通过图片的宽高来计算动态改变TextureView与之匹配的宽高来实现自适应
            final int screenWidth = ScreenUtils.getAppScreenWidth();
            ViewGroup.LayoutParams para1 = textureView.getLayoutParams();
            para1.width = screenWidth;
            // Aspect ratio kept and truncated: a 1920x1080 cover on a 1080-wide screen gives
            // 1080/1920 = 0.5625, times 1080 = 607.5, so 607.
            para1.height = (int) (((float) wh[1] / (float) wh[0]) * para1.width);
            textureView.setLayoutParams(para1);

            // The cover takes the same box so it hides the surface exactly until frames arrive.
            ViewGroup.LayoutParams para2 = previewView.getLayoutParams();
            para2.width = para1.width;
            para2.height = para1.height;
            previewView.setLayoutParams(para2);
        }

        ImageLoader.display(getContext(), thumbUrl, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, previewView);
        addView(view);
        createPlayer();
    }

    /**
     * 剩余时长
     *
     * @return 视频剩余时长
     */
    public int getTimeRemaining() {
        // Without a player the result is 0; with one it is duration minus current position in the
        // player's own units, for example 30000 - 12000 = 18000.
        if (player != null) {
            long duration = player.getDuration();
            // The long difference is cast to int, so a value beyond the int range wraps.
            return (int) (duration - player.getCurrentPosition());
        }
        return 0;
    }


    public void setCurrentPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public void setToEnd(boolean toEnd) {
        this.toEnd = toEnd;
    }

    private void createPlayer() {
        playWhenReady = true;
        ov defaultBandwidthMeter = new ov();
        Hu.a videoTrackSelectionFactory = new Hu.a(defaultBandwidthMeter);
        Lu params = new Lu(videoTrackSelectionFactory);

        player = en.a(getContext(), params);
        player.a(textureView);
        previewView.setVisibility(VISIBLE);

        // Stored so release can pass the same instance back to the player to detach it.
        playerListener = new VideoPlayerOwner(this);
        player.b(playerListener);

        // MediaSource
        qv dataSourceFactory = new qv(getContext(), zw.c(getContext(), "sampleapp"));
        // The qv factory is wrapped in Fv together with the process-wide VideoCache instance, and
        // Dr.c is built over that wrapper.
        Fv cachedDataSourceFactory = new Fv(
            VideoCache.getInstance(getContext()),
            dataSourceFactory
        );
        Dr mediaSource = new Dr.c(cachedDataSourceFactory)
            .a(Uri.parse(videoUrl));
        player.a(mediaSource);
        // The source is set before play, so the video starts as soon as setSource returns.
        play();
    }

    public void release() {
        if (positionSubscription != null) {
            positionSubscription.unsubscribe();
            positionSubscription = null;
        }
        if (player != null) {
            // The cast picks the TextureView overload of a so the surface is unbound before the
            // listener is removed and the player released.
            player.a((TextureView) null);
            player.a(playerListener);
            player.release();
            player = null;
            textureView = null;
            // Logs at error level only when a player was actually released.
            KLog.e("Video Release");
        }
        // Views are removed even when no player existed, so initViews always adds to an empty
        // layout.
        removeAllViews();
        System.gc();
    }

    /**
     * 在此方法中将 TextureView 绑定到 Player上, 并设为不自动播放
     * 下一步播放 User主动开启（根据业务逻辑 控制）
     */
    public void attachSurface() {
        if (player != null) {
            player.a(textureView);
            player.a(false);
        }
    }

    /**
     * Needs player and pauseIcon, so it may only run after setSource and before release.
     */
    public void play() {
        long startPosition = this.startPosition;
        int playbackState = player.getPlaybackState();
        // 播放已结束, 从头开始
        if (playbackState == 4) {
            // A finished video is sought back to zero, so play acts as a replay.
            player.seekTo(0L);
        }
        player.a(true);
        pauseIcon.setVisibility(GONE);
    }

    public void pause() {
        if (player != null) {
            pauseIcon.setVisibility(VISIBLE);
            player.a(false);
        }
    }

    /**
     * 未播放结束时暂停
     */
    public void pauseUnlessEnded() {
        // Skipping state 4 keeps the pause icon off a finished video, where the replay state
        // should stay.
        if (player != null && player.getPlaybackState() != 4) {
            pause();
        }
    }

    /**
     * Unlike play, this never seeks back from state 4, so a finished video stays finished; without
     * a player it does nothing.
     */
    public void resume() {
        if (player != null) {
            int playbackState = player.getPlaybackState();
            if (playbackState != 4) {
                player.a(true);
                pauseIcon.setVisibility(GONE);
            }
        }
    }

    public void startPositionTimer() {
        // Any earlier ticker is cancelled so repeated calls never run two at once.
        if (positionSubscription != null) {
            positionSubscription.unsubscribe();
            positionSubscription = null;
        }
        // observeOn sends each tick to the main thread, so SimplyTickAction may update views
        // directly.
        positionSubscription = Observable.interval(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimplyTickAction(this));
    }

    public void saveRewindPosition() {
        if (player != null) {
            // Stores the current position minus 10, floored at zero: 5000 becomes 4990, and 4
            // becomes -6, which is then set to 0.
            rewindPosition = player.getCurrentPosition() - 10;
            if (rewindPosition < 0) {
                rewindPosition = 0;
            }
        }
    }

}
