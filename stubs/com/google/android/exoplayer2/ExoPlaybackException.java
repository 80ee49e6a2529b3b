// Stand-in for ExoPlayer 2's ExoPlaybackException (not served): a playback failure given to
// the player listeners' onPlayerError.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
