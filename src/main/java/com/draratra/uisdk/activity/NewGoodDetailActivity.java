/*
 * Shows one product's detail screen for several shopping platforms: it reads the product id and
 * platform from the intent, asks the presenter for data, and binds the answer into a header view
 * that sits above a RecyclerView, plus a bottom buy bar. Presenter callbacks (onGoodsDetailLoaded,
 * onDescLoaded, onTbDetailLoaded, onShareLoaded and the two balance callbacks) drive all binding.
 * The bind methods read view fields that other bind methods assign, so their call order in
 * onGoodsDetailLoaded matters. Two RxJava interval streams run countdowns and must be stopped on
 * pause and destroy. Listener classes outside this class reach its private behaviour only through
 * the static accessors at the end.
 */
package com.draratra.uisdk.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;
import com.evlaza.library_comres.bean.Detail.TBDescBean;
import com.evlaza.library_comres.bean.Detail.TbGoodDetailBean;
import com.evlaza.library_comres.bean.ShareBean;
import com.evlaza.library_comres.bean.balance.BalanceTljBean;
import com.evlaza.library_comres.utils.Util;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.DefaultViewPageAdapter;
import com.draratra.uisdk.adapter.IntegralItemAdapter;
import com.draratra.uisdk.adapter.SimilarAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.DetailWebUtils;
import com.draratra.uisdk.utils.GoodsUtils;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.BottomWebDialog;
import com.draratra.uisdk.weight.GoTaoBaoDialog;
import com.draratra.uisdk.weight.TbAuthDialog;
import com.draratra.uisdk.weight.dialog.LowRebateDialog;
import com.draratra.uisdk.weight.video.GoodVideoView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppConstants;
import unnamed.AppManager;
import unnamed.BackClickListener;
import unnamed.BalanceExplainClickListener;
import unnamed.BannerPageChangeListener;
import unnamed.BuyClickListener;
import unnamed.CampaignCountdownFunc;
import unnamed.CampaignCountdownSubscriber;
import unnamed.ConBClickListener;
import unnamed.CouponRedClickListener;
import unnamed.DelayedLoadRunnable;
import unnamed.DetailActivityClickListener;
import unnamed.DetailRefreshListener;
import unnamed.DetailScrollListener;
import unnamed.DialogHost;
import unnamed.DiscountClickListener;
import unnamed.ErrorCodes;
import unnamed.EvalBackClickListener;
import unnamed.EvalClickListener;
import unnamed.ExchangeConfirmListener;
import unnamed.ExpandTextSpan;
import unnamed.FireImageSpan;
import unnamed.GoTaoBaoDismissListener;
import unnamed.GoodDetailCloseListener;
import unnamed.ApiHolder2;
import unnamed.GoodDetailPriceInfoListener;
import unnamed.GotoCouponClickListener;
import unnamed.GuideTextRunnable;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import unnamed.MoreRebateClickListener;
import rx.Observable;
import unnamed.NewGoodDetailClickListener;
import unnamed.NewGoodDetailView;
import unnamed.NoNetRetryClickListener;
import unnamed.UserDataManager;
import unnamed.RebateExplainClickListener;
import unnamed.RebateUserInfoCallback;
import unnamed.RedCountdownFunc;
import unnamed.RedCountdownSubscriber;
import unnamed.RedExchangeClickListener;
import unnamed.RedPacketCouponClickListener;
import unnamed.ResourceIds;
import unnamed.SellerClickListener;
import unnamed.ShareClickListener;
import unnamed.ShareDialog3;
import unnamed.ShareIncomeClickListener;
import unnamed.SharePriceClickListener;
import unnamed.ShareTipClickListener;
import unnamed.ShareUserInfoCallback;
import unnamed.SimilarItemClickListener;
import unnamed.SimilarPageChangeListener;
import unnamed.SimilarPagerListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.TbAuthListener;
import unnamed.TitleLeftClickListener;
import unnamed.TitleLongClickListener;
import unnamed.TitleRightClickListener;
import unnamed.TljCouponClickListener;
import unnamed.ToIndexClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.VipUpgradeClickListener;
import org.greenrobot.eventbus.Subscribe;
import rx.schedulers.Schedulers;
import com.bumptech.glide.Glide;
import rx.Subscription;

public class NewGoodDetailActivity extends BaseActivity<NewGoodDetailView, ApiHolder2> implements NewGoodDetailView {

    /**
     * Page name reported in every analytics event header and returned by getPageName; it is static
     * and non-final, so one assignment changes it for every instance.
     */
    public static String pageName = "goodsdetail";
    /**
     * Intent key under which launch stores the GoodType enum; readIntentExtras reads the same key,
     * so the two must stay equal.
     */
    public static final String EXTRA_GOOD_TYPE = "parameter_good_type";
    /**
     * Set by launch after startActivity and read only to log elapsed milliseconds at load start
     * and load end; being static, opening a second detail screen moves the baseline for the first
     * one too.
     */
    public static long startTime;

    public View linShare, ivPrice1, ivPrice2, conFastbuyNext;
    public View conBuy, linToIndex;
    public TextView tvShareIncome, tvPriceType;
    public TextView tvPriceY;
    public TextView tvPrice;
    public TextView tvLqz;
    public TextView tvBuy;
    public TextView tvSubsidyP;
    public TextView tvRedTime;
    public View ivBackError;
    public View conRed, conTip;
    public TextView tvDui, tvShareTip;
    public View conBottom;
    public RecyclerView recyclerView;
    public DetailWebUtils detailWebUtils;
    /**
     * Checked only in the failure branch of onGoodsDetailLoaded, where 0 switches the whole page
     * to state 1009 and any other value shows a toast instead; this class itself never writes it,
     * so it stays 0 unless outside code sets it.
     */
    public int pageLoadState;
    public GoodVideoView videoView;

    public TitleHolder titleHolder = new TitleHolder();

    public GoodType goodType = GoodType.Default;
    public String goodId, mallId;
    public HashMap<String, String> extraMap;
    public String checkBrokerage;

    /**
     * Set in onPause and cleared in onResume; it gates the campaign countdown restart, so the
     * first onResume after onCreate does not start a second stream next to the one bindDetailViews
     * started.
     */
    public boolean wasPaused = false;
    /**
     * Server time string from the last successful detail load; together with timestampReceivedAt,
     * the local clock reading taken when it arrived, onResume adds the local time elapsed since
     * then to rebuild the current server time.
     */
    public String timestamp;
    private long timestampReceivedAt;
    /**
     * Campaign end as text in the pattern yyyy-MM-dd HH:mm:ss, copied in bindDetailViews and
     * parsed by startCampaignCountdown; an absent or unparsable value means no countdown starts.
     */
    public String campaignEnd;

    public View conEvalAll;
    public TinyWebView webViewEval;

    public View headerView;

    public EvalHolder evalHolder = new EvalHolder();

    public ShareBean shareBean;
    public ShareDialog3 shareDialog;

    /**
     * Set when a login message triggers a reload; onGoodsDetailLoaded then opens pendingUrl once,
     * if it is non-empty and no comparison dialog is shown, and clears the flag after every load,
     * success or failure.
     */
    public boolean reloadAfterLogin = false;
    public String pendingUrl;

    public TinyWebView2 detailWebView;

    public RelativeLayout noDataRoot;

    public View vJdTop;
    public View llWebRoot;
    public TextView tvWebRoot;

    /**
     * Subscription of the one-second stream started by startCountdown; it is separate from
     * countdownHolder.subscription, which holds the 100 ms campaign stream, and each is stopped by
     * its own method.
     */
    public Subscription countdownSubscription;

    public CountdownHolder countdownHolder = new CountdownHolder();
    /**
     * Both versions of the last text truncated by ellipsizeText, kept in public fields so code
     * outside that method can switch a TextView between them.
     */
    public SpannableString fullText;
    public SpannableString ellipsizedText;

    public LowRebateDialog lowRebateDialog;
    public DialogHost exchangeDialog;
    public GoTaoBaoDialog goTaoBaoDialog;
    public TbAuthDialog tbAuthDialog;
    public BottomWebDialog bottomWebDialog;

    public View conGuide;
    public TextView tvGuide;
    public TextView tvRebate2;
    public TextView tvReward2;
    public View linRebate1, conRebate2;

    public TextView tvOldPrice;
    public TextView tvPosition;
    public LinearLayout linRoot;
    public ViewPager bannerPager;

    /**
     * When true, the next onResume reloads with state 1008 and resets the flag; this class never
     * sets it to true on its own.
     */
    public boolean needRefresh = false;
    public SmartRefreshLayout refreshLayout;
    public IntegralItemAdapter picAdapter;

    /**
     * Mirrors fastbuy_item_status being exactly "2" in the last successful load; exposed through
     * isFastbuyAvailable.
     */
    public boolean fastbuyAvailable;
    /**
     * Last URL chosen by onBuyClick; it survives between calls and is the fallback the balance
     * callbacks open when the server returns no URL.
     */
    public String clickUrl;
    public GoodsDetailBean goodsDetail;
    public boolean firstLoad = true;

    public final String priceExplainText = "1\u3001\u901a\u8fc7\u6dd8\u60e0\u6dd8\u524d\u5f80\u6dd8\u5b9d\u8d2d\u4e70\u5546\u54c1\u540e\uff0c\u8fd4\u56de\u672c\u5e73\u53f0\u53ef\u67e5\u770b\u81ea\u8d2d\u8865\u8d34\uff0c\u786e\u8ba4\u6536\u8d27\u540e\u8865\u8d34\u5230\u8d26\u53ef\u63d0\u73b0<br/>2\u3001\u901a\u8fc7\u6dd8\u60e0\u6dd8\u5206\u4eab\u5546\u54c1\u7ed9\u597d\u53cb\uff0c\u597d\u53cb\u901a\u8fc7\u5206\u4eab\u9875\u9762/\u5206\u4eab\u94fe\u63a5\u4e0b\u5355\u540e\uff0c\u8fd4\u56de\u672c\u5e73\u53f0\u53ef\u67e5\u770b\u5206\u4eab\u8d5a\u7684\u5206\u4eab\u6536\u76ca\uff0c\u597d\u53cb\u786e\u8ba4\u6536\u8d27\u540e\u6536\u76ca\u53ef\u5230\u8d26\u63d0\u73b0<br/>3\u3001\u4ef7\u683c\u8bf4\u660e<br/>1)\u3001\u6298\u6263\u503c=\uff08\u6dd8\u5b9d\u5728\u552e\u4ef7-\u53ef\u7528\u4f18\u60e0\u5238-\u6dd8\u60e0\u6dd8\u9884\u4f30\u8865\u8d34\uff09/\u6dd8\u5b9d\u5728\u552e\u4ef7\uff1b<br/>2)\u3001\u6dd8\u5b9d\u5728\u552e\u4ef7\uff1a\u6307\u5546\u54c1\u5728\u6dd8\u5b9d\u5e73\u53f0\u7684\u552e\u4ef7\uff0c\u5e76\u975e\u539f\u4ef7\u6216\u5546\u54c1\u5b9e\u9645\u6210\u4ea4\u4ef7\u3002\u56e0\u7528\u6237\u53ef\u80fd\u4f7f\u7528\u7ea2\u5305\u3001\u8d2d\u7269\u5238\u3001\u8d2d\u7269\u6d25\u8d34\u3001\u5e97\u94fa\u7ea2\u5305\u7b49\u7528\u6237\u6743\u76ca\uff0c\u4f1a\u5f71\u54cd\u5546\u54c1\u5b9e\u9645\u6210\u4ea4\u4ef7\uff1b<br/>3)\u3001\u6dd8\u60e0\u6dd8\u8865\u8d34/\u5206\u4eab\u6536\u76ca\uff1a\u56e0\u8ba2\u5355\u9000\u6362\u8d27\u7b49\u53ef\u81f4\u5b9e\u9645\u8865\u8d34\u4e0e\u9884\u4f30\u5b58\u5728\u5dee\u5f02\uff0c\u987e\u6298\u6263\u503c\u4ea6\u4e3a\u9884\u4f30\uff1b<br/>4)\u3001\u9884\u4f30\u5230\u624b\u4ef7=\uff08\u6dd8\u5b9d\u5728\u552e\u4ef7-\u53ef\u7528\u4f18\u60e0\u5238-\u6dd8\u60e0\u6dd8\u9884\u4f30\u8865\u8d34\uff09\uff0c\u8865\u8d34\u91d1\u989d\u6309\u5238\u540e\u5b9e\u9645\u652f\u4ed8\u91d1\u989d\u8ba1\u7b97\u3002";

    /**
     * Pager adapter over a fixed list of prebuilt views: each page object is the view itself, so
     * isViewFromObject is an identity check and destroyItem only detaches the view. Views are
     * never recreated, so the list must not change while the adapter is attached.
     */
    class BannerPagerAdapter extends PagerAdapter {
        public List<View> views;

        public BannerPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adding a view that already has a parent throws IllegalStateException, so a view may
            // only be instantiated while detached; the large offscreen limit set in bindBanner
            // keeps pages from cycling through destroy and instantiate.
            View v = views.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }
    }

    /**
     * Starts the screen with the product id under "id", the GoodType, the extra map under "map"
     * and the source page; startTime is stamped after startActivity returns, so the durations
     * logged later include the activity start.
     */
    public static void launch(Context context, String goodId, HashMap<String, String> extraMap, String source, GoodType goodsType) {
        context.startActivity(new Intent(context, NewGoodDetailActivity.class).putExtra("id", goodId).putExtra(EXTRA_GOOD_TYPE, goodsType).putExtra("map", extraMap).putExtra("parameter_source_page", source));
        startTime = System.currentTimeMillis();
        KLog.e("GoodDetailTimeStart");
    }

    /**
     * Reads the extras written by launch. launch puts no "mallid" extra, so mallId is null unless
     * another starter adds one; a missing type leaves goodType at Default, and checkBrokerage is
     * read from the key check_brokerage only when a map was passed.
     */
    private void readIntentExtras() {
        goodId = getIntent().getStringExtra("id");
        mallId = getIntent().getStringExtra("mallid");
        Serializable serializable = getIntent().getSerializableExtra(EXTRA_GOOD_TYPE);
        if (serializable != null) {
            goodType = (GoodType) serializable;
        }
        // Unchecked cast: a Serializable stored under "map" that is not a HashMap makes this line
        // throw ClassCastException.
        extraMap = (HashMap<String, String>) getIntent().getSerializableExtra("map");
        if (extraMap != null) {
            checkBrokerage = extraMap.get("check_brokerage");
        }
    }

    /**
     * Platform of the product; it selects the presenter load call in loadGoodsData, the buy URL in
     * onBuyClick, the URL rewriting and dialog type in openTaobaoUrl, and the share type in
     * openShare, which uses the same 1 to 5 numbering.
     */
    public enum GoodType {
        TaoBaoGood(1),
        JingDonGood(2),
        PinDuoDuoGood(3),
        WeiPinHui(4),
        SuNingYiGou(5),
        Default(0),
        BalanceGood(100);

        public int goodType;

        GoodType(int goodType) {
            this.goodType = goodType;
        }

        /**
         * Returns the code carried by the constant, e.g. 100 for BalanceGood and 0 for Default.
         */
        public int value() {
            return goodType;
        }
    }

    /**
     * Order matters: the layout must be set before any lookup, initRecycler inflates the
     * headerView that every bind method searches, and initLoadingViews assigns ivBackError, which
     * setLoadingState dereferences during the loadGoodsData call at the end; readIntentExtras
     * comes first because loadGoodsData switches on goodType.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_shop_detail_new);
        StatusUtils.setStatusBar(this, false);
        EventBus.getDefault().register(this);
        readIntentExtras();
        initTitleBar();
        initRecycler();
        initLoadingViews();
        // noNetText is a view held by the base class; it is used only after initLoadingViews has
        // run.
        noNetText.setOnClickListener(new NoNetRetryClickListener(this));
        initEvalView();
        loadGoodsData(true);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus first so no message reaches a finishing screen, releases the
        // share SDK, detaches children and destroys both web views, and stops both countdown
        // streams so their subscribers stop touching views; the video view is released only after
        // super.onDestroy.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        if (this.detailWebUtils != null) {
            detailWebUtils.destroy();
            detailWebUtils = null;
        }
        if (detailWebView != null) {
            detailWebView.removeAllViews();
            detailWebView.destroy();
            detailWebView = null;
        }
        if (webViewEval != null) {
            webViewEval.removeAllViews();
            webViewEval.destroy();
            webViewEval = null;
        }
        // Both calls are needed because the two countdowns are independent: stopCountdown ends the
        // 100 ms campaign stream, cancelCountdownSubscription the one-second stream.
        stopCountdown();
        cancelCountdownSubscription();
        super.onDestroy();

        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the campaign countdown stops here; the one-second stream keeps running while
        // paused. wasPaused makes onResume restart the campaign countdown from an adjusted server
        // time.
        stopCountdown();
        wasPaused = true;
        // Analytics "exit" event with flag "1"; its header carries the pageId created by the
        // preceding onResume, pairing it with that resume's "enter" event.
        PostEventUtils.EventHeader goodheader = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
        PostEventUtils.EventParams goodparams = new PostEventUtils.EventParams();
        PostEventUtils.EventItem goodevent = new PostEventUtils.EventItem(goodheader, "exit", goodparams);
        PostEventUtils.postEvent(goodevent, true);

        if (videoView != null) {
            videoView.pause(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "eb_product-detail");
        // A fresh pageId on each resume: every event posted until the next onResume, including the
        // exit in onPause and the clicks in onBuyClick, shares this id.
        pageId = String.valueOf(System.currentTimeMillis());
        if (wasPaused) {
            // Rebuilds server time: timestamp 1000000 received at local 5000 and resumed at local
            // 8000 gives 1003000. A null or non-numeric timestamp makes parseLong throw
            // NumberFormatException, the raw value is passed on unchanged, and
            // startCampaignCountdown then falls back to the local clock.
            String resumeTimestamp = timestamp;
            try {
                resumeTimestamp = String.valueOf(Long.parseLong(timestamp) + System.currentTimeMillis() - timestampReceivedAt);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Runs after any pause whatever campaign_type is; startCampaignCountdown itself starts
            // a stream only when campaignEnd parses and is not yet past.
            startCampaignCountdown(resumeTimestamp);
            wasPaused = false;
        }
        // The flag is reset right after the reload call, so one onResume triggers at most one
        // reload.
        if (needRefresh) {
            loadGoodsData(true);
            needRefresh = false;
        }
        PostEventUtils.EventHeader goodheader = new PostEventUtils.EventHeader(pageName, pageId, "0", sourcePage, "2");
        PostEventUtils.EventParams goodparams = new PostEventUtils.EventParams();
        goodparams.itemid = goodId;
        goodparams.mallid = mallId;
        goodparams.pid = UserDataManager.getInstance().getSdkPid();
        PostEventUtils.EventItem goodevent = new PostEventUtils.EventItem(goodheader, "enter", goodparams);
        PostEventUtils.postEvent(goodevent, true);

        if (videoView != null) {
            videoView.resume();
        }
    }

    // 求滚动的距离
    public int getScrollDistance() {
        // Estimates the list's scroll offset: position 0 is headerView and every later item is
        // assumed as tall as the first visible one. Example: position 3, header 800 px, item 200
        // px, top -50 gives 800 + 2 * 200 + 50 = 1250; position 0 with top -120 gives 120. Returns
        // -1 when no item view is laid out.
        int scrollY = -1;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView != null) {
            int itemHeight = firstVisiableChildView.getHeight();
            if (position > 0) {
                scrollY = headerView.getHeight() + (position - 1) * itemHeight - firstVisiableChildView.getTop();
            } else {
                scrollY = -firstVisiableChildView.getTop();
            }
        }
        return scrollY;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so share flows started from this screen
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the full evaluation panel is visible, Back only closes it; the "systemcancel"
        // event is posted only when the screen is actually left.
        if (conEvalAll.getVisibility() == View.VISIBLE) {
            hideEvalPanel();
        } else {
            PostEventUtils.EventHeader sourceheader = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
            PostEventUtils.EventParams sourceparams = new PostEventUtils.EventParams();
            PostEventUtils.EventItem sourceevent = new PostEventUtils.EventItem(sourceheader, "systemcancel", sourceparams);
            PostEventUtils.postEvent(sourceevent, true);
            super.onBackPressed();
        }
    }

    /**
     * Finds the full-screen evaluation panel and its web view; conEvalAll must be assigned here
     * because onBackPressed reads it without a null check.
     */
    private void initEvalView() {
        conEvalAll = findViewById(ResourceIds.id.con_eval_all);
        conEvalAll.setOnClickListener(new NewGoodDetailClickListener(this));
        webViewEval = (TinyWebView) findViewById(ResourceIds.id.webView_eval);
    }

    /**
     * Restores the status bar with the same arguments onCreate used, then hides the panel.
     */
    private void hideEvalPanel() {
        StatusUtils.setStatusBar(this, false);
        conEvalAll.setVisibility(View.GONE);
    }

    /**
     * Views of the two title bars set up in initTitleBar; each bar has its own share icon, and
     * bindShareInfo and onShareLoaded always show or hide the two together.
     */
    public class TitleHolder {
        public View relTitle;
        public View linTitle;
        public TextView tvTitleLeft;
        public View shopIndicatorLeft;
        public TextView tvTitleRight;
        public View detailIndicatorRight;

        public View ivShare1;
        public View ivShare2;
    }

    /**
     * Maps goodType to share type 1 to 5; TaoBaoGood, BalanceGood and Default all get 1 and go
     * through a user-info fetch with ShareUserInfoCallback, while the other platforms need a login
     * and open GoodShareActivity directly. goodsDetail must be loaded, since its tb_item_id is
     * read.
     */
    private void openShare() {
        int share_type = 1;
        if (goodType == GoodType.JingDonGood) {
            share_type = 2;
        } else if (goodType == GoodType.PinDuoDuoGood) {
            share_type = 3;
        } else if (goodType == GoodType.WeiPinHui) {
            share_type = 4;
        } else if (goodType == GoodType.SuNingYiGou) {
            share_type = 5;
        }
        if (share_type == 1) {
            AppManager.fetchUserInfo(new ShareUserInfoCallback(this));
        } else if (ensureLoggedIn()) {
            GoodShareActivity.start(this, getPageName(), share_type, goodsDetail.tb_item_id);
            // Any non-empty value under tht_good_detail_tip is what bindBottomBar checks to stop
            // showing the share tip, so after one share the tip stays hidden on later loads.
            UserDataManager.getInstance().putString("tht_good_detail_tip", "" + System.currentTimeMillis());
            conTip.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when a user token exists; otherwise it starts the login route for this page and
     * returns false, so callers simply skip their action.
     */
    private boolean ensureLoggedIn() {
        if (AppManager.hasUserToken()) {
            return true;
        }
        AppManager.routeToLogin(this, getPageName(), "");
        return false;
    }

    /**
     * Views of the evaluation summary in headerView: container is assigned in bindDetailViews and
     * the rest in bindRate, so bindRate and the failure branch of onTbDetailLoaded rely on
     * bindDetailViews having run first.
     */
    private class EvalHolder {
        public View container;
        public TextView tvEval;
        public FlexboxLayout flexEval;
        public ImageView ivAvatar;
        public TextView tvName;
        public TextView tvContent;
        public View conOneEval;
    }

    private void bindRate(TbGoodDetailBean.Rate rate) {
        evalHolder.tvEval = (TextView) headerView.findViewById(ResourceIds.id.tv_eval);
        evalHolder.flexEval = (FlexboxLayout) headerView.findViewById(ResourceIds.id.flex_eval);
        evalHolder.tvName = (TextView) headerView.findViewById(ResourceIds.id.tv_eval_name);
        evalHolder.tvContent = (TextView) headerView.findViewById(ResourceIds.id.tv_eval_content);
        evalHolder.ivAvatar = (ImageView) headerView.findViewById(ResourceIds.id.iv_eval_avatar);
        evalHolder.conOneEval = headerView.findViewById(ResourceIds.id.con_one_eval);
        // A null rate hides the whole block. Otherwise the title shows the total count, keywords
        // become chips, type "1" getting the red style and any other type the grey one, and only
        // the first review is shown, with a fixed text when its content is empty.
        if (rate != null) {
            evalHolder.container.setVisibility(View.VISIBLE);
            evalHolder.tvEval.setText("宝贝评价 (" + rate.totalCount + ")");
            if (rate.keywords != null && rate.keywords.size() > 0) {
                evalHolder.flexEval.setVisibility(View.VISIBLE);
                // Clears chips from an earlier bind so a reload does not append duplicates.
                evalHolder.flexEval.removeAllViews();
                for (int i = 0; i < rate.keywords.size(); i++) {
                    // Inflated without a parent, so the item root's layout attributes are dropped
                    // and FlexboxLayout applies default layout params on addView.
                    View view = LayoutInflater.from(this).inflate(ResourceIds.layout.taoui_item_good_evalute, null, false);
                    TextView tvEval = (TextView) view.findViewById(ResourceIds.id.tv_eval);
                    tvEval.setText(rate.keywords.get(i).word);
                    if ("1".equals(rate.keywords.get(i).type)) {
                        tvEval.setBackgroundResource(ResourceIds.drawable.taoui_item_eval_bg);
                        tvEval.setTextColor(getResources().getColor(ResourceIds.color.taoui_text_red));
                    } else {
                        tvEval.setBackgroundResource(ResourceIds.drawable.taoui_f4f5f9_r50);
                        tvEval.setTextColor(getResources().getColor(ResourceIds.color.taoui_text_666));
                    }
                    evalHolder.flexEval.addView(view);
                }
            } else {
                evalHolder.flexEval.setVisibility(View.GONE);
            }
            if (rate.rateList != null && rate.rateList.size() > 0) {
                evalHolder.conOneEval.setVisibility(View.VISIBLE);
                evalHolder.tvName.setText(rate.rateList.get(0).userName);
                String evalText = rate.rateList.get(0).content;
                if (TextUtils.isEmpty(evalText)) {
                    evalText = "此用户没有填写评价";
                }
                evalHolder.tvContent.setText(evalText);
                ImageLoader.loadAvatar(this, ImageLoader.formatUrl(rate.rateList.get(0).headPic),
                        ResourceIds.drawable.taoui_sign_icon_avatar, evalHolder.ivAvatar);
            } else {
                evalHolder.conOneEval.setVisibility(View.GONE);
            }
            evalHolder.container.setOnClickListener(new EvalClickListener(this));
        } else {
            evalHolder.container.setVisibility(View.GONE);
        }
    }

    /**
     * Prefixes the title with one placeholder character and a space, then covers character 0 with
     * a FireImageSpan of the platform badge chosen from price_tag and seller_type;
     * goodsDetail.seller must be non-null here.
     */
    private void bindTitle(GoodsDetailBean goodsDetail) {
        TextView tvTitle = (TextView) headerView.findViewById(ResourceIds.id.shopdetail_tv_title);
        tvTitle.getPaint().setFakeBoldText(true);
        String text = "图 " + goodsDetail.front_title;
        SpannableString spannableString = new SpannableString(text);
        int drawable = GoodsUtils.getPlatformImgTitle(goodsDetail.price_tag,
                goodsDetail.seller.seller_type);
        FireImageSpan imageSpan = new FireImageSpan(this, drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);
        tvTitle.setOnLongClickListener(new TitleLongClickListener(this, goodsDetail));
    }

    /**
     * Sizes three status-bar spacer views to the status bar height, collects the title views and
     * wires back, tab and share clicks. It starts with linTitle fully transparent, relTitle
     * opaque, share icons hidden until share data arrives, and the left tab selected.
     */
    private void initTitleBar() {
        View view1 = findViewById(ResourceIds.id.status_bar_view);
        View view2 = findViewById(ResourceIds.id.status_bar_view2);
        View view3 = findViewById(ResourceIds.id.status_bar_view3);

        ViewGroup.LayoutParams lp = view1.getLayoutParams();
        lp.height = Util.getStatusBarHeight(this);
        view1.setLayoutParams(lp);

        lp = view2.getLayoutParams();
        lp.height = Util.getStatusBarHeight(this);
        view2.setLayoutParams(lp);

        lp = view3.getLayoutParams();
        lp.height = Util.getStatusBarHeight(this);
        view3.setLayoutParams(lp);

        titleHolder.relTitle = findViewById(ResourceIds.id.rel_title1);
        titleHolder.linTitle = findViewById(ResourceIds.id.lin_title2);
        titleHolder.tvTitleLeft = (TextView) findViewById(ResourceIds.id.tv_title_l);
        titleHolder.shopIndicatorLeft = findViewById(ResourceIds.id.v_shop_l);
        titleHolder.tvTitleRight = (TextView) findViewById(ResourceIds.id.tv_title_r);
        titleHolder.detailIndicatorRight = findViewById(ResourceIds.id.v_detail_r);

        titleHolder.ivShare1 = findViewById(ResourceIds.id.iv_share1);
        titleHolder.ivShare2 = findViewById(ResourceIds.id.iv_share2);
        titleHolder.ivShare1.setVisibility(View.GONE);
        titleHolder.ivShare2.setVisibility(View.GONE);

        titleHolder.tvTitleLeft.setOnClickListener(new TitleLeftClickListener(this));
        titleHolder.tvTitleRight.setOnClickListener(new TitleRightClickListener(this));

        BackClickListener backClickListener = new BackClickListener(this);
        findViewById(ResourceIds.id.iv_back1).setOnClickListener(backClickListener);
        findViewById(ResourceIds.id.iv_back2).setOnClickListener(backClickListener);
        findViewById(ResourceIds.id.iv_back3).setOnClickListener(new EvalBackClickListener(this));

        ShareClickListener shareClickListener = new ShareClickListener(this);
        titleHolder.ivShare1.setOnClickListener(shareClickListener);
        titleHolder.ivShare2.setOnClickListener(shareClickListener);

        titleHolder.linTitle.setAlpha(0);
        titleHolder.relTitle.setAlpha(1);

        setTabSelected(0);
    }

    /**
     * 0 selects the left tab: bold, 16 dp, its indicator shown; any other value selects the right
     * tab the same way.
     */
    private void setTabSelected(int type) {
        if (type == 0) {
            titleHolder.tvTitleLeft.getPaint().setFakeBoldText(true);
            titleHolder.tvTitleRight.getPaint().setFakeBoldText(false);

            titleHolder.tvTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleHolder.tvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            titleHolder.shopIndicatorLeft.setVisibility(View.VISIBLE);
            titleHolder.detailIndicatorRight.setVisibility(View.GONE);
        } else {
            titleHolder.tvTitleLeft.getPaint().setFakeBoldText(false);
            titleHolder.tvTitleRight.getPaint().setFakeBoldText(true);

            titleHolder.tvTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            titleHolder.tvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            titleHolder.shopIndicatorLeft.setVisibility(View.GONE);
            titleHolder.detailIndicatorRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false only when price_tag is 0 and seller_type is "2" or "3"; price_tag 1 with
     * seller_type "2" returns true, as does a missing detail or seller. A false result skips the
     * separate description and rate requests in onGoodsDetailLoaded.
     */
    private boolean isSellerAllowed() {
        if (goodsDetail != null && goodsDetail.seller != null && goodsDetail.price_tag == 0) {
            if ("2".equals(goodsDetail.seller.seller_type) || "3".equals(goodsDetail.seller.seller_type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Posts DelayedLoadRunnable 600 ms later on a Handler bound to the calling thread's looper,
     * which here is the main thread.
     */
    private void scheduleDelayedLoad() {
        new Handler().postDelayed(new DelayedLoadRunnable(this), 600);
    }

    @Override
    public void onShareLoaded(ShareBean shareBean, boolean ok, String errorString) {
        // On success the bean is stored even when null, and the share icons appear only if it
        // carries a non-empty share_url; on failure the icons hide and a non-empty error is
        // toasted. linShare ends GONE on every path.
        if (ok) {
            this.shareBean = shareBean;
            if (shareBean != null && !TextUtils.isEmpty(shareBean.share_url)) {
                linShare.setVisibility(View.GONE);
                titleHolder.ivShare1.setVisibility(View.VISIBLE);
                titleHolder.ivShare2.setVisibility(View.VISIBLE);
            } else {
                linShare.setVisibility(View.GONE);
                titleHolder.ivShare1.setVisibility(View.GONE);
                titleHolder.ivShare2.setVisibility(View.GONE);
            }
        } else {
            linShare.setVisibility(View.GONE);
            titleHolder.ivShare1.setVisibility(View.GONE);
            titleHolder.ivShare2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorString)) {
                showShortToast(errorString);
            }
        }
    }

    @Override
    public void onDescLoaded(TBDescBean tbDescBean, boolean ok, String errorString) {
        // Uses the images parsed from pcDescContent only when there are at least three; otherwise,
        // or on failure, it falls back to the detail's own description: desc_list first, then desc
        // as HTML, or desc_url as a URL when desc is empty.
        boolean descLoaded = false;
        if (ok) {
            List<String> imgs = Util.getHtmlImg(tbDescBean.pcDescContent);
            if (imgs.size() > 2) {
                bindDescription(imgs, "", false);
                descLoaded = true;
            }
        }

        if (!descLoaded) {
            bindDescription(goodsDetail.desc_list, TextUtils.isEmpty(goodsDetail.desc) ? goodsDetail.desc_url : goodsDetail.desc, TextUtils.isEmpty(goodsDetail.desc));
        }
    }

    @Override
    public void onBalanceTljLoaded(BalanceTljBean bean, boolean ok, int errorCode, String errorString) {
        // Opens the returned URL, or clickUrl from the last onBuyClick when it is empty; error
        // code 403 opens the authorization dialog with type 0, any other failure toasts a
        // non-empty message.
        if (ok) {
            String goUrl = bean.url;
            if (TextUtils.isEmpty(goUrl)) {
                goUrl = clickUrl;
            }
            openTaobaoUrl(goUrl);
        } else {
            if (errorCode == 403) {
                showAuthDialog("", 0);
            } else {
                if (!TextUtils.isEmpty(errorString)) {
                    showShortToast(errorString);
                }
            }
        }
    }

    @Override
    public void onBalanceTljResult(BalanceTljBean bean, boolean ok, int errorCode, String errorString) {
        if (ok) {
            String goUrl = bean.url;
            if (TextUtils.isEmpty(goUrl)) {
                goUrl = clickUrl;
            }
            openTaobaoUrl(goUrl);
            // The only difference from onBalanceTljLoaded: a successful result also broadcasts an
            // ACCOUNT_CHANGE message with value "2".
            EventBus.getDefault().post(new MessageEvent(MessageEvent.ACCOUNT_CHANGE, "2"));
        } else {
            if (errorCode == 403) {
                showAuthDialog("", 0);
            } else {
                if (!TextUtils.isEmpty(errorString)) {
                    showShortToast(errorString);
                }
            }
        }
    }

    @Override
    public void onTbDetailLoaded(TbGoodDetailBean tbGoodDetailBean, boolean ok, String errorString) {
        // Binds rate and seller on success, hides the evaluation block on failure, and schedules
        // the delayed load either way.
        if (ok) {
            bindRate(tbGoodDetailBean.rate);
            bindSeller(tbGoodDetailBean.seller);
        } else {
            evalHolder.container.setVisibility(View.GONE);
        }
        scheduleDelayedLoad();
    }

    @Override
    public void onGoodsDetailLoaded(GoodsDetailBean goodsDetail, int flag, boolean ok, String errorString) {
        KLog.e("GoodDetailTimeLoadDataEnd", System.currentTimeMillis() - startTime);
        if (ok) {
            // The detail and the server timestamp with its local receipt time are stored before
            // binding, because bindDetailViews may start the campaign countdown from that
            // timestamp and onResume later adjusts it.
            this.goodsDetail = goodsDetail;
            timestamp = goodsDetail.timestamp;
            timestampReceivedAt = System.currentTimeMillis();
            // Bind order matters: bindDetailViews assigns bannerPager, tvPosition, tvOldPrice and
            // evalHolder.container and writes an empty campaign_type back as "0", which
            // bindBottomBar then switches on; bindBottomBar assigns linShare, which bindShareInfo
            // uses.
            bindDetailViews(goodsDetail);
            bindBottomBar(goodsDetail);
            bindTitle(goodsDetail);
            bindBanner(goodsDetail.small_images);
            bindGuide(goodsDetail);
            bindShareInfo(goodsDetail);
            bindSimilarGoods(goodsDetail);

            // When allowed, Taobao items with spider_params fetch their description asynchronously
            // and bind it in onDescLoaded, others bind at once; a non-empty rate_brief_api starts
            // a rate request, otherwise the delayed load is scheduled here. When not allowed, the
            // description binds directly and the delayed load is scheduled.
            if (isSellerAllowed()) {
                if (goodType == GoodType.TaoBaoGood && !TextUtils.isEmpty(goodsDetail.spider_params)) {
                    presenter.loadTbDesc(goodsDetail.spider_params);
                } else {
                    bindDescription(goodsDetail.desc_list, TextUtils.isEmpty(goodsDetail.desc) ? goodsDetail.desc_url : goodsDetail.desc, TextUtils.isEmpty(goodsDetail.desc));
                }

                if (!TextUtils.isEmpty(goodsDetail.rate_brief_api)) {
                    presenter.loadRateBrief(goodsDetail.rate_brief_api);
                } else {
                    scheduleDelayedLoad();
                }
            } else {
                bindDescription(goodsDetail.desc_list, TextUtils.isEmpty(goodsDetail.desc) ? goodsDetail.desc_url : goodsDetail.desc, TextUtils.isEmpty(goodsDetail.desc));
                scheduleDelayedLoad();
            }

            // is_comparision "1" shows the comparison dialog, created once and reused, with 1 for
            // PinDuoDuo and 0 for every other type plus the brokerage help URL. Only otherwise is
            // a pending URL from a login-triggered reload opened, once, and then cleared.
            if ("1".equals(goodsDetail.is_comparision)) {
                if (lowRebateDialog == null) {
                    lowRebateDialog = new LowRebateDialog(this);
                    addDialog(lowRebateDialog);
                }
                LowRebateDialog.Data data;
                if (goodType == GoodType.PinDuoDuoGood) {
                    data = new LowRebateDialog.Data(1, goodsDetail.brokerage_help_url);
                } else {
                    data = new LowRebateDialog.Data(0, goodsDetail.brokerage_help_url);
                }
                lowRebateDialog.setData(data);
                lowRebateDialog.show();
            } else {
                if (reloadAfterLogin) {
                    if (!TextUtils.isEmpty(pendingUrl)) {
                        AppManager.openLink(this, pendingUrl, getPageName());
                        pendingUrl = null;
                    }
                }
            }
            refreshLayout.a();
            refreshLayout.a(false);
            //是否可以极速兑换
            if ("2".equals(this.goodsDetail.fastbuy_item_status)) {
                fastbuyAvailable = true;
            } else {
                fastbuyAvailable = false;
            }
            setLoadingState(0);
        } else {
            // A non-zero pageLoadState gets a toast. Flags -3 and -1 show state 1009 when
            // pageLoadState is 0, otherwise only call refreshLayout.r(false); any other flag shows
            // 1010 when ErrorCodes.isNoDataError accepts it, else 1009.
            if (pageLoadState != 0) {
                showShortToast(errorString);
            }
            if (flag == -3 || flag == -1) {
                if (pageLoadState == 0) {
                    setLoadingState(1009);
                } else {
                    refreshLayout.r(false);
                }
            } else {
                if (ErrorCodes.isNoDataError(flag)) {
                    setLoadingState(1010);
                } else {
                    setLoadingState(1009);
                }
            }
        }
        // Cleared after every load, so a later reload that did not come from a login never opens
        // pendingUrl.
        reloadAfterLogin = false;
        KLog.e("GoodDetailTimeEnd", System.currentTimeMillis() - startTime);
    }

    /**
     * Adds the no-data panel and the error back button to the base views; ivBackError must be
     * assigned before the first setLoadingState call, which onCreate ensures by calling this
     * before loadGoodsData.
     */
    @Override
    public void initLoadingViews() {
        super.initLoadingViews();
        noDataRoot = (RelativeLayout) findViewById(ResourceIds.id.taoui_no_data_root);
        ivBackError = findViewById(ResourceIds.id.iv_back_error);
        ivBackError.setOnClickListener(new GoodDetailCloseListener(this));
    }

    /**
     * After the base class handles the state, 1010 shows noDataRoot and 1009 shows ivBackError;
     * every other value hides both, such as 0 after a successful load.
     */
    @Override
    public void setLoadingState(int state) {
        super.setLoadingState(state);
        if (noDataRoot != null) {
            if (state == 1010) {
                noDataRoot.setVisibility(View.VISIBLE);
            } else {
                noDataRoot.setVisibility(View.GONE);
            }
        }
        if (state == 1009) {
            ivBackError.setVisibility(View.VISIBLE);
        } else {
            ivBackError.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public ApiHolder2 createPresenter() {
        return new ApiHolder2();
    }

    /**
     * EventBus handler: a login reloads with reloadAfterLogin set, a finish message closes the
     * screen, an eval-list jump opens the list only when the value equals this goodId, and a login
     * change clears the pending URL state. A null message would throw in the string switch, and
     * the eval-list case needs a non-null value.
     */
    @Subscribe
    public void onMessage(MessageEvent event) {
        String message = event.getMessage();
        switch (message) {
            case "tht_message_login_in":
                reloadAfterLogin = true;
                loadGoodsData(true);
                break;
            case "message_finish":
                finish();
                break;
            case "message_jump_eval_list":
                String id = event.getValue();
                if (id.equals(goodId)) {
                    openRateList();
                }
                break;
            case "message_change_login":
                reloadAfterLogin = false;
                pendingUrl = "";
                break;
        }
    }

    /**
     * Opens rate_list_h5 through AppManager; goodsDetail must be loaded first.
     */
    private void openRateList() {
        AppManager.openLink(this, goodsDetail.rate_list_h5, getPageName());
    }

    /**
     * Shows the description either as an image list or in the web view. Each call installs a new
     * adapter on recycler_pics; the web view is looked up only once and gets a DetailWebUtils
     * bridge under the JavaScript name "thtapp", kept in detailWebUtils so onDestroy can release
     * it.
     */
    private void bindDescription(List<String> desc_list, String desc, boolean isUrl) {
        RecyclerView recyclerView = (RecyclerView) headerView.findViewById(ResourceIds.id.recycler_pics);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        IntegralItemAdapter adapter = new IntegralItemAdapter();
        recyclerView.setAdapter(adapter);

        if (detailWebView == null) {
            detailWebView = (TinyWebView2) headerView.findViewById(ResourceIds.id.progress_webview);
            detailWebUtils = new DetailWebUtils(this, detailWebView);
            detailWebView.addJavascriptInterface(detailWebUtils, "thtapp");
        }
        // A non-empty list wins and hides the web view; otherwise desc is loaded as a URL when
        // isUrl is true, or wrapped by Util.getNewContent and loaded as HTML with an empty base
        // URL.
        if (desc_list != null && desc_list.size() > 0) {
            adapter.a(desc_list);
            detailWebView.setVisibility(View.GONE);
        } else {
            detailWebView.setVisibility(View.VISIBLE);
            adapter.a((List<String>) null);
            if (isUrl) {
                detailWebView.loadUrl(desc);
            } else {
                String html = Util.getNewContent(desc);
                detailWebView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
            }
            // Trace with no list and an empty desc: the web view loads the empty value, then
            // desc_list is replaced by small_images and the method calls itself with "</br>".
            // Non-empty images are then shown; with no images, "</br>" is loaded as HTML and,
            // being non-empty, ends the recursion.
            if (TextUtils.isEmpty(desc)) {
                goodsDetail.desc_list = goodsDetail.small_images;
                bindDescription(goodsDetail.desc_list, "</br>", false);
            }
        }
    }

    /**
     * Binds the price, coupon, rebate and campaign area of headerView. Numeric fields arrive as
     * strings and each is parsed to a float, with 0 on any failure including null; the floats only
     * choose branches, while the raw strings are what is displayed. item_show_type 2 selects a
     * red-packet layout; every other value runs through rebate, balance, campaign and coupon
     * sections in turn.
     */
    private void bindDetailViews(final GoodsDetailBean goodsDetail) {
        linRoot = (LinearLayout) headerView.findViewById(ResourceIds.id.lin_root);
        llWebRoot = headerView.findViewById(ResourceIds.id.ll_web_root);
        tvWebRoot = (TextView) headerView.findViewById(ResourceIds.id.tv_web_root);
        vJdTop = headerView.findViewById(ResourceIds.id.v_jd_top);
        // Only JD items show vJdTop in place of tvWebRoot.
        if (goodType == GoodType.JingDonGood) {
            tvWebRoot.setVisibility(View.GONE);
            vJdTop.setVisibility(View.VISIBLE);
        } else {
            tvWebRoot.setVisibility(View.VISIBLE);
            vJdTop.setVisibility(View.GONE);
        }

        bannerPager = (ViewPager) headerView.findViewById(ResourceIds.id.shopdetail_view_pager);
        tvPosition = (TextView) headerView.findViewById(ResourceIds.id.shopdetail_tv_position);

        View linCountdownTime = headerView.findViewById(ResourceIds.id.lin_countdown_time);
        ImageView ivCampaign = (ImageView) headerView.findViewById(ResourceIds.id.iv_campaign);
        countdownHolder.tvHour = (TextView) headerView.findViewById(ResourceIds.id.tv_ct_hour);
        countdownHolder.tvMinute = (TextView) headerView.findViewById(ResourceIds.id.tv_ct_minute);
        countdownHolder.tvSecond = (TextView) headerView.findViewById(ResourceIds.id.tv_ct_second);
        countdownHolder.tvMillisecond = (TextView) headerView.findViewById(ResourceIds.id.tv_ct_millisecond);

        // Copied before the campaign switch below because startCampaignCountdown parses this
        // field, not the bean.
        campaignEnd = goodsDetail.campaign_end;

        View linZeroSize = headerView.findViewById(ResourceIds.id.lin_0yuan_size);
        TextView tv0YuanText = (TextView) headerView.findViewById(ResourceIds.id.tv_0yuan_text);
        TextView tv0YuanPersonSize = (TextView) headerView.findViewById(ResourceIds.id.tv_0yuan_person_size);

        LinearLayout linContent = (LinearLayout) headerView.findViewById(ResourceIds.id.lin_content);
        LinearLayout linPrice = (LinearLayout) headerView.findViewById(ResourceIds.id.lin_price);

        TextView tvPrice = (TextView) headerView.findViewById(ResourceIds.id.shopdetail_tv_price);
        TextView tvSaleNum = (TextView) headerView.findViewById(ResourceIds.id.shopdetail_tv_salenum);
        TextView tvCouponTip = (TextView) headerView.findViewById(ResourceIds.id.shopdetail_tv_coupontip);
        TextView tvZeroZtPrice = (TextView) headerView.findViewById(ResourceIds.id.tv_0_zt_price);

        tvZeroZtPrice.setVisibility(View.GONE);

        tvSaleNum.setText(goodsDetail.volume_txt);
        tvOldPrice = (TextView) headerView.findViewById(ResourceIds.id.shopdetail_tv_oldprice);

        TextView tvShoppingP = (TextView) headerView.findViewById(ResourceIds.id.tv_shopping_person_size);
        tvShoppingP.setText(goodsDetail.campaign_volume_txt);

        LinearLayout linExclusiveText = (LinearLayout) headerView.findViewById(ResourceIds.id.lin_exclusive_text);
        TextView tvExclusiveText = (TextView) headerView.findViewById(ResourceIds.id.tv_exclusive_text);

        View conCouponTlj = headerView.findViewById(ResourceIds.id.con_coupon_tlj);
        TextView tvCouponText = (TextView) headerView.findViewById(ResourceIds.id.tv_coupon_text);
        TextView tvCouponSize = (TextView) headerView.findViewById(ResourceIds.id.tv_coupon_size);
        TextView tvCouponAll = (TextView) headerView.findViewById(ResourceIds.id.tv_coupon_all);
        View shopdetail_tv_goto_coupon = headerView.findViewById(ResourceIds.id.shopdetail_tv_goto_coupon_root);

        TextView tvSubsidy = (TextView) headerView.findViewById(ResourceIds.id.tv_subsidy);
        TextView tvPriceExplain = (TextView) headerView.findViewById(ResourceIds.id.tv_price_explain);

        View conExplain = headerView.findViewById(ResourceIds.id.con_expalin);
        ImageView ivExplain = (ImageView) headerView.findViewById(ResourceIds.id.iv_explain);
        View vExplainClick = headerView.findViewById(ResourceIds.id.v_explain_click);

        TextView tvE1 = (TextView) headerView.findViewById(ResourceIds.id.tv_e_1);

        View linSubsidy = headerView.findViewById(ResourceIds.id.lin_subsidy);

        linRebate1 = headerView.findViewById(ResourceIds.id.lin_rebate_1);
        conRebate2 = headerView.findViewById(ResourceIds.id.con_rebate_2);
        tvRebate2 = (TextView) headerView.findViewById(ResourceIds.id.tv_2_rebate);
        tvReward2 = (TextView) headerView.findViewById(ResourceIds.id.tv_2_reward);

        View linVip = headerView.findViewById(ResourceIds.id.lin_vip);
        TextView tvUpgrade = (TextView) headerView.findViewById(ResourceIds.id.tv_upgrade_text);

        TextView tvBalance = (TextView) headerView.findViewById(ResourceIds.id.tv_balance);

        View conRedPrice = headerView.findViewById(ResourceIds.id.con_red_price);
        TextView tvRedPrice = (TextView) headerView.findViewById(ResourceIds.id.tv_red_price);
        TextView tvRedPriceOld = (TextView) headerView.findViewById(ResourceIds.id.tv_red_price_old);
        ImageView ivPromotionIcon = (ImageView) headerView.findViewById(ResourceIds.id.iv_promotion_icon);
        TextView tvRedP = (TextView) headerView.findViewById(ResourceIds.id.tv_red_p);
        tvRedTime = (TextView) headerView.findViewById(ResourceIds.id.tv_red_time);
        View linCoupomRed = headerView.findViewById(ResourceIds.id.lin_coupon_red);
        TextView tvCouponRed = (TextView) headerView.findViewById(ResourceIds.id.tv_coupon_red);
        TextView tvCouponSubRed = (TextView) headerView.findViewById(ResourceIds.id.tv_coupon_sub_red);

        View linMoreBt = headerView.findViewById(ResourceIds.id.lin_more_bt);
        TextView tvMore = (TextView) headerView.findViewById(ResourceIds.id.tv_more);

        evalHolder.container = headerView.findViewById(ResourceIds.id.con_eval);

        TextView tvShareTitle1 = (TextView) headerView.findViewById(ResourceIds.id.tv_share_income_t);
        View linShareIncome1 = headerView.findViewById(ResourceIds.id.lin_share_income);
        TextView tvShareText1 = (TextView) headerView.findViewById(ResourceIds.id.tv_share_text);
        TextView tvShareP1 = (TextView) headerView.findViewById(ResourceIds.id.tv_share_p);
        linShareIncome1.setVisibility(View.GONE);
        tvShareTitle1.setVisibility(View.GONE);

        View linDiscount = headerView.findViewById(ResourceIds.id.lin_discount);
        TextView tvDiscount = (TextView) headerView.findViewById(ResourceIds.id.tv_discount);

        // Example: coupon_money "5.5" gives 5.5, while "" or null throws inside Float.valueOf and
        // leaves 0, which the later tests treat as no coupon.
        float couponMoney = 0;
        try {
            couponMoney = Float.valueOf(goodsDetail.coupon_money);
        } catch (Exception e) {
            e.printStackTrace();
        }

        float tljPerFace = 0f;
        try {
            tljPerFace = Float.valueOf(goodsDetail.tlj_per_face);
        } catch (Exception e) {
            e.printStackTrace();
        }

        float rebateMoney = 0f;
        try {
            rebateMoney = Float.valueOf(goodsDetail.rebate_money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        float ztZkPrice = 0f;
        try {
            ztZkPrice = Float.valueOf(goodsDetail.zk_final_price);
        } catch (Exception e) {
        }

        float ztPrice = 0f;
        try {
            ztPrice = Float.valueOf(goodsDetail.reserve_price);
        } catch (Exception e) {
        }

        float price = 0f;
        try {
            price = Float.valueOf(goodsDetail.after_rebate_price);
        } catch (Exception e) {

        }
        float discountPrice = 0f;
        try {
            discountPrice = Float.valueOf(goodsDetail.discount_price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Red-packet layout: hides the normal price, coupon, subsidy, campaign and VIP rows, shows
        // the red price and coupon panel, and starts the one-second countdown; campaign_type is
        // not normalized on this path.
        if (goodsDetail.item_show_type == 2) {
            conRedPrice.setVisibility(View.VISIBLE);
            linCoupomRed.setVisibility(View.VISIBLE);
            linCoupomRed.setBackgroundResource(ResourceIds.drawable.taoui_good_detail_red_packet);
            linCountdownTime.setVisibility(View.GONE);
            linZeroSize.setVisibility(View.GONE);
            linPrice.setVisibility(View.GONE);
            linExclusiveText.setVisibility(View.GONE);
            linSubsidy.setVisibility(View.GONE);
            shopdetail_tv_goto_coupon.setVisibility(View.GONE);
            conCouponTlj.setVisibility(View.GONE);
            conExplain.setVisibility(View.GONE);
            linMoreBt.setVisibility(View.GONE);
            linVip.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(goodsDetail.activity_icon)) {
                ImageLoader.loadScaledImage(this, goodsDetail.activity_icon, ResourceIds.drawable.taoui_ic_znq, ImageView.ScaleType.FIT_CENTER, ivPromotionIcon);
            }
            tvRedPrice.setText(goodsDetail.after_rebate_price);
            // setFlags replaces all of the paint's flags with the strike-through flag rather than
            // adding it.
            tvRedPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The struck-through old price prefers zk_final_price over reserve_price. Example:
            // price 19.9, zk 29.9, reserve 39.9 shows ¥29.9; price 35 with the same values shows
            // ¥39.9; price 45 hides it. A price that failed to parse counts as 0 and so shows the
            // old price whenever zk is positive.
            if (price < ztZkPrice) {
                tvRedPriceOld.setVisibility(View.VISIBLE);
                tvRedPriceOld.setText("¥" + goodsDetail.zk_final_price);
            } else if (price < ztPrice) {
                tvRedPriceOld.setVisibility(View.VISIBLE);
                tvRedPriceOld.setText("¥" + goodsDetail.reserve_price);
            } else {
                tvRedPriceOld.setVisibility(View.GONE);
            }
            tvRedP.setText("可用红包" + goodsDetail.remain_packet + "元");
            startCountdown();

            tvCouponRed.setText(goodsDetail.coupon_txt);
            tvCouponSubRed.setText(goodsDetail.coupon_sub_txt);

            linCoupomRed.setOnClickListener(new RedPacketCouponClickListener(this));
        } else {
            // environment is compared with 1 here and with 0 further down; both arms leave
            // linShareIncome1 GONE, and no later line in this method shows it. linVip appears only
            // with a non-empty upgrade_earn_txt when environment is 1, and is left as it was
            // otherwise.
            if (AppConstants.environment == 1) {
                if (!goodsDetail.isBalance() && rebateMoney > 0) {
                    linShareIncome1.setVisibility(View.GONE);
                } else {
                    linShareIncome1.setVisibility(View.GONE);
                }
                tvShareText1.setText(goodsDetail.share_earn_txt);
                tvShareP1.setText("¥" + goodsDetail.rebate_money);

                linShareIncome1.setOnClickListener(new ShareIncomeClickListener(this));

                if (!TextUtils.isEmpty(goodsDetail.upgrade_earn_txt)) {
                    linVip.setVisibility(View.VISIBLE);
                    tvUpgrade.setText(goodsDetail.upgrade_earn_txt);
                    linVip.setOnClickListener(new VipUpgradeClickListener(this));
                } else {
                    linVip.setVisibility(View.GONE);
                }
            } else {
                linShareIncome1.setVisibility(View.GONE);
            }

            // 唯品会折扣角标
            if (goodType == GoodType.WeiPinHui && !TextUtils.isEmpty(goodsDetail.discount_value)) {
                linDiscount.setVisibility(View.VISIBLE);
                linDiscount.setOnClickListener(new DiscountClickListener(this));
                tvDiscount.setText(goodsDetail.discount_value);
            } else {
                linDiscount.setVisibility(View.GONE);
            }

            conRedPrice.setVisibility(View.GONE);
            linCoupomRed.setVisibility(View.GONE);

            if (price < ztZkPrice) {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText("¥" + goodsDetail.zk_final_price);
            } else if (price < ztPrice) {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvOldPrice.setText("¥" + goodsDetail.reserve_price);
            } else {
                tvOldPrice.setVisibility(View.GONE);
            }

            // With a positive rebate the subsidy line shows, plus a share-earn title for
            // non-balance items. The split view of own and platform rebate replaces linRebate1
            // only when rebate_money_platform is non-empty and not exactly "0"; a value such as
            // "0.00" still counts as present.
            if (rebateMoney > 0) {
                String s = "下单再补" + goodsDetail.rebate_money + "元";
                tvSubsidy.setText(s);
                if (goodsDetail.isBalance()) {
                    tvShareTitle1.setVisibility(View.GONE);
                } else {
                    tvShareTitle1.setVisibility(View.VISIBLE);
                    tvShareTitle1.setText("分享赚¥" + goodsDetail.rebate_money);
                }
                tvSubsidy.setVisibility(View.VISIBLE);
                linSubsidy.setVisibility(View.VISIBLE);

                if (!goodsDetail.isBalance() && !TextUtils.isEmpty(goodsDetail.rebate_money_platform) && !"0".equals(goodsDetail.rebate_money_platform)) {
                    conRebate2.setVisibility(View.VISIBLE);
                    linRebate1.setVisibility(View.GONE);

                    tvRebate2.setText("¥" + goodsDetail.rebate_money_myself);
                    tvReward2.setText("¥" + goodsDetail.rebate_money_platform);
                } else {
                    conRebate2.setVisibility(View.GONE);
                    linRebate1.setVisibility(View.VISIBLE);
                }

                if (AppConstants.environment == 0) {
                    if (goodsDetail.tht_rebate != null && !TextUtils.isEmpty(goodsDetail.tht_rebate.rebate_tip)) {
                        linMoreBt.setVisibility(View.VISIBLE);
                        linMoreBt.setOnClickListener(new MoreRebateClickListener(this));
                        // Replaces the {add_rebate} placeholder and colours the inserted value red
                        // from the placeholder's old index: tip "A{add_rebate}B" with add_rebate
                        // "3.5" gives "A3.5B" with red over [1, 4). The tip must contain the
                        // placeholder and add_rebate must be non-null, since an index of -1 makes
                        // setSpan throw.
                        int index = goodsDetail.tht_rebate.rebate_tip.indexOf("{add_rebate}");
                        SpannableString stringBuilder = new SpannableString(goodsDetail.tht_rebate.rebate_tip.replace("{add_rebate}", goodsDetail.tht_rebate.add_rebate));
                        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(ResourceIds.color.taoui_text_red)), index, index + goodsDetail.tht_rebate.add_rebate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvMore.setText(stringBuilder);
                    } else {
                        linMoreBt.setVisibility(View.GONE);
                    }
                } else {
                    linMoreBt.setVisibility(View.GONE);
                }
            } else {
                tvSubsidy.setVisibility(View.GONE);
                linShareIncome1.setVisibility(View.GONE);
                tvShareTitle1.setVisibility(View.GONE);
                linSubsidy.setVisibility(View.GONE);
                linMoreBt.setVisibility(View.GONE);
            }

            // Balance items show the amount from the discount_price string.
            if (goodsDetail.isBalance()) {
                tvBalance.setVisibility(View.VISIBLE);
                String balanceText = "余额抵" + goodsDetail.discount_price + "元";
                tvBalance.setText(balanceText);
            } else {
                tvBalance.setVisibility(View.GONE);
            }

            // Only balance items make the explanation row visible; the rebate branch still sets
            // its text, click target and image while keeping the row GONE.
            if (goodsDetail.isBalance()) {
                conExplain.setVisibility(View.VISIBLE);
                tvE1.setText("提示：部分红包和购物券会影响补贴金额，");
                vExplainClick.setOnClickListener(new BalanceExplainClickListener(this));
                ImageLoader.loadImage(this, "", ResourceIds.drawable.taoui_step_balance, ivExplain);
            } else if (rebateMoney > 0) {
                conExplain.setVisibility(View.GONE);
                tvE1.setText("提示：部分红包和购物券会影响淘惠淘专属优惠，");
                vExplainClick.setOnClickListener(new RebateExplainClickListener(this));
                ImageLoader.loadImage(this, "", ResourceIds.drawable.taoui_step_rebate, ivExplain);
            } else {
                conExplain.setVisibility(View.GONE);
            }

            tvPriceExplain.setText("价格说明");

            tvPriceExplain.setOnClickListener(new GoodDetailPriceInfoListener(this));

            // The "到手" (final price) label shows only when the price is below zk_final_price.
            if (price < ztZkPrice) {
                tvCouponTip.setText("到手");
            } else {
                tvCouponTip.setText("");
            }
            tvPrice.setText(goodsDetail.after_rebate_price);
            // An empty campaign_type is written back as "0", so this switch and the one in
            // bindBottomBar reach their default cases instead of throwing NullPointerException on
            // a null string.
            if (TextUtils.isEmpty(goodsDetail.campaign_type)) {
                goodsDetail.campaign_type = "0";
            }
            switch (goodsDetail.campaign_type) {
                // Cases "1", "2" and "4" show the countdown with their own badge, keep the price
                // row, and show campaign sales instead of sales volume; "4" also hides the coupon
                // tip and shows the exclusive remark. Every campaign case restarts the countdown
                // from the stored timestamp.
                case "1": {
                    linCountdownTime.setVisibility(View.VISIBLE);
                    ivCampaign.setImageResource(ResourceIds.drawable.taoui_ic_campaign_limited_time);
                    startCampaignCountdown(timestamp);
                    linZeroSize.setVisibility(View.GONE);
                    linContent.setBackgroundResource(ResourceIds.drawable.taoui_white_bg);
                    ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) linContent.getLayoutParams();
                    layoutParam.topMargin = 0;
                    linContent.setLayoutParams(layoutParam);
                    linPrice.setVisibility(View.VISIBLE);

                    tvShoppingP.setVisibility(View.VISIBLE);
                    tvSaleNum.setVisibility(View.GONE);
                    linExclusiveText.setVisibility(View.GONE);
                    break;
                }
                case "2": {
                    linCountdownTime.setVisibility(View.VISIBLE);
                    ivCampaign.setImageResource(ResourceIds.drawable.taoui_ic_campaign_super_hot);
                    startCampaignCountdown(timestamp);
                    linZeroSize.setVisibility(View.GONE);
                    linContent.setBackgroundResource(ResourceIds.drawable.taoui_white_bg);
                    ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) linContent.getLayoutParams();
                    layoutParam.topMargin = 0;
                    linContent.setLayoutParams(layoutParam);
                    linPrice.setVisibility(View.VISIBLE);

                    tvShoppingP.setVisibility(View.VISIBLE);
                    tvSaleNum.setVisibility(View.GONE);
                    linExclusiveText.setVisibility(View.GONE);
                    break;
                }
                // "3" hides the price row and shows zk_final_price struck through, together with
                // the free-item remark and campaign sales.
                case "3": {
                    linCountdownTime.setVisibility(View.VISIBLE);
                    ivCampaign.setImageResource(ResourceIds.drawable.taoui_ic_campaign_0yuan);
                    startCampaignCountdown(timestamp);
                    linZeroSize.setVisibility(View.VISIBLE);
                    tv0YuanText.setText(goodsDetail.free_item_remark);
                    tv0YuanPersonSize.setText(goodsDetail.campaign_volume_txt);

                    linContent.setBackgroundResource(ResourceIds.drawable.taoui_white_bg);
                    ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) linContent.getLayoutParams();
                    layoutParam.topMargin = 0;
                    linContent.setLayoutParams(layoutParam);
                    linPrice.setVisibility(View.GONE);

                    linExclusiveText.setVisibility(View.GONE);
                    tvZeroZtPrice.setVisibility(View.VISIBLE);
                    tvZeroZtPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvZeroZtPrice.setText("¥" + goodsDetail.zk_final_price);
                    break;
                }
                case "4": {
                    linCountdownTime.setVisibility(View.VISIBLE);
                    ivCampaign.setImageResource(ResourceIds.drawable.taoui_ic_campaign_limit_size);
                    startCampaignCountdown(timestamp);
                    linZeroSize.setVisibility(View.GONE);
                    linContent.setBackgroundResource(ResourceIds.drawable.taoui_white_bg);
                    ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) linContent.getLayoutParams();
                    layoutParam.topMargin = 0;
                    linContent.setLayoutParams(layoutParam);
                    linPrice.setVisibility(View.VISIBLE);

                    tvCouponTip.setVisibility(View.GONE);
                    tvShoppingP.setVisibility(View.VISIBLE);
                    tvSaleNum.setVisibility(View.GONE);
                    linExclusiveText.setVisibility(View.VISIBLE);
                    tvExclusiveText.setText(goodsDetail.exclusive_item_remark);
                    break;
                }
                // No campaign: no countdown, the banner background and the normal sales volume.
                default: {
                    linCountdownTime.setVisibility(View.GONE);
                    linZeroSize.setVisibility(View.GONE);
                    linContent.setBackgroundResource(ResourceIds.drawable.taoui_shop_detail_bannner_bg);
                    ViewGroup.MarginLayoutParams layoutParam = (ViewGroup.MarginLayoutParams) linContent.getLayoutParams();
                    layoutParam.topMargin = 0;
                    linContent.setLayoutParams(layoutParam);
                    linPrice.setVisibility(View.VISIBLE);

                    tvShoppingP.setVisibility(View.GONE);
                    tvSaleNum.setVisibility(View.VISIBLE);
                    linExclusiveText.setVisibility(View.GONE);
                    break;
                }
            }

            // Coupon precedence: a positive tlj_per_face shows the combined text, e.g. tlj "10"
            // with coupon "5" gives "10元专享红包+5元独家券"; else a positive coupon shows the balance
            // coupon panel for balance items or the plain coupon row for others; else all three
            // stay hidden.
            if (tljPerFace > 0) {
                shopdetail_tv_goto_coupon.setVisibility(View.GONE);
                linCoupomRed.setVisibility(View.GONE);
                conCouponTlj.setVisibility(View.VISIBLE);
                StringBuilder builder = new StringBuilder(goodsDetail.tlj_per_face);
                builder.append("元专享红包");
                if (couponMoney > 0) {
                    builder.append("+");
                    builder.append(goodsDetail.coupon_money);
                    builder.append("元独家券");
                }
                tvCouponText.setText(builder.toString());
                // tlj_total_num is shown as a bracketed quantity limit.
                tvCouponSize.setText("（限量" + goodsDetail.tlj_total_num + "件）");
                tvCouponAll.setText(goodsDetail.total_coupon_money);
            } else if (couponMoney > 0) {
                conCouponTlj.setVisibility(View.GONE);
                if (goodsDetail.isBalance()) {
                    shopdetail_tv_goto_coupon.setVisibility(View.GONE);
                    linCoupomRed.setVisibility(View.VISIBLE);
                    linCoupomRed.setBackgroundResource(ResourceIds.drawable.taoui_good_detail_balance);

                    tvCouponRed.setText(goodsDetail.coupon_money + "元优惠券");
                    // Both dates are parsed and re-formatted with the same yyyy.MM.dd pattern; a
                    // ParseException leaves the subtitle unchanged. Both dates must be non-null,
                    // because parse(null) throws NullPointerException, which this catch does not
                    // cover.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
                    String start = null;
                    try {
                        start = sdf.format(sdf.parse(goodsDetail.coupon_starttime));
                        start += "-" + sdf.format(sdf.parse(goodsDetail.coupon_endtime));
                        tvCouponSubRed.setText("使用期限:" + start);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    shopdetail_tv_goto_coupon.setVisibility(View.VISIBLE);
                    linCoupomRed.setVisibility(View.GONE);
                    TextView tvCoupon = (TextView) headerView.findViewById(ResourceIds.id.shopdetail_tv_coupon);
                    tvCoupon.setText(goodsDetail.coupon_txt);
                }
            } else {
                shopdetail_tv_goto_coupon.setVisibility(View.GONE);
                linCoupomRed.setVisibility(View.GONE);
                conCouponTlj.setVisibility(View.GONE);
            }
            // Listeners are attached on every non-red path, whichever coupon row ended up visible.
            conCouponTlj.setOnClickListener(new TljCouponClickListener(this));
            shopdetail_tv_goto_coupon.setOnClickListener(new GotoCouponClickListener(this));
            linCoupomRed.setOnClickListener(new CouponRedClickListener(this));

            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Splits similar_products into pages of six shown in a three-column grid inside
     * viewPagerSimilar, with one dot per page; fewer than six items hide the section. totalPage
     * uses integer division, so leftovers are dropped: 14 items give 2 pages and items 12 and 13
     * are not shown.
     */
    private void bindSimilarGoods(GoodsDetailBean goodsDetailBean) {
        LinearLayout conSimilar = (LinearLayout) headerView.findViewById(ResourceIds.id.lin_similar);
        ViewPager viewPagerSimilar = (ViewPager) headerView.findViewById(ResourceIds.id.viewpager_similar);
        LinearLayout linBtmInd = (LinearLayout) headerView.findViewById(ResourceIds.id.lin_btm_ind);
        final List<GoodsDetailBean.SimilarGood> list = goodsDetailBean.similar_products;
        if (list != null && list.size() >= 6) {
            conSimilar.setVisibility(View.VISIBLE);
            List<View> lists = new ArrayList<>();
            final int page_size = 6;
            final int curPage = 0;
            final int totalPage = list.size() / page_size;
            // Dots are 15 dp wide for up to two pages and 10 dp otherwise; all start INVISIBLE
            // except the first, and the row hides when there is only one page.
            int w = ImageLoader.dp2px(this, totalPage <= 2 ? 15 : 10);

            //初始化指示器
            final List<ImageView> views = new ArrayList<>();
            linBtmInd.removeAllViews();
            for (int i = 0; i < totalPage; i++) {
                ImageView dot = new ImageView(this);
                ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
                dot.setLayoutParams(viewLayoutParams);
                dot.setBackgroundResource(ResourceIds.drawable.taoui_ff4400_r50);
                dot.setVisibility(View.INVISIBLE);
                views.add(dot);
                linBtmInd.addView(dot);
            }
            // Index 0 always exists because the six-item check guarantees totalPage is at least 1.
            views.get(curPage).setVisibility(View.VISIBLE);
            if (totalPage <= 1) {
                linBtmInd.setVisibility(View.GONE);
            } else {
                linBtmInd.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < totalPage; i++) {
                final RecyclerView recyclerView = new RecyclerView(this);
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                SimilarAdapter adapter = new SimilarAdapter();
                adapter.setOnItemClickListener(new SimilarItemClickListener(this, adapter));
                adapter.setListener(new SimilarPagerListener(this, viewPagerSimilar));
                // Page i shows items 6i to 6i + 5; subList is a view of the original list, so that
                // list must not be structurally modified while the pages exist.
                adapter.a(list.subList(i * page_size, (i + 1) * page_size));
                recyclerView.setAdapter(adapter);
                lists.add(recyclerView);
            }
            // SimilarPageChangeListener receives the dot list; each bind adds a further listener
            // to the same pager.
            viewPagerSimilar.addOnPageChangeListener(new SimilarPageChangeListener(this, views));

            DefaultViewPageAdapter pageAdapter = new DefaultViewPageAdapter(lists);
            viewPagerSimilar.setAdapter(pageAdapter);
        } else {
            conSimilar.setVisibility(View.GONE);
        }
    }

    /**
     * An empty guide hides the block. Otherwise a fixed prefix of six escaped characters is added
     * and written back into the bean, and GuideTextRunnable is posted to tvGuide so it runs later
     * on the UI thread with that updated bean.
     */
    private void bindGuide(GoodsDetailBean goodsDetailBean) {
        conGuide = headerView.findViewById(ResourceIds.id.con_guide);
        tvGuide = (TextView) headerView.findViewById(ResourceIds.id.tv_guide);
        if (TextUtils.isEmpty(goodsDetailBean.guide)) {
            conGuide.setVisibility(View.GONE);
        } else {
            String guide = "\u3000\u3000\u3000\u3000\u3000\u3000" + goodsDetailBean.guide;
            goodsDetailBean.guide = guide;
            conGuide.setVisibility(View.VISIBLE);

            tvGuide.post(new GuideTextRunnable(this, goodsDetailBean));
        }
    }

    /**
     * Sets state 1008 only when showLoading is true, then calls the presenter method matching
     * goodType, each with the same goodId and extraMap; BalanceGood and Default have their own
     * calls.
     */
    private void loadGoodsData(boolean showLoading) {
        if (showLoading) {
            setLoadingState(1008);
        }
        KLog.e("GoodDetailTimeLoadDataStart", System.currentTimeMillis() - startTime);
        switch (goodType) {
            case TaoBaoGood:
                presenter.loadTaobaoGood(goodId, extraMap);
                break;
            case BalanceGood:
                presenter.loadBalanceGood(goodId, extraMap);
                break;
            case JingDonGood:
                presenter.loadJdGood(goodId, extraMap);
                break;
            case PinDuoDuoGood:
                presenter.loadPddGood(goodId, extraMap);
                break;
            case WeiPinHui:
                presenter.loadWphGood(goodId, extraMap);
                break;
            case SuNingYiGou:
                presenter.loadSuningGood(goodId, extraMap);
                break;
            default:
                presenter.loadDefaultGood(goodId, extraMap);
                break;
        }
    }

    /**
     * Ignored until a detail has loaded. PinDuoDuoGood, JingDonGood and SuNingYiGou open
     * coupon_click_url and WeiPinHui opens item_click_url, each after a login check; PinDuoDuoGood
     * with check_brokerage "1" and a non-empty auth_url shows authorization dialog type 1 instead.
     * Taobao, balance and default items go to showRebateDialog without a login check here.
     */
    public void onBuyClick(boolean isRealBuy) {
        if (goodsDetail == null) {
            return;
        }
        if (goodType == GoodType.PinDuoDuoGood) {
            if (ensureLoggedIn()) {
                clickUrl = goodsDetail.coupon_click_url;
                if ("1".equals(checkBrokerage)) {
                    if (!TextUtils.isEmpty(goodsDetail.auth_url)) {
                        showAuthDialog("", 1);
                    } else {
                        openTaobaoUrl(clickUrl);
                    }
                } else {
                    openTaobaoUrl(clickUrl);
                }
            }
        } else if (goodType == GoodType.JingDonGood) {
            if (ensureLoggedIn()) {
                clickUrl = goodsDetail.coupon_click_url;
                openTaobaoUrl(clickUrl);
            }
        } else if (goodType == GoodType.WeiPinHui) {
            if (ensureLoggedIn()) {
                clickUrl = goodsDetail.item_click_url;
                openTaobaoUrl(clickUrl);
            }
        } else if (goodType == GoodType.SuNingYiGou) {
            if (ensureLoggedIn()) {
                clickUrl = goodsDetail.coupon_click_url;
                openTaobaoUrl(clickUrl);
            }
        } else {
            float couponMoney = 0;
            try {
                // Coupon "0" with red packet "3" still picks coupon_click_url, since either being
                // positive is enough. Float.parseFloat(null) throws NullPointerException, which
                // these catches do not cover, so coupon_money and tlj_per_face must be non-null
                // here.
                couponMoney = Float.parseFloat(goodsDetail.coupon_money);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            float tljPerFace = 0f;
            try {
                tljPerFace = Float.parseFloat(goodsDetail.tlj_per_face);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (couponMoney > 0 || tljPerFace > 0) {
                clickUrl = goodsDetail.coupon_click_url;
            } else {
                clickUrl = goodsDetail.item_click_url;
            }

            showRebateDialog(clickUrl);
        }

        // The "getcoupon" event carries goodsDetail.extra and fires whenever clickUrl equals
        // coupon_click_url; clickUrl keeps its previous value when a login check fails, so the
        // test can match a URL chosen on an earlier tap.
        if (!TextUtils.isEmpty(clickUrl) && clickUrl.equals(goodsDetail.coupon_click_url)) {
            PostEventUtils.EventHeader goodheader = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
            PostEventUtils.EventParams goodparams = new PostEventUtils.EventParams();
            goodparams.mallid = mallId;
            PostEventUtils.EventItem goodevent = new PostEventUtils.EventItem(goodheader, "getcoupon", goodparams);
            goodevent.extra = goodsDetail.extra;
            PostEventUtils.postEvent(goodevent, true);
        }
        // The "buynow" event is posted only when isRealBuy is false.
        if (!isRealBuy) {
            PostEventUtils.EventHeader sourceheader = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
            PostEventUtils.EventParams sourceparams = new PostEventUtils.EventParams();
            sourceparams.mallid = mallId;
            PostEventUtils.EventItem sourceevent = new PostEventUtils.EventItem(sourceheader, "buynow", sourceparams);
            PostEventUtils.postEvent(sourceevent, true);
        }
    }

    /**
     * Reads isBalance now and hands it with the URL to RebateUserInfoCallback, which the user-info
     * fetch calls later.
     */
    private void showRebateDialog(final String cUrl) {
        final boolean isBalance = goodsDetail.isBalance();
        AppManager.fetchUserInfo(new RebateUserInfoCallback(this, isBalance, cUrl));
    }

    /**
     * Hides the seller block for a null seller. The score row needs exactly three evaluations,
     * mapped left, middle and right in list order; any other count hides it. The credit and brand
     * icons show only with non-empty URLs.
     */
    private void bindSeller(TbGoodDetailBean.Seller seller) {
        View linSeller = headerView.findViewById(ResourceIds.id.lin_seller);
        if (seller == null) {
            linSeller.setVisibility(View.GONE);
            return;
        } else {
            linSeller.setVisibility(View.VISIBLE);
        }
        ImageView shopDetailShopAvatarIv = (ImageView) headerView.findViewById(ResourceIds.id.shop_detail_shop_avatar_iv);
        ImageLoader.loadImage(this, ImageLoader.formatUrl(seller.shopIcon), ResourceIds.drawable.taoui_shop_detail_shop_default_icon, shopDetailShopAvatarIv);
        TextView shopDetailShopTitleTv = (TextView) headerView.findViewById(ResourceIds.id.shop_detail_shop_tvtitle);
        TextView itemGoodsDetailShopLeftTitle = (TextView) headerView.findViewById(ResourceIds.id.item_goods_detail_shop_left_title);
        TextView itemGoodsDetailShopMiddleTitle = (TextView) headerView.findViewById(ResourceIds.id.item_goods_detail_shop_middle_title);
        TextView itemGoodsDetailShopRightTitle = (TextView) headerView.findViewById(ResourceIds.id.item_goods_detail_shop_right_title);
        TextView itemGoodsDetailShopLeft = (TextView) headerView.findViewById(ResourceIds.id.item_goods_detail_shop_left);
        TextView itemGoodsDetailShopMiddle = (TextView) headerView.findViewById(ResourceIds.id.item_goods_detail_shop_middle);
        TextView itemGoodsDetailShopRight = (TextView) headerView.findViewById(ResourceIds.id.item_goods_detail_shop_right);
        TextView itemGoodsDetailShopLeftLevel = (TextView) headerView.findViewById(ResourceIds.id.item_goods_detail_shop_left_level);
        TextView itemGoodsDetailShopMiddleLevel = (TextView) headerView.findViewById(ResourceIds.id.item_goods_detail_shop_middle_level);
        TextView itemGoodsDetailShopRightLevel = (TextView) headerView.findViewById(ResourceIds.id.item_goods_detail_shop_right_level);
        LinearLayout shopDetailShopScoreRoot = (LinearLayout) headerView.findViewById(ResourceIds.id.shop_detail_shop_score_root);
        TextView shopDetailShopTvGoto = (TextView) headerView.findViewById(ResourceIds.id.shop_detail_shop_tv_goto);
        if (TextUtils.isEmpty(seller.shopName)) {
            shopDetailShopTitleTv.setVisibility(View.GONE);
        } else {
            shopDetailShopTitleTv.setVisibility(View.VISIBLE);
        }
        shopDetailShopTitleTv.setText(seller.shopName);

        if (seller.evaluates == null || seller.evaluates.size() != 3) {
            shopDetailShopScoreRoot.setVisibility(View.GONE);
        } else {
            shopDetailShopScoreRoot.setVisibility(View.VISIBLE);
            itemGoodsDetailShopLeftTitle.setText(seller.evaluates.get(0).title);
            itemGoodsDetailShopMiddleTitle.setText(seller.evaluates.get(1).title);
            itemGoodsDetailShopRightTitle.setText(seller.evaluates.get(2).title);
            itemGoodsDetailShopLeft.setText(seller.evaluates.get(0).score);
            itemGoodsDetailShopMiddle.setText(seller.evaluates.get(1).score);
            itemGoodsDetailShopRight.setText(seller.evaluates.get(2).score);

            setEvaluateLevel(itemGoodsDetailShopLeftLevel, itemGoodsDetailShopLeft,
                    "" + seller.evaluates.get(0).level);
            setEvaluateLevel(itemGoodsDetailShopMiddleLevel, itemGoodsDetailShopMiddle,
                    "" + seller.evaluates.get(1).level);
            setEvaluateLevel(itemGoodsDetailShopRightLevel, itemGoodsDetailShopRight,
                    "" + seller.evaluates.get(2).level);
        }

        ImageView shopDetailShopSubTitle = (ImageView) headerView.findViewById(ResourceIds.id.shop_detail_shop_sub_title);
        ImageView shopDetailShopSubTitle2 = (ImageView) headerView.findViewById(ResourceIds.id.shop_detail_shop_sub_title2);

        if (!TextUtils.isEmpty(seller.creditLevelIcon)) {
            shopDetailShopSubTitle.setVisibility(View.VISIBLE);
            String imgUrl = ImageLoader.formatUrl(seller.creditLevelIcon);
            // Keeps the icon's aspect ratio at the layout's fixed height: height 20 with size
            // {120, 40} from getTbPicWH gives width 60; a null result keeps the layout width.
            int[] wh = MathUtils.getTbPicWH(seller.creditLevelIcon);
            if (wh != null) {
                ViewGroup.LayoutParams params = shopDetailShopSubTitle.getLayoutParams();
                params.width = (int) (params.height * ((float) wh[0] / wh[1]));
                shopDetailShopSubTitle.setLayoutParams(params);
            }
            ImageLoader.loadImage(this, imgUrl, ResourceIds.drawable.taoui_bg_default_iv_translute, shopDetailShopSubTitle);
        } else {
            shopDetailShopSubTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(seller.brandIcon)) {
            shopDetailShopSubTitle2.setVisibility(View.VISIBLE);
            String imgUrl = ImageLoader.formatUrl(seller.brandIcon);
            int[] wh = MathUtils.getTbPicWH(seller.brandIcon);
            if (wh != null) {
                ViewGroup.LayoutParams params = shopDetailShopSubTitle2.getLayoutParams();
                params.width = (int) (params.height * ((float) wh[0] / wh[1]));
                shopDetailShopSubTitle2.setLayoutParams(params);
            }
            ImageLoader.loadImage(this, imgUrl, ResourceIds.drawable.taoui_bg_default_iv_translute, shopDetailShopSubTitle2);
        } else {
            shopDetailShopSubTitle2.setVisibility(View.GONE);
        }
        "B".equals(seller.sellerType);

        linSeller.setOnClickListener(new SellerClickListener(this));
    }

    /**
     * "1" colours score and badge orange with 高 (high), "0" grey with 平 (flat), "-1" teal with 低
     * (low); any other value leaves both views as they were.
     */
    private void setEvaluateLevel(TextView textView, TextView number, String level) {
        switch (level) {
            case "1": {
                number.setTextColor(Color.parseColor("#FF754B"));
                textView.setText("高");
                textView.setTextColor(Color.parseColor("#FF754B"));
                textView.setBackground(getResources().getDrawable(ResourceIds.drawable.taoui_shape_circle_height));
                break;
            }

            case "0": {
                number.setTextColor(Color.parseColor("#999999"));
                textView.setText("平");
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setBackground(getResources().getDrawable(ResourceIds.drawable.taoui_shape_circle_mid));
                break;
            }

            case "-1": {
                number.setTextColor(Color.parseColor("#16D5B8"));
                textView.setText("低");
                textView.setTextColor(Color.parseColor("#16D5B8"));
                textView.setBackground(getResources().getDrawable(ResourceIds.drawable.taoui_shape_circle_low));
                break;
            }
        }
    }

    // 红包倒计时
    private synchronized void startCountdown() {
        // Cancels any running stream first so repeated binds never stack two timers. Ticks every
        // second after a one-second delay; RedCountdownFunc maps each tick off the main thread and
        // RedCountdownSubscriber receives the result on it. Synchronized like
        // cancelCountdownSubscription, so a start and a cancel cannot interleave.
        cancelCountdownSubscription();
        countdownSubscription = Observable.interval(1000, 1000,
                TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .map(new RedCountdownFunc(this))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RedCountdownSubscriber(this));
    }

    // 活动倒计时，以服务端时间戳为起点
    private boolean startCampaignCountdown(String timestamp) {
        // The previous campaign stream is stopped before parsing, so a call whose parse fails
        // leaves no countdown running.
        stopCountdown();
        long endTime = 0;
        try {
            // Parsed in the device's default time zone; a null or badly formatted campaignEnd
            // leaves endTime at 0, and the method then returns false.
            endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(campaignEnd).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long current = 0;
        try {
            // A null or non-numeric timestamp falls back to the local clock.
            current = Long.valueOf(timestamp);
        } catch (NumberFormatException e) {
            current = System.currentTimeMillis();
            e.printStackTrace();
        }
        if (endTime != 0 && endTime >= current) {
            // Remaining time in 100 ms ticks: 3,723,450 ms left gives 37234. The interval emits at
            // once and then every 100 ms, and CampaignCountdownFunc receives this tick total; an
            // end time equal to the current time still starts a stream with 0 ticks.
            long time = (endTime - current) / 100;
            countdownHolder.subscription = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .map(new CampaignCountdownFunc(this, time))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CampaignCountdownSubscriber(this));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Two-character time field: 7 gives "07", 42 gives "42", and anything above 99 keeps its first
     * digit plus "..", so 123 gives "1..". A negative value is below 10 and gets the prefix, so -5
     * gives "0-5".
     */
    private String formatTimeUnit(long time) {
        if (time < 10) {
            return "0" + time;
        } else if (time > 99) {
            return String.valueOf(time).charAt(0) + "..";
        } else {
            return String.valueOf(time);
        }
    }

    /**
     * Unsubscribes but keeps the reference; RxJava's unsubscribe has no effect on an already
     * unsubscribed stream, so repeated calls are allowed.
     */
    private void stopCountdown() {
        if (countdownHolder.subscription != null) {
            countdownHolder.subscription.unsubscribe();
        }
    }

    /**
     * Digit views of the campaign countdown, found in bindDetailViews, and the subscription of its
     * 100 ms stream.
     */
    public class CountdownHolder {
        public TextView tvHour;
        public TextView tvMinute;
        public TextView tvSecond;
        public TextView tvMillisecond;
        public Subscription subscription;
    }

    /**
     * Nulls the field after unsubscribing, so a later startCountdown begins with no old
     * subscription.
     */
    private synchronized void cancelCountdownSubscription() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
    }

    private void ellipsizeText(TextView textView, int line, String originalText) {
        TextPaint paint = textView.getPaint();
        // A negative content width, as with a zero-width view that has padding, returns without
        // changing the text.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width < 0) return;
        // Measured with the view's own paint, spacing multiplier 1, no extra spacing and no font
        // padding.
        StaticLayout staticLayout = new StaticLayout(originalText, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        if (staticLayout.getLineCount() > line) {
            fullText = new SpannableString(originalText);
            String result = originalText.substring(0, staticLayout.getLineStart(line) - 1 - 7) + "... 查看全部";
            ellipsizedText = new SpannableString(result);
            ellipsizedText.setSpan(new ExpandTextSpan(this, textView), result.length() - 4, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ellipsizedText);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setSelected(true);
        } else {
            // Text that fits is set unchanged and any click listener is removed.
            textView.setText(originalText);
            textView.setOnClickListener(null);
        }
    }

    private void initRecycler() {
        // Sets up the page list inside the SmartRefreshLayout with a ClassicsHeader, attaches
        // DetailRefreshListener and DetailScrollListener, and inflates headerView with no parent
        // before handing it to picAdapter; every bind method looks up views in headerView, so this
        // must run before the first load.
        refreshLayout = (SmartRefreshLayout) findViewById(ResourceIds.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(ResourceIds.id.recycler_pic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        picAdapter = new IntegralItemAdapter();
        recyclerView.setAdapter(picAdapter);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);

        refreshLayout.a(classicsHeader);
        refreshLayout.s(true);
        refreshLayout.n(false);

        refreshLayout.a(new DetailRefreshListener(this));
        recyclerView.addOnScrollListener(new DetailScrollListener(this));
        headerView = getLayoutInflater().inflate(ResourceIds.layout.taoui_good_detail, null, false);
        picAdapter.b(headerView);
    }

    /**
     * Builds banner pages: an optional video page first, then one ImageView per image loaded by
     * Glide at a screen-width square size, with one placeholder for loading, null and failed
     * loads, and memory plus full disk caching. small_images must be non-null.
     */
    private void bindBanner(List<String> small_images) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        List<View> pageViews = new ArrayList<>();
        int renderCount = 0;
        // With a video but no video_image, the first image becomes the thumbnail and is left out
        // of the pager: a video plus five images gives five pages. When videoView already exists
        // it is reused and renderCount stays 0, so every image is added.
        if (!TextUtils.isEmpty(goodsDetail.video)) {
            if (videoView == null) {
                String thumb = null;
                if (TextUtils.isEmpty(goodsDetail.video_image)
                        && goodsDetail.small_images != null && goodsDetail.small_images.size() > 0) {
                    thumb = small_images.get(0);
                    renderCount = 1;
                } else {
                    thumb = goodsDetail.video_image;
                }
                videoView = new GoodVideoView(this);
                videoView.setVideoSource(goodsDetail.video, thumb);
                pageViews.add(videoView);
            } else {
                pageViews.add(videoView);
            }
        }
        for (int i = renderCount; i < small_images.size(); i++) {
            String image = small_images.get(i);
            ImageView view = new ImageView(this);

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(ResourceIds.drawable.taoui_bg_default_iv)
                    .fallback(ResourceIds.drawable.taoui_bg_default_iv)
                    .error(ResourceIds.drawable.taoui_bg_default_iv)
                    .dontAnimate();

            int widthPixels = metrics.widthPixels;
            requestOptions = requestOptions.override(widthPixels, widthPixels).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(this).load(image
            ).apply(requestOptions
            ).into(view);
            pageViews.add(view);
        }
        BannerPagerAdapter adapter = new BannerPagerAdapter(pageViews);
        // An offscreen limit of twice the page count keeps every page alive, so BannerPagerAdapter
        // does not have to re-add destroyed views.
        bannerPager.setOffscreenPageLimit(pageViews.size() * 2);
        bannerPager.setAdapter(adapter);
        // The position counter starts at 1 of the page count, e.g. "1/5"; BannerPageChangeListener
        // receives the same page list.
        tvPosition.setText(1 + "/" + pageViews.size());
        bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this, pageViews));
    }

    /**
     * Stores share_info and shows both share icons when it has a non-empty share_url, otherwise
     * hides them; it runs after bindBottomBar, which assigns linShare.
     */
    private void bindShareInfo(GoodsDetailBean goodsDetail) {
        if (goodsDetail.share_info != null && !TextUtils.isEmpty(goodsDetail.share_info.share_url)) {
            shareBean = goodsDetail.share_info;
            linShare.setVisibility(View.GONE);
            titleHolder.ivShare1.setVisibility(View.VISIBLE);
            titleHolder.ivShare2.setVisibility(View.VISIBLE);
        } else {
            linShare.setVisibility(View.GONE);
            titleHolder.ivShare1.setVisibility(View.GONE);
            titleHolder.ivShare2.setVisibility(View.GONE);
        }
    }

    /**
     * Requires login and a shareBean. The dialog is created once with the shareBean and event ids
     * current at that moment, and later calls only show it again.
     */
    public void showShareDialog() {
        if (ensureLoggedIn()) {
            if (shareBean != null) {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog3(NewGoodDetailActivity.this, shareBean);
                    shareDialog.setEventIds(pageId, sourcePage);
                    addDialog(shareDialog);
                }
                shareDialog.show();
            } else {
                showShortToast("网络错误,无法分享");
            }
        }
    }

    /**
     * Binds the bottom bar. item_show_type 2 shows only conRed with its exchange button and
     * returns; every other item gets the buy bar, whose label, price block, margins, fast-buy swap
     * and share tip depend on coupon, rebate, campaign and balance values parsed here with 0 on
     * failure.
     */
    private void bindBottomBar(GoodsDetailBean goodsDetail) {
        conRed = findViewById(ResourceIds.id.con_red);
        tvDui = (TextView) findViewById(ResourceIds.id.tv_dui);

        findViewById(ResourceIds.id.con_b).setOnClickListener(new ConBClickListener(this));
        conTip = findViewById(ResourceIds.id.con_tip);
        conTip.setVisibility(View.GONE);
        conTip.setOnClickListener(new ShareTipClickListener(this));
        tvShareTip = (TextView) findViewById(ResourceIds.id.tv_share_tip);

        conBottom = findViewById(ResourceIds.id.con_bottom);

        linToIndex = findViewById(ResourceIds.id.lin_to_index);
        linShare = findViewById(ResourceIds.id.lin_share);
        ivPrice1 = findViewById(ResourceIds.id.iv_p1);
        tvShareIncome = (TextView) findViewById(ResourceIds.id.tv_share_income);
        tvPriceType = (TextView) findViewById(ResourceIds.id.tv_price_type);
        tvPriceY = (TextView) findViewById(ResourceIds.id.tv_price_y);
        tvPrice = (TextView) findViewById(ResourceIds.id.tv_price);
        tvLqz = (TextView) findViewById(ResourceIds.id.tv_lqz);

        ivPrice2 = findViewById(ResourceIds.id.iv_p2);
        tvBuy = (TextView) findViewById(ResourceIds.id.tv_buy);

        tvSubsidyP = (TextView) findViewById(ResourceIds.id.tv_subsidy_p);
        conBuy = findViewById(ResourceIds.id.con_buy);
        conFastbuyNext = findViewById(ResourceIds.id.con_fastbuy_next);
        linShare.setVisibility(View.GONE);

        linToIndex.setOnClickListener(new ToIndexClickListener(this));

        // Reads this.goodsDetail rather than the parameter; onGoodsDetailLoaded passes the same
        // object.
        if (this.goodsDetail.item_show_type == 2) {
            conRed.setVisibility(View.VISIBLE);
            conBottom.setVisibility(View.GONE);
            tvDui.setOnClickListener(new RedExchangeClickListener(this));
            return;
        }
        conRed.setVisibility(View.GONE);
        conBottom.setVisibility(View.VISIBLE);

        float couponMoney = 0;
        try {
            couponMoney = Float.valueOf(goodsDetail.coupon_money);
        } catch (Exception e) {
            e.printStackTrace();
        }
        float tljPerFace = 0f;
        try {
            tljPerFace = Float.valueOf(goodsDetail.tlj_per_face);
        } catch (Exception e) {
            e.printStackTrace();
        }
        float rebateMoney = 0f;
        try {
            rebateMoney = Float.valueOf(goodsDetail.rebate_money);
        } catch (Exception e) {
            e.printStackTrace();
        }

        float ztZkPrice = 0f;
        try {
            ztZkPrice = Float.valueOf(goodsDetail.zk_final_price);
        } catch (Exception e) {
        }

        float price = 0f;
        try {
            price = Float.valueOf(goodsDetail.after_rebate_price);
        } catch (Exception e) {

        }

        // Label precedence, last write wins: "领券购买" (get coupon and buy) with a coupon or red
        // packet, else "立即购买" (buy now); campaign "3" or "4" then sets "马上抢" (grab now); a balance
        // item finally sets "立即兑换" (exchange now).
        if (couponMoney > 0 || tljPerFace > 0) {
            tvBuy.setText("领券购买");
        } else {
            tvBuy.setText("立即购买");
        }

        if (rebateMoney > 0) {
            tvSubsidyP.setVisibility(View.VISIBLE);
            String s = "补贴¥" + goodsDetail.rebate_money;
            tvSubsidyP.setText(s);
        } else {
            // Without a rebate the subsidy label is gone, so tvBuy is re-anchored to the bottom of
            // iv_p2 with no top margin and 14 sp text; balance items get the same adjustment
            // below.
            tvSubsidyP.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvBuy.getLayoutParams();
            layoutParams.bottomToBottom = ResourceIds.id.iv_p2;
            layoutParams.topMargin = 0;
            tvBuy.setLayoutParams(layoutParams);
            tvBuy.setTextSize(14);
        }

        // bindDetailViews, which onGoodsDetailLoaded runs first, has already turned an empty
        // campaign_type into "0", so this switch never sees null.
        switch (goodsDetail.campaign_type) {
            case "3": {
                tvSubsidyP.setVisibility(View.GONE);
                tvBuy.setText("马上抢");
                break;
            }
            case "4": {
                tvSubsidyP.setVisibility(View.GONE);
                tvBuy.setText("马上抢");
                break;
            }
            default: {
                break;
            }
        }
        tvPrice.setText(goodsDetail.after_rebate_price);
        if (goodsDetail.isBalance()) {
            tvBuy.setText("立即兑换");

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvBuy.getLayoutParams();
            layoutParams.bottomToBottom = ResourceIds.id.iv_p2;
            layoutParams.topMargin = 0;
            tvBuy.setLayoutParams(layoutParams);
            tvBuy.setTextSize(14);

            tvSubsidyP.setVisibility(View.GONE);

            tvPriceType.setVisibility(View.VISIBLE);
            tvPriceY.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvLqz.setVisibility(View.GONE);
            tvShareIncome.setVisibility(View.GONE);
        } else {
            // Non-balance price block: with a rebate the price is hidden and the rebate amount
            // shown; without one the price shows, and tvPriceType appears only when a coupon or
            // red packet exists.
            if (rebateMoney > 0) {
                tvPriceType.setVisibility(View.GONE);
                tvPriceY.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);

                tvLqz.setVisibility(View.VISIBLE);
                tvShareIncome.setVisibility(View.VISIBLE);
                String s = "¥" + goodsDetail.rebate_money;
                tvShareIncome.setText(s);
                tvPrice.setText(goodsDetail.after_rebate_price);
            } else {
                if (couponMoney > 0 || tljPerFace > 0) {
                    tvPriceType.setVisibility(View.VISIBLE);
                } else {
                    tvPriceType.setVisibility(View.GONE);
                }
                tvPriceY.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.VISIBLE);
                tvLqz.setVisibility(View.GONE);
                tvShareIncome.setVisibility(View.GONE);

                tvPrice.setText(goodsDetail.after_rebate_price);
            }
        }

        ivPrice2.setOnClickListener(new BuyClickListener(this));
        ivPrice1.setOnClickListener(new SharePriceClickListener(this, goodsDetail, rebateMoney));
        // Balance items hide the home and share entries and give conBuy 40 dp side margins;
        // goneLeftMargin is the margin ConstraintLayout applies when the view its left side is
        // constrained to is GONE.
        if (this.goodsDetail.isBalance()) {
            linToIndex.setVisibility(View.GONE);
            linShare.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) conBuy.getLayoutParams();
            layoutParams.goneLeftMargin = ImageLoader.dp2px(AppManager.getApplication(), 40);
            layoutParams.rightMargin = ImageLoader.dp2px(AppManager.getApplication(), 40);
            conBuy.setLayoutParams(layoutParams);
        } else {
            linToIndex.setVisibility(View.VISIBLE);
        }

        // fastbuy_item_status "2" replaces conBuy with conFastbuyNext; the same test sets
        // fastbuyAvailable in onGoodsDetailLoaded.
        if ("2".equals(this.goodsDetail.fastbuy_item_status)) {
            conFastbuyNext.setVisibility(View.VISIBLE);
            conBuy.setVisibility(View.GONE);
        } else {
            conFastbuyNext.setVisibility(View.GONE);
            conBuy.setVisibility(View.VISIBLE);
        }

        linShare.setOnClickListener(new DetailActivityClickListener(this));

        String tipShown = UserDataManager.getInstance().getStringValue("tht_good_detail_tip");
        if (this.goodsDetail.isBalance()) {
            conTip.setVisibility(View.GONE);
        } else {
            // The tip shows for non-balance items with a rebate while no tip marker is stored;
            // !(rebateMoney <= 0) also lets NaN through, since "NaN" parses. It bobs on
            // translationY from 10 to -10 and back over 3 s, repeating forever; openShare stores
            // the marker and hides it.
            if (!(rebateMoney <= 0) && TextUtils.isEmpty(tipShown)) {
                conTip.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(conTip, "translationY", new float[]{10, -10, 10});
                animator.setDuration(3000).setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(Animation.INFINITE);
                animator.start();
                tvShareTip.setText("点击分享赚¥" + this.goodsDetail.rebate_money);
            } else {
                conTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the dialog once, then sets its type (0 from the balance callbacks, 1 from
     * PinDuoDuoGood buys) and a new TbAuthListener on every show.
     */
    private void showAuthDialog(String pUrl, final int type) {
        if (tbAuthDialog == null) {
            tbAuthDialog = new TbAuthDialog(NewGoodDetailActivity.this);
            addDialog(tbAuthDialog);
        }
        tbAuthDialog.setData(new TbAuthDialog.Data(type));
        tbAuthDialog.setAuthListener(new TbAuthListener(this));
        tbAuthDialog.show();
    }

    public void openTaobaoUrl(String url) {
        // Dismisses the exchange dialog if one exists, rewrites the URL for Taobao, balance and
        // default items, then either goes through GoTaoBaoDialog or opens the link directly;
        // goodsDetail must be loaded.
        if (exchangeDialog != null) {
            exchangeDialog.dismissDialog();
        }
        // 淘宝商品通过百川打开
        if (goodType != GoodType.JingDonGood
                && goodType != GoodType.PinDuoDuoGood
                && goodType != GoodType.WeiPinHui
                && goodType != GoodType.SuNingYiGou) {
            // Checks for the package com.taobao.taobao to pick the native or H5 route of the app's
            // own scheme; the URL is form-encoded with the platform's default charset, so "a b&c"
            // becomes "a+b%26c".
            if (Util.isAppInstallen(this, "com.taobao.taobao")) {
                url = "taohuitao://baichunnative/" + URLEncoder.encode(url);
            } else {
                url = "taohuitao://baichunh5/" + URLEncoder.encode(url);
            }
        }

        // Any non-empty rebate_money, even "0", routes through GoTaoBaoDialog, which receives
        // finalUrl in its dismiss listener. The dialog type follows the platform; for the
        // remaining types item_show_type 2 wins over balance, which wins over subsidy.
        if (!TextUtils.isEmpty(goodsDetail.rebate_money)) {
            float couponPrice = 0f;
            try {
                couponPrice = Float.parseFloat(goodsDetail.coupon_money);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (goTaoBaoDialog == null) {
                goTaoBaoDialog = new GoTaoBaoDialog(NewGoodDetailActivity.this);
                addDialog(goTaoBaoDialog);
            }
            goTaoBaoDialog.setHasCoupon(couponPrice > 0);

            if (goodType == GoodType.JingDonGood) {
                goTaoBaoDialog.setType(GoTaoBaoDialog.Type.TYPE_JD);
            } else if (goodType == GoodType.PinDuoDuoGood) {
                goTaoBaoDialog.setType(GoTaoBaoDialog.Type.TYPE_PDD);
            } else if (goodType == GoodType.WeiPinHui) {
                goTaoBaoDialog.setType(GoTaoBaoDialog.Type.TYPE_WPH);
            } else if (goodType == GoodType.SuNingYiGou) {
                goTaoBaoDialog.setType(GoTaoBaoDialog.Type.TYPE_SN);
            } else {
                if (goodsDetail.item_show_type == 2) {
                    goTaoBaoDialog.setType(GoTaoBaoDialog.Type.TYPE_RED_PROMOTION);
                } else {
                    if (goodsDetail.isBalance()) {
                        goTaoBaoDialog.setType(GoTaoBaoDialog.Type.TYPE_TLJ);
                    } else {
                        goTaoBaoDialog.setType(GoTaoBaoDialog.Type.TYPE_SUBSIDY);
                    }
                }
            }
            final String finalUrl = url;
            goTaoBaoDialog.setOnDismissListener(new GoTaoBaoDismissListener(this, finalUrl));
            goTaoBaoDialog.show();
        } else {
            AppManager.openLink(this, url, pageName);
        }
    }

    /**
     * Reuses one DialogHost, setting its message and confirm listener again each time;
     * openTaobaoUrl dismisses it before leaving the screen.
     */
    private void showExchangeDialog() {
        if (exchangeDialog == null) {
            exchangeDialog = new DialogHost(this);
            addDialog(exchangeDialog);
        }
        exchangeDialog.setMessage("是否确定兑换该商品的淘礼金红包，确定后将不能使用余额提现或兑换其他商品红包~");
        exchangeDialog.setConfirmListener(new ExchangeConfirmListener(this));
        exchangeDialog.show();
    }

    /**
     * Sends goodId and packet_exchange_param to the presenter; goodsDetail must be loaded.
     */
    private void submitPacketExchange() {
        presenter.exchangePacket(goodId, goodsDetail.packet_exchange_param);
    }

    // Accessors for the listeners and callbacks of this screen (unnamed.*).
    public static BottomWebDialog getBottomWebDialog(NewGoodDetailActivity a) { return a.bottomWebDialog; }
    public static void setBottomWebDialog(NewGoodDetailActivity a, BottomWebDialog d) { a.bottomWebDialog = d; }
    public static GoodType getGoodType(NewGoodDetailActivity a) { return a.goodType; }
    public static GoodsDetailBean getGoodsDetail(NewGoodDetailActivity a) { return a.goodsDetail; }
    public void showBottomWebDialog(BottomWebDialog d) { addDialog(d); }
    /**
     * With showLoading false, loadGoodsData skips state 1008 and only starts the request.
     */
    public static void reload(NewGoodDetailActivity a, boolean showLoading) { a.loadGoodsData(showLoading); }
    public static void hideEval(NewGoodDetailActivity a) { a.hideEvalPanel(); }
    public static void share(NewGoodDetailActivity a) { a.openShare(); }
    public static void selectTab(NewGoodDetailActivity a, int type) { a.setTabSelected(type); }
    public static void ellipsize(NewGoodDetailActivity a, TextView tv, int lines, String text) { a.ellipsizeText(tv, lines, text); }
    public static String formatTime(NewGoodDetailActivity a, long time) { return a.formatTimeUnit(time); }
    /**
     * stopCampaignCountdown only unsubscribes the 100 ms stream, while stopRedCountdown also nulls
     * the one-second stream's field.
     */
    public static void stopCampaignCountdown(NewGoodDetailActivity a) { a.stopCountdown(); }
    public static void stopRedCountdown(NewGoodDetailActivity a) { a.cancelCountdownSubscription(); }
    public static void showAuth(NewGoodDetailActivity a, int type) { a.showAuthDialog("", type); }
    public static void showExchange(NewGoodDetailActivity a) { a.showExchangeDialog(); }
    public static void exchangePacket(NewGoodDetailActivity a) { a.submitPacketExchange(); }
    public static boolean checkLogin(NewGoodDetailActivity a) { return a.ensureLoggedIn(); }
    public static boolean isFastbuyAvailable(NewGoodDetailActivity a) { return a.fastbuyAvailable; }
    /**
     * True from the first successful load on; this class never sets goodsDetail back to null.
     */
    public static boolean isPageReady(NewGoodDetailActivity a) { return a.goodsDetail != null; }
    public static ApiHolder2 getPresenter(NewGoodDetailActivity a) { return a.presenter; }
    public static String getGoodId(NewGoodDetailActivity a) { return a.goodId; }
}
