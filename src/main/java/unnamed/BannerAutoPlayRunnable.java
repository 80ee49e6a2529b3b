/*
 * Re-posts itself through the banner's handler after a delay on every run, so once started it
 * keeps looping until removed. When the banner's static check passes, it syncs the stored index
 * with the current item and then moves to a new item.
 */
package unnamed;

import com.zhouwei.mzbanner.MZBannerView;

public class BannerAutoPlayRunnable implements Runnable {
    public final MZBannerView banner;

    public BannerAutoPlayRunnable(MZBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (MZBannerView.a(this.banner)) {
            MZBannerView.a(this.banner, MZBannerView.d(this.banner).getCurrentItem());
            MZBannerView.c(this.banner);
            // When the index equals count minus one, it is reset to 0 and set without animation
            // (false).
            if (MZBannerView.b(this.banner) == MZBannerView.e(this.banner).getCount() - 1) {
                MZBannerView.a(this.banner, 0);
                MZBannerView.d(this.banner).setCurrentItem(MZBannerView.b(this.banner), false);
                MZBannerView.g(this.banner).postDelayed(this, MZBannerView.f(this.banner));
            } else {
                MZBannerView.d(this.banner).setCurrentItem(MZBannerView.b(this.banner));
                MZBannerView.g(this.banner).postDelayed(this, MZBannerView.f(this.banner));
            }
        } else {
            MZBannerView.g(this.banner).postDelayed(this, MZBannerView.f(this.banner));
        }

    }
}
