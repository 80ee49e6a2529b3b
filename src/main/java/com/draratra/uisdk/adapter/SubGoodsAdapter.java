/*
 * Shows the goods of one album in either a vertical row style or a horizontal card style, chosen
 * once for the whole adapter by type: 3 gives vertical, and any other value gives horizontal. The
 * constructor takes the item list from album.item_list. getItemViewType, onCreateViewHolder and
 * onBindViewHolder then route each position to HorHolder with bindHor or to VerHolder with
 * bindVer. Both bind paths fill name, prices, picture and an optional sort icon, and attach a
 * click listener object built from this adapter and the item. getListener gives access to the
 * OnItemClickListener set through setItemOnClickListener. itemWidth and showTitle only affect the
 * horizontal style.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.GoodsBean;

import java.util.List;

import unnamed.AlbumGoodClickListener;
import unnamed.ImageLoader;
import unnamed.R;
import unnamed.SubGoodsClickListener;

public class SubGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The same list object as album.item_list, held by reference; when it is null, getItemCount
     * reports 0 items.
     */
    public List<GoodsBean.AlbumGoodBean> items;
    public GoodsBean.AlbumBean album;
    /**
     * Selects the layout style; only the value 3 is tested.
     */
    public int type;
    /**
     * View type ids that getItemViewType returns and onCreateViewHolder compares; they only need
     * to differ from each other.
     */
    public static final int VIEW_TYPE_HOR = 0x1111;
    public static final int VIEW_TYPE_VER = 0x1112;

    public OnItemClickListener listener;
    /**
     * 0 keeps the horizontal card content at its layout width.
     */
    public int itemWidth = 0;
    /**
     * Controls the title only on horizontal cards; vertical rows always set the name.
     */
    public boolean showTitle = true;

    /**
     * album must not be null, since item_list is read from it at once.
     */
    public SubGoodsAdapter(Context context, GoodsBean.AlbumBean album, int type) {
        this.context = context;
        this.album = album;
        this.items = album.item_list;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Every position gets the same view type, so one adapter never mixes the two styles.
     */
    @Override
    public int getItemViewType(int position) {
        if (type == 3) {
            return VIEW_TYPE_VER;
        } else {
            return VIEW_TYPE_HOR;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which matches the class onCreateViewHolder built for the
        // view type.
        if (holder instanceof HorHolder) {
            bindHor((HorHolder) holder, position);
        } else if (holder instanceof VerHolder) {
            bindVer((VerHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HOR) {
            return new HorHolder(LayoutInflater.from(context).inflate(R.layout.taoui_item_subgood_hor, null, false));
        } else if (viewType == VIEW_TYPE_VER) {
            // inflate with the parent and false takes layout params from the parent without
            // attaching the view; RecyclerView adds it itself.
            return new VerHolder(LayoutInflater.from(context).inflate(R.layout.taoui_item_subgood_ver, parent, false));
        }
        return null;
    }

    public void setItemOnClickListener(OnItemClickListener l) {
        listener = l;
    }

    private void bindHor(HorHolder holder, int position) {
        GoodsBean.AlbumGoodBean albumGoodBean = items.get(position);
        // The width goes to the inner content view, not to itemView.
        if (itemWidth > 0) {
            ViewGroup.LayoutParams params = holder.getContent().getLayoutParams();
            params.width = itemWidth;
            holder.getContent().setLayoutParams(params);
        }

        if (showTitle) {
            holder.getName().setVisibility(View.VISIBLE);
            holder.getName().setText(albumGoodBean.title);
        } else {
            holder.getName().setVisibility(View.GONE);
        }
        holder.getPrice().setText(albumGoodBean.after_rebate_price);
        holder.getZkPrice().setText(albumGoodBean.price);
        // setFlags replaces the paint's whole flag set with the strike-through flag, so the
        // original price is drawn crossed out.
        holder.getZkPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoader.load(context, albumGoodBean.pic_url, R.drawable.taoui_bg_default_iv_translute, holder.getPic());
        // An empty sort_icon hides the sort image; otherwise the image is loaded with the
        // translucent placeholder.
        if (TextUtils.isEmpty(albumGoodBean.sort_icon)) {
            holder.getSort().setVisibility(View.GONE);
        } else {
            holder.getSort().setVisibility(View.VISIBLE);
            ImageLoader.load(context, albumGoodBean.sort_icon, R.drawable.taoui_bg_default_iv_translute, holder.getSort());
        }
        // Only the last card shows the album total. For example, with 4 items and item_count "12",
        // position 3 shows "共12款". Empty or "0" hides it, and every other position hides the view
        // explicitly because holders are reused.
        if (position == items.size() - 1) {
            if (TextUtils.isEmpty(album.item_count) || "0".equals(album.item_count)) {
                holder.getCount().setVisibility(View.GONE);
            } else {
                holder.getCount().setVisibility(View.VISIBLE);
                holder.getCount().setText("共" + album.item_count + "款");
            }
        } else {
            holder.getCount().setVisibility(View.GONE);
        }
        // Each bind creates a new listener object, which replaces the one a reused view held
        // before.
        holder.itemView.setOnClickListener(new SubGoodsClickListener(this, albumGoodBean));
    }

    private void bindVer(VerHolder holder, int position) {
        GoodsBean.AlbumGoodBean albumGoodBean = items.get(position);
        holder.getName().setText(albumGoodBean.title);
        // An empty sub_title hides the subtitle and gives the name two lines; otherwise the name
        // is held to one line. setLines also fixes the view's height to that many lines.
        if (TextUtils.isEmpty(albumGoodBean.sub_title)) {
            holder.getSubName().setVisibility(View.GONE);
            holder.getName().setMaxLines(2);
            holder.getName().setLines(2);
        } else {
            holder.getSubName().setText(albumGoodBean.sub_title);
            holder.getSubName().setVisibility(View.VISIBLE);
            holder.getName().setMaxLines(1);
            holder.getName().setLines(1);
        }
        holder.getPrice().setText(albumGoodBean.after_rebate_price);
        holder.getZkPrice().setText(albumGoodBean.price);
        holder.getZkPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoader.load(context, albumGoodBean.pic_url, R.drawable.taoui_bg_default_iv_translute, holder.getPic());
        holder.getSell().setText(albumGoodBean.volume_txt);
        // Hidden only for empty text or exactly "0", since this is a text compare: a value such as
        // "0.0" would still show the coupon block.
        if (TextUtils.isEmpty(albumGoodBean.coupon_money) || "0".equals(albumGoodBean.coupon_money)) {
            holder.getCouponLayout().setVisibility(View.GONE);
        } else {
            holder.getCouponLayout().setVisibility(View.VISIBLE);
            holder.getCoupon().setText(albumGoodBean.coupon_money + "元");
        }
        // The same text rule applies to the subsidy, shown as "补贴¥" followed by rebate_money.
        if (TextUtils.isEmpty(albumGoodBean.rebate_money) || "0".equals(albumGoodBean.rebate_money)) {
            holder.getSubsidy().setVisibility(View.GONE);
        } else {
            holder.getSubsidy().setVisibility(View.VISIBLE);
            holder.getSubsidy().setText("补贴¥" + albumGoodBean.rebate_money);
        }
        if (TextUtils.isEmpty(albumGoodBean.sort_icon)) {
            holder.getSort().setVisibility(View.GONE);
        } else {
            holder.getSort().setVisibility(View.VISIBLE);
            ImageLoader.load(context, albumGoodBean.sort_icon, R.drawable.taoui_bg_default_iv_translute, holder.getSort());
        }
        // Vertical rows attach an AlbumGoodClickListener, while horizontal cards use
        // SubGoodsClickListener; both are built from this adapter and the item.
        holder.itemView.setOnClickListener(new AlbumGoodClickListener(this, albumGoodBean));
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    public void setShowTitle(boolean isShow) {
        showTitle = isShow;
    }

    /**
     * Returns the list held by reference, so changes made through it reach the adapter's data
     * without a notify call.
     */
    public List<GoodsBean.AlbumGoodBean> getItems() {
        return items;
    }

    /**
     * Static accessor taking the adapter as an argument; it returns null until
     * setItemOnClickListener has been called.
     */
    public static OnItemClickListener getListener(SubGoodsAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Holds the horizontal card's views, looked up once, with content being the inner view that
     * receives itemWidth.
     */
    public class HorHolder extends RecyclerView.ViewHolder {

        public View content;
        public ImageView ivPic;
        public ImageView ivSort;
        public TextView tvName;
        public TextView tvPrice;
        public TextView tvZkPrice;
        public TextView tvCount;

        public HorHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivSort = itemView.findViewById(R.id.iv_sort);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvZkPrice = itemView.findViewById(R.id.tv_zk_price);
            tvCount = itemView.findViewById(R.id.tv_count);
        }

        private View getContent() {
            return content;
        }

        private TextView getName() {
            return tvName;
        }

        private TextView getPrice() {
            return tvPrice;
        }

        private TextView getZkPrice() {
            return tvZkPrice;
        }

        private ImageView getPic() {
            return ivPic;
        }

        private ImageView getSort() {
            return ivSort;
        }

        private TextView getCount() {
            return tvCount;
        }

    }

    /**
     * Holds the vertical row's views, looked up once in the constructor and read by bindVer
     * through the getters.
     */
    public class VerHolder extends RecyclerView.ViewHolder {

        public ImageView ivPic;
        public ImageView ivSort;
        public View linCoupon;
        public TextView tvName;
        public TextView tvSubName;
        public TextView tvPrice;
        public TextView tvZkPrice;
        public TextView tvCoupon;
        public TextView tvDiscount;
        public TextView tvSubsidy;
        public TextView tvSell;

        public VerHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            ivSort = itemView.findViewById(R.id.iv_sort);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSubName = itemView.findViewById(R.id.tv_sub_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvZkPrice = itemView.findViewById(R.id.tv_zk_price);
            linCoupon = itemView.findViewById(R.id.lin_coupon);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            tvSubsidy = itemView.findViewById(R.id.tv_subsidy);
            tvSell = itemView.findViewById(R.id.tv_sell);
        }

        private TextView getPrice() {
            return tvPrice;
        }

        private TextView getZkPrice() {
            return tvZkPrice;
        }

        private ImageView getPic() {
            return ivPic;
        }

        private TextView getSell() {
            return tvSell;
        }

        private View getCouponLayout() {
            return linCoupon;
        }

        private TextView getCoupon() {
            return tvCoupon;
        }

        private TextView getSubsidy() {
            return tvSubsidy;
        }

        private ImageView getSort() {
            return ivSort;
        }

        private TextView getName() {
            return tvName;
        }

        private TextView getSubName() {
            return tvSubName;
        }

    }

    public interface OnItemClickListener {

        void onItemClick(GoodsBean.AlbumGoodBean item);

    }

}
