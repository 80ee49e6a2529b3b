/*
 * A FrameLayout that, given a non-empty video URL, inflates its own player layout, sizes the video
 * surface and cover image to the screen width from the cover's pixel proportions, builds a player
 * over a cached media source and starts it at once. Pause clicks, progress-layout clicks, the time
 * bar, player state changes and the 300 ms tick are handled by separate listener classes, which
 * reach the private fields through the public static accessors. Each setSource call with a URL
 * first runs release, so it replaces the whole previous player, its views and its tick
 * subscription. play needs a player built by setSource.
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
import android.widget.TextView;

import com.draratra.uisdk.utils.CacheUtil;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.Dn;
import unnamed.Dr;
import unnamed.Hu;
import unnamed.ImageLoader;
import unnamed.Lu;
import rx.Observable;
import unnamed.ProgressLayoutClickListener;
import unnamed.ProgressPauseClickListener;
import unnamed.ProgressTickAction;
import unnamed.ResourceIds;
import unnamed.TimeBarListener;
import unnamed.VideoFrameTarget2;
import unnamed.VideoPlayerStateListener;
import unnamed.bv;
import unnamed.en;
import unnamed.ov;
import rx.Subscription;
import unnamed.un;

/**
 * 带 SeekBar Progress View
 */
public class ProgressVideoView extends FrameLayout {
	/**
	 * Null until createPlayer runs and again after release; attachSurface and pause check for
	 * null, play does not.
	 */
	private Dn player;
	private View progressLayout;
	private ImageView previewView;
	private TextView durationText, currentPositionText;
	private bv timeBar;

	/**
	 * The start and replay icon ids are only read through the static getters, for the listener
	 * classes to swap onto pauseIcon.
	 */
	private int startIconRes = ResourceIds.DrawableIds.taoui_ic_player_start;
	private double progress;
	/**
	 * createPlayer resets this to true for every new player; outside classes change it through
	 * setPlayWhenReady.
	 */
	private boolean playWhenReady = true;

	/**
	 * Holds at most one tick subscription; startPositionTimer replaces it and release cancels it.
	 */
	private Subscription positionSubscription;
	private String videoUrl;
	private TextureView textureView;
	private un.c playerListener;
	private View pauseContainer;
	private ImageView pauseIcon;

	private int replayIconRes = ResourceIds.DrawableIds.taoui_ic_player_replayer;

	private String thumbUrl;
	private PositionListener positionListener;

	public interface PositionListener {
		void onPosition(int second);
		void onEnd();
	}

	public ProgressVideoView(@NonNull Context context) {
		super(context);
		init();
	}

	public ProgressVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProgressVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public ProgressVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {

	}

	//以下静态方法供监听器类访问内部成员
	public static Dn getPlayer(ProgressVideoView view) {
		return view.player;
	}

	public static boolean getPlayWhenReady(ProgressVideoView view) {
		return view.playWhenReady;
	}

	/**
	 * Returns the value it was given, so a caller can assign and test in one expression.
	 */
	public static boolean setPlayWhenReady(ProgressVideoView view, boolean playWhenReady) {
		view.playWhenReady = playWhenReady;
		return playWhenReady;
	}

	public static View getProgressLayout(ProgressVideoView view) {
		return view.progressLayout;
	}

	public static ImageView getPreviewView(ProgressVideoView view) {
		return view.previewView;
	}

	public static TextView getDurationText(ProgressVideoView view) {
		return view.durationText;
	}

	public static TextView getCurrentPositionText(ProgressVideoView view) {
		return view.currentPositionText;
	}

	public static bv getTimeBar(ProgressVideoView view) {
		return view.timeBar;
	}

	public static ImageView getPauseIcon(ProgressVideoView view) {
		return view.pauseIcon;
	}

	public static int getStartIconRes(ProgressVideoView view) {
		return view.startIconRes;
	}

	public static int getReplayIconRes(ProgressVideoView view) {
		return view.replayIconRes;
	}

	public static PositionListener getPositionListener(ProgressVideoView view) {
		return view.positionListener;
	}

	/**
	 * Gives outside classes the private applyVideoSize, with its preconditions: the layout must be
	 * inflated and wh[0] must be non-zero.
	 */
	public static void resizeVideoView(ProgressVideoView view, int[] wh, int setWidth) {
		view.applyVideoSize(wh, setWidth);
	}

	/**
	 * 填写设置视频地址和封面, 地址为空则 不设置不工作
	 *
	 * @param url 视频地址
	 * @param thumb 封面
	 */
	public void setSource(@NonNull String url, @Nullable String thumb) {
		this.videoUrl = url;
		this.thumbUrl = thumb;
		// With an empty or null URL only the two fields change; any existing player and views stay
		// as they were.
		if(!TextUtils.isEmpty(videoUrl)) {
			// Release comes first so the old player is stopped and its views removed before a
			// second layout is added.
			release();
			initViews();
		}
	}

	private void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(ResourceIds.LayoutIds.taoui_view_video_progress, null);
		textureView = view.findViewById(ResourceIds.ViewIds.videoView);
		previewView = view.findViewById(ResourceIds.ViewIds.iv_pre);
		pauseContainer = view.findViewById(ResourceIds.ViewIds.con_pause);
		pauseIcon = view.findViewById(ResourceIds.ViewIds.iv_pause);
		// Every listener gets this view and works on it through the static accessors.
		pauseContainer.setOnClickListener(new ProgressPauseClickListener(this));

		progressLayout = view.findViewById(ResourceIds.ViewIds.lin_progress);
		currentPositionText = view.findViewById(ResourceIds.ViewIds.tv_current_position);
		timeBar = view.findViewById(ResourceIds.ViewIds.time_bar);
		durationText = view.findViewById(ResourceIds.ViewIds.tv_duration);

		progressLayout.setOnClickListener(new ProgressLayoutClickListener(this));
		timeBar.setEnabled(true);
		timeBar.addListener(new TimeBarListener(this));

		//首先获得要缩放图片的像素宽高
		int[] wh = MathUtils.getPicWidthHeight(thumbUrl);
		final int screenWidth = ScreenUtils.getAppScreenWidth();
		// If the cover's size cannot be read yet, VideoFrameTarget2 gets the size array and screen
		// width so the sizing can be done once the image size is known; otherwise it is done right
		// away.
		if(wh[0] <= 0 || wh[1] <= 0) {
			ImageLoader.loadSize(getContext(), thumbUrl, new VideoFrameTarget2(this, wh, screenWidth));
		} else {
			applyVideoSize(wh, screenWidth);
		}

		ImageLoader.display(getContext(), thumbUrl, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, previewView);

		// Added only after sizing, and before createPlayer, which binds the player to this
		// layout's TextureView.
		addView(view);
		createPlayer();
	}

	/**
	 * 调整视频尺寸
	 * @param wh 视频宽高, index:0 width, index:1 height
	 * @param setWidth 需要设置的大小
	 */
	private void applyVideoSize(int[] wh, int setWidth) {
		//通过图片的宽高来计算动态改变TextureView与之匹配的宽高来实现自适应
		ViewGroup.LayoutParams para1 = textureView.getLayoutParams();
		para1.width = setWidth;
		// Height keeps the cover's aspect ratio and is truncated: a 1280x720 cover on a 1080-wide
		// screen gives 720/1280 = 0.5625, times 1080 = 607.5, so 607.
		para1.height = (int) (((float) wh[1] / (float) wh[0]) * para1.width);
		textureView.setLayoutParams(para1);

		// The cover gets the same box as the video so it covers the surface exactly until playback
		// shows.
		ViewGroup.LayoutParams para2 = previewView.getLayoutParams();
		para2.width = para1.width;
		para2.height = para1.height;
		previewView.setLayoutParams(para2);
	}

	private void createPlayer() {
		playWhenReady = true;
		ov defaultBandwidthMeter = new ov();
		Hu.a videoTrackSelectionFactory = new Hu.a(defaultBandwidthMeter);
		Lu params = new Lu(videoTrackSelectionFactory);

		player = en.a(getContext(), params);
		player.a(textureView);
		previewView.setVisibility(VISIBLE);

		// Kept in a field so release can hand the same instance back to the player to detach it.
		playerListener = new VideoPlayerStateListener(this);
		player.b(playerListener);

		// MediaSource
		Dr mediaSource = new Dr.c(CacheUtil.getCacheFactory())
			.a(Uri.parse(videoUrl));

		player.a(mediaSource);
		// The source is set before play, so playback starts without any further call from the
		// owner.
		play();
	}

	/**
	 * Turns milliseconds into mm:ss: 125000 gives 125 s, so "02:05"; 6000000 gives 100 minutes,
	 * shown as "1..:00".
	 */
	public String formatDuration(long duration) {
		long sec = duration / 1000;
		return formatTimeUnit(sec / 60) + ":" + formatTimeUnit(sec % 60);
	}

	private String formatTimeUnit(long unit) {
		// Values below 10 get a leading zero, values above 99 keep only their first digit followed
		// by "..".
		if (unit < 10) {
			return "0" + unit;
		} else if(unit > 99) {
			return String.valueOf(unit).charAt(0) + "..";
		} else {
			return String.valueOf(unit);
		}
	}

	public void release() {
		// Ticks are cancelled before the player goes away, so no tick sees a half-released view.
		if (positionSubscription != null) {
			positionSubscription.unsubscribe();
			positionSubscription = null;
		}
		if (player != null) {
			player.a(playerListener);
			player.stop();
			player.release();
			player = null;
			// The position listener is cleared only when a player existed, so it must be set again
			// after each setSource.
			positionListener = null;
			textureView = null;
		}
		removeAllViews();
		System.gc();
	}

	/**
	 * 在此方法中将 TextureView 绑定到 Player上, 并设为不自动播放
	 * 下一步播放 User主动开启（根据业务逻辑 控制）
	 */
	public void attachSurface() {
		if(player != null) {
			player.a(textureView);
			player.a(false);
		}
	}

	public void play() {
		// Needs player and pauseIcon, so it may only run after setSource with a URL and before
		// release.
		int playbackState = player.getPlaybackState();
		// 播放已结束, 从头开始
		if (playbackState == 4) {
			// Rewinding from state 4 makes a replay start at zero instead of staying at the end.
			player.seekTo(0L);
		}
		player.a(true);
		pauseIcon.setVisibility(GONE);
	}

	public void pause() {
		if(player != null) {
			pauseIcon.setVisibility(VISIBLE);
			player.a(false);
		}
	}

	public void startPositionTimer() {
		// Cancels any earlier ticker so repeated calls never leave two running.
		if(positionSubscription != null) {
			positionSubscription.unsubscribe();
			positionSubscription = null;
		}
		// Observable.interval emits off the main thread, so observeOn moves each tick to the main
		// thread where ProgressTickAction may touch views.
		positionSubscription = Observable.interval(300, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ProgressTickAction(this));
     }

	/**
	 * Call this after setSource, because the release inside setSource clears the listener.
	 */
	public void setCurrentPositionListener(PositionListener positionListener) {
		this.positionListener = positionListener;
	}
}
