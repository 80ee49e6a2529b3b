/*
 * Shows shortcut entries as icon-and-title rows, giving the first, last and middle rows different
 * backgrounds. setOnItemClickListener wraps a caller's listener in the base adapter's
 * position-based listener, so each tap also hands over the tapped ShortCutBean.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.message.MessageListBean;

import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class MessageMenuAdapter extends BaseQuickAdapter<MessageListBean.ShortCutBean, MessageMenuAdapter.Holder> {

    public MessageMenuAdapter() {
        super(ResourceIds.layout.taoui_item_message_menu);
    }

    /** A tap on a shortcut row, with the row's entry. */
    public interface OnMenuClickListener {
        void onItemClick(MessageListBean.ShortCutBean navigation, int position);
    }

    public void setOnItemClickListener(OnMenuClickListener listener) {
        // The bean is looked up with getData().get(position) at tap time, so the index must still
        // be valid in the current data.
        setOnItemClickListener((BaseQuickAdapter.d) (adapter, view, position) -> listener.onItemClick(getData().get(position), position));
    }

    @Override
    protected void convert(Holder helper, MessageListBean.ShortCutBean shortCutBean) {
        // Position picks the background. Row 0 gets menu_1 with the divider hidden, the last index
        // gets menu_3, and any other row gets menu_2. With three items, rows 0, 2 and 1 get
        // menu_1, menu_3 and menu_2; a single item takes only the first branch.
        if (helper.getAdapterPosition() == 0) {
            helper.itemView.setBackgroundResource(ResourceIds.drawable.taoui_bg_message_menu_1);
            helper.lineView.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.itemView.setBackgroundResource(ResourceIds.drawable.taoui_bg_message_menu_3);
            helper.lineView.setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setBackgroundResource(ResourceIds.drawable.taoui_bg_message_menu_2);
            helper.lineView.setVisibility(View.VISIBLE);
        }
        helper.nameView.setText(shortCutBean.title);
        ImageLoader.loadImage(mContext, shortCutBean.icon,
                ResourceIds.drawable.taoui_bg_default_iv_translute, helper.iconView);
    }

    /**
     * Holds the icon, title and divider views that convert fills.
     */
    public class Holder extends BaseViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private View lineView;

        public Holder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ResourceIds.id.iv_icon);
            nameView = itemView.findViewById(ResourceIds.id.tv_name);
            lineView = itemView.findViewById(ResourceIds.id.iv_line);
        }
    }
}
