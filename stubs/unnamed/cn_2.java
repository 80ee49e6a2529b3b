// Stand-in for ExoPlayer 2's DefaultRenderersFactory under the name the app's code gives it (unnamed.cn_2):
// it carries the context for unnamed.en.a.
package unnamed;

import android.content.Context;

public class cn_2 {
    final Context context;

    public cn_2(Context context, Object drmSessionManager, int extensionRendererMode) {
        this.context = context;
    }
}
