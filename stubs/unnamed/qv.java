// Stand-in for ExoPlayer 2's DefaultDataSourceFactory under the name the app's code gives it (unnamed.qv):
// it carries the user agent; the stand-in player opens the address itself.
package unnamed;

import android.content.Context;

public class qv {
    public final String userAgent;

    public qv(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
