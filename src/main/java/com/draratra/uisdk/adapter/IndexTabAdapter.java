/*
 * Fills channel tabs that show either a text title or a title image, plus a marker under the
 * selected tab. selectPosition moves the isSelected flag between ChannelBean items. It refreshes
 * just the two affected rows, and convert then reads the flag to style each row. An image tab's
 * width is scaled from a fixed 30dp height and the size that MathUtils.getPicWidthHeight derives
 * from the picture URL.
 */
package com.draratra.uisdk.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.ChannelBean;
import com.draratra.uisdk.utils.MathUtils;

import unnamed.ImageLoader;
import unnamed.ResourceIds.DrawableIds;
import unnamed.ResourceIds.IdIds;
import unnamed.ResourceIds.LayoutIds;

public class IndexTabAdapter extends BaseQuickAdapter<ChannelBean, IndexTabAdapter.Holder> {
    /**
     * Position of the flagged channel in getData(), or -1 before the first selection.
     */
    public int selectedIndex = -1;

    public IndexTabAdapter() {
        super(LayoutIds.taoui_index_tab_layout);
    }

    /**
     * Only the old and the new rows are rebound through notifyItemChanged, not the whole list;
     * repeating the current position does nothing. position must index into getData().
     */
    public void selectPosition(int position) {
        if (selectedIndex == position) return;
        if (selectedIndex > -1) {
            getData().get(selectedIndex).isSelected = false;
            notifyItemChanged(selectedIndex);
        }

        getData().get(position).isSelected = true;

        notifyItemChanged(position);
        selectedIndex = position;
    }

    @Override
    public void convert(Holder helper, ChannelBean item) {
        // title_show_type "1" gives a text tab; any other value, null included, gives an image
        // tab.
        if ("1".equals(item.title_show_type)) { // 文字
            IndexTabAdapter.Holder.getImageView(helper).setVisibility(View.GONE);
            helper.textView.setVisibility(View.VISIBLE);
            helper.textView.setText(item.channel_name);

            // Selected text tabs are 16dp bold, others 14dp regular, so the selection is readable
            // without the marker.
            if (item.isSelected) {
                helper.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                helper.textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                helper.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                helper.textView.setTypeface(Typeface.DEFAULT);
            }
        } else { // 图片
            helper.textView.setVisibility(View.GONE);
            IndexTabAdapter.Holder.getImageView(helper).setVisibility(View.VISIBLE);

            // The width is set only when both parsed sides are positive. At density 2, 30dp is
            // 60px, so a 200x100 picture gives 60 * 200 / 100 = 120px; multiplying first keeps
            // integer division from losing the ratio.
            int[] wh = MathUtils.getPicWidthHeight(item.title_pic_url);
            if (wh[0] > 0 && wh[1] > 0) {
                ViewGroup.LayoutParams params = IndexTabAdapter.Holder.getImageView(helper).getLayoutParams();
                params.width = ImageLoader.dpToPx(mContext, 30.0F) * wh[0] / wh[1];
                IndexTabAdapter.Holder.getImageView(helper).setLayoutParams(params);
            }
            ImageLoader.displayImage(mContext, item.title_pic_url, DrawableIds.taoui_bg_default_iv_translute, IndexTabAdapter.Holder.getImageView(helper));

        }
        // The marker follows isSelected for both tab kinds.
        if (item.isSelected) {
            IndexTabAdapter.Holder.getSelectedView(helper).setVisibility(View.VISIBLE);
        } else {
            IndexTabAdapter.Holder.getSelectedView(helper).setVisibility(View.GONE);
        }
    }

    public class Holder extends BaseViewHolder {
        public View selectedView;

        public TextView textView;
        public ImageView imageView;

        public Holder(View view) {
            super(view);
            selectedView = view.findViewById(IdIds.iv_selected);
            textView = view.findViewById(IdIds.tv);
            imageView = view.findViewById(IdIds.iv);
        }

        public static ImageView getImageView(Holder holder) {
            return holder.imageView;
        }

        public static View getSelectedView(Holder holder) {
            return holder.selectedView;
        }
    }
}
