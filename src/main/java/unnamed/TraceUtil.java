/*
 * Wraps android.os.Trace, which needs API level 18. The IfSupported variants check Util.SDK_INT
 * and do nothing on older devices. Each begin must be matched by an end on the same thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Trace;

public final class TraceUtil {
    /**
     * Call beginSection and endSection directly only when the API level is already known to be 18
     * or higher.
     */
    public static void beginSectionIfSupported(String str) {
        if (Util.SDK_INT >= 18) {
            beginSection(str);
        }
    }

    @TargetApi(18)
    public static void beginSection(String str) {
        Trace.beginSection(str);
    }

    @TargetApi(18)
    public static void endSection() {
        Trace.endSection();
    }

    public static void endSectionIfSupported() {
        if (Util.SDK_INT >= 18) {
            endSection();
        }
    }
}
