/*
 * Logs scrub movement on the time bar and seeks the video player when scrubbing stops. The
 * remaining callback does nothing.
 */
package unnamed;

import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.weight.video.GoodVideoView;

public class TimeBarScrubListener implements bv.a {
	public final GoodVideoView videoView;

	public TimeBarScrubListener(GoodVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void b(bv timeBar, long position) {

	}

	@Override
	public void a(bv timeBar, long position) {
		KLog.e("TimeBar onScrubMove", position);
	}

	@Override
	public void a(bv timeBar, long position, boolean canceled) {
		KLog.e("TimeBar onScrubStop", position);
		// Seeks to the position even when canceled is true, because the flag is not checked.
		GoodVideoView.getPlayerOf(videoView).seekTo(position);
	}
}
