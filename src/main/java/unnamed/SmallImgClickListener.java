package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.message.MessageListBean;
import com.draratra.uisdk.adapter.MessageListAdapter;

/** A tap on a small-picture message: handed to the list's item listener with the message. */
public class SmallImgClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageListBean.MessageBean bean;

    public SmallImgClickListener(MessageListAdapter adapter, MessageListBean.MessageBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (MessageListAdapter.getOnItemClickListener(adapter) != null) {
            MessageListAdapter.getOnItemClickListener(adapter).onItemClick(bean);
        }
    }
}
