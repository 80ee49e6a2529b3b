/*
 * Renders the fragment's cardLayout1 into a Bitmap when a Long tick arrives and hands it to a
 * callback; the tick value itself is ignored. The callback gets a bitmap on success, or null on a
 * stream error or any exception while drawing, so each tick or error produces one reply.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.fragment.Material3Fragment;
import rx.Subscriber;

public class GoodBitmapSubscriber extends Subscriber<Long> {
    public final Material3Fragment fragment;
    public final Material3Fragment.BitmapCallback callback;

    public GoodBitmapSubscriber(Material3Fragment fragment, Material3Fragment.BitmapCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * No action is needed on completion, because onNext or onError has already replied.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Null tells the callback that no snapshot exists.
        callback.onBitmapReady(null);
        KLog.e("GoodBitmap", callback + "_____null");
    }

    @Override
    public void onNext(Long aLong) {
        Bitmap bitmap;
        try {
            // The drawing cache must be enabled and built before getDrawingCache returns content.
            Material3Fragment.getShareViews(fragment).cardLayout1.setDrawingCacheEnabled(true);
            Material3Fragment.getShareViews(fragment).cardLayout1.setDrawingCacheQuality(1048576);
            Material3Fragment.getShareViews(fragment).cardLayout1.buildDrawingCache(true);

                bitmap = Bitmap.createBitmap(Material3Fragment.getShareViews(fragment).cardLayout1.getDrawingCache());
                Canvas comeBackCanvas = new Canvas();
                comeBackCanvas.drawBitmap(bitmap, 0, 0, null);

            // The cache is switched off only after the bitmap has been created from it.
            Material3Fragment.getShareViews(fragment).cardLayout1.setDrawingCacheEnabled(false);
            KLog.e("GoodBitmap", callback);
            callback.onBitmapReady(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onBitmapReady(null);
            KLog.e("GoodBitmap", e);
        }
    }
}
