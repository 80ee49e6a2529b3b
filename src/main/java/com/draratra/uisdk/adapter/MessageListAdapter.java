/*
 * Binds message entries to one of three row layouts chosen by each bean's show_type: text only, a
 * small rounded picture, or a large picture sized to the image's aspect ratio. getItemViewType
 * maps show_type to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder sends the holder to that type's bind method, with the header count subtracted
 * to find the bean. All three bind methods share the title, time, unread-marker, red-suffix
 * content and bottom-right text steps, and differ in picture handling and click listener.
 * contentWidth and cornerRadius are computed once in the constructor, and every bind reuses them.
 */
package com.draratra.uisdk.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.message.MessageListBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.draratra.uisdk.utils.DateUtils;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;

import unnamed.AppManager;
import unnamed.ImageLoader;
import unnamed.LargeImgClickListener;
import unnamed.ResourceIds;
import unnamed.SmallImgClickListener;
import unnamed.TextMessageClickListener;

public class MessageListAdapter extends BaseQuickAdapter<MessageListBean.MessageBean, BaseViewHolder> {

    /**
     * These are the view-type ids for the three row kinds. getItemViewType returns them, and both
     * onCreateViewHolder and onBindViewHolder switch on them, so the three values must stay
     * distinct.
     */
    private final int TYPE_TEXT = 200001;
    private final int TYPE_SMALL_IMG = 200002;
    private final int TYPE_LARGE_IMG = 200003;

    /**
     * Pixel radius for the small picture. It starts at 12 dp from the constructor, and
     * setCornerRadius2 can overwrite it.
     */
    private int cornerRadius;
    /**
     * Pixel width used both to size large pictures and as the wrap width when ellipsizeText
     * measures text.
     */
    private int contentWidth;

    public MessageListAdapter() {
        super(ResourceIds.layout.taoui_item_message_text);
        // Screen width minus 53 dp, computed once here, so every later bind reuses this value.
        contentWidth = ScreenUtils.getScreenWidth() - ImageLoader.dp2px(AppManager.getApplication(), 53);
        cornerRadius = ImageLoader.dp2px(AppManager.getApplication(), 12);
    }

    /**
     * Static accessor for the private listener, for code that holds only an adapter reference. It
     * returns null until setOnItemClickListener is called.
     */
    public static OnItemClickListener getOnItemClickListener(MessageListAdapter adapter) {
        return adapter.onItemClickListener;
    }

    // Items are bound per view type in onBindViewHolder.
    @Override
    protected void convert(BaseViewHolder helper, MessageListBean.MessageBean item) {

    }

    /**
     * Beans come after any header rows, so the position is shifted by getHeaderLayoutCount before
     * indexing. Header or out-of-range positions, and show_type values other than 1, 2 or 3, fall
     * back to the base type and are handled by the base class. Example: with one header, position
     * 3 reads bean 2, and show_type 2 makes it TYPE_SMALL_IMG.
     */
    @Override
    public int getItemViewType(int position) {
        if(mData != null && position - getHeaderLayoutCount() >= 0 && mData.size() > position - getHeaderLayoutCount()) {
            MessageListBean.MessageBean bean = getData().get(position - getHeaderLayoutCount());
            if (bean.show_type == 1) {
                return TYPE_TEXT;
            } else if (bean.show_type == 2) {
                return TYPE_SMALL_IMG;
            } else if (bean.show_type == 3) {
                return TYPE_LARGE_IMG;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Rows already bound keep their old radius until they are rebound. A value of zero or below
     * makes bindSmallImgHolder use 12 dp.
     */
    public void setCornerRadius2(int radius) {
        cornerRadius = radius;
    }

    public interface OnItemClickListener {
        void onItemClick(MessageListBean.MessageBean bean);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base sets mContext only in its own onCreateViewHolder, which the three types below skip.
        mContext = parent.getContext();
        switch (viewType) {
            case TYPE_TEXT:
                return new TextHolder(LayoutInflater.from(mContext).inflate(ResourceIds.layout.taoui_item_message_text, null, false));
            case TYPE_SMALL_IMG:
                return new SmallImgHolder(LayoutInflater.from(mContext).inflate(ResourceIds.layout.taoui_item_message_small_img, null, false));
            case TYPE_LARGE_IMG:
                return new LargeImgHolder(LayoutInflater.from(mContext).inflate(ResourceIds.layout.taoui_item_message_large_img, null, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Each optional view has its visibility set both ways, because recycled holders would
     * otherwise keep the previous row's state.
     */
    private void bindTextHolder(TextHolder holder, MessageListBean.MessageBean messageBean) {
        holder.getTitleView().setText(messageBean.title);
        long messageTime = 0;
        try {
            // A null or non-numeric timestamp throws, which leaves messageTime at 0 while the row
            // still binds. Otherwise the parsed value is multiplied by 1000L, so "90" gives 90000.
            messageTime = Integer.parseInt(messageBean.timestamp) * 1000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.getTimeView().setText(DateUtils.formatDateMessage(messageTime));
        // is_read equal to 1 hides the marker, and any other value shows it.
        holder.getUnreadView().setVisibility(messageBean.is_read == 1 ? View.GONE : View.VISIBLE);
        // A non-empty desc_plus is appended to desc, and only that appended part is colored red.
        // For desc "Order shipped" (13 characters), the span runs from index 13 to the end.
        if (!TextUtils.isEmpty(messageBean.desc_plus)) {
            SpannableString spanString = new SpannableString(messageBean.desc + messageBean.desc_plus);
            spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.taoui_text_red)), messageBean.desc.length(), spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.getContentView().setText(spanString);
        } else {
            holder.getContentView().setText(messageBean.desc);
        }
        if (TextUtils.isEmpty(messageBean.right_bottom_txt)) {
            holder.getRightBottomView().setVisibility(View.GONE);
        } else {
            holder.getRightBottomView().setVisibility(View.VISIBLE);
            holder.getRightBottomView().setText(messageBean.right_bottom_txt);
        }
        // A new listener is made on every bind, so a click carries the bean this recycled row
        // currently shows.
        holder.itemView.setOnClickListener(new TextMessageClickListener(this, messageBean));
    }

    private void bindSmallImgHolder(SmallImgHolder holder, MessageListBean.MessageBean messageBean) {
        holder.getTitleView().setText(messageBean.title);
        long messageTime = 0;
        try {
            messageTime = Integer.parseInt(messageBean.timestamp) * 1000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.getTimeView().setText(DateUtils.formatDateMessage(messageTime));
        holder.getUnreadView().setVisibility(messageBean.is_read == 1 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(messageBean.desc_plus)) {
            SpannableString spanString = new SpannableString(messageBean.desc + messageBean.desc_plus);
            spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.taoui_text_red)), messageBean.desc.length(), spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.getContentView().setText(spanString);
        } else {
            holder.getContentView().setText(messageBean.desc);
        }
        if (TextUtils.isEmpty(messageBean.right_bottom_txt)) {
            holder.getRightBottomView().setVisibility(View.GONE);
            // Content gets three lines when the bottom-right text is hidden and two when it is
            // shown.
            holder.getContentView().setMaxLines(3);
        } else {
            holder.getRightBottomView().setVisibility(View.VISIBLE);
            holder.getRightBottomView().setText(messageBean.right_bottom_txt);
            holder.getContentView().setMaxLines(2);
        }
        if (cornerRadius > 0) {
            holder.getPicView().setCornerRadius(cornerRadius);
        } else {
            holder.getPicView().setCornerRadius(ImageLoader.dp2px(mContext, 12));
        }
        ImageLoader.loadImage(mContext, messageBean.pic_url, ResourceIds.drawable.taoui_bg_default_iv_translute,
                holder.getPicView());
        holder.itemView.setOnClickListener(new SmallImgClickListener(this, messageBean));
    }

    private void bindLargeImgHolder(LargeImgHolder holder, MessageListBean.MessageBean messageBean) {
        holder.getTitleView().setText(messageBean.title);
        long messageTime = 0;
        try {
            messageTime = Integer.parseInt(messageBean.timestamp) * 1000L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.getTimeView().setText(DateUtils.formatDateMessage(messageTime));
        holder.getUnreadView().setVisibility(messageBean.is_read == 1 ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(messageBean.desc_plus)) {
            // Here the content is first shortened by ellipsizeText to two lines, so the red span
            // is measured back from the end of the returned string rather than from desc.length().
            // For example, a 60-character result with a 7-character desc_plus colors indices 53 to
            // 60.
            String content = ellipsizeText(holder.getContentView(), messageBean.desc, messageBean.desc_plus, 2);
            SpannableString spanString = new SpannableString(content);
            spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.taoui_text_red)), content.length() - messageBean.desc_plus.length(), spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.getContentView().setText(spanString);
        } else {
            holder.getContentView().setText(messageBean.desc);
        }
        if (TextUtils.isEmpty(messageBean.right_bottom_txt)) {
            holder.getRightBottomView().setVisibility(View.GONE);
        } else {
            holder.getRightBottomView().setVisibility(View.VISIBLE);
            holder.getRightBottomView().setText(messageBean.right_bottom_txt);
        }
        // wh[0] is read as the width and wh[1] as the height. Only when both are positive is the
        // view resized to contentWidth with the same ratio; otherwise the layout size stays.
        // Example: contentWidth 1000 and {750, 500} give a height of (int)(1000 * 0.6667) = 666.
        int[] wh = MathUtils.getPicWidthHeight(messageBean.pic_url);
        if (wh[0] > 0 && wh[1] > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.getPicView().getLayoutParams();
            layoutParams.width = contentWidth;
            layoutParams.height = (int) (layoutParams.width * ((float) wh[1] / wh[0]));
            holder.getPicView().setLayoutParams(layoutParams);
        }
        ImageLoader.loadScaledImage(mContext, messageBean.pic_url, ResourceIds.drawable.taoui_bg_default_iv_translute,
                ImageView.ScaleType.FIT_CENTER, holder.getPicView());
        holder.itemView.setOnClickListener(new LargeImgClickListener(this, messageBean));
    }

    /**
     * Each of the three own types is bound with the header-adjusted index, and any other type goes
     * to the base class.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_TEXT:
                bindTextHolder((TextHolder) holder, getItem(position - getHeaderLayoutCount()));
                break;
            case TYPE_SMALL_IMG:
                bindSmallImgHolder((SmallImgHolder) holder, getItem(position - getHeaderLayoutCount()));
                break;
            case TYPE_LARGE_IMG:
                bindLargeImgHolder((LargeImgHolder) holder, getItem(position - getHeaderLayoutCount()));
                break;
            default:
                super.onBindViewHolder(holder, position);
        }
    }

    // Shortens the content so that content + "... " + suffix fits in maxL lines.
    public String ellipsizeText(TextView textView, final String content, final String min, int maxL) {
        String text;
        TextPaint textPaint = textView.getPaint();
        text = content + min;
        // Text is measured at contentWidth with the view's paint and line-spacing multiplier, so
        // the breaks follow the view's text size and spacing.
        StaticLayout layout = new StaticLayout(text, textPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), 0.0f, false);
        if (layout.getLineCount() > maxL) {
            text = content.substring(0, Math.min(layout.getLineStart(maxL) - 1 - 6, content.length())) + "... " + min;
        }
        return text;
    }

    /**
     * Looks up the child views once, so binds avoid repeated findViewById calls.
     */
    private class TextHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView timeView;
        private ImageView unreadView;
        private TextView contentView;
        private TextView rightBottomView;

        public TextHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.id.tv_title);
            timeView = itemView.findViewById(ResourceIds.id.tv_time);
            unreadView = itemView.findViewById(ResourceIds.id.iv_unread);
            contentView = itemView.findViewById(ResourceIds.id.tv_content);
            rightBottomView = itemView.findViewById(ResourceIds.id.tv_rb);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public ImageView getUnreadView() {
            return unreadView;
        }

        public TextView getContentView() {
            return contentView;
        }

        public TextView getRightBottomView() {
            return rightBottomView;
        }
    }

    /**
     * picView is a RoundedImageView so that bindSmallImgHolder can set its corner radius.
     */
    private class SmallImgHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView timeView;
        private ImageView unreadView;
        private RoundedImageView picView;
        private TextView contentView;
        private TextView rightBottomView;

        public SmallImgHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.id.tv_title);
            timeView = itemView.findViewById(ResourceIds.id.tv_time);
            unreadView = itemView.findViewById(ResourceIds.id.iv_unread);
            picView = itemView.findViewById(ResourceIds.id.iv_samll);
            contentView = itemView.findViewById(ResourceIds.id.tv_content);
            rightBottomView = itemView.findViewById(ResourceIds.id.tv_rb);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public ImageView getUnreadView() {
            return unreadView;
        }

        public TextView getContentView() {
            return contentView;
        }

        public TextView getRightBottomView() {
            return rightBottomView;
        }

        public RoundedImageView getPicView() {
            return picView;
        }
    }

    /**
     * picView is a plain ImageView whose layout params bindLargeImgHolder resizes.
     */
    private class LargeImgHolder extends BaseViewHolder {
        private TextView titleView;
        private TextView timeView;
        private ImageView unreadView;
        private ImageView picView;
        private TextView contentView;
        private TextView rightBottomView;

        public LargeImgHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.id.tv_title);
            timeView = itemView.findViewById(ResourceIds.id.tv_time);
            unreadView = itemView.findViewById(ResourceIds.id.iv_unread);
            picView = itemView.findViewById(ResourceIds.id.iv_large);
            contentView = itemView.findViewById(ResourceIds.id.tv_content);
            rightBottomView = itemView.findViewById(ResourceIds.id.tv_rb);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public ImageView getUnreadView() {
            return unreadView;
        }

        public TextView getContentView() {
            return contentView;
        }

        public TextView getRightBottomView() {
            return rightBottomView;
        }

        public ImageView getPicView() {
            return picView;
        }
    }
}
