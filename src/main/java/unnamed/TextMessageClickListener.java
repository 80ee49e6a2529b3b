package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.message.MessageListBean;
import com.draratra.uisdk.adapter.MessageListAdapter;

/** A tap on a text message: handed to the list's item listener with the message. */
public class TextMessageClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageListBean.MessageBean bean;

    public TextMessageClickListener(MessageListAdapter adapter, MessageListBean.MessageBean bean) {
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
