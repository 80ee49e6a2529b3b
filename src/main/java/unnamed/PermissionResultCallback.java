/*
 * Acts on a permission result. When all are granted, it passes two new empty lists to ic.a and
 * ic.b and runs the runnable. Otherwise it finishes the transparent activity, then calls ic.a with
 * the parent.
 */
package unnamed;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;

/**
 * Authorization callback.
 */
public class PermissionResultCallback implements ic.c.a {
    public final ic parent;
    public final Runnable runnable;
    public final UtilsTransActivity activity;

    public PermissionResultCallback(ic parent, Runnable runnable, UtilsTransActivity activity) {
        this.parent = parent;
        this.runnable = runnable;
        this.activity = activity;
    }

    @Override
    public void a(boolean isAllGranted) {
        if (isAllGranted) {
            ic.a(parent, new ArrayList<String>());
            ic.b(parent, new ArrayList<String>());
            runnable.run();
        } else {
            activity.finish();
            ic.a(parent);
        }
    }
}
