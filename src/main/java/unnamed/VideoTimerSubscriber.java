/*
 * Waits for a Long timer to finish, then calls pauseUnlessEnded on the activity's video view;
 * ticks and errors are ignored, so an error never pauses the video.
 */
package unnamed;

import com.draratra.uisdk.activity.video.VideoAction2Activity;
import rx.Subscriber;

public class VideoTimerSubscriber extends Subscriber<Long>
{
    public final VideoAction2Activity activity;

    public VideoTimerSubscriber(VideoAction2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted()
    {
        VideoAction2Activity.getVideoView(activity).pauseUnlessEnded();
    }

    @Override
    public void onError(Throwable e)
    {

    }

    @Override
    public void onNext(Long aLong)
    {

    }
}
