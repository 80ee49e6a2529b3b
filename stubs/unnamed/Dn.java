// Stand-in for ExoPlayer 2's SimpleExoPlayer under the name the app's code gives it (unnamed.Dn, obfuscated;
// ExoPlayer is not served). It plays with android.media.MediaPlayer and reports ExoPlayer's states to the
// listeners (1 idle, 2 buffering, 3 ready, 4 ended). Obfuscated names: a(source) prepare, a(boolean)
// setPlayWhenReady, a(float) setVolume, a(TextureView) setVideoTextureView, b/a(listener) add/remove listener.
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Dn {

    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final List<un.c> listeners = new CopyOnWriteArrayList<>();
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean prepared;

    Dn(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
                setState(STATE_READY);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_ENDED);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail(new ExoPlaybackException("MediaPlayer error " + what + "/" + extra));
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setState(STATE_BUFFERING);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setState(STATE_READY);
                }
                return false;
            }
        });
    }

    private void setState(int newState) {
        state = newState;
        for (un.c listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void fail(Exception cause) {
        prepared = false;
        ExoPlaybackException error = cause instanceof ExoPlaybackException
                ? (ExoPlaybackException) cause : new ExoPlaybackException(cause.toString());
        for (un.c listener : listeners) {
            listener.onPlayerError(error);
        }
        setState(STATE_IDLE);
    }

    /** prepare: loads the source's address and goes to buffering until the player is ready. */
    public void a(Dr mediaSource) {
        try {
            prepared = false;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, mediaSource.uri);
            setState(STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            fail(e);
        }
    }

    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared && state != STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        setState(state);
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long positionMs) {
        if (!prepared) {
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        if (state == STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setState(STATE_READY);
        }
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** setVolume: 0 is mute; anything from 1 up is full volume. */
    public void a(float volume) {
        float v = Math.max(0f, Math.min(1f, volume));
        mediaPlayer.setVolume(v, v);
    }

    /** setVideoTextureView: shows the video on the view's surface (null detaches it). */
    public void a(TextureView textureView) {
        if (textureView == null) {
            mediaPlayer.setSurface(null);
        } else if (textureView.getSurfaceTexture() != null) {
            mediaPlayer.setSurface(new Surface(textureView.getSurfaceTexture()));
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    mediaPlayer.setSurface(new Surface(surface));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    public void b(un.c listener) {
        listeners.add(listener);
    }

    public void a(un.c listener) {
        listeners.remove(listener);
    }

    public void stop() {
        if (prepared) {
            mediaPlayer.stop();
        }
        prepared = false;
        setState(STATE_IDLE);
    }

    public void release() {
        listeners.clear();
        prepared = false;
        mediaPlayer.release();
    }
}
