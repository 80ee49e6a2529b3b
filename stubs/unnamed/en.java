// Stand-in for ExoPlayer 2's ExoPlayerFactory under the name the app's code gives it (unnamed.en): a(...) is
// newSimpleInstance, making the MediaPlayer-based stand-in player unnamed.Dn.
package unnamed;

import android.content.Context;

public final class en {
    private en() {
    }

    public static Dn a(Context context, Lu trackSelector) {
        return new Dn(context);
    }

    public static Dn a(cn_2 renderersFactory, Lu trackSelector) {
        return new Dn(renderersFactory.context);
    }
}
