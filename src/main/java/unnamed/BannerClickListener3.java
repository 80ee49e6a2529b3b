/*
 * Click listener bound to one banner page: on click it calls a(view, position) on whatever
 * MZPagerAdapter.a returns for the stored adapter, and does nothing when that is null.
 */
package unnamed;

import android.view.View;

import com.zhouwei.mzbanner.MZBannerView;

public class BannerClickListener3 implements View.OnClickListener {
    public final MZBannerView.MZPagerAdapter adapter;
    public final int position;

    public BannerClickListener3(MZBannerView.MZPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (MZBannerView.MZPagerAdapter.a(adapter) != null) {
            MZBannerView.MZPagerAdapter.a(adapter).a(view, position);
        }
    }
}
