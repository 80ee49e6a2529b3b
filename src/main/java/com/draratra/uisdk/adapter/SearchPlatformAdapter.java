/*
 * Shows search platforms as a single-choice row. Each item puts its name in both nameText and
 * selectedText. The selected item's name is drawn at 16 sp in red, and its selectedText is shown.
 * Unselected items are drawn at 14 sp in dark text with selectedText hidden.
 */
package com.draratra.uisdk.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.search.SearchPlatform;

import unnamed.ResourceIds;

public class SearchPlatformAdapter extends BaseQuickAdapter<SearchPlatform, SearchPlatformAdapter.PlatformHolder> {

    public SearchPlatformAdapter() {
        super(ResourceIds.LayoutIds.taoui_item_search_platform);
    }

    @Override
    public void convert(PlatformHolder helper, SearchPlatform item) {
        helper.nameText.setText(item.name);

        helper.selectedText.setText(item.name);

        // Both branches set size, color and visibility, because recycled holders keep their
        // previous state.
        if (item.isSelected) {
            helper.nameText.setTextSize(16);
            helper.nameText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_red));
            helper.selectedText.setVisibility(View.VISIBLE);
        } else {
            helper.nameText.setTextSize(14);
            helper.nameText.setTextColor(mContext.getResources().getColor(ResourceIds.ColorIds.taoui_text_dark));
            helper.selectedText.setVisibility(View.GONE);
        }

    }

    /**
     * Clears every selection flag, then marks the one at position, so exactly one item is
     * selected; position must be a valid index into mData.
     */
    public void selectPlatform(int position) {

        for (SearchPlatform data : mData) {
            data.isSelected = false;
        }

        mData.get(position).isSelected = true;

        notifyDataSetChanged();
    }

    public class PlatformHolder extends BaseViewHolder {
        public TextView nameText;
        public TextView selectedText;

        public PlatformHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(ResourceIds.ViewIds.tv_name);
            selectedText = itemView.findViewById(ResourceIds.ViewIds.tv_selected);
        }
    }

}
