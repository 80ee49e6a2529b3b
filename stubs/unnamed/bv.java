// Stand-in for ExoPlayer 2's TimeBar under the name the app's code gives it (unnamed.bv): a progress bar in
// milliseconds that tells its scrub listeners (bv.a: b start, a move, a(..., canceled) stop) where the user
// drags it. com.google.android.exoplayer2.ui.DefaultTimeBar is the view.
package unnamed;

public interface bv {

    interface a {
        void b(bv timeBar, long position);

        void a(bv timeBar, long position);

        void a(bv timeBar, long position, boolean canceled);
    }

    void addListener(a listener);

    void setEnabled(boolean enabled);

    void setPosition(long position);

    void setBufferedPosition(long bufferedPosition);

    void setDuration(long duration);
}
