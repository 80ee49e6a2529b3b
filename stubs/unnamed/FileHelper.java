// Stand-in for ExoPlayer 2's Util.getUserAgent under the name CacheUtil gives it (unnamed.FileHelper
// .getCacheDir(context, appName)): the user agent for the video data source.
package unnamed;

import android.content.Context;

public final class FileHelper {
    private FileHelper() {
    }

    public static String getCacheDir(Context context, String applicationName) {
        return zw.c(context, applicationName);
    }
}
