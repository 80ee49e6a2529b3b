/*
 * Keeps the title strip of Material2Fragment in step with its pager: each newly selected page
 * marks the same index as selected in the title adapter, then scrolls the titles to it.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.draratra.uisdk.fragment.Material2Fragment;

public class MaterialPageChangeListener extends ViewPager.SimpleOnPageChangeListener
{
    public final Material2Fragment fragment;

    public MaterialPageChangeListener(Material2Fragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position)
    {
        super.onPageSelected(position);
        Material2Fragment.getTitleAdapter(fragment).selectCategory(position);
        Material2Fragment.scrollTitleTo(fragment, position);
    }
}
