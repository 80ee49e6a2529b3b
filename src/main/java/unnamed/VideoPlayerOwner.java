package unnamed;

import android.view.View;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.video.SimplyVideoView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * SimplyVideoView's player listener. First ready state: the position timer starts, the cover goes
 * 200 ms later, and a view set "to end" jumps to the end of the video. At the end the replay icon
 * shows and the position listener is told.
 */
public class VideoPlayerOwner implements un.c {
    public final SimplyVideoView videoView;

    public VideoPlayerOwner(SimplyVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Dn player = SimplyVideoView.getPlayer(videoView);
        if (player == null) {
            return;
        }
        // 3: 准备就绪
        if (playbackState == 3 && SimplyVideoView.isPlayWhenReady(videoView)) {
            SimplyVideoView.setPlayWhenReady(videoView, false);
            videoView.startPositionTimer();
            Observable.timer(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoCompletionSubscriber(this));
            if (SimplyVideoView.isToEnd(videoView)) {
                videoView.setToEnd(false);
                player.seekTo(player.getDuration());
            }
        }
        SimplyVideoView.getPauseIcon(videoView).setBackgroundResource(playbackState == 4
                ? SimplyVideoView.getReplayIconRes(videoView) : SimplyVideoView.getStartIconRes(videoView));
        // 4: 播放完成
        if (playbackState == 4) {
            SimplyVideoView.getPauseIcon(videoView).setVisibility(View.VISIBLE);
            if (SimplyVideoView.getPositionListener(videoView) != null) {
                SimplyVideoView.getPositionListener(videoView).onEnd();
            }
        }
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {
        BaseActivity.showShortToast("网络不畅，请检查后重试");
    }
}
