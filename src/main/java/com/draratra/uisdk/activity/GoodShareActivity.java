/*
 * Builds a goods-sharing screen from an item type and id passed in the launch intent. onCreate
 * binds the views and asks the SharePresenter for share info. A successful onShareInfoResult fills
 * two copies of a share card, the picture grid and the share text. The show* flags and
 * shareViews.picSelected decide which sections buildShareText joins and what sharePictures hands
 * to the share dialog. sharePictures depends on storage permission: onPermissionResult either runs
 * it again or offers a settings dialog, and pendingSave lets a reload end in sharing. The public
 * static accessors at the end expose private fields and methods to other classes.
 */
package com.draratra.uisdk.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ClipBean;
import com.evlaza.library_comres.bean.Detail.ShareInfoBean;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.PicBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.PicSelectAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.GoodsUtils;
import com.draratra.uisdk.utils.QRCodeUtil;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.CommonDialog;
import com.draratra.uisdk.weight.HtmlDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppManager;
import unnamed.ShareDialog;
import unnamed.ShareView;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.SharePresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppConstants;
import unnamed.ResourceIds;
import unnamed.KlClickListener;
import unnamed.KlLongClickListener;
import unnamed.UrlClickListener;
import unnamed.GoodShareClickListener;
import unnamed.GoodShareClickListener2;
import unnamed.GoodShareToggleListener;
import unnamed.BasePresenter2;
import unnamed.CopyKlClickListener;
import unnamed.CopyUrlClickListener;
import unnamed.PicItemClickListener;
import unnamed.ShareCardClickListener;
import unnamed.ShareButtonClickListener;
import unnamed.BackClickListener8;
import unnamed.TipHideRunnable;
import unnamed.RuleClickListener;
import unnamed.CopyTextClickListener;
import unnamed.UserDataManager;
import unnamed.SharePicClickListener;
import unnamed.ShareChannelListener;
import unnamed.PermissionSettingsListener;
import unnamed.PermissionCancelListener;
import unnamed.ShareDialog2;

/**
 * 商品分享
 */
public class GoodShareActivity extends BaseActivity<ShareView, SharePresenter>
        implements ShareView {
    /**
     * Returned by getPageName. It is static and not final, so every instance shares it and any
     * class can reassign it.
     */
    public static String pageName = "goodShare";
    /**
     * start() writes the item type and id under these two keys and readIntentParams reads them
     * back, so both sides must use the same constants.
     */
    public static final String PARAM_ITEM_TYPE_KEY = "parameter_item_type";
    public static final String PARAM_ITEM_ID_KEY = "parameter_item_id";

    /**
     * Defaults to 1 when the intent has no type. Type 1 shows every link option and the tip, and
     * only type 4 shows the discount label.
     */
    private int itemType;
    private String itemId;
    private TextView incomeText;
    private TextView ruleText;
    private ShareDialog shareDialog;
    private HtmlDialog htmlDialog;
    private ShareDialog2 posterDialog;
    private CommonDialog permissionDialog;
    private RecyclerView picRecycler;
    private PicSelectAdapter picAdapter;
    private List<PicBean> picList;

    private TextView detailText;

    /**
     * Each show* flag picks one section of the share text. Whatever values they start with,
     * initViews sets them all again through their setters.
     */
    private boolean showUrl = true;
    private ImageView urlCheck;
    private View urlLayout;

    private boolean showKl = true;
    private ImageView klCheck;
    private View klLayout;

    private boolean showKlLong = false;
    private ImageView klLongCheck;
    private View klLongLayout;

    private boolean showInvite = false;
    private ImageView inviteCheck;
    private View inviteLayout;

    private boolean showDownload = false;
    private ImageView downloadCheck;
    private View downloadLayout;

    private boolean showDownloadTxt = false;
    private ImageView rebateCheck;
    private View rebateLayout;

    private TextView copyUrlText;
    private TextView copyKlText;
    private TextView copyTextView;
    private TextView sharePicView;

    private View tipLayout;
    private TextView tipText;

    /**
     * Stays null until the first successful onShareInfoResult. getShareLink and buildShareText
     * read its fields directly, so they need that result first.
     */
    private ShareInfoBean shareInfo;

    /**
     * Starts as an empty set.
     */
    private Set<String> selectedUrls = new HashSet<>();

    // Share card views
    private ShareViews shareViews = new ShareViews();

    /**
     * Returns the bitmap made in bindShareInfo. Before the first successful result it is null, and
     * setImageBitmap(null) then leaves the QR views empty.
     */
    private Bitmap getQrBitmap() {
        return shareViews.qrBitmap;
    }

    // When set, the pictures are shared as soon as the share info has been reloaded
    private boolean pendingSave = false;

    /**
     * Puts the type, the id and the source page into the intent before starting the activity.
     */
    public static void start(Context context, String sourcePage, int itemType, String itemId) {
        Intent intent = new Intent(context, GoodShareActivity.class);
        intent.putExtra(PARAM_ITEM_TYPE_KEY, itemType);
        intent.putExtra(PARAM_ITEM_ID_KEY, itemId);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    /**
     * The type falls back to 1. A null or empty id calls finish() on the screen.
     */
    private void readIntentParams() {
        itemType = getIntent().getIntExtra(PARAM_ITEM_TYPE_KEY, 1);
        itemId = getIntent().getStringExtra(PARAM_ITEM_ID_KEY);

        if (TextUtils.isEmpty(itemId)) {
            finish();
        }
    }

    private String getShareLink() {
        return shareInfo.share_txt_link;
    }

    /**
     * setContentView must come first because every later step looks up views. readIntentParams
     * runs before initViews because the tip and the option rows depend on itemType. EventBus
     * registration pairs with the unregister in onDestroy. noNetText is used only after
     * initLoadingViews, and the first request goes out after all views are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_activity_good_share);
        readIntentParams();
        EventBus.getDefault().register(this);
        initStatusBar();
        initLoadingViews();
        noNetText.setOnClickListener(new ShareButtonClickListener(this));
        initViews();
        loadShareInfo(true);
    }

    /**
     * Sizes the status bar spacer to the full screen width and to the system status bar height
     * from Util, then asks for light status bar mode.
     */
    private void initStatusBar() {
        View statusBarView = findViewById(ResourceIds.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParams);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    /**
     * The order of steps matters. initTipView posts on klLongLayout, which bindLinkOptions
     * assigns, and the setters at the end change icons on views that must already be found. Of
     * these setters, setKlSelected(true) and setUrlSelected(true) each clear the long password.
     * The explicit setKlLongSelected(false) leaves the final state as: card, short password and
     * link on, everything else off.
     */
    private void initViews() {
        findViewById(ResourceIds.id.iv_back).setOnClickListener(new BackClickListener8(this));
        TextView titleTextView = (TextView) findViewById(ResourceIds.id.tv_title);
        titleTextView.setText("创建商品分享");

        initIncomeViews();
        bindShareCard();
        initPicList();
        bindLinkOptions();
        bindCopyViews();
        initTipView();
        setPicSelected(true);
        setKlSelected(true);
        setUrlSelected(true);
        setKlLongSelected(false);
        setInviteSelected(false);
        setDownloadSelected(false);
        setDownloadTxtSelected(false);
    }

    /**
     * The tip row is visible only for type 1. A TipHideRunnable is then posted 300 ms later on
     * klLongLayout's message queue. For other types the row is GONE and nothing is posted.
     */
    private void initTipView() {
        tipLayout = findViewById(ResourceIds.id.lin_tip);
        tipText = (TextView) findViewById(ResourceIds.id.tv_tip);

        if (1 == itemType) {
            tipLayout.setVisibility(View.VISIBLE);
            // The view used for posting only supplies the handler. The runnable gets this
            // activity.
            klLongLayout.postDelayed(new TipHideRunnable(this), 300L);
        } else {
            tipLayout.setVisibility(View.GONE);
        }
    }

    private void initIncomeViews() {
        incomeText = (TextView) findViewById(ResourceIds.id.tv_income);
        ruleText = (TextView) findViewById(ResourceIds.id.tv_rule);
        ruleText.setOnClickListener(new RuleClickListener(this));
    }

    /**
     * Finds two parallel sets of card views: the unsuffixed ones and a copy with suffix 1. Only
     * the first layout gets a click listener. The suffix-1 layout is the one sharePictures renders
     * into a bitmap, so both sets must receive the same data.
     */
    private void bindShareCard() {
        shareViews.cardLayout = findViewById(ResourceIds.id.con_share);
        shareViews.cardPic = (ImageView) findViewById(ResourceIds.id.iv_pic);
        shareViews.cardTitle = (TextView) findViewById(ResourceIds.id.tv_name);
        shareViews.cardPrice = (TextView) findViewById(ResourceIds.id.tv_price);
        shareViews.cardOldPrice = (TextView) findViewById(ResourceIds.id.tv_old_price);
        shareViews.cardCoupon = (TextView) findViewById(ResourceIds.id.tv_coupon);
        shareViews.cardDiscount = (TextView) findViewById(ResourceIds.id.tv_discount);
        shareViews.cardSlogan = (TextView) findViewById(ResourceIds.id.tv_b);
        shareViews.cardQr = (ImageView) findViewById(ResourceIds.id.iv_qr);
        shareViews.cardQrSmall = (ImageView) findViewById(ResourceIds.id.iv_qr_s);

        shareViews.cardLayout1 = findViewById(ResourceIds.id.con_share1);
        shareViews.cardPic1 = (ImageView) findViewById(ResourceIds.id.iv_pic1);
        shareViews.cardTitle1 = (TextView) findViewById(ResourceIds.id.tv_name1);
        shareViews.cardPrice1 = (TextView) findViewById(ResourceIds.id.tv_price1);
        shareViews.cardOldPrice1 = (TextView) findViewById(ResourceIds.id.tv_old_price1);
        shareViews.cardCoupon1 = (TextView) findViewById(ResourceIds.id.tv_coupon1);
        shareViews.cardDiscount1 = (TextView) findViewById(ResourceIds.id.tv_discount1);
        shareViews.cardSlogan1 = (TextView) findViewById(ResourceIds.id.tv_b1);
        shareViews.cardQr1 = (ImageView) findViewById(ResourceIds.id.iv_qr1);
        shareViews.cardLayout.setOnClickListener(new ShareCardClickListener(this));
    }

    /**
     * Writes the same data into both card copies. The image is loaded only when pic_urls has at
     * least one entry, and it always uses the first URL.
     */
    private void bindShareInfo(ShareInfoBean result) {
        if (result.pic_urls != null && result.pic_urls.size() > 0) {
            ImageLoader.loadImage(this, result.pic_urls.get(0),
                    ResourceIds.drawable.taoui_bg_default_iv, shareViews.cardPic);
            ImageLoader.loadImage(this, result.pic_urls.get(0),
                    ResourceIds.drawable.taoui_bg_default_iv, shareViews.cardPic1);
        }
        shareViews.cardTitle.setText(result.title);
        shareViews.cardTitle1.setText(result.title);

        // A coupon value that is null or not a number throws, the exception is caught, and the
        // value stays 0. For example "5" shows the label "立减5元", while "abc" or "0" hides both
        // labels with GONE.
        float couponMoneyFloat = 0;
        try {
            couponMoneyFloat = Float.parseFloat(result.coupon_money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (couponMoneyFloat > 0) {
            shareViews.cardCoupon.setVisibility(View.VISIBLE);
            shareViews.cardCoupon.setText("立减" + result.coupon_money + "元");
            shareViews.cardCoupon1.setVisibility(View.VISIBLE);
            shareViews.cardCoupon1.setText("立减" + result.coupon_money + "元");
        } else {
            shareViews.cardCoupon.setVisibility(View.GONE);
            shareViews.cardCoupon1.setVisibility(View.GONE);
        }

        // 仅类型 4 的商品展示折扣
        if (4 == itemType && !TextUtils.isEmpty(result.discount_value)) {
            shareViews.cardDiscount.setVisibility(View.VISIBLE);
            shareViews.cardDiscount.setText(result.discount_value);
            shareViews.cardDiscount1.setVisibility(View.VISIBLE);
            shareViews.cardDiscount1.setText(result.discount_value);
        } else {
            shareViews.cardDiscount.setVisibility(View.GONE);
            shareViews.cardDiscount1.setVisibility(View.GONE);
        }

        shareViews.cardPrice.setText(result.after_coupon_price);
        shareViews.cardPrice1.setText(result.after_coupon_price);

        // Each price is parsed separately with a fallback of 0. The struck-out old price appears
        // only when the price after the coupon is strictly lower. For example, 19.9 against 29.9
        // shows it. When zk_final_price fails to parse, it counts as 0, so no non-negative price
        // is lower and the old price is hidden. When after_coupon_price fails to parse, it counts
        // as 0, so any positive zk_final_price is shown.
        float couponPriceFloat = 0;
        float zkPriceFloat = 0;
        try {
            couponPriceFloat = Float.parseFloat(result.after_coupon_price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            zkPriceFloat = Float.parseFloat(result.zk_final_price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (couponPriceFloat < zkPriceFloat) {
            shareViews.cardOldPrice.setVisibility(View.VISIBLE);
            shareViews.cardOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            shareViews.cardOldPrice1.setVisibility(View.VISIBLE);
            shareViews.cardOldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // A GoodsBean is built only to carry price_tag and seller_type to
            // GoodsUtils.getShopType, whose result prefixes the old price text.
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.price_tag = result.price_tag;
            goodsBean.seller_type = result.seller_type;
            shareViews.cardOldPrice.setText(GoodsUtils.getShopType(goodsBean) + result.zk_final_price);
            shareViews.cardOldPrice1.setText(GoodsUtils.getShopType(goodsBean) + result.zk_final_price);
        } else {
            // INVISIBLE keeps the space the old price takes up, so the card layout does not shift,
            // unlike the GONE used for the coupon and discount labels.
            shareViews.cardOldPrice.setVisibility(View.INVISIBLE);
            shareViews.cardOldPrice1.setVisibility(View.INVISIBLE);
        }

        // When AppConstants.environment is 0, the slogan uses the longer text, and both card
        // copies always get the same slogan.
        if (AppConstants.environment == 0) {
            shareViews.cardSlogan.setText("掌上公交-淘惠淘 | 长按图片扫码领取优惠");
            shareViews.cardSlogan1.setText("掌上公交-淘惠淘 | 长按图片扫码领取优惠");
        } else {
            shareViews.cardSlogan.setText("淘惠淘 | 长按图片扫码领取优惠");
            shareViews.cardSlogan1.setText("淘惠淘 | 长按图片扫码领取优惠");
        }
        // Builds a 300 by 300 QR bitmap from jump_url in the black and white color resources and
        // stores it in shareViews. It is not shown here: buildShareText later puts it into both QR
        // views.
        shareViews.qrBitmap = QRCodeUtil.getInstance().createQRCodeBitmap(result.jump_url, 300, 300, "UTF-8", "Q", "1", getResources().getColor(ResourceIds.color.comres_black), getResources().getColor(ResourceIds.color.taoui_white));
    }

    /**
     * Finds every option row, check icon and copy button, and gives each row and copy button its
     * own listener built with this activity.
     */
    private void bindLinkOptions() {
        detailText = (TextView) findViewById(ResourceIds.id.tv_detail);
        urlCheck = (ImageView) findViewById(ResourceIds.id.iv_url_s);
        urlLayout = findViewById(ResourceIds.id.lin_url);
        klCheck = (ImageView) findViewById(ResourceIds.id.iv_kl_s);
        klLayout = findViewById(ResourceIds.id.lin_kl);
        klLongCheck = (ImageView) findViewById(ResourceIds.id.iv_kl_long_s);
        klLongLayout = findViewById(ResourceIds.id.lin_kl_long);
        inviteCheck = (ImageView) findViewById(ResourceIds.id.iv_invite);
        inviteLayout = findViewById(ResourceIds.id.lin_invite);
        downloadCheck = (ImageView) findViewById(ResourceIds.id.iv_download);
        downloadLayout = findViewById(ResourceIds.id.lin_download);
        rebateCheck = (ImageView) findViewById(ResourceIds.id.iv_rebate);
        rebateLayout = findViewById(ResourceIds.id.lin_rebate);

        copyUrlText = (TextView) findViewById(ResourceIds.id.tv_copy_url);
        copyKlText = (TextView) findViewById(ResourceIds.id.tv_copy_kl);

        klLayout.setOnClickListener(new KlClickListener(this));
        klLongLayout.setOnClickListener(new KlLongClickListener(this));
        urlLayout.setOnClickListener(new UrlClickListener(this));
        inviteLayout.setOnClickListener(new GoodShareClickListener(this));
        downloadLayout.setOnClickListener(new GoodShareClickListener2(this));
        rebateLayout.setOnClickListener(new GoodShareToggleListener(this));

        copyKlText.setOnClickListener(new CopyKlClickListener(this));
        copyUrlText.setOnClickListener(new CopyUrlClickListener(this));

        // Type 1 shows all six option rows. Other types hide the short password, the long password
        // and the copy-password button, and keep the link, invite, download and rebate rows.
        // buildShareText can still hide rows later when the matching text is empty.
        if (1 == itemType) {
            urlLayout.setVisibility(View.VISIBLE);
            klLayout.setVisibility(View.VISIBLE);
            klLongLayout.setVisibility(View.VISIBLE);
            inviteLayout.setVisibility(View.VISIBLE);
            downloadLayout.setVisibility(View.VISIBLE);
            rebateLayout.setVisibility(View.VISIBLE);
        } else {
            copyKlText.setVisibility(View.GONE);
            urlLayout.setVisibility(View.VISIBLE);
            klLayout.setVisibility(View.GONE);
            klLongLayout.setVisibility(View.GONE);
            inviteLayout.setVisibility(View.VISIBLE);
            downloadLayout.setVisibility(View.VISIBLE);
            rebateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A two-column grid. The adapter starts without data, and bindPicList fills it after a
     * successful result.
     */
    private void initPicList() {
        picRecycler = (RecyclerView) findViewById(ResourceIds.id.recycler_pic);
        picRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        picAdapter = new PicSelectAdapter();
        picRecycler.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new PicItemClickListener(this));
    }

    @Override
    public SharePresenter createPresenter() {
        return new SharePresenter();
    }

    /**
     * Only the storage permission is handled here, after the base class has processed the result.
     * When granted, sharePictures runs again. When denied, one CommonDialog is created on first
     * need, registered with addDialog, and reused on later denials with the same message and
     * buttons.
     */
    @Override
    public void onPermissionResult(boolean isGranted, String permission) {
        super.onPermissionResult(isGranted, permission);
        if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
            if (isGranted) {
                sharePictures();
            } else {
                if (permissionDialog == null) {
                    permissionDialog = new CommonDialog(this);
                    addDialog(permissionDialog);
                }
                permissionDialog.setMessage("请在“设置-淘惠淘”权限中，允许访问您的照片")
                        .setCancelVisible(true).setCancelButton("暂不", new PermissionCancelListener(this))
                        .setConfirmVisible(true).setConfirmButton("好", new PermissionSettingsListener(this)).show();
            }
        }
    }

    /**
     * All of the work runs only when requestPermission returns true for storage. With false,
     * nothing happens here.
     */
    private void sharePictures() {
        if (requestPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Collects the URLs of the grid pictures the user selected, in list order. A null
            // picList leaves the list empty.
            List<String> selectedUrl = new ArrayList<>();
            if (picList != null) {
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).isSelected) {
                        selectedUrl.add(picList.get(i).url);
                    }
                }
            }
            // Sharing needs at least the card or one picture. For example, with the card unchecked
            // and no picture selected, a toast asks the user to choose pictures and nothing opens.
            if (!shareViews.picSelected && selectedUrl.size() == 0) {
                BaseActivity.showShortToast("请选择分享的图片");
                return;
            }

            Bitmap shareBitmap = null;
            // Renders the hidden suffix-1 card through its drawing cache into a new bitmap, then
            // turns the cache off. If any step throws, shareBitmap stays null and the dialog
            // receives null. The same happens when the card is not selected.
            if (shareViews.picSelected) {
                try {
                    shareViews.cardLayout1.setDrawingCacheEnabled(true);
                    shareViews.cardLayout1.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    shareViews.cardLayout1.buildDrawingCache(true);
                    shareBitmap = Bitmap.createBitmap(shareViews.cardLayout1.getDrawingCache());
                    Canvas cavas = new Canvas();
                    cavas.drawBitmap(shareBitmap, 0, 0, null);
                    shareViews.cardLayout1.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // One ShareDialog is created on first use and registered with addDialog. Later calls
            // push fresh data through setShareData, and the listener is set again on each call.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this, shareInfo, shareBitmap, selectedUrl);
                addDialog(shareDialog);
            } else {
                shareDialog.setShareData(shareInfo, shareBitmap, selectedUrl);
            }

            shareDialog.setListener(new ShareChannelListener(this));
            shareDialog.show();

            // After the dialog opens, the current share text is copied to the clipboard. The
            // success toast appears only when the copy worked.
            if (copyToClipboard2(detailText.getText().toString())) {
                BaseActivity.showOkToast("文案复制成功 \n快去分享吧");
            }
        }
    }

    /**
     * Returns false without touching the clipboard for null or empty text, and also when setting
     * the clip throws. It uses AppManager's context rather than the activity.
     */
    public boolean copyToClipboard2(String text) {
        boolean copied;
        if (!TextUtils.isEmpty(text)) {
            try {
                ((ClipboardManager) AppManager.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("tht_clip", text));
                copied = true;
            } catch (Exception e) {
                e.printStackTrace();
                copied = false;
            }
        } else {
            copied = false;
        }
        // Only a successful copy is recorded, together with the time in whole seconds. For
        // example, 1700000000123 ms becomes 1700000000.
        if (copied) {
            // 记录复制的内容（秒级时间戳）
            UserDataManager.getInstance().setClipSearchBean(new ClipBean(text, System.currentTimeMillis() / 1000L));
        }
        return copied;
    }

    /**
     * On success, the loading state is cleared and the result is stored. The item id and type are
     * then stamped onto it before the card, the pictures and the text are bound.
     */
    @Override
    public void onShareInfoResult(ShareInfoBean result, boolean success, int errorCode, String message) {
        if (success) {
            setLoadingState(0);
            shareInfo = result;
            shareInfo.item_id = itemId;
            shareInfo.item_type = itemType + "";

            incomeText.setText("预估收益：¥" + result.earn_money);

            bindShareInfo(result);

            // During a pending save, the picture list is not rebuilt, so the user's current
            // selections survive the reload and sharePictures reads them.
            if (!pendingSave) {
                bindPicList(result);
            }
            // The text is rebuilt before sharePictures, so the detail text it copies matches the
            // fresh share info.
            buildShareText();

            if (pendingSave) {
                sharePictures();
            }
        } else {
            // A failure shows the server message if there is one. Error code 403 closes the
            // screen, and any other code sets loading state 1009.
            if (!TextUtils.isEmpty(message)) {
                showShortToast(message);
            }
            if (errorCode == 403) {
                finish();
            } else {
                setLoadingState(1009);
            }
        }
        pendingSave = false;
    }

    /**
     * With showLoading false, the request goes out without switching to loading state 1008, which
     * gives a silent reload. The result returns through onShareInfoResult.
     */
    private void loadShareInfo(boolean showLoading) {
        if (showLoading) {
            setLoadingState(1008);
        }
        presenter.requestShareInfo(itemType, itemId);
    }

    /**
     * The first URL belongs to the card, so the grid needs at least two URLs. It takes indices 1
     * up to min(size, 7) minus 1, which gives at most six pictures. For example, 10 URLs give
     * indices 1 to 6, 3 URLs give 2 pictures, and 1 URL sets null on the adapter while picList
     * keeps its previous value.
     */
    private void bindPicList(ShareInfoBean result) {
        if (result.pic_urls != null && result.pic_urls.size() > 1) {
            picList = new ArrayList<>();
            int max = 7;
            int size = result.pic_urls.size();
            if (size > max) {
                size = max;
            }
            // 第一张图用于分享卡片，从第二张开始
            for (int i = 1; i < size; i++) {
                picList.add(new PicBean(result.pic_urls.get(i)));
            }
            picAdapter.setData(picList);
        } else {
            picAdapter.setData(null);
        }
    }

    /**
     * Joins share_txt_item with the enabled sections, each preceded by a line of dashes, in a
     * fixed order: short password, link, long password, download text, invitation code, download
     * link. With the default flags, this gives the item text, then the short password, then the
     * link.
     */
    private void buildShareText() {
        StringBuilder shareTxt = new StringBuilder();
        shareTxt.append(shareInfo.share_txt_item);
        // An empty short password hides its row and the copy-password button, whatever showKl
        // says. The flag alone cannot bring them back.
        if (!TextUtils.isEmpty(shareInfo.share_txt_tkl_short)) {
            if (showKl) {
                shareTxt.append("\n");
                shareTxt.append("----------------- ");
                shareTxt.append("\n");
                shareTxt.append(shareInfo.share_txt_tkl_short);
            }
        } else {
            klLayout.setVisibility(View.GONE);
            copyKlText.setVisibility(View.GONE);
        }

        if (showUrl) {
            String link = getShareLink();
            shareTxt.append("\n");
            shareTxt.append("----------------- ");
            shareTxt.append("\n");
            shareTxt.append(link);
        }

        // An empty long password hides its row in the same way.
        if (!TextUtils.isEmpty(shareInfo.share_txt_tkl)) {
            if (showKlLong) {
                shareTxt.append("\n");
                shareTxt.append("----------------- ");
                shareTxt.append("\n");
                shareTxt.append(shareInfo.share_txt_tkl);
            }
        } else {
            klLongLayout.setVisibility(View.GONE);
        }

        if (showDownloadTxt) {
            shareTxt.append("\n");
            shareTxt.append("----------------- ");
            shareTxt.append("\n");

            String downloadTxt = shareInfo.share_tht_download_txt;
            shareTxt.append(downloadTxt);
        }

        if (showInvite) {
            String inviteCode = shareInfo.invitation_code;
            shareTxt.append("\n");
            shareTxt.append("----------------- ");
            shareTxt.append("\n");
            shareTxt.append(inviteCode);
        }

        if (showDownload) {
            shareTxt.append("\n");
            shareTxt.append("----------------- ");
            shareTxt.append("\n");
            shareTxt.append(shareInfo.share_tht_download_link);
        }

        // The QR views are refreshed on every rebuild. Their bitmap comes from bindShareInfo, not
        // from this text.
        detailText.setText(shareTxt.toString());

        shareViews.cardQr.setImageBitmap(getQrBitmap());
        shareViews.cardQr1.setImageBitmap(getQrBitmap());
    }

    /**
     * These setters only update the flag and the check icon. The share text changes only when
     * buildShareText is called afterwards.
     */
    private void setKlSelected(boolean isKlSelected) {
        this.showKl = isKlSelected;
        if (isKlSelected) {
            klCheck.setImageResource(ResourceIds.drawable.taoui_ic_share_selected);
            // Selecting the short password clears the long one. The recursion stops because
            // setKlLongSelected(false) does not call back.
            setKlLongSelected(false);
        } else {
            klCheck.setImageResource(ResourceIds.drawable.taoui_ic_good_share_unselected);
        }
    }

    /**
     * Selecting the link clears the long password, which keeps the same exclusion as the short
     * password.
     */
    private void setUrlSelected(boolean isUrlSelected) {
        this.showUrl = isUrlSelected;
        if (isUrlSelected) {
            urlCheck.setImageResource(ResourceIds.drawable.taoui_ic_share_selected);
            setKlLongSelected(false);
        } else {
            urlCheck.setImageResource(ResourceIds.drawable.taoui_ic_good_share_unselected);
        }
    }

    // 长口令与短口令、链接互斥
    private void setKlLongSelected(boolean isKlLongSelected) {
        // Selecting the long password clears both the short password and the link. Those calls
        // pass false, so they do not call back into this method.
        this.showKlLong = isKlLongSelected;
        if (isKlLongSelected) {
            klLongCheck.setImageResource(ResourceIds.drawable.taoui_ic_share_selected);
            setKlSelected(false);
            setUrlSelected(false);
        } else {
            klLongCheck.setImageResource(ResourceIds.drawable.taoui_ic_good_share_unselected);
        }
    }

    private void setInviteSelected(boolean isInviteSelected) {
        this.showInvite = isInviteSelected;
        if (isInviteSelected) {
            inviteCheck.setImageResource(ResourceIds.drawable.taoui_ic_share_selected);
        } else {
            inviteCheck.setImageResource(ResourceIds.drawable.taoui_ic_good_share_unselected);
        }
    }

    private void setDownloadSelected(boolean isDownloadSelected) {
        this.showDownload = isDownloadSelected;
        if (isDownloadSelected) {
            downloadCheck.setImageResource(ResourceIds.drawable.taoui_ic_share_selected);
        } else {
            downloadCheck.setImageResource(ResourceIds.drawable.taoui_ic_good_share_unselected);
        }
    }

    private void setDownloadTxtSelected(boolean isDownloadTxtSelected) {
        this.showDownloadTxt = isDownloadTxtSelected;
        if (isDownloadTxtSelected) {
            rebateCheck.setImageResource(ResourceIds.drawable.taoui_ic_share_selected);
        } else {
            rebateCheck.setImageResource(ResourceIds.drawable.taoui_ic_good_share_unselected);
        }
    }

    /**
     * shareViews.cardQrSmall serves as the card's check icon, and its unselected drawable differs
     * from the one used by the option rows.
     */
    private void setPicSelected(boolean isPicSelected) {
        shareViews.picSelected = isPicSelected;
        if (isPicSelected) {
            shareViews.cardQrSmall.setImageResource(ResourceIds.drawable.taoui_ic_share_selected);
        } else {
            shareViews.cardQrSmall.setImageResource(ResourceIds.drawable.taoui_ic_share_unselected);
        }
    }

    /**
     * Binds the copy-text and share-picture buttons, each to its own listener built with this
     * activity.
     */
    private void bindCopyViews() {
        copyTextView = (TextView) findViewById(ResourceIds.id.tv_copy_text);
        sharePicView = (TextView) findViewById(ResourceIds.id.tv_share_pic);
        copyTextView.setOnClickListener(new CopyTextClickListener(this));
        sharePicView.setOnClickListener(new SharePicClickListener(this));
    }

    /**
     * Any "message_finish" event closes this screen. Every other message is ignored. EventBus
     * delivers events on the posting thread unless told otherwise.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "message_finish":
                finish();
                break;
        }
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * One poster dialog is created on first use and registered with addDialog. Later calls only
     * change its share type before showing it.
     */
    private void showPosterDialog(int shareType) {
        if (posterDialog == null) {
            posterDialog = new ShareDialog2(this, shareType);
            addDialog(posterDialog);
        } else {
            posterDialog.setShareType(shareType);
        }
        posterDialog.show();
    }

    /**
     * Unregistering matches the registration in onCreate. The QR bitmap from the latest
     * bindShareInfo is recycled before the base class finishes tearing down, and failures are only
     * logged.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (shareViews != null) {
            if (shareViews.qrBitmap != null) {
                try {
                    shareViews.qrBitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.onDestroy();
    }

    // Accessors used by the listeners of this screen

    public static View getTipLayout(GoodShareActivity activity) {
        return activity.tipLayout;
    }

    public static void loadShareInfo(GoodShareActivity activity, boolean showLoading) {
        activity.loadShareInfo(showLoading);
    }

    public static ShareDialog getShareDialog(GoodShareActivity activity) {
        return activity.shareDialog;
    }

    public static CommonDialog getPermissionDialog(GoodShareActivity activity) {
        return activity.permissionDialog;
    }

    public static boolean isKlSelected(GoodShareActivity activity) {
        return activity.showKl;
    }

    public static void buildShareText(GoodShareActivity activity) {
        activity.buildShareText();
    }

    public static boolean isKlLongSelected(GoodShareActivity activity) {
        return activity.showKlLong;
    }

    public static boolean isUrlSelected(GoodShareActivity activity) {
        return activity.showUrl;
    }

    public static View getKlLongLayout(GoodShareActivity activity) {
        return activity.klLongLayout;
    }

    public static boolean isInviteSelected(GoodShareActivity activity) {
        return activity.showInvite;
    }

    public static boolean isDownloadSelected(GoodShareActivity activity) {
        return activity.showDownload;
    }

    public static boolean isDownloadTxtSelected(GoodShareActivity activity) {
        return activity.showDownloadTxt;
    }

    public static String getShareLink(GoodShareActivity activity) {
        return activity.getShareLink();
    }

    public static List getPicList(GoodShareActivity activity) {
        return activity.picList;
    }

    public static PicSelectAdapter getPicAdapter(GoodShareActivity activity) {
        return activity.picAdapter;
    }

    public static ShareViews getShareViews(GoodShareActivity activity) {
        return activity.shareViews;
    }

    public static HtmlDialog getHtmlDialog(GoodShareActivity activity) {
        return activity.htmlDialog;
    }

    /**
     * Stores the dialog in the activity and returns the same instance, so a caller can assign and
     * use it in one expression.
     */
    public static HtmlDialog setHtmlDialog(GoodShareActivity activity, HtmlDialog dialog) {
        activity.htmlDialog = dialog;
        return dialog;
    }

    public static ShareInfoBean getShareInfo(GoodShareActivity activity) {
        return activity.shareInfo;
    }

    public static TextView getDetailText(GoodShareActivity activity) {
        return activity.detailText;
    }

    public static int getItemType(GoodShareActivity activity) {
        return activity.itemType;
    }

    public static String getItemId(GoodShareActivity activity) {
        return activity.itemId;
    }

    public static BasePresenter2 getSharePresenter(GoodShareActivity activity) {
        return activity.presenter;
    }

    public static void setKlSelected(GoodShareActivity activity, boolean selected) {
        activity.setKlSelected(selected);
    }

    public static void setKlLongSelected(GoodShareActivity activity, boolean selected) {
        activity.setKlLongSelected(selected);
    }

    public static void setUrlSelected(GoodShareActivity activity, boolean selected) {
        activity.setUrlSelected(selected);
    }

    public static void setInviteSelected(GoodShareActivity activity, boolean selected) {
        activity.setInviteSelected(selected);
    }

    public static void setDownloadSelected(GoodShareActivity activity, boolean selected) {
        activity.setDownloadSelected(selected);
    }

    public static void setDownloadTxtSelected(GoodShareActivity activity, boolean selected) {
        activity.setDownloadTxtSelected(selected);
    }

    public static void setPicSelected(GoodShareActivity activity, boolean selected) {
        activity.setPicSelected(selected);
    }

    /**
     * Returns the value it stored, so a caller can set the flag and test it in one expression.
     */
    public static boolean setPendingSave(GoodShareActivity activity, boolean pendingSave) {
        activity.pendingSave = pendingSave;
        return pendingSave;
    }

    public static void showPosterDialog(GoodShareActivity activity, int shareType) {
        activity.showPosterDialog(shareType);
    }

    /**
     * Holder for good-share card views.
     */
    public static class ShareViews {
        /**
         * Starts as false, but initViews sets it to true through setPicSelected.
         */
        public boolean picSelected = false;
        public ImageView cardUnused; // placeholder for unused view
        public ImageView cardPic;
        public TextView cardTitle;
        public TextView cardPrice;
        public TextView cardOldPrice;
        public TextView cardCoupon;
        public TextView cardDiscount;
        public TextView cardSlogan;
        public ImageView cardQr;
        public ImageView cardQrSmall;
        public View cardLayout;
        public ImageView cardPic1;
        public TextView cardTitle1;
        public TextView cardPrice1;
        public TextView cardOldPrice1;
        public TextView cardCoupon1;
        public TextView cardDiscount1;
        public TextView cardSlogan1;
        public ImageView cardQr1;
        public View cardLayout1;
        public Bitmap qrBitmap;
    }

}
