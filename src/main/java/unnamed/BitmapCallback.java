/*
 * Ignores every ready bitmap, because onResourceReady has an empty body.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCallback extends UnpooledBitmapPool {
    @Override
    public void onResourceReady(Bitmap resource) {
    }
}
