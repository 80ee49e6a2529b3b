/*
 * Shows search suggestions and colors the first occurrence of the typed keyword in each one.
 * setData stores the list and keyword together and redraws. onBindViewHolder finds the match and
 * attaches a click listener built from the adapter and the holder.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.library_comres.bean.search.SearchAssBean;

import java.util.List;

import unnamed.ResourceIds;
import unnamed.SearchAssItemClickListener;

public class SearchAssociationAdapter extends RecyclerView.Adapter<SearchAssociationAdapter.SearchAssViewHolder>{

    /**
     * Set only through setData; an empty or null value turns highlighting off.
     */
    public String keyword;

    public interface SearchAssOnItemClickListener {
        void onItemClick(SearchAssBean.SearchAss item);
    }

    public Context context;

    public List<SearchAssBean.SearchAss> items;

    public SearchAssOnItemClickListener listener;

    /**
     * 关键词高亮
     */
    public ForegroundColorSpan highlightSpan;

    public SearchAssociationAdapter(Context context) {
        this.context = context;
    }

    public void setListener(SearchAssOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items==null? 0:items.size();
    }

    @NonNull
    @Override
    public SearchAssViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchAssViewHolder(LayoutInflater.from(context).inflate(ResourceIds.layout.taoui_item_search_ass, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAssViewHolder holder, int position) {
        String txt = items.get(position).search_word;
        // With no keyword or no suggestion text, the raw text is shown without spans.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(txt)){
            holder.text.setText(txt);
        }else {
            // An exact match is tried first, then a case-insensitive one. For example, keyword
            // "Ab" in "xabc" misses exactly, is found at 1 in lower case, and colors "ab" from 1
            // to 3.
            int index = txt.indexOf(keyword);
            if (index == -1) {
                index = txt.toLowerCase().indexOf(keyword.toLowerCase());
            }
            SpannableString spannableString = new SpannableString(txt);
            // The span is created once, on first use, and the same object is reused for later
            // rows.
            if (highlightSpan == null) {
                highlightSpan = new ForegroundColorSpan(context.getResources().getColor(ResourceIds.color.taoui_text_light));
            }
            // With no match, the text is left uncolored but still wrapped in a SpannableString.
            if (index != -1) {
                spannableString.setSpan(highlightSpan, index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.text.setText(spannableString);
        }
        holder.itemView.setOnClickListener(new SearchAssItemClickListener(this, holder));
    }

    /**
     * Replacing the list and the keyword in one call keeps the highlight in step with the
     * suggestions being shown.
     */
    public void setData(List<SearchAssBean.SearchAss> items, String keyword) {
        this.items = items;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public class SearchAssViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public SearchAssViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(ResourceIds.id.tv_item_search_ass);
        }
    }
}
