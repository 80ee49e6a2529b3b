package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.Index.IndexSecondBean;
import com.draratra.uisdk.fragment.IndexSecondFragment;

public class FastbuyClickListener implements View.OnClickListener {
    public final IndexSecondFragment fragment;
    public final IndexSecondBean.FastbuyBean bean;


    public FastbuyClickListener(IndexSecondFragment fragment, IndexSecondBean.FastbuyBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        IndexSecondFragment fragment = this.fragment;
        IndexSecondBean.FastbuyBean bean = this.bean;
        // Only the bean's extra and jump_url are passed on. bean must be non-null when the click
        // arrives, or this throws.
        IndexSecondFragment.trackFastbuyClick(fragment, bean.extra, bean.jump_url);
    }
}
