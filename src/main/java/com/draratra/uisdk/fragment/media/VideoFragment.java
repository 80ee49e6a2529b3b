/*
 * Plays one video and drives playback from lifecycle and visibility callbacks. The URLs arrive
 * through the argument bundle, and onCreateView builds the player. Either onVisible or onResume
 * starts the first play, whichever finds the fragment visible and the view present, and
 * autoPlayPending makes that happen once. After onStop, wasStopped makes the next onResume resume
 * rather than play, and onPause always pauses.
 */
package com.draratra.uisdk.fragment.media;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draratra.uisdk.weight.video.CommonVideoView;

import org.greenrobot.eventbus.EventBus;
import unnamed.ResourceIds;

public class VideoFragment extends MediaFragment {

    public static final String TAG = "imageFragment";

    public static final String EXTRA_VIDEO_URL_KEY = "extra_video_url";
    public static final String EXTRA_VIDEO_PIC_URL_KEY = "extra_video_pic_url";

    public String videoUrl;
    public String videoPicUrl;
    public CommonVideoView videoView;

    /**
     * Cleared only once a play has actually started, so a visibility callback that arrives before
     * onCreateView leaves it set for a later attempt.
     */
    public boolean autoPlayPending = true;

    /**
     * Set on every onStop; onResume consumes it only when the auto-play branch does not run.
     */
    public boolean wasStopped = false;

    public boolean pendingVisible = false;

    public static VideoFragment newInstance(String videoUrl, String videoPicUrl) {

        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_VIDEO_URL_KEY, videoUrl);
        bundle.putString(EXTRA_VIDEO_PIC_URL_KEY, videoPicUrl);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        if (userVisibleHint) {
            pendingVisible = true;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // userVisibleHint comes from the base class; both it and the visibility callback must hold
        // before the first play starts.
        if (autoPlayPending && userVisibleHint) {

            if (videoView != null) {
                videoView.play();
                autoPlayPending = false;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoUrl = getArguments().getString(EXTRA_VIDEO_URL_KEY);
            videoPicUrl = getArguments().getString(EXTRA_VIDEO_PIC_URL_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(ResourceIds.layout.taoui_fragment_video, container, false);

        videoView = (CommonVideoView) rootView.findViewById(ResourceIds.id.videoView);

        videoView.setVideoSource(videoUrl, "");

        videoView.setShowFull(false);

        return rootView;
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        videoView.release();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 是否自动播放
        if (autoPlayPending && isFragmentVisible) {
            if (videoView != null) {
                videoView.play();
                autoPlayPending = false;
            }
        } else if (wasStopped) {
            // onStop ~ onResume
            wasStopped = false;
            if (videoView != null) {
                videoView.resume();
            }
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        wasStopped = true;
    }
}
