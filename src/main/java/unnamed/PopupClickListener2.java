/*
 * A click handler bound to one PopupsBean. It forwards the bean with false to the adapter's
 * listener, which is read at click time, and does nothing while that listener is null.
 */
package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.Index.PopupsBean;
import com.draratra.uisdk.adapter.PopAdapter;

public class PopupClickListener2 implements View.OnClickListener {

    public final PopupsBean bean;
    public final PopAdapter  adapter;

    public PopupClickListener2(PopAdapter popAdapter, PopupsBean eBean) {
        this.adapter = popAdapter;
        this.bean = eBean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null){
            adapter.listener.onItemClick(bean,false);
        }
    }
}
