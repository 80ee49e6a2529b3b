/*
 * Binds fan records into rows. convert fills the avatar, display name, registration time, level
 * text and icon, weekly profit and today/month counts, and toggles a background and an official
 * badge from the bean's isValid and isOfficial. Row taps go to a FansClickListener built from this
 * adapter, the item and the holder. The listener set by setOnFansClickListener can be read back
 * through the static getOnFansClickListener by any code holding the adapter.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;

import unnamed.FansClickListener;
import unnamed.ImageLoader;
import unnamed.ResourceIds;

public class FansAdapter extends BaseQuickAdapter<FansBean, FansAdapter.FansHolder> {

    public interface OnFansClickListener {
        void onFansClick(FansBean bean, int position);
    }

    public OnFansClickListener onItemClickListener;

    public FansAdapter(Context context) {
        super(ResourceIds.LayoutIds.taoui_item_fans);
        // mContext is set here so convert has a context for ImageLoader and resources from the
        // first bind.
        mContext = context;
    }

    /**
     * Returns the adapter's current listener. This is null until setOnFansClickListener has been
     * called.
     */
    public static OnFansClickListener getOnFansClickListener(FansAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public void convert(FansHolder helper, FansBean item) {
        ImageLoader.loadImage(mContext, item.avatar, ResourceIds.DrawableIds.taoui_sign_icon_avatar,
        helper.getAvatarView());
        // A non-empty note_name takes priority. A null or empty one falls back to nick.
        helper.getNickText().setText(TextUtils.isEmpty(item.note_name) ? item.nick : item.note_name);
        helper.getTimeText().setText(item.register_time);
        // Only the background changes here, with one drawable for a valid fan and another
        // otherwise. The label's text comes from the layout.
        helper.getFirstText()
                .setBackgroundResource(item.isValid()
                        ? ResourceIds.DrawableIds.taoui_00bda0_r2
                        : ResourceIds.DrawableIds.taoui_bbbbbb_r2);
        helper.getVipText().setText(item.getLevelString());
        // The level-to-icon mapping is shared with VipCenterActivity by calling its levelIcon.
        helper.getVipIcon()
                .setImageResource(VipCenterActivity.levelIcon(item.level));

        // A new listener object is made on every bind, so it always holds this row's current item
        // and holder.
        helper.getContainer().setOnClickListener(new FansClickListener(this, item, helper));
        // profit_week is shown as given after a ¥ sign, with no number formatting.
        helper.getMoneyText().setText("¥"+item.profit_week);
        helper.getTodayText().setText(item.fans_today);
        helper.getMonthText().setText(item.fans_month);
        // GONE rather than INVISIBLE, so rows without the badge give it no space.
        helper.getOfficialText().setVisibility(item.isOfficial() ? View.VISIBLE : View.GONE);
    }

    public void setOnFansClickListener(OnFansClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Looks up the eleven row views once per holder, so convert only reads fields.
     */
    public class FansHolder extends BaseViewHolder {

        public ImageView avatarView;
        public TextView nickText;
        public TextView timeText;
        public TextView firstText;
        public TextView vipText;
        public ImageView vipIcon;
        public View container;
        public TextView moneyText;
        public TextView todayText;
        public TextView monthText;
        public TextView officialText;

        public FansHolder(View with) {
            super(with);
            avatarView = with.findViewById(ResourceIds.ViewIds.iv_avatar);
            nickText = with.findViewById(ResourceIds.ViewIds.tv_nick);
            timeText = with.findViewById(ResourceIds.ViewIds.tv_time);
            firstText = with.findViewById(ResourceIds.ViewIds.tv_first);
            vipText = with.findViewById(ResourceIds.ViewIds.tv_vip);
            vipIcon = with.findViewById(ResourceIds.ViewIds.iv_vip);
            container = with.findViewById(ResourceIds.ViewIds.lin_et);
            moneyText = with.findViewById(ResourceIds.ViewIds.tv_money);
            todayText = with.findViewById(ResourceIds.ViewIds.tv_today);
            monthText = with.findViewById(ResourceIds.ViewIds.tv_month);
            officialText = with.findViewById(ResourceIds.ViewIds.tv_official);
        }

        private ImageView getAvatarView() {
            return avatarView;
        }

        private TextView getNickText() {
            return nickText;
        }

        private TextView getTimeText() {
            return timeText;
        }

        private TextView getFirstText() {
            return firstText;
        }

        private TextView getVipText() {
            return vipText;
        }

        private ImageView getVipIcon() {
            return vipIcon;
        }

        protected View getContainer() {
            return container;
        }

        private TextView getMoneyText() {
            return moneyText;
        }

        private TextView getTodayText() {
            return todayText;
        }

        private TextView getMonthText() {
            return monthText;
        }

        private TextView getOfficialText() {
            return officialText;
        }
    }
}
