package unnamed;

import android.view.View;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.video.GoodVideoView;

/**
 * GoodVideoView's player listener. First ready state: the time bar gets the duration and the
 * position timer starts. While playing: the cover goes and the controls hide after a delay. At the
 * end: rewound and paused with the cover and controls back, and the position listener told.
 */
public class GoodPlayerListener implements un.c {
    public final GoodVideoView videoView;

    public GoodPlayerListener(GoodVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Dn player = GoodVideoView.getPlayerOf(videoView);
        if (player == null) {
            return;
        }
        // 3：准备就绪
        if (playbackState == 3 && GoodVideoView.isAutoPlayOf(videoView)) {
            GoodVideoView.setAutoPlayOf(videoView, false);
            GoodVideoView.getTimeBarOf(videoView).setDuration(player.getDuration());
            videoView.startPositionTimer();
        }
        // 4：播放完成
        if (playbackState == 4) {
            videoView.pause(true);
            GoodVideoView.getTimeBarOf(videoView).setPosition(0);
            if (GoodVideoView.getPositionListenerOf(videoView) != null) {
                GoodVideoView.getPositionListenerOf(videoView).onPositionStart();
            }
        } else if (player.isPlaying()) {
            GoodVideoView.getPreviewImageOf(videoView).setVisibility(View.GONE);
            GoodVideoView.updateProgressOf(videoView);
        }
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {
        BaseActivity.showShortToast("网络不畅，请检查后重试");
    }
}
