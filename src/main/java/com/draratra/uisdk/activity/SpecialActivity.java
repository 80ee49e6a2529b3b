/*
 * Shows one special sale's goods in a two-column grid with pull-to-refresh and paging, driven by
 * SpecialPresenter, whose answers come back through onGetSpecialList2 and onGetShareInfo. onCreate
 * wires the views and asks for page 0 through loadSpecialList. Each page response first runs
 * showErrorState, which picks the loading, no-network or no-data view. On page 0 the response then
 * rebuilds the banner, the background color and the primary-item header before the grid rows are
 * added. pageIndex, loadedPageIndex and canLoadMore decide whether another page is requested, and
 * lifecycle callbacks post enter, exit and cancel events that share one pageId.
 */
package com.draratra.uisdk.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.IndexBean;
import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.GoodsUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.MyHeaderView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BackClickListener9;
import unnamed.ErrorCodes;
import unnamed.FireImageSpan;
import unnamed.GoTopClickListener3;
import unnamed.GoodsScrollListener;
import unnamed.HF;
import unnamed.HeaderBuyClickListener;
import unnamed.IF;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import unnamed.ProductListClickListener;
import unnamed.ResourceIds;
import unnamed.RetryClickListener2;
import unnamed.RightClickListener;
import unnamed.ShareDialog3;
import unnamed.ShareListener;
import unnamed.SpecialActivityListener;
import unnamed.SpecialGoodsClickListener;
import unnamed.SpecialHeaderClickListener;
import unnamed.SpecialPresenter;
import unnamed.SpecialView;
import org.greenrobot.eventbus.EventBus;
import unnamed.UserDataManager;
import org.greenrobot.eventbus.Subscribe;

public class SpecialActivity extends BaseActivity<SpecialView, SpecialPresenter> implements SpecialView {

    /**
     * Static, so every instance shares it; it is the page name in every analytics header built
     * here and the value getPageName returns.
     */
    public static String pageName = "mall";

    public String specialId;//专场Id

    public GoodsAdapter goodsAdapter;

    /**
     * Taken from hasNext on each successful non-empty page; while false, loadSpecialList sends
     * nothing, page 0 included, which is why onCreate sets it to true before the first load.
     */
    public boolean canLoadMore = true;

    public boolean isNormalMode = true;//是否是普通模式布局

    /**
     * Index of the next page to request; at 0 onGetSpecialList2 rebuilds the banner, colors and
     * primary header and clears the exposure keys. It is replaced by nextPageIndex only after a
     * successful non-empty page.
     */
    public int pageIndex = 0;
    /**
     * Page most recently requested; loadSpecialList skips a nonzero page equal to it, and every
     * response resets it to 0 so that page can be asked for again.
     */
    public int loadedPageIndex = 0;

    public ShareBean shareBean;

    /**
     * Keys are "good__" plus tb_item_id; Set.add returning false stops a second exposure event for
     * the same item.
     */
    public Set<String> reportedGoodsIds = new HashSet<>();   //已经上报曝光的商品的Id

    /**
     * Inflated once and reused on later first-page loads; set back to null when a response has no
     * banner, so the next banner inflates a new view.
     */
    public View specialHeaderView;
    public GoodsBean selectedGoods;
    public String pageTitle;


    public ImageView toolbarRightIcon;
    public TextView titleView;
    public LinearLayout noMoreLayout;
    public RecyclerView goodsList;
    public SmartRefreshLayout refreshLayout;
    public ImageView goTopView;
    public ImageView backButton;
    public RelativeLayout loadingLayout;
    public RelativeLayout noDataLayout;
    /**
     * Computed from bgColor on each first page and applied to the refresh layout and, because it
     * is set before addSpecialHeader runs, to the primary header's background.
     */
    @ColorInt
    public int backColor;
    public View headerView;
    public ShareDialog3 dataSource;
    /**
     * Style that updateHeader last installed, so onGetSpecialList2 rebuilds the header only when
     * the wanted style differs.
     */
    public boolean isLightHeader;
    public TextView noMoreTextView;

    public UMShareListener shareListener = new ShareListener(this);

    /**
     * Passed to GoodsUtils.duplicationEliminating with each page's goods; it is cleared only in
     * onCreate, not when pageIndex returns to 0.
     */
    public HashSet<String> seenGoodsIds = new HashSet<>();

    /**
     * Inflated against goodsList's parent for its layout params but not attached, then handed to
     * goodsAdapter, so initRecyclerView must run first to create the adapter.
     */
    private void initNoMoreView() {
        View v = getLayoutInflater().inflate(ResourceIds.LayoutIds.taoui_layout_no_more_data, (ViewGroup) goodsList.getParent(), false);
        noMoreLayout = (LinearLayout) v.findViewById(ResourceIds.ViewIds.index_nomore_ll_root);
        noMoreTextView = (TextView) v.findViewById(ResourceIds.ViewIds.index_nomore_tv);
        goodsAdapter.a(v);
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        goodsList.setLayoutManager(gridLayoutManager);
        goodsAdapter = new GoodsAdapter(this, true, false);
        goodsList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new ProductListClickListener(this));
        goodsList.addOnScrollListener(new GoodsScrollListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so a share flow started from this page gets its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Posted after super.onBackPressed, so the cancel event still goes out while the activity
        // finishes; it reuses the pageId set in the last onResume.
        super.onBackPressed();
        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "systemcancel", eventParams);
        PostEventUtils.postEvent(eventItem, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.taoui_layout_category);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Without that call this activity would stay
        // registered after it is destroyed.
        EventBus.getDefault().register(this);
        specialId = getIntent().getStringExtra("special_id");
        StatusUtils.setStatusBarLightMode(this, true);
        View statusBarView = findViewById(ResourceIds.ViewIds.status_bar_view);

        // The spacer view is sized to the full screen width and the system status bar height.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
        params.width = dm.widthPixels;
        //获取系统状态栏高度
        params.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);

        backButton = findViewById(ResourceIds.ViewIds.img_backs);
        titleView = findViewById(ResourceIds.ViewIds.tv_title);
        toolbarRightIcon = findViewById(ResourceIds.ViewIds.tv_toolbar_right);
        toolbarRightIcon.setVisibility(View.GONE);
        goodsList = findViewById(ResourceIds.ViewIds.rc_category_goods);
        refreshLayout = findViewById(ResourceIds.ViewIds.spr);
        goTopView = findViewById(ResourceIds.ViewIds.special_iv_gotop);
        loadingLayout = findViewById(ResourceIds.ViewIds.taoui_loading_root);
        // Must follow the refreshLayout lookup above, since updateHeader installs its header on
        // refreshLayout; the page starts in the non-light style.
        updateHeader(false);
        refreshLayout.n(false);
        refreshLayout.a((HF) new ClassicsFooter(this));

        refreshLayout.a(new SpecialActivityListener(this));
        backButton.setOnClickListener(new BackClickListener9(this));
        toolbarRightIcon.setOnClickListener(new RightClickListener(this));
        goTopView.setOnClickListener(new GoTopClickListener3(this));
        initRecyclerView();
        initNoMoreView();
        // State is reset before the first request; the loading view shown here is hidden again by
        // showErrorState when the response arrives.
        loadingLayout.setVisibility(View.VISIBLE);
        canLoadMore = true;
        pageIndex = 0;
        seenGoodsIds.clear();
        loadSpecialList();
    }

    /**
     * Records the wanted style, then installs a MyHeaderView showing the stored refresh tips; with
     * no tips (null or empty list) a plain ClassicsHeader is installed, which ignores lightHeader
     * although isLightHeader still records it.
     */
    private void updateHeader(boolean lightHeader) {
        isLightHeader = lightHeader;
        MyHeaderView classicsHeader = new MyHeaderView(this, isLightHeader);
        List<String> refreshTips = UserDataManager.getInstance().getSpecialRefreshTips();
        if (refreshTips != null && refreshTips.size() > 0) {
            classicsHeader.setmTitleText(refreshTips);
            refreshLayout.a((IF) classicsHeader);
        } else {
            refreshLayout.a((IF) new ClassicsHeader(this));
        }
    }

    @Override
    public void onDestroy() {
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public SpecialPresenter createPresenter() {
        return new SpecialPresenter();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        // Both finish messages close the page; any other message leaves it open.
        if ("message_finish".equals(messageEvent.getMessage())) {
            finish();
        } else if ("message_tht_protocol_home".equals(messageEvent.getMessage())) {
            finish();
        } else if ("message_tht_protocol_channel".equals(messageEvent.getMessage())) {
            // channel protocol messages leave this page open
        }
    }

    /**
     * Handles each page response in a fixed order: showErrorState settles the state views and may
     * request share info, then loadedPageIndex is cleared so loadSpecialList accepts the next
     * request. A successful empty page changes the screen only on page 0, where the no-data view
     * replaces the grid; a failure shows a toast only when nextPageIndex is above 0.
     */
    @Override
    public void onGetSpecialList2(boolean hasNext, int code, String specialTitle, List<GoodsBean> goods, int nextPageIndex, String bannerImage, String bgColor, String bannerRedirectUrl, boolean isSuccess, String errorMsg) {
        KLog.e("onGetSpecialList - start", System.currentTimeMillis());
        showErrorState(isSuccess, code);
        loadedPageIndex = 0;
        if (isSuccess) {
            titleView.setText(specialTitle);
            if (goods != null && goods.size() > 0) {
                if (pageIndex == 0) {
                    //第一页，需要添加特卖会图片信息，并清除之前的数据
                    goodsAdapter.F();
                    if (!TextUtils.isEmpty(bannerImage)) {
                        //添加特卖会图片信息
                        if (specialHeaderView == null) {
                            specialHeaderView = getLayoutInflater().inflate(ResourceIds.LayoutIds.taoui_special_header_pic, null, false);
                        }
                        ImageView bannerImageView = specialHeaderView.findViewById(ResourceIds.ViewIds.iv_special_header);
                        //设置图片的尺寸
                        try {
                            // Size comes from the last two underscore fields of the image name:
                            // for "x_750_300.jpg" s1 is "x_750", width 750 and height 300, so on a
                            // 1080-pixel-wide screen the banner is 1080 wide and 1080*300/750 =
                            // 432 tall. A name without that pattern, or a width of 0, throws and
                            // leaves the inflated size; the image still loads below.
                            String s1 = bannerImage.substring(0, bannerImage.lastIndexOf("_"));
                            String substring = s1.substring(s1.lastIndexOf("_") + 1);
                            int width = Integer.valueOf(substring);
                            String substring2 = bannerImage.substring(bannerImage.lastIndexOf("_") + 1, bannerImage.lastIndexOf("."));
                            int height = Integer.valueOf(substring2);
                            DisplayMetrics dm = getResources().getDisplayMetrics();
                            ViewGroup.LayoutParams params = bannerImageView.getLayoutParams();
                            params.height = dm.widthPixels * height / width;
                            params.width = dm.widthPixels;
                            bannerImageView.setLayoutParams(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                            KLog.e("SpecialActivity - onGetSpecialList()", e);
                        }

                        ImageLoader.display(this, bannerImage, ResourceIds.DrawableIds.taoui_bg_default_iv_translute, bannerImageView);

                        //给图片添加点击监听
                        bannerImageView.setOnClickListener(new SpecialHeaderClickListener(this, bannerRedirectUrl));
                        goodsAdapter.b(specialHeaderView);
                    } else {
                        if (specialHeaderView != null) {
                            goodsAdapter.e(specialHeaderView);
                            specialHeaderView = null;
                        }
                    }
                    // A non-empty bgColor gives a custom background with white no-more text and
                    // the light header; without one the default color, light text color and
                    // regular header are used.
                    if (!TextUtils.isEmpty(bgColor)) {
                        backColor = SpecialBean.getBackColor(bgColor);
                        noMoreTextView.setTextColor(this.getResources().getColor(ResourceIds.ColorIds.taoui_white));
                        if (!isLightHeader) {
                            updateHeader(true);
                        }
                    } else {
                        backColor = SpecialBean.getBackColor(null);
                        noMoreTextView.setTextColor(this.getResources().getColor(ResourceIds.ColorIds.taoui_text_light));
                        if (isLightHeader) {
                            updateHeader(false);
                        }
                    }
                    refreshLayout.setBackgroundColor(backColor);
                    // Only the first item marked is_primary "1" becomes the header, and it is
                    // removed from this page's list so the grid does not show it too; the break
                    // stops iteration right after the removal shifts later indices.
                    for (int i = 0; i < goods.size(); i++) {
                        if ("1".equals(goods.get(i).is_primary)) {
                            addSpecialHeader(goods.get(i));
                            goods.remove(goods.get(i));
                            break;
                        }
                    }
                }

                if (isNormalMode) {
                    for (int i = 0; i < goods.size(); i++) {
                        goods.get(i).setType(0);
                    }
                } else {
                    for (int i = 0; i < goods.size(); i++) {
                        goods.get(i).setType(2);
                    }
                }
                // Page 0 clears the exposure keys and starts fresh rows; later pages append. Both
                // pass through GoodsUtils.duplicationEliminating with seenGoodsIds first.
                if (0 == pageIndex) {
                    reportedGoodsIds.clear();
                    List<GoodsBean> goodsBeans = GoodsUtils.duplicationEliminating(seenGoodsIds, goods);
                    goodsAdapter.a(goodsBeans);
                    goodsAdapter.d(true);
                    refreshLayout.a();
                    refreshLayout.a(false);
                } else {
                    List<GoodsBean> goodsBeans = GoodsUtils.duplicationEliminating(seenGoodsIds, goods);
                    goodsAdapter.a((Collection<GoodsBean>) goodsBeans);
                    goodsAdapter.d(false);
                    refreshLayout.c();
                }
                // With hasNext false, loadSpecialList sends nothing more until canLoadMore is set
                // again, and the no-more footer appears.
                canLoadMore = hasNext;
                if (!hasNext) {
                    refreshLayout.c();
                    noMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    noMoreLayout.setVisibility(View.GONE);
                }
                // A failed or empty later page never reaches here, so pageIndex stays put for the
                // next attempt.
                pageIndex = nextPageIndex;
            } else {
                if (pageIndex == 0) {
                    toolbarRightIcon.setVisibility(View.GONE);
                    noNetRoot.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // First-load errors are shown by showErrorState; a toast is added only for later
            // pages.
            if (nextPageIndex > 0) {
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
        KLog.e("onGetSpecialList - end", System.currentTimeMillis());
    }

    /**
     * Returns the goods in newData not already held, one per item_id. Entries from
     * goodsAdapter.c() enter the map first, so for a shared item_id the existing bean is kept;
     * removeAll, using GoodsBean.equals, then strips those kept beans. Example: existing A,B and
     * new B2,C, with B2 sharing B's item_id, give map A,B,C and result C. Beans with a null
     * item_id collapse to the first one, as LinkedHashMap allows a single null key.
     */
    public List<GoodsBean> mergeGoods(List<GoodsBean> newData) {
        List<GoodsBean> goodsBeans = new ArrayList<>();
        goodsBeans.addAll(goodsAdapter.c());
        goodsBeans.addAll(newData);
        LinkedHashMap<String, GoodsBean> hashMap = new LinkedHashMap<>();
        for (GoodsBean bean : goodsBeans) {
            String itemId = bean.item_id;
            // When map already has the bean, we won't put it again.
            if (!hashMap.containsKey(itemId)) {
                hashMap.put(itemId, bean);
            }
        }
        goodsBeans.clear();
        Set<Map.Entry<String, GoodsBean>> entries = hashMap.entrySet();
        for (Map.Entry<String, GoodsBean> entry : entries) {
            goodsBeans.add(entry.getValue());
        }
        goodsBeans.removeAll(goodsAdapter.c());
        return goodsBeans;
    }

    @Override
    public String getPageName() {
        return pageName;
    }


    @Override
    public void onGetShareInfo(ShareBean shareBean, boolean isSuccess, String errorMsg) {
        // Only a successful result replaces shareBean, so a failed later request keeps the earlier
        // share data.
        if (isSuccess) {
            this.shareBean = shareBean;
        } else {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the card for the primary item, fills it by campaign_type, hands it to goodsAdapter
     * and queues at most one exposure event per item id. backColor must already hold this page's
     * color because the card background is read from it here.
     */
    private void addSpecialHeader(GoodsBean goods) {
        IndexBean.PromotionRes config = UserDataManager.getInstance().getPromotionRes();
        // A missing promotion config falls back to an empty one so config.free_item_text can be
        // read below.
        if (config == null) {
            config = new IndexBean.PromotionRes();
        }
        headerView = getLayoutInflater().inflate(ResourceIds.LayoutIds.taoui_special_header, (ViewGroup) goodsList.getParent(), false);
        headerView.setBackgroundColor(backColor);

        ImageView itemImage = headerView.findViewById(ResourceIds.ViewIds.special_header_iv);
        TextView titleView = headerView.findViewById(ResourceIds.ViewIds.special_header_tv_title);
        TextView tvSell = headerView.findViewById(ResourceIds.ViewIds.tv_sell);

        TextView couponTipView = headerView.findViewById(ResourceIds.ViewIds.special_header_tv_coupontip);
        couponTipView.setVisibility(View.GONE);
        TextView priceView = headerView.findViewById(ResourceIds.ViewIds.special_header_tv_price);
        TextView buyView = headerView.findViewById(ResourceIds.ViewIds.special_header_tv_buy);
        View linHd = headerView.findViewById(ResourceIds.ViewIds.lin_hd);
        View linPrice = headerView.findViewById(ResourceIds.ViewIds.lin_price);

        TextView subTitleView = headerView.findViewById(ResourceIds.ViewIds.item_tv_linear_sub_title);

        TextView tvtotalnum = headerView.findViewById(ResourceIds.ViewIds.tv_total_num_lin);
        View layoutZeroSale = headerView.findViewById(ResourceIds.ViewIds.con_zero_sale_lin);
        TextView tv0price1 = headerView.findViewById(ResourceIds.ViewIds.tv_0_price1_lin);
        TextView tv0price2 = headerView.findViewById(ResourceIds.ViewIds.tv_0_price2_lin);
        TextView tvfreetext = headerView.findViewById(ResourceIds.ViewIds.tv_free_text_lin);

        View lin_tlj = headerView.findViewById(ResourceIds.ViewIds.lin_tlj);
        TextView tv_coupon = headerView.findViewById(ResourceIds.ViewIds.tv_coupon);
        View lin_coupon = headerView.findViewById(ResourceIds.ViewIds.lin_coupon);
        TextView tv_tlj = headerView.findViewById(ResourceIds.ViewIds.tv_tlj);

        TextView tvDiscount = headerView.findViewById(ResourceIds.ViewIds.tv_discount);
        TextView subsidy = headerView.findViewById(ResourceIds.ViewIds.tv_subsidy);

        ImageLoader.display(this, goods.pic_url, ResourceIds.DrawableIds.taoui_bg_default_iv, itemImage);

        // Without a subtitle the title gets two lines; with one, the title is held to one line and
        // the subtitle is shown.
        if (TextUtils.isEmpty(goods.sub_title)) {
            titleView.setMaxLines(2);
            titleView.setLines(2);
            subTitleView.setVisibility(View.GONE);
        } else {
            titleView.setMaxLines(1);
            titleView.setLines(1);
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(goods.sub_title);
        }

        titleView.setText(goods.front_title);
        priceView.setText(Util.changTVsize(goods.after_rebate_price));

        tvSell.setText(goods.volume_txt);
        Drawable tmallPic = this.getResources().getDrawable(GoodsUtils.getSellerTypeImg(goods));
        tvSell.setCompoundDrawablesWithIntrinsicBounds(tmallPic, null, null, null);
        if (TextUtils.isEmpty(goods.volume_txt)) {
            tvSell.setVisibility(View.GONE);
        } else {
            tvSell.setVisibility(View.VISIBLE);
        }

        String sign = GoodsUtils.getShopType(goods);

        // Each amount stays 0 when its string is null or not a number, because Float.valueOf
        // throws and the catch keeps the 0; for coupon_money "5" the value is 5.0 and the badge
        // reads "5元".
        float coupon_money = 0;
        try {
            String coupon_amount = goods.coupon_money;
            coupon_money = Float.valueOf(coupon_amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        float rebate_money = 0;
        try {
            String rebate_amount = goods.rebate_money;
            rebate_money = Float.valueOf(rebate_amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        float price = 0;
        try {
            price = Float.valueOf(goods.zk_final_price);
        } catch (Exception e) {
            e.printStackTrace();
        }

        float disPrice = 0;
        try {
            disPrice = Float.valueOf(goods.after_rebate_price);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null campaign_type is treated as "", which matches no campaign, as GoodsAdapter does.
        switch (goods.campaign_type == null ? "" : goods.campaign_type) {
            // Campaign "3" swaps the price rows for the zero-sale layout; the fire icon span
            // replaces the first character of the quantity text, index 0 to 1.
            case "3":
                linHd.setVisibility(View.GONE);
                linPrice.setVisibility(View.GONE);
                layoutZeroSale.setVisibility(View.VISIBLE);
                SpannableString spanString = new SpannableString("图 仅限" + goods.tlj_total_num + "件");
                FireImageSpan span = new FireImageSpan(this, ResourceIds.DrawableIds.taoui_ic_fire_red);
                spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvtotalnum.setText(spanString);
                tv0price1.setText(sign + "¥");
                tv0price2.setText(goods.zk_final_price);

                // Uses the configured free-item text, or the built-in label when it is empty or
                // the config had none.
                String newfreetext = config.free_item_text;
                tvfreetext.setText(!TextUtils.isEmpty(newfreetext) ? newfreetext : "0元秒杀");
                break;
            // Campaign "4" shows the exclusive tag and total_coupon_money, and hides coupon,
            // discount and subsidy.
            case "4":
                linHd.setVisibility(View.VISIBLE);
                linPrice.setVisibility(View.VISIBLE);
                layoutZeroSale.setVisibility(View.GONE);
                couponTipView.setVisibility(View.VISIBLE);
                couponTipView.setText("专享");
                lin_coupon.setVisibility(View.GONE);
                tvDiscount.setVisibility(View.GONE);
                subsidy.setVisibility(View.GONE);
                lin_tlj.setVisibility(View.VISIBLE);
                tv_tlj.setText(goods.total_coupon_money + "元");
                break;
            // Any other type, including null: coupon badge when coupon_money parses above 0, else
            // discount_value if present; the subsidy line shows only when rebate_money parses
            // above 0.
            default:
                linHd.setVisibility(View.VISIBLE);
                linPrice.setVisibility(View.VISIBLE);
                layoutZeroSale.setVisibility(View.GONE);
                lin_tlj.setVisibility(View.GONE);
                //是否有优惠券
                if (coupon_money > 0) {
                    lin_coupon.setVisibility(View.VISIBLE);
                    tvDiscount.setVisibility(View.GONE);
                    tv_coupon.setText(goods.coupon_money + "元");
                } else {
                    lin_coupon.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(goods.discount_value)) {
                        tvDiscount.setVisibility(View.VISIBLE);
                        tvDiscount.setText(goods.discount_value);
                    } else {
                        tvDiscount.setVisibility(View.GONE);
                    }

                }

                if (rebate_money > 0) {
                    subsidy.setVisibility(View.VISIBLE);
                    subsidy.setText("补贴¥" + goods.rebate_money);
                } else {
                    subsidy.setVisibility(View.GONE);
                }
                break;
        }

        buyView.setOnClickListener(new HeaderBuyClickListener(this, goods));
        headerView.setOnClickListener(new SpecialGoodsClickListener(this, goods));
        goodsAdapter.b(headerView);
        // Set.add returns false for a key already present, so a tb_item_id gets no second event at
        // position 0 until reportedGoodsIds is cleared.
        if (reportedGoodsIds.add("good__" + goods.tb_item_id)) {
            PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(pageName, pageId, "0", sourcePage, "1");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            eventParams.position = String.valueOf(0);
            eventParams.itemid = goods.tb_item_id;
            eventParams.mallid = specialId;
            PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "goods", eventParams);
            eventItem.extra = goods.extra;
            PostEventUtils.addEvent(this, eventItem);
        }
    }

    /**
     * A URL containing "http" anywhere is used as is; any other, such as one starting with "//",
     * gets "https:" in front.
     */
    private void loadImage(ImageView iv, String url) {
        if (url.contains("http")) {
            ImageLoader.display(this, url, -1, iv);
        } else {
            ImageLoader.display(this, "https:" + url, -1, iv);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "eb_special-detail");
        // A fresh pageId on each resume; the exit event in onPause and the cancel event in
        // onBackPressed reuse it, pairing them with this enter event.
        pageId = String.valueOf(System.currentTimeMillis());
        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(pageName, pageId, "0", sourcePage, "2");
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        eventParams.mallid = String.valueOf(specialId);
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "enter", eventParams);
        PostEventUtils.postEvent(eventItem, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "exit", eventParams);
        PostEventUtils.postEvent(eventItem, true);
    }

    /**
     * Re-finds the state views each call and always hides the loading view. Success shows the
     * share icon and requests share info, on every successful page. Codes -1 and -3 on a later
     * page leave the screen alone and return after the two refreshLayout calls; on page 0 they
     * show no-network with a retry listener. Other codes show no-data when ErrorCodes.isDataError
     * accepts them, finishing the page if the "isreturn" extra is true, and otherwise no-network
     * without a retry listener.
     */
    private void showErrorState(boolean isSuccess, int code) {
        noNetRoot = findViewById(ResourceIds.ViewIds.taoui_no_net_root);
        TextView noNetTextView = findViewById(ResourceIds.ViewIds.taoui_no_net_tv);
        noDataLayout = findViewById(ResourceIds.ViewIds.taoui_no_data_root);
        loadingLayout.setVisibility(View.GONE);
        if (isSuccess) {
            toolbarRightIcon.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            noNetRoot.setVisibility(View.GONE);
            presenter.getShareInfo("1", getIntent().getStringExtra("special_id"), "");
        } else {
            toolbarRightIcon.setVisibility(View.GONE);
            if (code == -3 || code == -1) {
                if (pageIndex > 0) {
                    refreshLayout.r(false);
                    refreshLayout.f(false);
                    return;
                } else {
                    noNetRoot.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    noNetTextView.setOnClickListener(new RetryClickListener2(this));
                }

            } else {
                if (ErrorCodes.isDataError(code)) {
                    noNetRoot.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    boolean isReturn = getIntent().getBooleanExtra("isreturn", false);
                    if (isReturn) {
                        finish();
                    }
                } else {
                    noNetRoot.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Static accessors give other classes reach into this instance's state; each setter returns
     * the value it stored.
     */
    public static View getNoNetView(SpecialActivity input) {
        return input.noNetRoot;
    }

    public static void triggerLoad(SpecialActivity input) {
        input.loadSpecialList();
    }

    public static int setPageIndex(SpecialActivity input, int output) {
        input.pageIndex = output;
        return output;
    }

    public static ShareDialog3 setDataSource(SpecialActivity input, ShareDialog3 output) {
        input.dataSource = output;
        return output;
    }

    public static ShareDialog3 getDataSource(SpecialActivity input) {
        return input.dataSource;
    }

    public static Set getReportedGoodsIds(SpecialActivity input) {
        return input.reportedGoodsIds;
    }

    public static String getSpecialId(SpecialActivity input) {
        return input.specialId;
    }

    /**
     * Requests only while canLoadMore holds. Page 0 always goes through; if page 2 was requested
     * and its response has not yet reset loadedPageIndex, another call for page 2 sends nothing.
     */
    private void loadSpecialList() {
        if (canLoadMore) {
            if (pageIndex != 0 && loadedPageIndex == pageIndex) {
                return;
            }
            loadedPageIndex = pageIndex;
            presenter.getSpecialList(getIntent().getStringExtra("special_id"), pageIndex);
        }
    }

    public static HashSet getSeenGoodsIds(SpecialActivity input) {
        return input.seenGoodsIds;
    }
}
