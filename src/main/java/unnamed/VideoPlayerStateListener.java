/*
 * Player state listener that drives a ProgressVideoView's controls; onPlayerStateChanged does all
 * the work and every other callback is empty. It reads and writes the view's fields through
 * ProgressVideoView's static accessors, including the view's own play-when-ready flag, which it
 * checks instead of the playWhenReady argument.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.weight.video.ProgressVideoView;

import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class VideoPlayerStateListener implements VideoPlayer.StateListener {

    public final ProgressVideoView videoView; //视频主控件

    public VideoPlayerStateListener(ProgressVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onTimelineChanged(PlayerTimeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    /**
     * State 3 with the view's flag set shows progress, starts timers and fills in the duration;
     * state 4 shows the replay icon, calls onEnd and shows the full duration as the position;
     * every state other than 4, 3 included, sets the start icon.
     */
    @Override
    public void onPlayerStateChanged(final boolean playWhenReady, int playbackState) {
        //3: 准备就绪
        if (playbackState == 3 && ProgressVideoView.getPlayWhenReady(videoView)) {
            //显示进度
            ProgressVideoView.getProgressLayout(videoView).setVisibility(View.VISIBLE);
            // Besides the view's own timer, a PositionTimerObserver runs once 200 ms later,
            // delivered on the main thread.
            videoView.startPositionTimer();
            //延迟0.2s
            Observable.timer(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PositionTimerObserver(this));

            // Clearing the flag makes this block run once each time the flag is set; later ready
            // reports skip it.
            ProgressVideoView.setPlayWhenReady(videoView, false);
            //视频时长
            TextView durationText = ProgressVideoView.getDurationText(videoView);
            // The text and the time bar both take the player's getDuration value, read twice here.
            durationText.setText(videoView.formatDuration(ProgressVideoView.getPlayer(videoView).getDuration()));
            //进度条长度
            ProgressVideoView.getTimeBar(videoView).setDuration(ProgressVideoView.getPlayer(videoView).getDuration());

        }
        //4: 播放完成
        if (playbackState == 4) {
            //暂停图标
            ProgressVideoView.getPauseIcon(videoView).setVisibility(View.VISIBLE);
            //播放结束显示重新播放
            ProgressVideoView.getPauseIcon(videoView).setBackgroundResource(ProgressVideoView.getReplayIconRes(videoView));

            //通知播放结束
            if (ProgressVideoView.getPositionListener(videoView) != null) {
                // The position listener is optional, so onEnd is only called when one is set.
                ProgressVideoView.getPositionListener(videoView).onEnd();
            }
            //播放结束后显示时长
            TextView positionText = ProgressVideoView.getCurrentPositionText(videoView);
            positionText.setText(videoView.formatDuration(ProgressVideoView.getPlayer(videoView).getDuration()));
        } else {
            //更换图标
            ProgressVideoView.getPauseIcon(videoView).setBackgroundResource(ProgressVideoView.getStartIconRes(videoView));
        }

        // Logs the raw state number on every call.
        KLog.e("onPlayerStateChanged", Integer.valueOf(playbackState));
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackSettings playbackSettings) {
    }

    @Override
    public void onSeekProcessed() {
    }

}
