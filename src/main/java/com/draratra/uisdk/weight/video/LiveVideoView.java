/*
 * Shows a video on a plain TextureView with a cover image, with no custom controls or timers.
 * setVideoSource releases any earlier player, inflates the layout, sizes the texture and cover
 * together when the cover's size is known, then builds a player and source and calls play().
 * pause() and resume() check for a null player and pass false and true to the same player call,
 * while play() needs a live player.
 */
package com.draratra.uisdk.weight.video;

import android.content.Context;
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

import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.VideoCache;

import unnamed.Dn;
import unnamed.ExtractorDataSourceFactory;
import unnamed.Fv;
import unnamed.Hu;
import unnamed.ImageLoader;
import unnamed.LiveVideoPlayerListener;
import unnamed.Lu;
import unnamed.ResourceIds;
import unnamed.cn_2;
import unnamed.en;
import unnamed.nt;
import unnamed.ov;
import unnamed.qv;
import unnamed.un;
import unnamed.zw;

/**
 * desc   : 直播视频视图
 */
public class LiveVideoView extends FrameLayout {

    public TextureView textureView; //播放显示面板
    public ImageView previewImage; //预览图片
    public Dn player; //播放器实例
    public String videoUrl; //视频地址
    public String coverUrl; //预览图地址
    public un.c playerListener; //播放器事件监听

    public LiveVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public LiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveVideoView(@NonNull Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveVideoView(@NonNull Context context,
                         @Nullable AttributeSet attrs,
                         int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    /**
     * 设置视频资源地址
     */
    public void setVideoSource(@NonNull String videoUrl, @Nullable String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        // An empty or null URL only stores the strings; the existing player keeps running.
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
                LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_view_video_live, null);
        //播放器view
        textureView = view.findViewById(ResourceIds.id.videoView);
        //预览view
        previewImage = view.findViewById(ResourceIds.id.iv_pre);
        //已知预览图宽高时，宽铺满屏幕，高按比例计算
        int[] picWidthHeight = MathUtils.getPicWidthHeight(coverUrl);
        int width = ScreenUtils.getAppScreenWidth();
        // With both sizes positive, the texture and the cover get the same size: width fills the
        // screen and height keeps the aspect. A 1280x720 cover on a 1080-wide screen gives 720f /
        // 1280 * 1080 = 607.5, cast to 607. Otherwise both keep their layout sizes, and nothing
        // resizes them later.
        if (picWidthHeight[0] > 0 && picWidthHeight[1] > 0) {
            ViewGroup.LayoutParams textureParams = textureView.getLayoutParams();
            textureParams.width = width;
            textureParams.height = (int) ((float) picWidthHeight[1] / picWidthHeight[0] * width);
            textureView.setLayoutParams(textureParams);
            ViewGroup.LayoutParams previewParams = previewImage.getLayoutParams();
            // Copied from textureParams, so the cover has exactly the video surface's size.
            previewParams.width = textureParams.width;
            previewParams.height = textureParams.height;
            previewImage.setLayoutParams(previewParams);
        }
        ImageLoader.b(getContext(), coverUrl,
                ResourceIds.DrawableIds.taoui_bg_default_iv_translute, previewImage);
        //添加到FrameLayout中
        addView(view);
        //初始化播放器
        initPlayer();
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        Hu.a factory = new Hu.a(new ov());
        Lu trackSelector = new Lu(factory);
        cn_2 renderersFactory = new cn_2(getContext(),
                null, 2);
        player = en.a(renderersFactory, trackSelector);
        // The player is given the TextureView directly rather than through a PlayerView.
        player.a(textureView);
        //显示预览图
        previewImage.setVisibility(VISIBLE);
        player.b(new LiveVideoPlayerListener(this));
        //设置资源
        qv dataSourceFactory = new qv(getContext(),
                zw.c(getContext(), "exampleapp"));
        // The extractor factory wraps the qv factory and is what builds the media source below.
        ExtractorDataSourceFactory adapter = new ExtractorDataSourceFactory(dataSourceFactory);
        Fv cacheSourceFactory =
                new Fv(VideoCache.getInstance(getContext()), dataSourceFactory);
        nt mediaSource = new nt.a(adapter)
                .a(Uri.parse(videoUrl), null, null);
        player.a(mediaSource);
        // play() is called right after the source is set; this class has no autoPlay flag.
        play();
    }

    /**
     * 暂停视频
     */
    public void pause() {
        // Does nothing before the first source or after release(), since player is null then.
        if (null != player) {
            player.a(false);
        }
    }

    /**
     * 注销播放器资源等
     */
    public void release() {
        //清理播放器资源
        if (null != player) {
            // player and textureView are nulled only when a player existed; previewImage keeps its
            // reference until the next initViews replaces it.
            player.a(playerListener);
            player.stop();
            player.release();
            player = null;
            textureView = null;
        }
        removeAllViews();
        //通知回收垃圾
        System.gc();
    }

    /**
     * 继续播放
     */
    public void resume() {
        if (null != player) {
            // Passes true, whereas the resume() of CommonVideoView and GoodVideoView passes false.
            player.a(true);
        }
    }

    /**
     * 开始播放，已播放结束时从头开始
     */
    public void play() {
        //4：播放结束
        if (player.getPlaybackState() == 4) {
            // Rewinds only when the player reports state 4.
            player.seekTo(0);
        }
        // player must be non-null: there is no null check, so calling this before setVideoSource
        // or after release() throws.
        player.a(true);
    }
}
