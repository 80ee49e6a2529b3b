/*
 * Binds a mixed list of GoodsBean rows into a RecyclerView on top of BaseQuickAdapter, picking one
 * of seven row kinds per item: section titles, album blocks with a nested goods list, picture
 * windows, and goods or red-packet cards in linear or grid form. getItemViewType maps each bean's
 * flags to a type, onCreateViewHolder inflates the matching layout into a holder, and
 * onBindViewHolder subtracts the header count from the position and sends the bean to a bind
 * method. Any other type goes to the library, whose convert picks grid or linear binding. The grid
 * and linear binders fill the shared promotionRes before the campaign-mask helpers read it.
 * Clicks, delayed layout work and picture filling are handed to listener and runnable objects that
 * receive this adapter.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.IndexBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;
import com.evlaza.library_comres.utils.DensityUtil;
import com.evlaza.library_comres.utils.Util;
import com.google.android.flexbox.FlexboxLayout;
import com.draratra.uisdk.utils.GoodsUtils;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ScreenUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.RedPacketClickListener;
import unnamed.AppManager;
import unnamed.ImageLoader;
import unnamed.FireImageSpan;
import unnamed.R;
import unnamed.SubAdapterScrollRunnable;
import unnamed.AlbumClickListener;
import unnamed.GoodsItemClickListener2;
import unnamed.WindowPicsRunnable;
import unnamed.UserDataManager;
import unnamed.LinearItemClickListener;
import unnamed.SellLayoutRunnable;
import unnamed.GridItemClickListener;
import unnamed.RedPacketClickListener2;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {

    /**
     * When true, bindLinearItem gives the first data row a red-stroked frame and the other rows a
     * different background, and bindCampaignMask returns at once so no campaign mask is drawn on
     * linear rows.
     */
    public boolean hasSpecialHeader=false;
    /**
     * Chooses between a solid background colour and a cleared background in both goods binders;
     * the clearing matters because holders are recycled between rows.
     */
    public boolean hasItemBackground=false;
    /**
     * Campaign picture URLs and the zero-price label text; filled lazily by the goods binders and
     * never left null by them, so the mask helpers can read its fields directly.
     */
    public IndexBean.PromotionRes promotionRes;
    public Context context;
    /**
     * Height in pixels given to the grid card's image frame, worked out once in the constructor
     * from the screen width.
     */
    public int itemImageHeight;
    public boolean isCompact;
    /**
     * When set, grid cards get asymmetric side margins by data-index parity (see bindGridItem).
     */
    public boolean gridMargins=false;
    /**
     * Switches the default-campaign price area of both goods binders to the balance layout instead
     * of the coupon and discount layout.
     */
    public boolean balanceMode =false;
    /**
     * Picks dark or white for the text title and its two side bars in bindTitle; only read when a
     * title has no picture.
     */
    public boolean titleDark=true;
    /**
     * Keys of album goods already reported by GGHolder.trackExposure; a key is added on first
     * report and nothing in this class removes one, so each good is reported once for the life of
     * the adapter.
     */
    public Set<String> exposedKeys = new HashSet<>();
    /**
     * Event fields written together by setEventParams; trackExposure reads eventSpm1 and
     * eventSpm2, and the static accessors at the end of the class hand all four to other classes.
     */
    public String eventPage="";
    public String eventSpm1="";
    public String eventSpm2="";
    public String eventSpm3="";


    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; each must differ from the others for the switch statements to route rows
     * correctly.
     */
    public static final int TYPE_GOOD_GRID=2325;
    public static final int TYPE_GOOD_LIN=2324;
    public static final int TYPE_RED_PACKET_GRID=2322;
    public static final int TYPE_RED_PACKET_LINEAR=2321;
    public static final int TYPE_TITLE=2323;
    public static final int TYPE_PICS=2326;
    public static final int TYPE_GG=2327;



    /**
     * Shortest constructor: no compact layout, no footer flag, no special header and no item
     * background.
     */
    public GoodsAdapter(Context context) {
        this(context,false,false);
    }

    /**
     * The footer argument is accepted here but is not stored by any constructor in this class.
     */
    public GoodsAdapter(Context context, boolean compact, boolean footer) {
        this(context,compact,footer,false,false);
    }

    /**
     * Registers taoui_item_shop_goods_grid as the library's default layout, used for rows whose
     * type falls through to the library, and starts with no data list.
     */
    public GoodsAdapter(Context context, boolean compact, boolean footer,boolean specialHeader,boolean itemBackground) {
        super( R.layout.taoui_item_shop_goods_grid , null);
        this.mContext=context;
        this.context=context;
        this.isCompact=compact;
        // Half the screen width minus 12dp; for a 1080px-wide screen at density 3 this is 540 - 36
        // = 504px, the image height of every grid card.
        itemImageHeight=ScreenUtils.getAppScreenWidth()/2- (new DensityUtil(context)).dip2px(12.0F);
        this.hasSpecialHeader=specialHeader;
        this.hasItemBackground=itemBackground;
    }

    /**
     * Translates a list position into a data index by removing the header rows, then checks the
     * title flag first, then show_type, then item_show_type with show_mode. Example: with one
     * header, position 3 reads bean 2; if that bean has show_type 0, item_show_type 2 and
     * show_mode 1 the row becomes TYPE_RED_PACKET_LINEAR.
     */
    @Override
    public int getItemViewType(int position) {
        if(mData!=null){
            int headerCount= getHeaderLayoutCount();
            // Header, footer and out-of-range positions fail this bounds test and go to the
            // library's own type logic at the end.
            if(position-headerCount>=0&&mData.size()>position-headerCount){
                GoodsBean bean = getData().get(position-headerCount);
                // A title bean wins over every other field, so show_type and item_show_type are
                // not read for it.
                if(mData.get(position-headerCount).isTitle){
                    return TYPE_TITLE;
                }else {
                    // show_type 3 selects an album block and 4 a picture window; show_type 2 is
                    // not tested here and is handled later inside the goods binders.
                    int show_type = bean.show_type;
                    if(show_type==3){
                        return TYPE_GG;
                    }else if(show_type==4){
                        return TYPE_PICS;
                    }else {
                        // Only item_show_type 1 (goods) and 2 (red packet) are mapped; for either,
                        // show_mode 1 means the full-width linear form and any other value the
                        // grid form. Other item_show_type values fall out of the if chain to the
                        // library type.
                        int item_show_type = bean.getItem_show_type();
                        if (item_show_type == 1) {
                            if (bean.show_mode == 1) {
                                return TYPE_GOOD_LIN;
                            } else {
                                return TYPE_GOOD_GRID;
                            }
                        } else if (item_show_type == 2) {
                            if (bean.show_mode == 1) {
                                return TYPE_RED_PACKET_LINEAR;
                            } else {
                                return TYPE_RED_PACKET_GRID;
                            }
                        }
                    }
                }
            }
        }
        // Reached for headers, footers, missing data or unmapped bean flags; the library then
        // serves these with its default layout and convert.
        return super.getItemViewType(position);
    }

    /**
     * Marks every custom type as fixed except the two grid card types, TYPE_GOOD_GRID and
     * TYPE_RED_PACKET_GRID, which fall through to the library's default answer.
     */
    @Override
    public boolean isFixedViewType(int viewType) {
        if(viewType==TYPE_RED_PACKET_LINEAR
          ||viewType==TYPE_TITLE
          ||viewType==TYPE_GOOD_LIN
          ||viewType==TYPE_GG
          ||viewType==TYPE_PICS)
        {
            return true;
        }
        return super.isFixedViewType(viewType);
    }

    /**
     * Inflates each custom layout with a null parent and attachToRoot false, so the layout_
     * attributes on each layout's root are not applied. Plain goods rows use BaseViewHolder and
     * look views up by id at bind time; the other types use holders that cache their views in
     * fields.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GOOD_LIN:
                return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.taoui_item_good_lin, null, false));
            case TYPE_GOOD_GRID:
                return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.taoui_item_good_grid, null, false));
            case TYPE_RED_PACKET_LINEAR:
                return new RedPacketLinearHolder(LayoutInflater.from(mContext).inflate(R.layout.taoui_item_good_red_l, null, false));
            case TYPE_RED_PACKET_GRID:
                return new RedPacketGridHolder(LayoutInflater.from(mContext).inflate(R.layout.taoui_item_good_red_g, null, false));
            case TYPE_TITLE:
                return new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.taoui_floor_item_title, null, false));
            case TYPE_PICS:
                return new PicsHolder(LayoutInflater.from(mContext).inflate(R.layout.taoui_item_good_pics, null, false));
            case TYPE_GG:
                return new GGHolder(LayoutInflater.from(mContext).inflate(R.layout.taoui_item_good_goods, null, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Dispatches on the holder's type, computing the data index the same way getItemViewType did;
     * each cast matches the holder class created for that type in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_GOOD_LIN:
                bindLinearItem(holder, getItem(position-getHeaderLayoutCount()));
                break;
            case TYPE_GOOD_GRID:
                bindGridItem(holder, getItem(position-getHeaderLayoutCount()));
                break;
            case TYPE_RED_PACKET_LINEAR:
                bindRedPacketLinear((RedPacketLinearHolder)holder,getItem( position-getHeaderLayoutCount()));
                break;
            case TYPE_RED_PACKET_GRID:
                bindRedPacketGrid((RedPacketGridHolder) holder,getItem((position-getHeaderLayoutCount())));
                break;
            case TYPE_TITLE:
                bindTitle((TitleHolder) holder,getItem(position-getHeaderLayoutCount()));
                break;
            case TYPE_PICS:
                bindPics((PicsHolder) holder,getItem(position-getHeaderLayoutCount()));
                break;
            case TYPE_GG:
                bindAlbum((GGHolder) holder,getItem((position-getHeaderLayoutCount())));
                break;
            // Headers, footers and the default-layout rows go to the library, which calls convert
            // for data rows of that type.
            default:
                super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Used only for rows served by the default layout: a bean whose getType() is 0 is bound as a
     * grid card, any other value as a linear card.
     */
    @Override
    public void convert(BaseViewHolder holder, final GoodsBean item) {
        if(item.getType()==0){
            bindGridItem(holder,item);
        }else{
            bindLinearItem(holder,item);
        }
    }

    /**
     * Fills an album block: a background picture or its absence decides the colour scheme,
     * album_type 1 shows tip chips instead of the subtitle and the "all" link, and the nested list
     * of goods gets a layout chosen by album_type and item count. A new SubGoodsAdapter is made on
     * every bind, so nothing from a recycled row's inner list carries over.
     */
    private void bindAlbum(final GGHolder holder, final GoodsBean item) {
        final GoodsBean.AlbumBean album = item.album;
        // type stays 0 when there is no background picture and becomes 1 when there is one; it
        // later decides the tip chip colours.
        int type=0;
        Drawable drawable;
        // Without a background picture the texts take dark and light colours and the arrow uses
        // the regular drawable; with one, all three texts turn white over the picture.
        if(TextUtils.isEmpty(album.back_pic)){
            holder.bgImage.setVisibility(View.GONE);
            holder.titleText.setTextColor(mContext.getResources().getColor(R.color.taoui_text_dark));
            holder.subTitleText.setTextColor(mContext.getResources().getColor(R.color.taoui_text_light));
            holder.allText.setTextColor(mContext.getResources().getColor(R.color.taoui_text_light));
            drawable = mContext.getResources().getDrawable(R.drawable.taoui_sign_btn_right_arrow);
        }else{
            type=1;
            holder.bgImage.setVisibility(View.VISIBLE);
            // When the picture reports both a positive width and height, the ratio "h,w:h" lets
            // ConstraintLayout derive the height from the width; a 750x300 picture gives
            // "h,750:300". Otherwise the layout's own ratio is kept.
            int[] picWidthHeight = MathUtils.getPicWidthHeight(album.back_pic);
            if(picWidthHeight[0]>0&&picWidthHeight[1]>0) {
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) holder.bgImage.getLayoutParams();
                layoutParams1.dimensionRatio = "h," + picWidthHeight[0]+ ":" + picWidthHeight[1];
                holder.bgImage.setLayoutParams(layoutParams1);
            }
            ImageLoader.loadImage(mContext, album.back_pic, R.drawable.taoui_bg_default_iv_translute, holder.bgImage);
            holder.titleText.setTextColor(mContext.getResources().getColor(R.color.taoui_white));
            holder.subTitleText.setTextColor(mContext.getResources().getColor(R.color.taoui_white));
            holder.allText.setTextColor(mContext.getResources().getColor(R.color.taoui_white));
            drawable = mContext.getResources().getDrawable(R.drawable.taoui_ic_arrow_white);
        }
        // The arrow is sized from 10dp: at density 3, i is 30 and the bounds are 15*30/27 = 16
        // (integer division) by 30px. setCompoundDrawables needs these bounds set, or the drawable
        // would have no size.
        int i = ImageLoader.dp2px(AppManager.getApplication(),10.0F);
        drawable.setBounds(0,0,15*i/27,i);//i越大图片越大
        holder.allText.setCompoundDrawables(null,null,drawable,null);
        // The title icon is hidden when absent so a recycled row does not keep an earlier album's
        // icon.
        if(TextUtils.isEmpty(album.title_icon)){
            holder.iconImage.setVisibility(View.GONE);
        }else {
            holder.iconImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext,album.title_icon,R.drawable.taoui_bg_default_iv_translute, holder.iconImage);
        }
        holder.titleText.setText(album.title);
        // album_type 1 never shows a subtitle; other album types show it only when it is
        // non-empty.
        if(album.album_type==1||TextUtils.isEmpty(album.sub_title)){
            holder.subTitleText.setVisibility(View.GONE);
        }else {
            holder.subTitleText.setText(album.sub_title);
            holder.subTitleText.setVisibility(View.VISIBLE);
        }
        // For album_type 1 the tips are rebuilt as chips in the flexbox; with no tips the tip area
        // is hidden. Either way the "all" text is hidden for this album type and shown for the
        // others.
        if(album.album_type==1){
            List<String> tip_list = album.tip_list;
            if(tip_list!=null&&tip_list.size()>0){
                holder.maxView.setVisibility(View.VISIBLE);
                holder.flexLayout.setVisibility(View.VISIBLE);
                // The flexbox is cleared first because the holder may be recycled from another
                // album whose chips would otherwise stay.
                holder.flexLayout.removeAllViews();
                for (int i1 = 0; i1 < album.tip_list.size(); i1++) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.taoui_item_album_tip, null, false);
                    TextView viewById = inflate.findViewById(R.id.tv_tip);
                    // Over a background picture every chip is red text on a white rounded shape;
                    // without one the text is white and the backgrounds cycle through three
                    // drawables.
                    if(type!=0){
                        viewById.setTextColor(mContext.getResources().getColor(R.color.taoui_text_red));
                        viewById.setBackgroundResource(R.drawable.taoui_white_r3);
                    }else{
                        viewById.setTextColor(mContext.getResources().getColor(R.color.taoui_white));
                        // Index modulo 3 picks the chip background, so tips 0, 3, 6 share the
                        // first drawable, 1, 4, 7 the second and 2, 5, 8 the third.
                        if(i1%3==0){
                            viewById.setBackgroundResource(R.drawable.taoui_bg_album_tip_1);
                        }else if(i1%3==1){
                            viewById.setBackgroundResource(R.drawable.taoui_bg_album_tip_2);
                        }else {
                            viewById.setBackgroundResource(R.drawable.taoui_bg_album_tip_3);
                        }
                    }
                    viewById.setText(album.tip_list.get(i1));
                    holder.flexLayout.addView(inflate);
                }
            }else {
                holder.maxView.setVisibility(View.GONE);
                holder.flexLayout.setVisibility(View.GONE);
            }
            holder.allText.setVisibility(View.GONE);
        }else {
            holder.maxView.setVisibility(View.GONE);
            holder.flexLayout.setVisibility(View.GONE);
            holder.allText.setVisibility(View.VISIBLE);
        }
        final SubGoodsAdapter adapter = new SubGoodsAdapter(mContext,album,album.album_type);
        // album_type 3 stacks goods in one column; otherwise more than three goods scroll
        // horizontally and three or fewer fill a three-column grid.
        if(album.album_type==3) {
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        }else if(album.item_list.size()>3){
            // The SubAdapterScrollRunnable is posted with a 100ms delay, so it runs after this
            // bind, including the clearOnScrollListeners call below, has finished.
            holder.recyclerView.postDelayed(new SubAdapterScrollRunnable(this, adapter, holder), 100L);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }else {
            // Three or fewer goods sit in fixed grid cells, so the adapter is given an item width
            // of 0 instead of the value used for the horizontal list.
            adapter.setItemWidth(0);
            holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        // The goods' titles are shown only when need_title is exactly 1.
        adapter.setShowTitle(album.need_title == 1);
        adapter.setItemOnClickListener(new AlbumClickListener(this, item, holder));
        holder.recyclerView.setAdapter(adapter);
        // Runs synchronously after the adapter is set, removing scroll listeners left by an
        // earlier bind of this recycled row; anything the delayed runnable adds 100ms later is not
        // removed by this call.
        holder.recyclerView.clearOnScrollListeners();
        // Taps on the block itself and taps on single goods (AlbumClickListener above) go to
        // different listeners, both given the bean and the holder.
        holder.itemView.setOnClickListener(new GoodsItemClickListener2(this, album,item,holder));
    }



    /**
     * Picture window rows: the column count comes from the window's show_style, and the grid is
     * filled in a posted runnable once the RecyclerView has gone through layout.
     */
    private void bindPics(final PicsHolder holder, GoodsBean goodsBean) {
        final WindowsBean window = goodsBean.window;
        // GridLayoutManager throws IllegalArgumentException for a span count below 1, so
        // show_style must be at least 1.
        final GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,window.show_style);
        holder.picsRecycler.setLayoutManager(gridLayoutManager);
        holder.picsRecycler.post(new WindowPicsRunnable(this, window, holder, goodsBean));
    }

    /**
     * Binds a linear red-packet card from the bean's text fields; prices are shown as given, and
     * only the strike-through old price depends on comparing them as numbers.
     */
    private void bindRedPacketLinear(RedPacketLinearHolder holder, GoodsBean bean) {
        ImageLoader.loadImage(mContext, bean.pic_url, R.drawable.taoui_bg_default_iv_translute, holder.picImage);
        // With no subtitle the title gets both lines of the text area; with a subtitle it is cut
        // to one line so the subtitle fits below.
        if (TextUtils.isEmpty(bean.sub_title)) {
            holder.titleText.setLines(2);
            holder.titleText.setMaxLines(2);
            holder.subTitleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setLines(1);
            holder.titleText.setMaxLines(1);
            holder.subTitleText.setVisibility(View.VISIBLE);
            holder.subTitleText.setText(bean.sub_title);
        }
        holder.titleText.setText(bean.front_title);
        holder.redText.setText(bean.tlj_txt);
        holder.priceText.setText(bean.after_rebate_price);
        // The old price is drawn struck through and prefixed with a currency sign before its
        // visibility is decided.
        holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.oldPriceText.setText("¥" + bean.price);
        // The old price is shown only when price parses higher than after_rebate_price, e.g.
        // "59.9" against "39.9". If either value fails to parse, the catch leaves the visibility
        // as the recycled view last had it.
        try {
            if (Float.parseFloat(bean.price) > Float.parseFloat(bean.after_rebate_price)) {
                holder.oldPriceText.setVisibility(View.VISIBLE);
            } else {
                holder.oldPriceText.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        holder.sellText.setText(bean.volume_txt);
        // The platform icon comes from GoodsUtils.getSellerTypeImg for the bean.
        holder.platformImage.setImageResource(GoodsUtils.getSellerTypeImg(bean));
        // An empty volume_txt hides the whole sales row, icon included, rather than showing a
        // blank label.
        if (TextUtils.isEmpty(bean.volume_txt)) {
            holder.sellLayout.setVisibility(View.GONE);
        } else {
            holder.sellLayout.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new RedPacketClickListener2(this, holder));
    }

    /**
     * Same steps as bindRedPacketLinear on the grid holder; the two differ only in holder class
     * and in the click listener attached.
     */
    private void bindRedPacketGrid(RedPacketGridHolder holder, GoodsBean bean) {
        ImageLoader.loadImage(mContext, bean.pic_url, R.drawable.taoui_bg_default_iv_translute, holder.picImage);
        if (TextUtils.isEmpty(bean.sub_title)) {
            holder.titleText.setLines(2);
            holder.titleText.setMaxLines(2);
            holder.subTitleText.setVisibility(View.GONE);
        } else {
            holder.titleText.setLines(1);
            holder.titleText.setMaxLines(1);
            holder.subTitleText.setVisibility(View.VISIBLE);
            holder.subTitleText.setText(bean.sub_title);
        }
        holder.titleText.setText(bean.front_title);
        holder.redText.setText(bean.tlj_txt);
        holder.priceText.setText(bean.after_rebate_price);
        holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.oldPriceText.setText("¥" + bean.price);
        try {
            if (Float.parseFloat(bean.price) > Float.parseFloat(bean.after_rebate_price)) {
                holder.oldPriceText.setVisibility(View.VISIBLE);
            } else {
                holder.oldPriceText.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        holder.sellText.setText(bean.volume_txt);
        holder.platformImage.setImageResource(GoodsUtils.getSellerTypeImg(bean));
        if (TextUtils.isEmpty(bean.volume_txt)) {
            holder.sellLayout.setVisibility(View.GONE);
        } else {
            holder.sellLayout.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new RedPacketClickListener(this, holder));
    }

    /**
     * Holder for linear red-packet cards, caching view lookups once at creation; it reads the same
     * ids as RedPacketGridHolder from its own layout.
     */
    public class RedPacketLinearHolder extends BaseViewHolder {
        public ImageView picImage;
        public TextView titleText;
        public TextView subTitleText;
        public TextView redText;
        public View sellLayout;
        public ImageView platformImage;
        public TextView sellText;
        public TextView priceText;
        public TextView oldPriceText;

        public RedPacketLinearHolder(View itemView) {
            super(itemView);
            picImage=itemView.findViewById(R.id.iv_pic);
            titleText=itemView.findViewById(R.id.tv_title);
            subTitleText=itemView.findViewById(R.id.tv_sub_title);
            redText=itemView.findViewById(R.id.tv_red);
            sellLayout=itemView.findViewById(R.id.lin_sell);
            platformImage=itemView.findViewById(R.id.iv_platform);
            sellText=itemView.findViewById(R.id.tv_sell);
            priceText=itemView.findViewById(R.id.tv_price);
            oldPriceText=itemView.findViewById(R.id.tv_price_old);
        }
    }

    /**
     * Holder for grid red-packet cards with the same fields and ids as the linear one, inflated
     * from the grid layout.
     */
    public class RedPacketGridHolder extends BaseViewHolder {
        public ImageView picImage;
        public TextView titleText;
        public TextView subTitleText;
        public TextView redText;
        public TextView sellText;
        public View sellLayout;
        public ImageView platformImage;
        public TextView priceText;
        public TextView oldPriceText;

        public RedPacketGridHolder(View itemView) {
            super(itemView);
            picImage=itemView.findViewById(R.id.iv_pic);
            titleText=itemView.findViewById(R.id.tv_title);
            subTitleText=itemView.findViewById(R.id.tv_sub_title);
            redText=itemView.findViewById(R.id.tv_red);
            sellText=itemView.findViewById(R.id.tv_sell);
            sellLayout=itemView.findViewById(R.id.lin_sell);
            platformImage=itemView.findViewById(R.id.iv_platform);
            priceText=itemView.findViewById(R.id.tv_price);
            oldPriceText=itemView.findViewById(R.id.tv_price_old);
        }
    }

    /**
     * Holder for section titles: a picture title, a text title and two side images that act as
     * coloured bars beside the text.
     */
    public class TitleHolder extends BaseViewHolder {
        public ImageView titleImage;
        public TextView titleText;
        public ImageView leftImage;
        public ImageView rightImage;

        public TitleHolder(View itemView) {
            super(itemView);
            titleImage=itemView.findViewById(R.id.iv);
            titleText=itemView.findViewById(R.id.tv);
            leftImage=itemView.findViewById(R.id.ll);
            rightImage=itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Holders that add no cached views of their own; they behave like BaseViewHolder.
     */
    public class GoodGridHolder extends BaseViewHolder {

        public GoodGridHolder(View itemView) {
            super(itemView);
        }
    }

    public class GoodLinHolder extends BaseViewHolder {
        public GoodLinHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for album blocks; besides caching views it reports which goods of the nested list are
     * on screen.
     */
    public class GGHolder extends BaseViewHolder {
        public ImageView bgImage;
        public ImageView iconImage;
        public TextView titleText;
        public TextView subTitleText;
        public TextView allText;
        public View maxView;
        public FlexboxLayout flexLayout;
        public RecyclerView recyclerView;
        public GGHolder(View itemView) {
            super(itemView);
            bgImage=itemView.findViewById(R.id.iv_bg);
            iconImage=itemView.findViewById(R.id.iv_icon);
            titleText=itemView.findViewById(R.id.tv_title);
            subTitleText=itemView.findViewById(R.id.tv_sub_title);
            maxView=itemView.findViewById(R.id.max);
            flexLayout=itemView.findViewById(R.id.flex);
            recyclerView=itemView.findViewById(R.id.recycler_gg);
            allText=itemView.findViewById(R.id.tv_all);
        }

        // Reports an exposure event once for each visible album good.
        public void trackExposure(GoodsBean item) {
            // Any failure in here, such as a layout manager that is not a LinearLayoutManager or a
            // missing adapter, is caught and simply ends reporting for this call.
            try {
                // GridLayoutManager extends LinearLayoutManager, so this cast covers both layouts
                // bindAlbum may set.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                SubGoodsAdapter adapter = (SubGoodsAdapter) recyclerView.getAdapter();
                // Before layout, or with nothing visible, the manager reports -1 and nothing is
                // sent.
                if (first == -1 || last == -1) {
                    return;
                }
                // The visible range is clamped to the adapter's list; with 4 goods and a reported
                // range of 2 to 5, last becomes 3 and goods 2 and 3 are reported.
                first = first < 0 ? 0 : first;
                last = last >= adapter.getItems().size() ? adapter.getItems().size() - 1 : last;
                // An empty goods list makes last negative after clamping, and this check stops the
                // loop from reading any item.
                if (last < 0 || adapter.getItems().size() <= 0) {
                    return;
                }
                for (int i = first; i <= last; i++) {
                    GoodsBean.AlbumGoodBean goodsBean = (GoodsBean.AlbumGoodBean) adapter.getItems().get(i);
                    // Set.add returns false for a key already present, so a good scrolled into
                    // view again is not reported twice.
                    if (GoodsAdapter.this.exposedKeys.add("mall_good_" + goodsBean.tb_item_id)) {
                        // The header takes the fixed page name "home" and the first two event
                        // fields; eventPage and eventSpm3 are not used here.
                        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("home",
                                GoodsAdapter.this.eventSpm1, "0",
                                GoodsAdapter.this.eventSpm2, "1");
                        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
                        // Positions are 1-based, so the list's first good is reported as "1".
                        params.position = String.valueOf(i + 1);
                        // Every event from one album carries that album bean's special_id.
                        params.mallid = item.special_id;
                        PostEventUtils.EventItem item1 = new PostEventUtils.EventItem(header, "mall", params);
                        item1.extra = goodsBean.extra;
                        PostEventUtils.addEvent(GoodsAdapter.this.mContext, item1);
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Takes effect on the next bind of each grid card; already bound cards keep their margins
     * until rebound.
     */
    public void setGridMargins(boolean gridMargins){
        this.gridMargins=gridMargins;
    }

    /**
     * Like setGridMargins, only cards bound after the call pick up the new mode.
     */
    public void setBalanceMode(boolean balanceMode){
        this.balanceMode=balanceMode;
    }

    /**
     * Binds a grid goods card: optional column margins, background, the title with an optional
     * "new" image, the picture, then either the shop-wide price layout for show_type 2 or the
     * price area chosen by campaign_type, and finally the click listener.
     */
    private void bindGridItem(BaseViewHolder holder, GoodsBean bean) {
        View gridRoot = holder.getView(R.id.grid_root);
        // Even data indices get 10dp left and 4dp right margins, odd ones the reverse; with one
        // header, layout position 3 is data index 2 and gets the left-column margins. The parity
        // tracks the column only while every earlier data item is a two-up grid cell.
        if (gridMargins) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) gridRoot.getLayoutParams();
            if ((holder.getLayoutPosition() - getHeaderLayoutCount()) % 2 == 0) {
                params.leftMargin = ImageLoader.dp2px(mContext, 10.0F);
                params.rightMargin = ImageLoader.dp2px(mContext, 4.0F);
            } else {
                params.leftMargin = ImageLoader.dp2px(mContext, 4.0F);
                params.rightMargin = ImageLoader.dp2px(mContext, 10.0F);
            }
            gridRoot.setLayoutParams(params);
        }
        // Loaded once from UserDataManager; when it has none, an empty instance is used, so the
        // mask helpers below never dereference null.
        if (promotionRes == null) {
            promotionRes = UserDataManager.getInstance().getPromotionRes();
            if (promotionRes == null) {
                promotionRes = new IndexBean.PromotionRes();
            }
        }
        // Both branches set the background so a recycled card never keeps the other setting.
        if(hasItemBackground){
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.taoui_bg));
        }else {
            holder.itemView.setBackgroundResource(0);
        }
        // shopType is prefixed to prices in the zero-price block and in balance mode.
        String shopType = GoodsUtils.getShopType(bean);
        // An empty volume_txt both hides the sales texts and decides the sales-row visibility
        // below.
        boolean isBookType = TextUtils.isEmpty(bean.volume_txt);
        float couponMoney = 0;
        float tlj_per_face = 0;
        float rebate_money = 0;
        float zk_final_price = 0;
        float after_rebate_price = 0;
        float reserve_price = 0;
        float discount_price = 0;
        // Each amount is parsed on its own and stays 0 when its string is null or not a number;
        // "12.5" gives 12.5f and "" gives 0. The numeric values only drive comparisons, while the
        // displayed texts come from the original strings.
        try {
            couponMoney = Float.valueOf(bean.coupon_money);
        } catch (Exception ignored) {
        }
        try {
            tlj_per_face = Float.valueOf(bean.tlj_per_face);
        } catch (Exception ignored) {
        }
        try {
            rebate_money = Float.valueOf(bean.rebate_money);
        } catch (Exception ignored) {
        }
        try {
            zk_final_price = Float.valueOf(bean.zk_final_price);
        } catch (Exception ignored) {
        }
        try {
            after_rebate_price = Float.valueOf(bean.after_rebate_price);
        } catch (Exception ignored) {
        }
        try {
            reserve_price = Float.valueOf(bean.reserve_price);
        } catch (Exception ignored) {
        }
        try {
            discount_price = Float.valueOf(bean.discount_price);
        } catch (Exception ignored) {
        }

        // This method also runs on the default layout, where the linear root may exist; it is
        // hidden only when present, so layouts without it work too.
        holder.getView(R.id.grid_root).setVisibility( View.VISIBLE);
        View viewById1 = holder.getView(R.id.linear_root);
        if (viewById1 != null) {
            viewById1.setVisibility ( View.GONE);
        }
        // The image frame is sized to itemImageHeight on every bind, so all grid cards share one
        // picture height.
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) holder.getView(R.id.root_goods_iv).getLayoutParams();
        ll.height = itemImageHeight;
        holder.getView(R.id.root_goods_iv).setLayoutParams(ll);
        holder.setText(R.id.item_goods_title, bean.front_title);
        // The first character of the string is a placeholder that the FireImageSpan replaces with
        // the "new" picture, covering range 0 to 1; without the flag the plain title is used.
        SpannableString spanText = new SpannableString("图 " + bean.front_title);
        if ("1".equals(bean.is_new)) {
            int drawable = R.drawable.taoui_goods_new;
            spanText.setSpan(new FireImageSpan(mContext, drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.item_goods_title, spanText);
        } else {
            holder.setText(R.id.item_goods_title, bean.front_title);
        }
        // Title lines follow the subtitle as in the red-packet cards: two lines alone, one line
        // when a subtitle is shown.
        if (TextUtils.isEmpty(bean.sub_title)) {
            ((TextView) holder.getView(R.id.item_goods_title)).setLines(2);
            ((TextView) holder.getView(R.id.item_goods_title)).setMaxLines(2);
            holder.getView(R.id.item_goods_sub_title).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.item_goods_title)).setLines(1);
            ((TextView) holder.getView(R.id.item_goods_title)).setMaxLines(1);
            holder.getView(R.id.item_goods_sub_title).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.item_goods_sub_title)).setText(bean.sub_title);
        }
        if (!TextUtils.isEmpty(bean.pic_url) && bean.pic_url.contains("http")) {
            ImageLoader.loadImage(context, bean.pic_url, R.drawable.taoui_bg_default_iv, (ImageView) holder.getView(R.id.item_goods_url));
        } else {
            ImageLoader.loadImage(context, ("https:" + bean.pic_url), R.drawable.taoui_bg_default_iv, (ImageView) holder.getView(R.id.item_goods_url));
        }
        // show_type 2 shows a shop-wide row with min_price and hides the normal price, promotion
        // and zero-price areas; the subtitle view is made visible and filled even if it was hidden
        // above.
        if (bean.show_type == 2) {
            holder.getView(R.id.item_goods_sub_title).setVisibility( View.VISIBLE);
            holder.getView(R.id.lin_zc_2).setVisibility(View.VISIBLE);
            holder.getView(R.id.lin_price_2).setVisibility(View.GONE);
            holder.getView(R.id.lin_hd_2).setVisibility(View.GONE);
            holder.getView(R.id.con_zero_sale).setVisibility(View.GONE);
            ((TextView) holder.getView(R.id.tv_zc_price_2)).setText(("全场" + bean.min_price + "元起"));
            ((TextView) holder.getView(R.id.tv_zc_sell_2)).setText((bean.volume_txt));
            if (isBookType) {
                ((TextView) holder.getView(R.id.tv_zc_sell_2)).setVisibility( View.GONE);
            } else {
                ((TextView) holder.getView(R.id.tv_zc_sell_2)).setVisibility( View.VISIBLE);
            }
            ((TextView) holder.getView(R.id.item_goods_sub_title)).setText((bean.sub_title));
            // An empty type matches none of the four campaign cases, so no campaign picture URL is
            // chosen for the mask.
            bindCampaignTwoPicMask(holder, "");
        } else {
            // The price is formatted by Util.changTVsize and the previous price gets a currency
            // sign; whether that previous price shows is decided next.
            holder.getView(R.id.lin_zc_2).setVisibility( View.GONE);
            ((TextView) holder.getView(R.id.tv_price_2)).setText((Util.changTVsize(bean.after_rebate_price)));
            ((TextView) holder.getView(R.id.tv_zk_price_2)).setText(("¥" + bean.zk_final_price));
            holder.setText(R.id.tv_y_2, ("¥"));
            // The struck price prefers zk_final_price, then reserve_price, whichever exceeds the
            // final price: after 39 and zk 59 shows "¥59"; after 39, zk 39 and reserve 69 shows
            // "¥69"; if neither is higher it is hidden.
            if (zk_final_price > after_rebate_price) {
                holder.getView(R.id.tv_zk_price_2).setVisibility( View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_zk_price_2)).setText(("¥" + bean.zk_final_price));
            } else if (reserve_price > after_rebate_price) {
                holder.getView(R.id.tv_zk_price_2).setVisibility( View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_zk_price_2)).setText(("¥" + bean.reserve_price));
            } else {
                holder.getView(R.id.tv_zk_price_2).setVisibility( View.GONE);
            }
            TextView tv_sell = holder.getView(R.id.tv_sell_2);
            View lin_sell = holder.getView(R.id.lin_sell);
            ImageView iv_platform = holder.getView(R.id.iv_platform);
            View v_s_c = holder.getView(R.id.v_s_c);
            tv_sell.setText ((bean.volume_txt));
            iv_platform.setImageResource (GoodsUtils.getSellerTypeImg(bean));
            // With sales text present, SellLayoutRunnable is posted on v_s_c so it runs after the
            // row has been laid out.
            if (isBookType) {
                lin_sell.setVisibility( View.GONE);
            } else {
                lin_sell.setVisibility( View.VISIBLE);
                v_s_c.post(new SellLayoutRunnable(this, v_s_c,lin_sell));
            }
            // A null campaign_type is treated as "", which matches no campaign.
            String campaignType = bean.campaign_type == null ? "" : bean.campaign_type;
            // The mask is set before the switch for every campaign type; types other than 1 to 4
            // select no campaign picture.
            bindCampaignTwoPicMask(holder, campaignType);
            switch (campaignType) {
                // Campaign 4 shows the normal price and promotion rows but replaces coupon,
                // discount and subsidy with the total-coupon label.
                case "4":
                    holder.getView(R.id.lin_price_2).setVisibility( View.VISIBLE);
                    holder.getView(R.id.lin_hd_2).setVisibility( View.VISIBLE);
                    holder.getView(R.id.con_zero_sale).setVisibility( View.GONE);
                    holder.getView(R.id.lin_coupon_2).setVisibility( View.GONE);
                    holder.getView(R.id.tv_discount_2).setVisibility( View.GONE);
                    holder.getView(R.id.tv_subsidy_2).setVisibility(View.GONE);
                    holder.getView(R.id.lin_tlj_2).setVisibility( View.VISIBLE);
                    holder.setText(R.id.tv_tlj_2, (bean.total_coupon_money + "元"));
                    break;
                // Campaign 3 hides the normal price and promotion rows and shows the zero-price
                // block with a stock limit and the original price.
                case "3":
                    holder.getView(R.id.lin_price_2).setVisibility( View.GONE);
                    holder.getView(R.id.lin_hd_2).setVisibility( View.GONE);
                    holder.getView(R.id.con_zero_sale).setVisibility( View.VISIBLE);
                    // As with the title, the leading placeholder character is covered by an image
                    // span, here the red fire picture.
                    SpannableString totalNum = new SpannableString("图 仅限" + bean.tlj_total_num + "件");
                    totalNum.setSpan(new FireImageSpan(mContext, R.drawable.taoui_ic_fire_red), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_total_num, totalNum);
                    holder.setText(R.id.tv_0_price1, (shopType + "¥"));
                    holder.setText(R.id.tv_0_price2, (bean.zk_final_price));
                    String text;
                    // The label comes from promotionRes when it has non-empty text; otherwise a
                    // built-in default string is used.
                    if (promotionRes == null || TextUtils.isEmpty(promotionRes.free_item_text)) {
                        text = "0元秒杀";
                    } else {
                        text = promotionRes.free_item_text;
                    }
                    holder.setText(R.id.tv_free_text, (text));
                    break;
                // Campaign types other than 3 and 4, and campaign_type null or empty, use the
                // normal price row with either the balance or the coupon layout.
                default:
                    holder.getView(R.id.lin_price_2).setVisibility( View.VISIBLE);
                    holder.getView(R.id.con_zero_sale).setVisibility( View.GONE);
                    holder.getView(R.id.lin_tlj_2).setVisibility( View.GONE);
                    // Balance mode shows the balance deduction, hides the promotion row and the
                    // sales row, and adds the second subsidy label only when rebate_money is above
                    // 0.
                    if (balanceMode) {
                        holder.getView(R.id.lin_balance_2).setVisibility( View.VISIBLE);
                        holder.setText(R.id.tv_balance_2, ("余额抵" + bean.discount_price + "元"));
                        holder.getView(R.id.lin_hd_2).setVisibility( View.GONE);
                        if (rebate_money > 0) {
                            holder.getView(R.id.tv_balance_subsidy_2).setVisibility( View.VISIBLE);
                            holder.setText(R.id.tv_balance_subsidy_2, ("下单再补" + bean.rebate_money + "元"));
                        } else {
                            holder.getView(R.id.tv_balance_subsidy_2).setVisibility( View.GONE);
                        }
                        // Balance mode overwrites the price prefix and the struck-price text set
                        // earlier, and the struck text gains the shopType prefix; the struck
                        // price's visibility from the comparison above is kept.
                        holder.setText(R.id.tv_y_2, ("兑换价¥"));
                        ((TextView) holder.getView(R.id.tv_zk_price_2)).setText((shopType + "¥" + bean.zk_final_price));
                        lin_sell.setVisibility( View.GONE);
                    } else {
                        holder.getView(R.id.lin_hd_2).setVisibility( View.VISIBLE);
                        holder.getView(R.id.lin_balance_2).setVisibility( View.GONE);
                        // A coupon shows when either coupon_money or tlj_per_face parses above 0;
                        // otherwise discount_value is shown if present, and neither appears when
                        // both are missing.
                        if (couponMoney > 0 || tlj_per_face > 0) {
                            holder.getView(R.id.lin_coupon_2).setVisibility( View.VISIBLE);
                            holder.getView(R.id.tv_discount_2).setVisibility( View.GONE);
                            holder.setText(R.id.tv_coupon_2, (bean.total_coupon_money + "元"));
                        } else {
                            holder.getView(R.id.lin_coupon_2).setVisibility( View.GONE);
                            if (!TextUtils.isEmpty(bean.discount_value)) {
                                holder.getView(R.id.tv_discount_2).setVisibility( View.VISIBLE);
                                holder.setText(R.id.tv_discount_2, (bean.discount_value));
                            } else {
                                holder.getView(R.id.tv_discount_2).setVisibility( View.GONE);
                            }
                        }
                        // The subsidy label appears only for a positive rebate_money; unparseable
                        // values count as 0 and hide it.
                        if (rebate_money > 0) {
                            holder.getView(R.id.tv_subsidy_2).setVisibility( View.VISIBLE);
                            holder.setText(R.id.tv_subsidy_2, ("补贴¥" + bean.rebate_money));
                        } else {
                            holder.getView(R.id.tv_subsidy_2).setVisibility( View.GONE);
                        }
                    }
                    break;
            }
        }
        // The listener receives the holder, not the bean.
        holder.itemView.setOnClickListener(new GridItemClickListener(this,holder));
    }

    /**
     * Binds a linear goods card along the same path as bindGridItem, with linear view ids, the
     * special-header frame and bindCampaignMask, and with the struck-price decision made inside
     * the default campaign case.
     */
    private void bindLinearItem(BaseViewHolder holder, GoodsBean bean) {
        if (promotionRes == null) {
            promotionRes = UserDataManager.getInstance().getPromotionRes();
            if (promotionRes == null) {
                promotionRes = new IndexBean.PromotionRes();
            }
        }
        if(hasItemBackground){
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.taoui_bg));
        }else {
            holder.itemView.setBackgroundResource(0);
        }
        String shopType = GoodsUtils.getShopType(bean);
        // As in the grid binder, an empty volume_txt hides the sales texts.
        boolean isReturnTagPrice=TextUtils.isEmpty(bean.volume_txt);
        float couponMoney = 0;
        float tlj_per_face = 0;
        float rebate_money = 0;
        float zk_final_price=0;
        float after_rebate_price=0;
        float reserve_price=0;
        float discount_price=0;
        try {
            couponMoney = Float.valueOf(bean.coupon_money);
        } catch (Exception ignored) {
        }
        try {
            tlj_per_face = Float.valueOf(bean.tlj_per_face);
        } catch (Exception ignored) {
        }
        try {
            rebate_money = Float.valueOf(bean.rebate_money);
        } catch (Exception ignored) {
        }
        try {
            zk_final_price = Float.valueOf(bean.zk_final_price);
        } catch (Exception ignored) {
        }
        try {
            after_rebate_price = Float.valueOf(bean.after_rebate_price);
        } catch (Exception ignored) {
        }
        try {
            reserve_price = Float.valueOf(bean.reserve_price);
        } catch (Exception e) {

        }
        try {
            discount_price = Float.valueOf(bean.discount_price);
        } catch (Exception e) {

        }

        // The first data row under the headers gets a 2dp padding with a red-stroked frame, and
        // every other row zero padding with another background; both branches run so recycled rows
        // are reset. Without hasSpecialHeader the root's padding and background are left as they
        // are.
        View linear_root = holder.getView(R.id.linear_root);
        if(hasSpecialHeader) {
            if (holder.getAdapterPosition() - getHeaderLayoutCount() == 0) {
                int padding = ImageLoader.dp2px(mContext, 2.0F);
                linear_root.setPadding(padding, padding, padding, padding);
                linear_root.setBackgroundResource(R.drawable.taoui_white_r6_red_stroke);
            } else {
                linear_root.setPadding(0, 0, 0, 0);
                linear_root.setBackgroundResource(R.drawable.taoui_shop_special_header_bg);
            }
        }
        linear_root.setVisibility( View.VISIBLE);
        // As in bindGridItem, the other root is hidden only if this layout has one.
        View viewById1 = holder.getView(R.id.grid_root);
        if (viewById1 != null) {
            viewById1.setVisibility(View.GONE);
        }

        // Same placeholder-plus-image-span title as the grid card, used only when is_new is "1".
        SpannableString spanText = new SpannableString("图 " + bean.front_title);
        String is_new = bean.is_new;
        if ("1".equals(is_new)) {
            spanText.setSpan(new FireImageSpan(mContext, R.drawable.taoui_goods_new), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.item_tv_linear_title, spanText);
        } else {
            holder.setText(R.id.item_tv_linear_title, bean.front_title);
        }

        if (!TextUtils.isEmpty(bean.pic_url) && bean.pic_url.contains("http")) {
            ImageLoader.loadImage(context, bean.pic_url, R.drawable.taoui_bg_default_iv, (ImageView) holder.getView(R.id.item_linear_iv));
        } else {
            ImageLoader.loadImage(context, ("https:" + bean.pic_url), R.drawable.taoui_bg_default_iv, (ImageView) holder.getView(R.id.item_linear_iv));
        }
        if (TextUtils.isEmpty(bean.sub_title)) {
            ((TextView) holder.getView(R.id.item_tv_linear_title)).setLines(2);
            ((TextView) holder.getView(R.id.item_tv_linear_title)).setMaxLines(2);
            holder.getView(R.id.item_tv_linear_sub_title).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.item_tv_linear_title)).setLines(1);
            ((TextView) holder.getView(R.id.item_tv_linear_title)).setMaxLines(1);
            holder.getView(R.id.item_tv_linear_sub_title).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.item_tv_linear_sub_title)).setText(bean.sub_title);
        }
        // show_type 2 shows the shop-wide row and hides the detail and zero-price blocks.
        if (bean.show_type == 2) {
            holder.getView(R.id.item_tv_linear_sub_title).setVisibility( View.VISIBLE);
            holder.getView(R.id.con_detail).setVisibility( View.GONE);
            holder.getView(R.id.lin_zc).setVisibility( View.VISIBLE);
            holder.getView(R.id.con_zero_sale_lin).setVisibility( View.GONE);
            ((TextView) holder.getView(R.id.tv_zc_price)).setText(("全场" + bean.min_price + "元起"));
            ((TextView) holder.getView(R.id.tv_zc_sell)).setText((bean.volume_txt));
            if (isReturnTagPrice) {
                ((TextView) holder.getView(R.id.tv_zc_sell)).setVisibility( View.GONE);
            } else {
                ((TextView) holder.getView(R.id.tv_zc_sell)).setVisibility( View.VISIBLE);
            }
            ((TextView) holder.getView(R.id.item_tv_linear_sub_title)).setText((bean.sub_title));
            // An empty type clears campaign-picture selection; with hasSpecialHeader set the
            // helper returns without touching the mask.
            bindCampaignMask(holder, "");
        } else {
            // The final price is formatted by Util.changTVsize; the struck price is filled here
            // but its visibility is only set in the default campaign case below.
            holder.getView(R.id.lin_zc).setVisibility( View.GONE);
            ((TextView) holder.getView(R.id.tv_price)).setText((Util.changTVsize(bean.after_rebate_price)));
            ((TextView) holder.getView(R.id.tv_zk_price)).setText(("¥" + bean.zk_final_price));
            TextView tv_sell = holder.getView(R.id.tv_sell);
            View lin_sell = holder.getView(R.id.lin_sell);
            ImageView iv_platform = holder.getView(R.id.iv_platform);
            tv_sell.setText(bean.volume_txt);
            iv_platform.setImageResource(GoodsUtils.getSellerTypeImg(bean));
            if (isReturnTagPrice) {
                lin_sell.setVisibility( View.GONE);
            } else {
                lin_sell.setVisibility( View.VISIBLE);
            }
            // Both price prefixes are reset before the switch, so a row that earlier showed
            // another campaign's labels starts from the default texts.
            holder.setText(R.id.tv_zk_price_type, shopType);
            holder.setText(R.id.tv_price_type, "到手价");
            // bindCampaignMask maps null to "" itself, so the raw campaign_type can be passed
            // here.
            bindCampaignMask(holder, bean.campaign_type);
            // A null campaign_type is treated as "" here as well, as bindCampaignMask does.
            switch (bean.campaign_type == null ? "" : bean.campaign_type) {
                // Campaign 4 relabels the price prefix and shows the total-coupon label in place
                // of coupon, discount and subsidy.
                case "4":
                    holder.getView(R.id.con_detail).setVisibility( View.VISIBLE);
                    holder.getView(R.id.con_zero_sale_lin).setVisibility( View.GONE);
                    holder.setText(R.id.tv_price_type, "专享价");
                    holder.getView(R.id.lin_coupon).setVisibility( View.GONE);
                    holder.getView(R.id.tv_discount).setVisibility( View.GONE);
                    holder.getView(R.id.tv_subsidy).setVisibility( View.GONE);
                    holder.getView(R.id.lin_tlj).setVisibility( View.VISIBLE);
                    holder.setText(R.id.tv_tlj, (bean.total_coupon_money + "元"));
                    break;
                // Campaign 3 swaps the detail block for the zero-price block, using the same
                // default-label rule as the grid card.
                case "3":
                    holder.getView(R.id.con_detail).setVisibility( View.GONE);
                    holder.getView(R.id.con_zero_sale_lin).setVisibility( View.VISIBLE);
                    SpannableString totalNum = new SpannableString("图 仅限" + bean.tlj_total_num + "件");
                    totalNum.setSpan(new FireImageSpan(mContext, R.drawable.taoui_ic_fire_red), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.tv_total_num_lin, totalNum);
                    holder.setText(R.id.tv_0_price1_lin, (shopType + "¥"));
                    holder.setText(R.id.tv_0_price2_lin, (bean.zk_final_price));
                    String text;
                    if (promotionRes == null || TextUtils.isEmpty(promotionRes.free_item_text)) {
                        text = "0元秒杀";
                    } else {
                        text = promotionRes.free_item_text;
                    }
                    holder.setText(R.id.tv_free_text_lin, text);
                    break;
                // Campaign types other than 3 and 4 show the detail block, decide subsidy and
                // coupon or balance, then choose the struck price.
                default:
                    holder.getView(R.id.con_detail).setVisibility( View.VISIBLE);
                    holder.getView(R.id.con_zero_sale_lin).setVisibility( View.GONE);
                    holder.getView(R.id.lin_tlj).setVisibility( View.GONE);
                    // Both subsidy labels follow rebate_money together: shown for a positive
                    // value, both hidden otherwise.
                    if (rebate_money>0) {
                        holder.getView(R.id.tv_subsidy).setVisibility( View.VISIBLE);
                        holder.setText(R.id.tv_subsidy, ("补贴¥" + bean.rebate_money));
                        holder.getView(R.id.tv_balance_subsidy).setVisibility( View.VISIBLE);
                        holder.setText(R.id.tv_balance_subsidy, ("下单再补" + bean.rebate_money + "元"));
                    } else {
                        holder.getView(R.id.tv_subsidy).setVisibility( View.GONE);
                        holder.getView(R.id.tv_balance_subsidy).setVisibility( View.GONE);
                    }
                    // Balance mode shows the balance deduction, hides the promotion row and
                    // relabels the price prefix; otherwise the coupon-or-discount rule matches the
                    // grid card.
                    if (balanceMode) {
                        holder.getView(R.id.lin_balance).setVisibility( View.VISIBLE);
                        holder.setText(R.id.tv_balance, ("余额抵" + bean.discount_price + "元"));
                        holder.getView(R.id.lin_hd).setVisibility( View.GONE);
                        holder.setText(R.id.tv_price_type, "兑换价");
                    } else {
                        holder.getView(R.id.lin_balance).setVisibility( View.GONE);
                        holder.getView(R.id.lin_hd).setVisibility( View.VISIBLE);
                        if (couponMoney > 0 || tlj_per_face > 0) {
                            holder.getView(R.id.lin_coupon).setVisibility( View.VISIBLE);
                            holder.getView(R.id.tv_discount).setVisibility( View.GONE);
                            holder.setText(R.id.tv_coupon, (bean.total_coupon_money + "元"));
                        } else {
                            holder.getView(R.id.lin_coupon).setVisibility( View.GONE);
                            if (!TextUtils.isEmpty(bean.discount_value)) {
                                holder.getView(R.id.tv_discount).setVisibility( View.VISIBLE);
                                holder.setText(R.id.tv_discount, (bean.discount_value));
                            } else {
                                holder.getView(R.id.tv_discount).setVisibility( View.GONE);
                            }
                        }
                    }
                    // The struck price and both prefix labels appear only when zk_final_price or,
                    // failing that, reserve_price is above the final price; e.g. after 39 and zk
                    // 59 shows "¥59". Otherwise all four views are hidden.
                    if(after_rebate_price<zk_final_price){
                        holder.getView(R.id.iv_v_l).setVisibility( View.VISIBLE);
                        holder.getView(R.id.tv_zk_price).setVisibility( View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_zk_price)).setText(("¥" + bean.zk_final_price));
                        holder.getView(R.id.tv_price_type).setVisibility( View.VISIBLE);
                        holder.getView(R.id.tv_zk_price_type).setVisibility( View.VISIBLE);
                    }else if(after_rebate_price<reserve_price){
                        holder.getView(R.id.iv_v_l).setVisibility( View.VISIBLE);
                        holder.getView(R.id.tv_zk_price).setVisibility( View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_zk_price)).setText(("¥" + bean.reserve_price));
                        holder.getView(R.id.tv_price_type).setVisibility( View.VISIBLE);
                        holder.getView(R.id.tv_zk_price_type).setVisibility( View.VISIBLE);
                    }else {
                        holder.getView(R.id.iv_v_l).setVisibility( View.GONE);
                        holder.getView(R.id.tv_zk_price).setVisibility( View.GONE);
                        holder.getView(R.id.tv_price_type).setVisibility( View.GONE);
                        holder.getView(R.id.tv_zk_price_type).setVisibility( View.GONE);
                    }
                    break;
            }
        }
        // As in the grid card, the listener gets the holder.
        holder.itemView.setOnClickListener(new LinearItemClickListener(this,holder));
    }


    /**
     * Holder for picture window rows; the grid inside is set up in bindPics.
     */
    public class PicsHolder extends BaseViewHolder {
        public RecyclerView picsRecycler;
        public PicsHolder(View itemView) {
            super(itemView);
            picsRecycler=itemView.findViewById(R.id.recycler_pics);
        }
    }

    /**
     * Affects only titles bound after the call that have no title picture.
     */
    public void setTitleDark(boolean titleDark){
        this.titleDark=titleDark;
    }
    /**
     * Loads the campaign picture for grid cards into the mask view: type "1" to "4" pick one of
     * promotionRes's two-picture URLs and any other type picks none. Both branches load into the
     * mask image with 6dp rounded corners.
     */
    private void bindCampaignTwoPicMask(BaseViewHolder holder, @NonNull String type) {
        String imgUrl= "";
        switch (type){
            case "1":
                imgUrl=promotionRes.flash_sale_two_pic_url;
                break;
            case "2":
                imgUrl=promotionRes.hot_two_pic_url;
                break;
            case "3":
                imgUrl=promotionRes.free_two_pic_url;
                break;
            case "4":
                imgUrl=promotionRes.exclusive_two_pic_url;
                break;
        }
        // As for the goods picture, a URL containing "http" is loaded as is; anything else,
        // including an empty or missing URL, is given an "https:" prefix first.
        if(imgUrl!=null&&imgUrl.contains("http")) {
            ImageLoader.loadRounded(context, imgUrl, -1, ImageLoader.dp2px(context, 6.0F), (ImageView) holder.getView(R.id.item_goods_mask_url));
        }else {
            ImageLoader.loadRounded(context, ("https:" + imgUrl), -1,ImageLoader.dp2px(context, 6.0F), (ImageView) holder.getView(R.id.item_goods_mask_url));
        }
    }
    /**
     * The linear-card counterpart of bindCampaignTwoPicMask, reading promotionRes's single-picture
     * URLs into the linear mask view with 6dp corners.
     */
    private void bindCampaignMask(BaseViewHolder holder, String type) {
        // With a special header the mask view is not loaded at all, so it keeps whatever it showed
        // before.
        if(hasSpecialHeader){
            return;
        }
        String url_img="";
        // A null type is mapped to "" so the switch on a String does not throw.
        if(type==null){
            type="";
        }
        switch (type) {
            case "1":
                url_img = promotionRes.flash_sale_pic_url;
                break;
            case "2":
                url_img = promotionRes.hot_pic_url;
                break;
            case "3":
                url_img = promotionRes.free_pic_url;
                break;
            case "4":
                url_img = promotionRes.exclusive_pic_url;
                break;
        }
        if(url_img!=null&&url_img.contains("http")) {
            ImageLoader.loadRounded(context, url_img, -1,ImageLoader.dp2px(context, 6.0F), (ImageView) holder.getView(R.id.item_linear_iv_mask));
        }else {
            ImageLoader.loadRounded(context, ("https:" + url_img), -1,ImageLoader.dp2px(context, 6.0F), (ImageView) holder.getView(R.id.item_linear_iv_mask));
        }
    }

    /**
     * Shows a picture title when title_pic is set, otherwise a text title with two side bars,
     * otherwise nothing; a null bean leaves the holder as it was.
     */
    private void bindTitle(@NonNull TitleHolder holder, GoodsBean bean) {
        if(bean==null){
            return;
        }
        if(!TextUtils.isEmpty(bean.title_pic)){
            int[] picWidthHeight = MathUtils.getPicWidthHeight(bean.title_pic);
            // The picture fills the screen width with its height scaled by the picture's ratio: on
            // a 1080px screen a 750x200 picture gets 1080 * 200/750 = 288px. When the size is
            // unknown the layout's own size is kept.
            if(picWidthHeight[0]>0&&picWidthHeight[1]>0) {
                ViewGroup.LayoutParams layoutParams = holder.titleImage.getLayoutParams();
                layoutParams.width = ScreenUtils.getScreenWidth();
                layoutParams.height = (int) (layoutParams.width * ((float) picWidthHeight[1] / (float) picWidthHeight[0]));
                holder.titleImage.setLayoutParams(layoutParams);
            }
            // The text and both side bars are hidden in the picture branch so a recycled title
            // does not show both forms.
            ImageLoader.loadScaledImage(mContext,bean.title_pic,R.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_CENTER, holder.titleImage);
            holder.titleImage.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.GONE);
            holder.leftImage.setVisibility( View.GONE);
            holder.rightImage.setVisibility( View.GONE);
        }else {
            holder.titleImage.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(bean.title_text)){
                // titleDark picks the text colour and the same colour is used as the side bars'
                // background.
                if(titleDark){
                    holder.titleText.setTextColor(mContext.getResources().getColor(R.color.taoui_text_dark));
                    holder.leftImage.setBackgroundColor(mContext.getResources().getColor(R.color.taoui_text_dark));
                    holder.rightImage.setBackgroundColor(mContext.getResources().getColor(R.color.taoui_text_dark));
                }else {
                    holder.titleText.setTextColor(mContext.getResources().getColor(R.color.taoui_white));
                    holder.leftImage.setBackgroundColor(mContext.getResources().getColor(R.color.taoui_white));
                    holder.rightImage.setBackgroundColor(mContext.getResources().getColor(R.color.taoui_white));
                }
                holder.titleText.setText(bean.title_text);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.leftImage.setVisibility( View.VISIBLE);
                holder.rightImage.setVisibility( View.VISIBLE);
            }else {
                holder.titleText.setVisibility(View.GONE);
                holder.leftImage.setVisibility( View.GONE);
                holder.rightImage.setVisibility( View.GONE);
            }

        }
    }

    /**
     * Stores the four event values for later reports; rows already reported keep the values they
     * were sent with, since exposedKeys blocks repeat reports.
     */
    public void setEventParams(String eventPage, String eventSpm1,String eventSpm2,String eventSpm3){
        this.eventPage=eventPage;
        this.eventSpm1=eventSpm1;
        this.eventSpm2=eventSpm2;
        this.eventSpm3=eventSpm3;
    }

    /** Accessors for the album and item click listeners: the host context and the event fields. */
    public static Context getHostContext1(GoodsAdapter adapter) {
        return adapter.context;
    }

    public static Context getHostContext2(GoodsAdapter adapter) {
        return adapter.context;
    }

    public static Context getHostContext3(GoodsAdapter adapter) {
        return adapter.context;
    }

    public static Context getHostContext9(GoodsAdapter adapter) {
        return adapter.context;
    }

    /**
     * These accessors return the event fields as set by setEventParams, or "" if it was never
     * called.
     */
    public static String getEventPage(GoodsAdapter adapter) {
        return adapter.eventPage;
    }

    public static String getEventSpm1(GoodsAdapter adapter) {
        return adapter.eventSpm1;
    }

    public static String getEventSpm2(GoodsAdapter adapter) {
        return adapter.eventSpm2;
    }

    public static String getEventSpm3(GoodsAdapter adapter) {
        return adapter.eventSpm3;
    }
}
