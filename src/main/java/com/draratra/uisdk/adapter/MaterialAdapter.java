/*
 * Binds one feed card per MaterialBean: author avatar, name, date and text, an optional goods
 * panel, action buttons, and a media area. convert fills a Holder whose view references are looked
 * up once in its constructor. It then shows either a single scaled picture or a nested grid driven
 * by Material2Adapter. Picture and grid sizes come from itemWidth, so setItemWidth has to be
 * called with the available width before rows are bound. Clicks are handled by listener objects
 * built from this adapter and the item, and the static access methods give outside code the
 * adapter's context, listener, item width and helpers.
 */
package com.draratra.uisdk.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlaza.library_comres.bean.MaterialBean;
import com.evlaza.library_comres.bean.media.ImageBean;
import com.evlaza.library_comres.bean.media.MediaBean;
import com.evlaza.library_comres.bean.media.VideoBean;
import com.draratra.uisdk.fragment.Material3Fragment;
import com.draratra.uisdk.utils.GoodsUtils;
import com.draratra.uisdk.utils.MathUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CopyKlClickListener;
import unnamed.CopyTextClickListener;
import unnamed.GoodsClickListener;
import unnamed.ImageLoader;
import unnamed.MaterialClickListener;
import unnamed.MediaItemClickListener;
import unnamed.PicClickListener;
import unnamed.PicLoadCallback;
import unnamed.ResourceIds;
import unnamed.ShareClickListener;

public class MaterialAdapter extends BaseQuickAdapter<MaterialBean, MaterialAdapter.Holder> {

    /**
     * Total width in pixels the media area may use; computeItemWidth divides it into cell sizes.
     * Left at 0, it gives a zero-size single picture and, for one, two or four media, a zero-width
     * grid.
     */
    public int itemWidth;

    public MaterialAdapter() {
        super(ResourceIds.LayoutIds.taoui_item_material);
    }

    /**
     * Runs formatText and returns the content passed in; formatText returns its input unchanged
     * here, so both give the same text.
     */
    public static String accessFormatText(MaterialAdapter adapter, String content) throws UnsupportedEncodingException {
        adapter.formatText(content);
        return content;
    }

    /**
     * Returns BaseQuickAdapter's protected mContext to code outside the class; contextOf and
     * adapterContext return the same context.
     */
    public static Context accessContext(MaterialAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextOf(MaterialAdapter adapter) {
        return adapter.mContext;
    }

    public static Context adapterContext(MaterialAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Returns the listener set by setListener, which is null until that call.
     */
    public static MaterialActionListener accessListener(MaterialAdapter adapter) {
        return adapter.listener;
    }

    /** The materials listed. */
    public List<MaterialBean> getDataList() {
        return getData();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public static int accessItemWidth(MaterialAdapter adapter) {
        return adapter.itemWidth;
    }

    /**
     * Gives the width of one media cell: half of allWidth for exactly one item, a third otherwise,
     * using integer division. For allWidth 900, one item gives 450 and four give 300; any count
     * other than 1, including 0, takes the third.
     */
    private int computeItemWidth(int allWidth, int itemCount){
        int width = 0;
        switch (itemCount){
            case 1:
                width = allWidth / 2;
                break;
            default:
                width = allWidth / 3;
                break;
        }
        return width;
    }

    /**
     * Exposes computeItemWidth to other classes with the same arguments.
     */
    public static int accessComputeItemWidth(MaterialAdapter adapter, int allWidth, int itemCount) {
        return adapter.computeItemWidth(allWidth, itemCount);
    }

    /**
     * Each visibility change below has an opposite branch because holders are recycled, and a view
     * hidden for one item would otherwise stay hidden for the next. Listeners are reattached on
     * each bind so clicks act on the current item.
     */
    @Override
    public void convert(Holder helper, final MaterialBean item) {
        ImageLoader.loadInto(mContext, item.material_author_avatar,
                ResourceIds.DrawableIds.taoui_default_contact_avatar, helper.avatarImage);
        helper.nameText.setText(item.material_author_name);

        try {
            // If formatText throws, the content view is cleared so it does not keep the previous
            // item's text.
            helper.contentText.setText(formatText(item.material_content));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            helper.contentText.setText("");
        }
        helper.shareView.setOnClickListener(new ShareClickListener(this, item, helper));

        helper.dateText.setText(item.material_issue_date_text);

        // 商品信息
        if (item.goods != null && !TextUtils.isEmpty(item.goods.item_id)) {
            helper.goodContainer.setVisibility(View.VISIBLE);
            ImageLoader.loadInto(mContext, item.goods.pic_url, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, helper.goodImage);
            // getType() is turned into a string with + "" and passed with 0 to GoodsUtils to pick
            // the platform badge image.
            helper.goodTypeImage.setImageResource(GoodsUtils.getPlatformImgTitle(0,
                    item.goods.getType() + ""));
            helper.goodText.setText(item.goods.front_title);

            if(item.goods.is_sell_out){
                helper.sellOutImage.setVisibility(View.VISIBLE);
            }else{
                helper.sellOutImage.setVisibility(View.GONE);
            }

            // Prices are shown as received with a ¥ prefix; no rounding or formatting is applied
            // here.
            helper.priceText.setText("¥" + item.goods.after_rebate_price);
            helper.rebateText.setText("¥" + item.goods.rebate_money);
            helper.goodContainer.setOnClickListener(new GoodsClickListener(this, item));

        } else {
            helper.goodContainer.setVisibility(View.GONE);
        }

        //文案分享
        if (Material3Fragment.isEmptyMaterial(item)) {
            helper.saveView.setVisibility(View.GONE);
            helper.shareView.setVisibility(View.GONE);
        } else {
            helper.saveView.setVisibility(View.VISIBLE);
            helper.shareView.setVisibility(View.VISIBLE);
        }
        helper.saveView.setOnClickListener(new MaterialClickListener(this, item, helper));
        helper.copyTextView.setOnClickListener(new CopyTextClickListener(this, item));
        helper.copyKlView.setOnClickListener(new CopyKlClickListener(this, item));
        // When goods are available, the button label depends on the goods type: type 1 shows 复制口令
        // and any other type shows 复制链接.
        if (Material3Fragment.isGoodsUnavailable(item)) {
            helper.copyKlView.setVisibility(View.GONE);
        } else {
            helper.copyKlView.setVisibility(View.VISIBLE);
            if (item.goods.getType() == 1) {
                helper.copyKlText.setText("复制口令");
            } else {
                helper.copyKlText.setText("复制链接");
            }
        }

        // 素材为空，不显示素材布局
        if (TextUtils.isEmpty(item.material_video) && (item.material_imgs == null || item.material_imgs.size() <= 0)) {
            helper.materialLayout.setVisibility(View.GONE);
            return;
        } else {
            helper.materialLayout.setVisibility(View.VISIBLE);
        }

        // 单个图片
        if ("1".equals(item.material_style) && item.material_imgs != null && item.material_imgs.size() == 1) {
            helper.materialRecycler.setVisibility(View.GONE);
            helper.picImage.setVisibility(View.VISIBLE);
            // 根据原图比例直接显示
            int[] wh = MathUtils.getPicWidthHeight(item.material_imgs.get(0));
            // When both dimensions are known, the view is sized before loading: its width is half
            // of itemWidth and its height keeps the image's ratio. For itemWidth 900 and an
            // 800x600 image, the width is 450 and the height is 450 * 600 / 800 = 337 after
            // truncation. Otherwise loading goes through PicLoadCallback, which is given the
            // adapter and the holder.
            if (wh[0] > 0 && wh[1] > 0) {
                ViewGroup.LayoutParams layoutParams = helper.picImage.getLayoutParams();
                layoutParams.width = computeItemWidth(itemWidth, 1);
                layoutParams.height = (int) (layoutParams.width * 1f * wh[1] / wh[0]);
                helper.picImage.setLayoutParams(layoutParams);
                ImageLoader.loadInto(mContext, item.material_imgs.get(0), ResourceIds.DrawableIds.taoui_bg_default_iv, helper.picImage);
            } else {
                ImageLoader.loadWithCallback(mContext, item.material_imgs.get(0), new PicLoadCallback(this, helper));
            }
            helper.picImage.setOnClickListener(new PicClickListener(this, item));
        } else {
            // Default grid: three columns spanning the parent width.
            int spanCount = 3;
            int rvWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            helper.materialRecycler.setVisibility(View.VISIBLE);
            helper.picImage.setVisibility(View.GONE);

            final List<MediaBean> videos = new ArrayList<>();
            final List<MediaBean> images = new ArrayList<>();
            final List<MediaBean> all = new ArrayList<>();
            final List<MediaBean> allOrigin = new ArrayList<>();
            int imgSize = 0;

            // 初始化视频
            if (!TextUtils.isEmpty(item.material_video)) {
                videos.add(new VideoBean(item.material_video_img, item.material_video));
                imgSize += 1;
            }
            // 初始化图片
            if (item.material_imgs != null) {
                for (int i = 0; i < item.material_imgs.size(); i++) {
                    images.add(new ImageBean(item.material_imgs.get(i)));
                }

                // imgSize counts the video plus all images, including any beyond the six shown,
                // and is passed to Material2Adapter with the cell width.
                imgSize += item.material_imgs.size();
            }
            // 初始化原始图片
            if (item.material_imgs != null && item.material_imgs_origin != null && item.material_imgs_origin.size() == item.material_imgs.size()) {
                for (int i = 0; i < item.material_imgs_origin.size(); i++) {
                    allOrigin.add(new ImageBean(item.material_imgs_origin.get(i)));
                }
            } else {
                allOrigin.addAll(images);
            }

            // The video is added before the images, so it takes grid position 0.
            all.addAll(videos);
            all.addAll(images);

            // This local itemWidth is the cell width and shadows the field, which is read through
            // MaterialAdapter.this. Counts of 1, 2 and 4 get two columns and a grid twice the cell
            // width. With a field width of 900, four items give 300-pixel cells in a 600-wide 2x2
            // grid, and one item gives a 450 cell in a 900-wide grid. Other counts keep three
            // columns at parent width.
            int itemWidth = computeItemWidth(MaterialAdapter.this.itemWidth, all.size());
            if (all.size() == 1 || all.size() == 2 || all.size() == 4) {
                spanCount = 2;
                rvWidth = itemWidth * 2;
            }
            ViewGroup.LayoutParams layoutParams = helper.materialRecycler.getLayoutParams();
            layoutParams.width = rvWidth;
            helper.materialRecycler.setLayoutParams(layoutParams);
            helper.materialRecycler.setLayoutManager(new GridLayoutManager(mContext, spanCount));
            Material2Adapter adapter = new Material2Adapter(itemWidth, imgSize);
            // show is a separate list with the same entries as all. Entries after the sixth are
            // left out of what the nested adapter receives, while imgSize and the click handler
            // still cover them.
            List<MediaBean> show = new ArrayList<>(all);
            Collections.copy(show, all);
            if(all.size() > 6){
                adapter.a(show.subList(0, 6));
            }else{
                adapter.a(show);
            }
            // The click listener gets videos, the item and allOrigin, not the capped show list.
            adapter.setOnItemClickListener(new MediaItemClickListener(this, videos, item, allOrigin));
            helper.materialRecycler.setAdapter(adapter);
        }
    }

    /**
     * Returns content unchanged.
     */
    private String formatText(String content) throws UnsupportedEncodingException {
        return content;
    }

    /**
     * View references for one card, looked up by resource id once per inflated view so that
     * convert does not search the view tree on each bind.
     */
    public class Holder extends BaseViewHolder {

        public View contentView;
        public View shareView;
        public ImageView avatarImage;
        public TextView nameText;
        public TextView dateText;
        public TextView contentText;
        public LinearLayout materialLayout;
        public RecyclerView materialRecycler;
        public ImageView picImage;
        public View goodContainer;
        public ImageView goodImage;
        public ImageView goodTypeImage;
        public TextView goodText;
        public ImageView sellOutImage;
        public ImageView buyImage;
        public TextView priceText;
        public TextView rebateText;
        public View saveView;
        public View copyTextView;
        public View copyKlView;
        public TextView copyKlText;

        public Holder(View view) {
            super(view);
            contentView = view.findViewById(ResourceIds.ViewIds.con_content);
            goodContainer = view.findViewById(ResourceIds.ViewIds.con_good);
            avatarImage = (ImageView) view.findViewById(ResourceIds.ViewIds.iv_avatar);
            nameText = (TextView) view.findViewById(ResourceIds.ViewIds.tv_name);
            dateText = (TextView) view.findViewById(ResourceIds.ViewIds.tv_date);
            shareView =  view.findViewById(ResourceIds.ViewIds.v_share);
            contentText = (TextView) view.findViewById(ResourceIds.ViewIds.tv_content);
            materialLayout = (LinearLayout) view.findViewById(ResourceIds.ViewIds.lin_material);
            materialRecycler = (RecyclerView) view.findViewById(ResourceIds.ViewIds.recycler_material);
            picImage = (ImageView) view.findViewById(ResourceIds.ViewIds.iv_pic);
            goodImage = (ImageView) view.findViewById(ResourceIds.ViewIds.iv_good);
            goodTypeImage = (ImageView) view.findViewById(ResourceIds.ViewIds.iv_good_type);
            sellOutImage = (ImageView) view.findViewById(ResourceIds.ViewIds.iv_sell_out);
            goodText = (TextView) view.findViewById(ResourceIds.ViewIds.tv_good);
            buyImage = (ImageView) view.findViewById(ResourceIds.ViewIds.iv_buy);
            priceText = (TextView) view.findViewById(ResourceIds.ViewIds.tv_price);
            rebateText = (TextView) view.findViewById(ResourceIds.ViewIds.tv_rebate);
            saveView = view.findViewById(ResourceIds.ViewIds.con_save);
            copyTextView = view.findViewById(ResourceIds.ViewIds.con_copy_text);
            copyKlView = view.findViewById(ResourceIds.ViewIds.con_copy_kl);
            copyKlText = (TextView) view.findViewById(ResourceIds.ViewIds.tv_copy_kl);
        }
    }

    /**
     * Callbacks for sharing and copying a material, with variants that also receive a view.
     */
    public interface MaterialActionListener{
        void onShare(MaterialBean material);

        void onShareView(MaterialBean material, View view);

        void onCopy(MaterialBean material);

        void onCopyView(MaterialBean material, View view);
    }

    /**
     * Null until setListener is called; other classes read it through accessListener.
     */
    public MaterialActionListener listener;

    public void setListener(MaterialActionListener listener){
        this.listener = listener;
    }



}
