/*
 * Passes a tapped material item and its holder's content view to the adapter's share listener, and
 * does nothing when no listener is set. The bean and holder are fixed when this listener is built.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.MaterialBean;
import com.draratra.uisdk.adapter.MaterialAdapter;

public class MaterialClickListener implements View.OnClickListener {
    public final MaterialAdapter adapter;
    public final MaterialBean bean;
    public final MaterialAdapter.Holder holder;

    public MaterialClickListener(MaterialAdapter adapter, MaterialBean bean, MaterialAdapter.Holder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (MaterialAdapter.accessListener(adapter) != null) MaterialAdapter.accessListener(adapter).onShareView(bean, holder.contentView);
    }


}
