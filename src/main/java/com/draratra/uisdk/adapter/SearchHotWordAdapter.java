/*
 * Feeds a RecyclerView with a header row for search history chips and an ad view, then one row per
 * hot word, then a keyword title row and one ranked row per keyword. getItemCount, getItemViewType
 * and the bind methods all work from the same position layout: header at 0, hot words at
 * 1..hotWords.size(), the keyword title right after them, and the keywords after that. Data
 * arrives through updateHotWords, updateKeywords and setAds, which replace the fields. The first
 * two of these redraw the whole list. Click handling is done by separate listener objects that are
 * built with a reference to this adapter and read its context and hotClickListener through the
 * static accessors.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.search.HotSearchBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.google.android.flexbox.FlexboxLayout;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.SearchActivity;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.weight.ADView;

import java.util.List;

import unnamed.ClearHistoryClickListener;
import unnamed.HistoryClickListener;
import unnamed.HotKeywordClickListener;
import unnamed.HotWordSpanSizeLookup;
import unnamed.ImageLoader;
import unnamed.ResourceIds;
import unnamed.SearchAdClickListener;
import unnamed.SearchHotWordClickListener;

public class SearchHotWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; only their
     * distinctness matters.
     */
    public static final int TYPE_HEADER = 113;
    public static final int TYPE_TITLE = 11;
    public static final int TYPE_HOT_WORD = 1111;
    public static final int TYPE_HOT_TITLE = 112;
    public static final int TYPE_HOT_KEYWORD = 111;

    public Context context;
    /**
     * Ranked keywords shown after the keyword title; when null, neither the title row nor keyword
     * rows are counted.
     */
    public List<HotSearchBean.Keyword> keywords;
    /**
     * Mixed section titles and words; element i is shown at adapter position i + 1, and its
     * isTitle flag picks the row type.
     */
    public List<SearchInfoBean.HotWord> hotWords;
    /**
     * Queries rendered as chips in the header; null or empty hides all history views.
     */
    public List<String> history;
    public SearchInfoBean searchInfo;
    /**
     * Image for the keyword title row; its pixel size is read from the URL itself by
     * MathUtils.getPicWidthHeight.
     */
    public String titleImageUrl;
    public OnHotClickListener hotClickListener;
    /**
     * The header's ADView, captured on each header bind so setAds can push data into it without
     * rebinding.
     */
    public ADView adView;
    public ADsBean ads;

    public SearchHotWordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Example: 5 hot words and 10 keywords give 1 + 5 + 1 + 10 = 17 rows; with both lists null
     * only the header row remains.
     */
    @Override
    public int getItemCount() {
        // header, then the hot words, then the keyword title and the keywords
        int size = 1;

        if (hotWords != null) {
            size += hotWords.size();
        }

        KLog.e("searchHot", "hotsize=" + size);

        if (keywords != null) {
            // The extra 1 is the keyword title row, so a non-null but empty keyword list still
            // yields a title row.
            size = size + 1 + keywords.size();
        }


        KLog.e("searchHot", "size=" + size);

        return size;
    }

    /**
     * Example with 5 hot words and 10 keywords: 0 is the header, 1..5 are hot words, 6 is the
     * keyword title and 7..16 are keywords.
     */
    @Override
    public int getItemViewType(int position) {

        if (0 == position) {
            return TYPE_HEADER;
        }

        // position of the keyword title: right after the header and the hot words
        int indexSize = 1;
        if (hotWords != null) {
            indexSize += hotWords.size();
            if (position > 0 && position < indexSize) {
                KLog.e("searchHot", position - 1);
                // The hot word at position - 1 becomes a section title or a clickable word
                // depending on isTitle.
                if (hotWords.get(position - 1).isTitle) {
                    return TYPE_TITLE;
                } else {
                    return TYPE_HOT_WORD;
                }
            }
        }


        if (keywords != null) {
            // keywordEnd is exclusive: one past the last keyword row.
            int keywordEnd = indexSize + 1 + keywords.size();
            if (position > indexSize && position < keywordEnd) {
                return TYPE_HOT_KEYWORD;
            }

            // The title row sits directly after the last hot word; with hotWords null, indexSize
            // stays 1, so the title is at position 1.
            if (position == indexSize) {
                return TYPE_HOT_TITLE;
            }
        }


        // Positions outside every range fall back to the base adapter's default type.
        return super.getItemViewType(position);
    }

    /**
     * Only a GridLayoutManager gets the HotWordSpanSizeLookup, which is built with this adapter so
     * it can query positions; other layout managers keep their own span behaviour.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
        if (mLayoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) mLayoutManager).setSpanSizeLookup(new HotWordSpanSizeLookup(this));
        }
    }

    /**
     * Dispatches by holder class rather than by view type; title rows read hotWords[position - 1]
     * just like hot-word rows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotWordViewHolder) {
            bindHotWord((HotWordViewHolder) holder, position);
        } else if (holder instanceof TitleViewHolder) {
            SearchInfoBean.HotWord hotWord = hotWords.get(position - 1);
            ((TitleViewHolder) holder).hotTitleText.setText(hotWord.title);
        } else if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder);
        } else if (holder instanceof HotKeywordHolder) {
            bindHotKeyword((HotKeywordHolder) holder, position);
        } else if (holder instanceof HotTitleHolder) {
            bindHotTitle((HotTitleHolder) holder);
        }
    }

    /**
     * Each layout is inflated against the parent without attaching, so it gets the RecyclerView's
     * layout params; an unmatched view type yields null.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.taoui_search_m_head, parent, false));
        }

        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.taoui_item_search_hot_title, parent, false));
        }

        if (viewType == TYPE_HOT_WORD) {
            return new HotWordViewHolder(LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.taoui_item_search_hot_word, parent, false));
        }

        if (viewType == TYPE_HOT_TITLE) {
            return new HotTitleHolder(LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.taoui_item_search_hk_title, parent, false));
        }

        if (viewType == TYPE_HOT_KEYWORD) {
            return new HotKeywordHolder(LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.taoui_item_search_hk_keyword, parent, false));
        }

        return null;
    }


    public void setHotOnClickListener(OnHotClickListener hotClickListener) {
        this.hotClickListener = hotClickListener;
    }

    /**
     * Scales the title image to the picture's aspect ratio at the layout's fixed height. For
     * example, height 40 with a 300x100 picture gives width 120. This assumes the image's layout
     * height is a concrete pixel value.
     */
    private void bindHotTitle(HotTitleHolder holder) {

        if (!TextUtils.isEmpty(titleImageUrl)) {
            int wh[] = MathUtils.getPicWidthHeight(titleImageUrl);
            if (wh[0] > 0 && wh[1] > 0) {
                ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
                lp.width = lp.height * wh[0] / wh[1];
                holder.image.setLayoutParams(lp);
            }
            // The translucent default drawable shows while the image loads.
            ImageLoader.load(context, titleImageUrl, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, holder.image);
        }

    }

    /**
     * Maps each of three known labels to its own text color; any other label, including null
     * (equals is called on the literal), falls back to the first label's color.
     */
    @ColorInt
    private int getLabelColor(String label) {
        if ("爆".equals(label)) {
            return Color.parseColor("#FF4F95");
        }

        if ("火".equals(label)) {
            return Color.parseColor("#FF3D21");
        }

        if ("新".equals(label)) {
            return Color.parseColor("#FF8D00");
        }

        return Color.parseColor("#FF4F95");
    }

    /**
     * keywordIndex removes the header, the hot words and the keyword title from the position; with
     * 5 hot words, position 7 gives index 0. The same index drives the rank icon.
     */
    private void bindHotKeyword(HotKeywordHolder holder, int position) {
        int size = hotWords == null ? 0 : hotWords.size();
        // skip the header, the hot words and the keyword title
        int keywordIndex = position - 1 - size - 1;
        HotSearchBean.Keyword keyword = keywords.get(keywordIndex);
        ImageLoader.load(context, keyword.pic, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, holder.pictureIcon);
        // getRankIcon only has icons for indexes 0..9 and returns 0 beyond that.
        holder.rankIcon.setImageResource(getRankIcon(keywordIndex));
        holder.titleText.setText(keyword.theme);
        // Both branches set visibility, because recycled holders may carry a previous keyword's
        // label state.
        if (TextUtils.isEmpty(keyword.label)) {
            holder.labelText.setVisibility(View.GONE);
        } else {
            holder.labelText.setTextColor(getLabelColor(keyword.label));
            holder.labelText.setBackgroundResource(getLabelBackground(keyword.label));
            holder.labelText.setText(keyword.label);
            holder.labelText.setVisibility(View.VISIBLE);
        }
        holder.valueText.setText(keyword.hotValue);

        // The listener receives the bound keyword object rather than the position.
        holder.itemView.setOnClickListener(new HotKeywordClickListener(this, keyword));
    }

    /**
     * Uses the same label keys and the same fallback as getLabelColor, so the two must be changed
     * together to keep text and border matching.
     */
    @DrawableRes
    private int getLabelBackground(String label) {

        if ("爆".equals(label)) {
            return ResourceIds.DrawableIds.taoui_bg_stro_ff8abc_r3;
        }

        if ("火".equals(label)) {
            return ResourceIds.DrawableIds.taoui_bg_stro_ff7966_r3;
        }

        if ("新".equals(label)) {
            return ResourceIds.DrawableIds.taoui_bg_stro_ffae1b_r3;
        }

        return ResourceIds.DrawableIds.taoui_bg_stro_ff8abc_r3;

    }

    /**
     * Maps zero-based rank 0..9 to icons 1..10; any other index returns 0.
     */
    @DrawableRes
    private int getRankIcon(int position) {
        switch (position) {
            case 0:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_1;
            case 1:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_2;
            case 2:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_3;
            case 3:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_4;
            case 4:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_5;
            case 5:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_6;
            case 6:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_7;
            case 7:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_8;
            case 8:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_9;
            case 9:
                return ResourceIds.DrawableIds.taoui_ic_hot_p_10;
        }

        return 0;
    }

    /**
     * Shows or hides the history section as a unit, rebuilds one chip per history entry, and wires
     * the clear button and the ad view.
     */
    private void bindHeader(@NonNull HeaderViewHolder holder) {

        if (history == null || history.size() == 0) {
            holder.historyLayout.setVisibility(View.GONE);
            holder.historyText.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.historyLayout.setVisibility(View.VISIBLE);
            holder.historyText.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }


        holder.deleteButton.setOnClickListener(new ClearHistoryClickListener(this));

        // Chips must be cleared first because the header is rebound on every notifyDataSetChanged;
        // without this, chips would pile up on each refresh.
        holder.historyLayout.removeAllViews();

        if (history != null) {
            for (int i = 0; i < history.size(); i++) {
                // Inflated with no parent; the chip gets its layout params from the FlexboxLayout
                // when added.
                View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.taoui_item_search_history, null, false);
                TextView textView = view.findViewById(ResourceIds.ViewIds.tv_history);
                textView.setText(history.get(i));
                // The listener receives the index i, not the text, so it depends on the history
                // list still matching at click time.
                textView.setOnClickListener(new HistoryClickListener(this, i));

                holder.historyLayout.addView(view);
            }
        }

        // Keeps the current header's ADView so later setAds calls can update it directly.
        adView = holder.adView;
        adView.setSourcePage(SearchActivity.pageName);
        adView.setItemOnClickLisenter(new SearchAdClickListener(this));

        // Ads that arrived before this bind are applied here; ads that arrive later go through
        // setAds.
        if (ads != null) {
            adView.setData(this.ads.ads);
        }


    }

    /**
     * hotWord.position values 1..9 map to icons img_2..img_10; any other value, including 0, falls
     * to img_1.
     */
    private void bindHotWord(@NonNull HotWordViewHolder holder, int position) {
        SearchInfoBean.HotWord hotWord = hotWords.get(position - 1);
        int indexIcon;
        switch (hotWord.position) {
            case 1:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_2;
                break;
            case 2:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_3;
                break;
            case 3:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_4;
                break;
            case 4:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_5;
                break;
            case 5:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_6;
                break;
            case 6:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_7;
                break;
            case 7:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_8;
                break;
            case 8:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_9;
                break;
            case 9:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_10;
                break;
            default:
                indexIcon = ResourceIds.DrawableIds.taoui_search_img_1;
        }

        holder.indexIcon.setImageResource(indexIcon);

        holder.wordText.setText(hotWord.search_word);

        // Only the exact string "1" marks a primary word in red; null or any other value uses the
        // dark color.
        if ("1".equals(hotWord.is_primary)) {
            holder.wordText.setTextColor(context.getResources().getColor(ResourceIds.ColorIds.taoui_text_red));
        } else {
            holder.wordText.setTextColor(context.getResources().getColor(ResourceIds.ColorIds.taoui_text_dark));
        }

        // The hot icon uses the same rule: shown only for "1" and hidden otherwise, because
        // holders are reused.
        if ("1".equals(hotWord.is_hot_icon)) {
            holder.hotIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hotIcon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new SearchHotWordClickListener(this, hotWord));
    }

    /**
     * Stores the caller's list references as they are, so later changes to those lists show up
     * only after another notify.
     */
    public void updateHotWords(List<SearchInfoBean.HotWord> hotWord, List<String> history, SearchInfoBean info) {

        this.hotWords = hotWord;
        this.history = history;
        this.searchInfo = info;
        notifyDataSetChanged();
    }

    /**
     * Replaces the keyword rows and the title image URL, then redraws the whole list, including
     * the header.
     */
    public void updateKeywords(List<HotSearchBean.Keyword> keywords, String titleImageUrl) {
        this.keywords = keywords;
        this.titleImageUrl = titleImageUrl;
        notifyDataSetChanged();
    }

    /**
     * If the header is already bound, pushes the ads straight into its ADView without a notify;
     * otherwise bindHeader applies them later.
     */
    public void setAds(ADsBean ads) {
        this.ads = ads;
        if (adView != null && ads != null) {
            this.adView.setData(this.ads.ads);
        }

    }

    // Accessors for its listeners
    public static Context getContext(SearchHotWordAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns null until setHotOnClickListener has been called.
     */
    public static OnHotClickListener getHotClickListener(SearchHotWordAdapter adapter) {
        return adapter.hotClickListener;
    }

    /**
     * Callbacks an owner registers through setHotOnClickListener; no method of this class calls
     * them directly.
     */
    public interface OnHotClickListener {
        void onHistoryClick(String history);

        void onHotWordClick(SearchInfoBean.HotWord hotWord);

        void onKeywordClick(HotSearchBean.Keyword keyword);

        void onClearHistory();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public FlexboxLayout historyLayout;
        public TextView historyText;
        public ADView adView;
        public View deleteButton;
        public ConstraintLayout container;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            historyText = itemView.findViewById(ResourceIds.ViewIds.tv_history);
            deleteButton = itemView.findViewById(ResourceIds.ViewIds.iv_delete_history);
            historyLayout = itemView.findViewById(ResourceIds.ViewIds.flex_history);
            container = itemView.findViewById(ResourceIds.ViewIds.con_iv);
            adView = itemView.findViewById(ResourceIds.ViewIds.ad_view);
        }
    }

    public class HotWordViewHolder extends RecyclerView.ViewHolder {

        public ImageView indexIcon;
        public TextView wordText;
        public ImageView hotIcon;

        public HotWordViewHolder(View itemView) {
            super(itemView);
            indexIcon = itemView.findViewById(ResourceIds.ViewIds.iv_index);
            wordText = itemView.findViewById(ResourceIds.ViewIds.tv_word);
            hotIcon = itemView.findViewById(ResourceIds.ViewIds.iv_hot);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView hotTitleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            hotTitleText = itemView.findViewById(ResourceIds.ViewIds.tv_hot);
        }
    }

    public class HotTitleHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public HotTitleHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(ResourceIds.ViewIds.iv);
        }
    }

    /**
     * Holds the views of one ranked keyword row as filled by bindHotKeyword.
     */
    public class HotKeywordHolder extends RecyclerView.ViewHolder {
        public ImageView rankIcon;
        public ImageView pictureIcon;
        public TextView titleText;
        public TextView labelText;
        public TextView valueText;

        public ImageView fireIcon;

        public HotKeywordHolder(View itemView) {
            super(itemView);
            rankIcon = itemView.findViewById(ResourceIds.ViewIds.iv_count);
            pictureIcon = itemView.findViewById(ResourceIds.ViewIds.iv_pic);
            titleText = itemView.findViewById(ResourceIds.ViewIds.tv_title);
            labelText = itemView.findViewById(ResourceIds.ViewIds.tv_label);
            fireIcon = itemView.findViewById(ResourceIds.ViewIds.iv_fire);
            valueText = itemView.findViewById(ResourceIds.ViewIds.tv_value);
        }
    }

}
