package unnamed;

import android.view.View;

import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.weight.video.LiveVideoView;

/**
 * LiveVideoView's player listener: the cover gives way to the stream once it plays, and comes back
 * when the stream ends; a failed stream shows the network toast.
 */
public class LiveVideoPlayerListener implements un.c {
    public final LiveVideoView videoView;

    public LiveVideoPlayerListener(LiveVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (videoView.previewImage == null) {
            return;
        }
        if (playbackState == 3 && playWhenReady) {
            videoView.previewImage.setVisibility(View.GONE);
        } else if (playbackState == 4) {
            videoView.previewImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error) {
        BaseActivity.showShortToast("网络不畅，请检查后重试");
    }
}
