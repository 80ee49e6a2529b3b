/*
 * Player event listener that drives a CommonVideoView's controls from playback state changes and
 * reports player errors with a toast. On the ready state while the auto play flag is set, it shows
 * the progress layout, records the show time, starts progress updates, schedules a 200 ms timer
 * and fills in the total duration. On the ended state it rewinds, pauses and switches both buttons
 * to play icons. Every other state syncs the icons with whether the player is playing. All other
 * events are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.video.CommonVideoView;

import java.util.concurrent.TimeUnit;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class VideoPlayerListener implements VideoPlayer.EventListener {

    public final CommonVideoView videoView;

    public VideoPlayerListener(CommonVideoView videoView) {
        this.videoView = videoView;
    }

    @Override public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override public void onTracksChanged(TrackGroupArray trackGroups,
        TrackSelectionArray trackSelections) {

    }

    @Override public void onLoadingChanged(boolean isLoading) {

    }

    @Override public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 3：准备就绪，首次自动播放时显示进度
        if (playbackState == 3 && CommonVideoView.isAutoPlayOf(videoView)) {

            CommonVideoView.getProgressLayoutOf(videoView).setVisibility(View.VISIBLE);

            CommonVideoView.setLastShowTimeOf(videoView, System.currentTimeMillis());
            videoView.startProgressUpdates();

            // ProgressObserver receives this listener and is notified on the main thread after 200
            // ms.
            Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this));

            CommonVideoView.setAutoPlayOf(videoView, false);
            CommonVideoView.getDurationTextOf(videoView).setText(videoView.formatTime(CommonVideoView.getPlayerOf(videoView).getDuration()));
            CommonVideoView.getTimeBarOf(videoView).setDuration(CommonVideoView.getPlayerOf(videoView).getDuration());
        }

        // 4：播放完成，更改为重新播放样式
        if (playbackState == 4) {
            // Seeking to 0 before pausing leaves the player at the start, so the next play
            // restarts the video.
            CommonVideoView.getPlayerOf(videoView).seekTo(0);
            videoView.pause();
            CommonVideoView.getPlayButtonOf(videoView).setImageResource(R.drawable.taoui_school_icon_play2);
            CommonVideoView.getPauseButtonOf(videoView).setImageResource(R.drawable.taoui_ic_video_play);
            CommonVideoView.showControlsOf(videoView);

            // The position listener is optional, so it is checked for null before it is notified.
            if (CommonVideoView.getPositionListenerOf(videoView) != null) {
                CommonVideoView.getPositionListenerOf(videoView).onPositionStart();
            }

            // Shows the full duration as the current time even though the player has already been
            // moved back to zero.
            CommonVideoView.getCurrentPositionTextOf(videoView).setText(videoView.formatTime(CommonVideoView.getPlayerOf(videoView).getDuration()));
        } else {
            // Every state other than ended falls here, including the ready state handled above, so
            // the icons follow isPlaying; a stopped player also reveals the controls.
            if (CommonVideoView.getPlayerOf(videoView).isPlaying()) {
                CommonVideoView.getPlayButtonOf(videoView).setImageResource(R.drawable.taoui_school_icon_suspend);
                CommonVideoView.getPauseButtonOf(videoView).setImageResource(R.drawable.taoui_ic_video_pause);
            } else {
                CommonVideoView.getPlayButtonOf(videoView).setImageResource(R.drawable.taoui_school_icon_play2);
                CommonVideoView.getPauseButtonOf(videoView).setImageResource(R.drawable.taoui_ic_video_play);
                CommonVideoView.showControlsOf(videoView);
            }
        }
        KLog.e("onPlayerStateChanged", playbackState);
    }

    @Override public void onRepeatModeChanged(int repeatMode) {

    }

    @Override public void onPlayerError(ExoPlaybackException error) {
        // Every player error, whatever its cause, is reported with the same short network message.
        BaseActivity.showShortToast("网络不畅，请检查后重试");
    }

    @Override public void onPositionDiscontinuity() {

    }

    @Override public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override public void onPlaybackEvent(int event) {

    }

    @Override public void onModeEnabledChanged(boolean enabled) {

    }
}
