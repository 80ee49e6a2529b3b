package com.telrotro.andbase.widget.refresh;

/**
 * The header of a PullRefreshLayout follows the pull through these calls.
 */
public interface OnSwipeTriggerListener {

    /**
     * @param yScrolled                 how far the content is pulled down, in px
     * @param ResultDistance            the distance that starts a refresh on release
     * @param mIsFloat                  the header floats over the content instead of moving with it
     * @param isMeetTargetMoveDistance  yScrolled has reached ResultDistance
     */
    void onMove(int yScrolled, float ResultDistance, boolean mIsFloat, boolean isMeetTargetMoveDistance);

    /** Released past the distance: the refresh runs. */
    void onRefresh();

    /** Let go past the distance, before the refresh starts. */
    void onRelease();

    /** The refresh ended; msg is shown until the header goes back. */
    void onComplete(String msg);

    /** Back to the start, ready for the next pull. */
    void onReset();
}
