/*
 * Shows one points-exchange item. The item id comes from the launching Intent and is passed to the
 * presenter, which replies through the IntegralGoodDetailView callbacks. onDetailLoaded must
 * succeed first: it stores goodsDetail and inflates headerView, and the evaluation, description
 * and exchange callbacks read both. Rows go into one RecyclerView adapter, with headerView at
 * position 0 and the description view inserted at index 1, which is the layout getScrollOffset
 * assumes. EventBus messages can close the screen, reload it after login or open the evaluation
 * list, and static access methods at the end expose private state to code outside the class.
 */
package com.draratra.uisdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlaza.library_comres.bean.Detail.GoodsDetailBean;
import com.evlaza.library_comres.bean.Detail.TBDescBean;
import com.evlaza.library_comres.bean.Detail.TbGoodDetailBean;
import com.evlaza.library_comres.bean.integral.ExchangeCouponBean;
import com.evlaza.library_comres.utils.Util;
import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.DefaultViewPageAdapter;
import com.draratra.uisdk.adapter.IntegralItemAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.DetailWebUtils;
import com.draratra.uisdk.utils.GoodsUtils;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.BottomWebDialog;
import com.draratra.uisdk.weight.CommonDialog;
import com.draratra.uisdk.weight.TbAuthDialog;
import com.draratra.uisdk.weight.video.GoodVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppManager;
import unnamed.AuthActionListener;
import unnamed.BackButtonClickListener;
import unnamed.BackClickListener;
import unnamed.BackClickListener2;
import unnamed.CoinDialogClickListener;
import unnamed.DelayedRunnable;
import unnamed.DuiClickListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.EvalPanelClickListener;
import unnamed.ExchangeErrorAction;
import unnamed.ExchangeSuccessAction;
import unnamed.ExplainClickListener;
import unnamed.FireImageSpan;
import unnamed.GuideRunnable;
import unnamed.ImageLoader;
import unnamed.IntegralGoodDetailClickListener;
import unnamed.IntegralGoodDetailClickListener2;
import unnamed.IntegralGoodDetailPresenter;
import unnamed.IntegralGoodDetailView;
import unnamed.IntegralScrollToTopListener;
import unnamed.LoginRequestCallback;
import unnamed.MessageEvent;
import unnamed.NoNetClickListener;
import rx.Observable;
import unnamed.PageChangeListener;
import unnamed.PriceExplainClickListener;
import unnamed.R;
import unnamed.ReadMoreSpan;
import unnamed.RefreshListener;
import unnamed.ScrollListener;
import unnamed.SellerClickListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TitleClickListener;

public class IntegralGoodDetailActivity extends BaseActivity<IntegralGoodDetailView, IntegralGoodDetailPresenter> implements IntegralGoodDetailView {
    /**
     * Intent extra written by start and read in onCreate; an empty or missing value makes onCreate
     * call finish.
     */
    public static final String ITEM_ID_KEY = "tht_integral_item_id";
    public String itemId;
    public RecyclerView goodsRecycler;
    public GoodsDetailBean goodsDetail;
    public IntegralItemAdapter itemAdapter;
    public View headerView;
    public View guideView;
    public TextView guideText;
    public TinyWebView2 webView;
    public DetailWebUtils webUtils;
    public View webDetailView;
    public GoodVideoView videoView;
    public TextView duiButton;
    public SmartRefreshLayout refreshLayout;
    public View evalPanel;
    /**
     * Created with the activity, but its view fields stay null until initEvalView runs after the
     * first successful detail load.
     */
    public EvalHolder evalHolder = new EvalHolder();
    public BottomWebDialog bottomWebDialog;
    public View titleView2;
    public RelativeLayout noDataRoot;
    public ImageView backButton;
    public View explainView;
    public int scrollDistance;

    /**
     * Returned by getPageName and passed to AppManager.openLink when the evaluation list is
     * opened.
     */
    public static String pageName = "integralGoodsdetail";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to CallbackContext.onActivityResult; the superclass implementation is
        // not called here.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes a visible evaluation panel, so a second press is needed to reach the
        // default back handling.
        if (evalPanel.getVisibility() == View.VISIBLE) {
            hideEvalPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_integral_good_detail);
        // Registration happens before the first load, so login and finish messages posted while
        // the detail is loading still reach onMessageEvent.
        EventBus.getDefault().register(this);
        StatusUtils.setStatusBar(this, false);
        itemId = getIntent().getStringExtra(ITEM_ID_KEY);
        if (TextUtils.isEmpty(itemId)) {
            finish();
        }
        // Loading views are found before bindViews and loadData, so noDataRoot exists when
        // loadData calls setLoadingState.
        initLoadingViews();
        noNetText.setOnClickListener(new NoNetClickListener(this));
        // Views and the adapter must be bound before loadData, because onDetailLoaded uses
        // refreshLayout, goodsRecycler and itemAdapter.
        bindViews();
        loadData(true);
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so no event can reach a half-torn-down activity; the web view is
        // emptied, destroyed and nulled before super.onDestroy.
        EventBus.getDefault().unregister(this);
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // The video view exists only if setupBanner found a video, hence the null check here and
        // in onPause and onResume.
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public IntegralGoodDetailPresenter createPresenter() {
        return new IntegralGoodDetailPresenter();
    }

    /**
     * Builds the Intent with the item id under ITEM_ID_KEY and the source page under
     * "parameter_source_page"; only the item id is read back in this class.
     */
    public static void start(Activity activity, String itemId, String sourcePage) {
        Intent intent = new Intent(activity, IntegralGoodDetailActivity.class);
        intent.putExtra(ITEM_ID_KEY, itemId);
        intent.putExtra("parameter_source_page", sourcePage);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void initLoadingViews() {
        super.initLoadingViews();
        noDataRoot = findViewById(R.id.taoui_no_data_root);
    }

    @Override
    public void setLoadingState(int state) {
        // The base class handles the state first; this override also toggles the no-data root,
        // showing it only for 1010, which onDetailLoaded sets for errCode 10031.
        super.setLoadingState(state);
        // noDataRoot is null if the layout has no taoui_no_data_root view, so the toggle is
        // skipped in that case.
        if (noDataRoot != null) {
            if (state == 1010) {
                noDataRoot.setVisibility(View.VISIBLE);
            } else {
                noDataRoot.setVisibility(View.GONE);
            }
        }
    }

    // Scroll offset of the detail list in pixels
    public int getScrollOffset() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) goodsRecycler.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
        int position = 0;
        if (firstVisibleItemPosition == 0) {
            position = -firstVisibleView.getTop();
        } else if (firstVisibleItemPosition == 1) {
            position = headerView.getHeight() - firstVisibleView.getTop();
        } else {
            position = headerView.getHeight() + webDetailView.getHeight() - firstVisibleView.getTop();
        }
        return position;
    }

    public void loadData(boolean needAnim) {
        if (needAnim) {
            // State 1008 is set only when needAnim is true, so a call with false leaves the
            // current screen in place while reloading; the reply arrives in onDetailLoaded.
            setLoadingState(1008);
        }
        presenter.loadDetail(itemId);
    }

    private void exchange() {
        // isRepeatClick from the base class stops rapid double taps from sending two exchange
        // requests; the outcome arrives in onExchangeResult.
        if (!isRepeatClick()) {
            presenter.exchange(itemId);
        }
    }

    private void requestLogin(String msg) {
        // The message is handed to LoginRequestCallback along with this activity for use once
        // login is required.
        AppManager.requireLogin(new LoginRequestCallback(this, msg));
    }

    private void bindViews() {
        duiButton = findViewById(R.id.tv_dui);
        // evalPanel is con_eval in the activity layout and is a different view from the con_eval
        // that initEvalView finds inside headerView.
        duiButton.setOnClickListener(new DuiClickListener(this));
        evalPanel = findViewById(R.id.con_eval);
        evalPanel.setOnClickListener(new EvalPanelClickListener(this));
        refreshLayout = findViewById(R.id.refresh_layout);
        goodsRecycler = findViewById(R.id.recycler_goods_detail);
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this);
        goodsRecycler.setLayoutManager(goodsLayoutManager);
        itemAdapter = new IntegralItemAdapter();
        goodsRecycler.setAdapter(itemAdapter);
        // Header, footer and RefreshListener instances are passed to refreshLayout through its
        // short-named methods a and n.
        refreshLayout.a(new ClassicsHeader(this));
        refreshLayout.a(new ClassicsFooter(this));
        refreshLayout.n(false);
        refreshLayout.a(new RefreshListener(this));
        goodsRecycler.addOnScrollListener(new ScrollListener(this));
        backButton = findViewById(R.id.iv_back);
        // Three back views get separate listener classes; iv_back is also kept in backButton for
        // accessBackButton.
        findViewById(R.id.iv_back_2).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.iv_back2).setOnClickListener(new BackClickListener2(this));
        backButton.setOnClickListener(new BackButtonClickListener(this));
        titleView2 = findViewById(R.id.con_title_2);
        View shopLayout = findViewById(R.id.rel_shop);
        explainView = findViewById(R.id.rel_explain);
        shopLayout.setOnClickListener(new IntegralScrollToTopListener(this));
        explainView.setOnClickListener(new ExplainClickListener(this));
        titleView2.setOnClickListener(new TitleClickListener(this));
    }

    /**
     * Sizes three placeholder views to the screen width and the status bar height from Util. It
     * runs on every successful detail load and gives the same result each time.
     */
    private void initStatusBarViews() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        View statusBarView = findViewById(R.id.status_bar_view);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParams);
        View statusBarView2 = findViewById(R.id.status_bar_view2);
        ViewGroup.LayoutParams layoutParams2 = statusBarView2.getLayoutParams();
        layoutParams2.width = dm.widthPixels;
        layoutParams2.height = Util.getStatusBarHeight(this);
        statusBarView2.setLayoutParams(layoutParams2);
        View statusBarView3 = findViewById(R.id.status_bar_view3);
        ViewGroup.LayoutParams layoutParams3 = statusBarView3.getLayoutParams();
        layoutParams3.width = dm.widthPixels;
        layoutParams3.height = Util.getStatusBarHeight(this);
        statusBarView3.setLayoutParams(layoutParams3);
    }

    private void openEvalList() {
        // goodsDetail must be non-null here; rate_list_h5 is opened through AppManager with this
        // page name.
        AppManager.openLink(this,goodsDetail.rate_list_h5,getPageName());
    }

    private void initEvalView() {
        evalHolder.tvEval = headerView.findViewById(R.id.tv_eval);
        evalHolder.flexEval = headerView.findViewById(R.id.flex_eval);
        evalHolder.tvEvalName = headerView.findViewById(R.id.tv_eval_name);
        evalHolder.tvEvalContent = headerView.findViewById(R.id.tv_eval_content);
        evalHolder.ivEvalAvatar = headerView.findViewById(R.id.iv_eval_avatar);
        evalHolder.conEval = headerView.findViewById(R.id.con_eval);
        evalHolder.conOneEval = headerView.findViewById(R.id.con_one_eval);
        // The section starts hidden and becomes visible only when onEvalLoaded reports success;
        // with no rate_brief_api it stays hidden.
        evalHolder.conEval.setVisibility(View.GONE);
        // Runs on every successful detail load, so the views are looked up again and a new click
        // listener replaces the old one.
        evalHolder.conEval.setOnClickListener(new IntegralGoodDetailClickListener(this));
        if (!TextUtils.isEmpty(goodsDetail.rate_brief_api)) {
            presenter.loadEval(goodsDetail.rate_brief_api);
        }
    }

    private void hideEvalPanel() {
        // Resets the status bar the same way onCreate does, then hides the panel.
        StatusUtils.setStatusBar(this, false);
        evalPanel.setVisibility(View.GONE);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
                loadData(true);
                break;
            // This message is recognised but intentionally does nothing.
            case "message_change_login":
                break;
            case "message_jump_eval_list":
                // Every registered detail screen receives this event, and only the one whose
                // itemId equals the event content opens the list.
                if (event.getContent().equals(itemId)) {
                    openEvalList();
                }
                break;
        }
    }

    @Override
    public void onDetailLoaded(GoodsDetailBean detail, int errCode, boolean result, String msg) {
        if (result) {
            // goodsDetail is assigned before any setup helper runs, because setupBanner,
            // initGuide, initEvalView and setupDescription read it directly.
            goodsDetail = detail;
            refreshLayout.r(true);
            setLoadingState(0);
            if (detail != null) {
                // The header is inflated and given to itemAdapter.b only once, so a reload after
                // login refills the same header instead of adding another.
                if (headerView == null) {
                    headerView = getLayoutInflater().inflate(R.layout.taoui_header_integral_good, (ViewGroup) goodsRecycler.getParent(), false);
                    itemAdapter.b(headerView);
                }
                initStatusBarViews();
                setupBanner(detail.small_images);
                initGuide();
                initEvalView();
                setTitle(detail);
                setupPriceInfo(detail);
                // With spider_params the description waits for onDescLoaded. Otherwise desc is
                // used as HTML when present, else desc_url is loaded as a URL: for example, empty
                // desc and a non-empty desc_url give setupDescription(desc_list, desc_url, true).
                if (!TextUtils.isEmpty(goodsDetail.spider_params)) {
                    presenter.loadDesc(goodsDetail.spider_params);
                } else {
                    setupDescription(goodsDetail.desc_list, TextUtils.isEmpty(goodsDetail.desc) ? goodsDetail.desc_url : goodsDetail.desc, TextUtils.isEmpty(goodsDetail.desc));
                }
            }
        } else {
            refreshLayout.r(false);
            // errCode 10031 selects state 1010, which also shows noDataRoot through
            // setLoadingState; any other failure uses 1009.
            if (errCode == 10031) {
                setLoadingState(1010);
            } else {
                setLoadingState(1009);
            }
            if (!TextUtils.isEmpty(msg)) {
                showShortToast(msg);
            }
        }
    }

    @Override
    public void onExchangeResult(ExchangeCouponBean coupon, int code, boolean result, String msg) {
        if (result) {
            // coupon.msg is shown in the icon toast, and after a 1000 ms timer
            // ExchangeSuccessAction receives the coupon on the main thread.
            showIconToast("兑换成功", R.drawable.taoui_details_icon_success, coupon.msg);
            Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExchangeSuccessAction(this, coupon));
        } else {
            // Failure codes are matched in order: 20041 opens the coin dialog, 20013 shows the
            // message and runs ExchangeErrorAction after 1000 ms, 403 opens the auth dialog with
            // an empty message, and any other code only toasts a non-empty message.
            if (code == 20041) {
                showCoinDialog(msg);
            } else if (code == 20013) {
                showShortToast(msg);
                Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExchangeErrorAction(this));
            } else if (code == 403) {
                showAuthDialog("");
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    showShortToast(msg);
                }
            }
        }
    }

    /**
     * Created lazily on the first coin failure and handed to addDialog once; later failures only
     * replace its content before showing it.
     */
    public CommonDialog commonDialog;

    private void showCoinDialog(String msg) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
            commonDialog.setConfirmButton("去赚金币", new CoinDialogClickListener(this));
            addDialog(commonDialog);
        }
        commonDialog.setContent(msg);
        commonDialog.show();
    }

    /**
     * Built and handed to addDialog once; its data and auth listener are replaced on every call,
     * so the latest msg is always the one used.
     */
    public TbAuthDialog authDialog;

    private void showAuthDialog(String msg) {
        if (authDialog == null) {
            authDialog = new TbAuthDialog(this);
            addDialog(authDialog);
        }
        TbAuthDialog.Data data = new TbAuthDialog.Data(0);
        authDialog.setData(data);
        authDialog.setAuthListener(new AuthActionListener(this, msg));
        authDialog.show();
    }

    /**
     * Both are set only when setTruncatedText finds the text longer than maxLines; fullText keeps
     * the untruncated text for accessFullText.
     */
    public SpannableString fullText;
    public SpannableString truncatedText;

    private void setTruncatedText(TextView textView, int maxLines, String text) {
        TextPaint textPaint = textView.getPaint();
        int availableWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // The width is negative when padding exceeds the view width, and then the text is left
        // unchanged.
        if (availableWidth < 0) {
            return;
        }
        StaticLayout staticLayout = new StaticLayout(text, textPaint, availableWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        if (staticLayout.getLineCount() > maxLines) {
            // Cut the text so that it ends with a "see all" link within maxLines
            int start = staticLayout.getLineStart(maxLines);

            fullText = new SpannableString(text);
            String basicText = text.substring(0, start - 1 - 7);
            String addText = "... 查看全部";
            truncatedText = new SpannableString(basicText + addText);
            // The clickable ReadMoreSpan covers only the last four characters of the combined
            // string, which are the link label.
            truncatedText.setSpan(new ReadMoreSpan(this, textView), (basicText + addText).length() - 4, (basicText + addText).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(truncatedText);
            // LinkMovementMethod is needed for the ReadMoreSpan to receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setSelected(true);
        } else {
            textView.setText(text);
            // When the text fits, any click listener set on the view is removed.
            textView.setOnClickListener(null);
        }
    }

    private void setupBanner(List<String> small_images) {
        if (small_images == null) {
            return;
        }
        ViewPager shopDetailImgBanner = headerView.findViewById(R.id.shopdetail_view_pager);
        TextView shopDetailImgPosition = headerView.findViewById(R.id.shopdetail_tv_position);
        List<View> viewList = new ArrayList<>();
        int startIndex = 0;
        // A video takes the first page. Its poster is video_image, or if that is empty the first
        // small image, which is then skipped (startIndex 1) so it is not shown twice. Example:
        // video, no video_image and 4 images gives 4 pages: the video plus images 1 to 3.
        if (!TextUtils.isEmpty(goodsDetail.video)) {
            // The GoodVideoView is created once and reused on reload, so onPause, onResume and
            // onDestroy always act on the same player.
            if (videoView == null) {
                String imgUrl;
                if (TextUtils.isEmpty(goodsDetail.video_image) && goodsDetail.small_images != null && goodsDetail.small_images.size() > 0) {
                    imgUrl = small_images.get(0);
                    startIndex = 1;
                } else {
                    imgUrl = goodsDetail.video_image;
                }
                videoView = new GoodVideoView(this);
                videoView.setVideoSource(goodsDetail.video, imgUrl);
                viewList.add(videoView);
            } else {
                viewList.add(videoView);
            }
        }
        // Each image is requested as a square of the screen width and center-cropped.
        int loadWidth = ScreenUtils.getAppScreenWidth();
        for (int i = startIndex; i < small_images.size(); i++) {
            ImageView imageView = new ImageView(this);
            int defaultImg = R.drawable.taoui_bg_default_iv;
            ImageLoader.loadImage(this, small_images.get(i), defaultImg, defaultImg, 0, null, null, null, ImageView.ScaleType.CENTER_CROP, new int[]{loadWidth, loadWidth}, null, imageView);
            viewList.add(imageView);
        }
        DefaultViewPageAdapter detailViewPageAdapter = new DefaultViewPageAdapter(viewList);
        shopDetailImgBanner.setAdapter(detailViewPageAdapter);
        // The label starts at page 1; PageChangeListener receives the list and the label view.
        shopDetailImgPosition.setText("1/" + viewList.size());
        shopDetailImgBanner.addOnPageChangeListener(new PageChangeListener(this, shopDetailImgPosition, viewList));
    }

    private void setTitle(GoodsDetailBean detail) {
        TextView tvTitle = headerView.findViewById(R.id.tv_title);
        // The first character is only a placeholder: the span over [0,1) draws the platform image
        // that GoodsUtils picks from price_tag and the seller type. detail.seller must be
        // non-null.
        SpannableString ss = new SpannableString("图 " + detail.front_title);
        int platfromTitle = GoodsUtils.getPlatformImgTitle(detail.price_tag, detail.seller.seller_type);
        ss.setSpan(new FireImageSpan(this, platfromTitle), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(ss);
    }

    private void initGuide() {
        guideView = headerView.findViewById(R.id.con_guide);
        guideText = headerView.findViewById(R.id.tv_guide);
        if (TextUtils.isEmpty(goodsDetail.guide)) {
            guideView.setVisibility(View.GONE);
        } else {
            // Six U+3000 full-width spaces indent the first line of the guide text; the prefix is
            // written back into goodsDetail.guide.
            goodsDetail.guide = "\u3000\u3000\u3000\u3000\u3000\u3000" + goodsDetail.guide;
            guideView.setVisibility(View.VISIBLE);
            // Posting defers GuideRunnable until guideText has been through layout, so its width
            // is known by the time the runnable runs.
            guideText.post(new GuideRunnable(this));
        }
    }

    @Override
    public void onEvalLoaded(TbGoodDetailBean evalBean, boolean result, String msg) {
        // Relies on initEvalView having already filled evalHolder, which happens only after
        // onDetailLoaded succeeds.
        if (result) {
            evalHolder.conEval.setVisibility(View.VISIBLE);
            evalHolder.tvEval.setText("宝贝评价 (" + evalBean.rate.totalCount + ")");
            if (evalBean.rate.keywords != null && evalBean.rate.keywords.size() > 0) {
                evalHolder.flexEval.setVisibility(View.VISIBLE);
                // Old tags are removed first, so a repeated load does not duplicate them.
                evalHolder.flexEval.removeAllViews();
                for (int i = 0; i < evalBean.rate.keywords.size(); i++) {
                    View evalTagView = LayoutInflater.from(this).inflate(R.layout.taoui_item_good_evalute, null, false);
                    TextView tvEvalTag = evalTagView.findViewById(R.id.tv_eval);
                    tvEvalTag.setText(evalBean.rate.keywords.get(i).word);
                    // Keywords of type "1" get the red style and every other type gets the grey
                    // one.
                    if ("1".equals(evalBean.rate.keywords.get(i).type)) {
                        tvEvalTag.setBackgroundResource(R.drawable.taoui_item_eval_bg);
                        tvEvalTag.setTextColor(getResources().getColor(R.color.taoui_text_red));
                    } else {
                        tvEvalTag.setBackgroundResource(R.drawable.taoui_f4f5f9_r50);
                        tvEvalTag.setTextColor(getResources().getColor(R.color.taoui_text_666));
                    }
                    evalHolder.flexEval.addView(evalTagView);
                }
            } else {
                evalHolder.flexEval.setVisibility(View.GONE);
            }
            // Only the first review is shown.
            if (evalBean.rate.rateList != null && evalBean.rate.rateList.size() > 0) {
                evalHolder.conOneEval.setVisibility(View.VISIBLE);
                evalHolder.tvEvalName.setText(evalBean.rate.rateList.get(0).userName);
                evalHolder.tvEvalContent.setText(evalBean.rate.rateList.get(0).content);
                String headPicUrl = evalBean.rate.rateList.get(0).headPic;
                if (!headPicUrl.startsWith("https:")) {
                    headPicUrl = "https:" + headPicUrl;
                }
                ImageLoader.loadAvatar(this, headPicUrl, R.drawable.taoui_sign_icon_avatar, evalHolder.ivEvalAvatar);
            } else {
                evalHolder.conOneEval.setVisibility(View.GONE);
            }
            // The seller section is filled from the same response, so it updates only when the
            // evaluation load succeeds.
            setupSellerInfo(evalBean.seller);
        } else {
            evalHolder.conEval.setVisibility(View.GONE);
        }
    }

    private void setupSellerInfo(TbGoodDetailBean.Seller sellerData) {
        View lineSeller = headerView.findViewById(R.id.lin_seller);
        // A null seller hides the whole seller row and skips all lookups below.
        if (sellerData == null) {
            lineSeller.setVisibility(View.GONE);
            return;
        }
        lineSeller.setVisibility(View.VISIBLE);
        ImageView shopIcon = headerView.findViewById(R.id.shop_detail_shop_avatar_iv);
        String shopIconUrl = ImageLoader.formatUrl(sellerData.shopIcon);
        ImageLoader.loadIcon(this, shopIconUrl, R.drawable.taoui_shop_detail_shop_default_icon, shopIcon);
        TextView tvShopName = headerView.findViewById(R.id.shop_detail_shop_tvtitle);
        TextView tvScoreType1 = headerView.findViewById(R.id.item_goods_detail_shop_left_title);
        TextView tvScoreType2 = headerView.findViewById(R.id.item_goods_detail_shop_middle_title);
        TextView tvScoreType3 = headerView.findViewById(R.id.item_goods_detail_shop_right_title);
        TextView tvScoreValue1 = headerView.findViewById(R.id.item_goods_detail_shop_left);
        TextView tvScoreValue2 = headerView.findViewById(R.id.item_goods_detail_shop_middle);
        TextView tvScoreValue3 = headerView.findViewById(R.id.item_goods_detail_shop_right);
        TextView tvScoreLevel1 = headerView.findViewById(R.id.item_goods_detail_shop_left_level);
        TextView tvScoreLevel2 = headerView.findViewById(R.id.item_goods_detail_shop_middle_level);
        TextView tvScoreLevel3 = headerView.findViewById(R.id.item_goods_detail_shop_right_level);
        LinearLayout linScoreGroup = headerView.findViewById(R.id.shop_detail_shop_score_root);
        TextView tvShopTag = headerView.findViewById(R.id.shop_detail_shop_tv_goto);
        if (TextUtils.isEmpty(sellerData.shopName)) {
            tvShopName.setVisibility(View.GONE);
        } else {
            tvShopName.setVisibility(View.VISIBLE);
        }
        tvShopName.setText(sellerData.shopName);
        // The three score columns are filled only when exactly three evaluates are present;
        // otherwise the score group is hidden.
        if (sellerData.evaluates != null && sellerData.evaluates.size() == 3) {
            linScoreGroup.setVisibility(View.VISIBLE);
            tvScoreType1.setText(sellerData.evaluates.get(0).title);
            tvScoreType2.setText(sellerData.evaluates.get(1).title);
            tvScoreType3.setText(sellerData.evaluates.get(2).title);
            tvScoreValue1.setText(sellerData.evaluates.get(0).score);
            tvScoreValue2.setText(sellerData.evaluates.get(1).score);
            tvScoreValue3.setText(sellerData.evaluates.get(2).score);
            // Each level is turned into a string for the switch in setScoreLevel.
            setScoreLevel(tvScoreLevel1, tvScoreValue1, sellerData.evaluates.get(0).level + "");
            setScoreLevel(tvScoreLevel2, tvScoreValue2, sellerData.evaluates.get(1).level + "");
            setScoreLevel(tvScoreLevel3, tvScoreValue3, sellerData.evaluates.get(2).level + "");
        } else {
            linScoreGroup.setVisibility(View.GONE);
        }
        ImageView imageView1 = headerView.findViewById(R.id.shop_detail_shop_sub_title);
        ImageView imageView2 = headerView.findViewById(R.id.shop_detail_shop_sub_title2);
        if (!TextUtils.isEmpty(sellerData.creditLevelIcon)) {
            imageView1.setVisibility(View.VISIBLE);
            String imgUrl = ImageLoader.formatUrl(sellerData.creditLevelIcon);
            int[] imgWH = MathUtils.getTbPicWH(sellerData.creditLevelIcon);
            if (imgWH != null) {
                ViewGroup.LayoutParams layoutParams = imageView1.getLayoutParams();
                // Width follows the icon's aspect ratio at the layout height. Example: height 40
                // and an icon measured as 120x60 gives width 40 * 2 = 80. Without measurements the
                // layout size is kept.
                layoutParams.width = (int) ((float) layoutParams.height * ((float) imgWH[0] / (float) imgWH[1]));
                imageView1.setLayoutParams(layoutParams);
            }
            ImageLoader.loadIcon(this, imgUrl, R.drawable.taoui_bg_default_iv_translute, imageView1);
        } else {
            imageView1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(sellerData.brandIcon)) {
            imageView2.setVisibility(View.VISIBLE);
            String imgUrl = ImageLoader.formatUrl(sellerData.brandIcon);
            int[] imgWH = MathUtils.getTbPicWH(sellerData.brandIcon);
            if (imgWH != null) {
                ViewGroup.LayoutParams layoutParams = imageView2.getLayoutParams();
                layoutParams.width = (int) ((float) layoutParams.height * ((float) imgWH[0] / (float) imgWH[1]));
                imageView2.setLayoutParams(layoutParams);
            }
            ImageLoader.loadIcon(this, imgUrl, R.drawable.taoui_bg_default_iv_translute, imageView2);
        } else {
            imageView2.setVisibility(View.GONE);
        }
        String shopType;
        // sellerType "B" picks the first label and any other value, including null, picks the
        // second; the label goes to SellerClickListener.
        shopType = "B".equals(sellerData.sellerType) ? "天猫" : "淘宝";
        lineSeller.setOnClickListener(new SellerClickListener(this, shopType, sellerData));
    }

    private void setScoreLevel(TextView tvLevel, TextView tvScoreValue, String level) {
        // Only "1", "0" and "-1" are styled; any other level leaves the views' previous text and
        // colours untouched.
        switch (level) {
            case "1":
                tvScoreValue.setTextColor(Color.parseColor("#FF754B"));
                tvLevel.setText("高");
                tvLevel.setTextColor(Color.parseColor("#FF754B"));
                tvLevel.setBackground(getResources().getDrawable(R.drawable.taoui_shape_circle_height));
                break;
            case "0":
                tvScoreValue.setTextColor(Color.parseColor("#999999"));
                tvLevel.setText("平");
                tvLevel.setTextColor(Color.parseColor("#999999"));
                tvLevel.setBackground(getResources().getDrawable(R.drawable.taoui_shape_circle_mid));
                break;
            case "-1":
                tvScoreValue.setTextColor(Color.parseColor("#16D5B8"));
                tvLevel.setText("低");
                tvLevel.setTextColor(Color.parseColor("#16D5B8"));
                tvLevel.setBackground(getResources().getDrawable(R.drawable.taoui_shape_circle_low));
                break;
        }
    }

    private void setupPriceInfo(GoodsDetailBean detail) {
        TextView tvScore = headerView.findViewById(R.id.tv_score);
        TextView tvJia = headerView.findViewById(R.id.tv_jia);
        TextView tvPrice = headerView.findViewById(R.id.tv_price);
        TextView tvPrice2 = headerView.findViewById(R.id.tv_price_2);
        TextView tvPriceZk = headerView.findViewById(R.id.tv_price_zk);
        ImageView ivDui = headerView.findViewById(R.id.iv_dui_bg);
        TextView tvDui = headerView.findViewById(R.id.tv_text);
        TextView tvTime = headerView.findViewById(R.id.tv_time);
        ImageView ivExplain = headerView.findViewById(R.id.iv_explain);

        tvPriceZk.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvScore.setText(detail.score);
        // The extra cash price appears only when exchange_type is "2"; for any other type the
        // three price views are hidden.
        if ("2".equals(detail.exchange_type)) {
            tvJia.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice.setText(detail.after_coupon_price);
        } else {
            tvJia.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvPrice2.setVisibility(View.GONE);
        }
        // The original price gets a "¥" prefix and is drawn with strike-through from the paint
        // flag set above.
        tvPriceZk.setText("\u00A5" + detail.zk_final_price);
        ivDui.setOnClickListener(new IntegralGoodDetailClickListener2(this));
        tvDui.setText(detail.exchange_text);
        tvTime.setText("使用期限:" + detail.start_at + " - " + detail.end_at);
        ivExplain.setOnClickListener(new PriceExplainClickListener(this, detail));
    }

    private void setupDescription(List<String> discList, String desc, boolean isUrl) {
        // The description view is inflated, handed to itemAdapter.b at index 1 and bound to the
        // "thtapp" JavaScript interface only once; later calls reuse it and the same web view.
        if (webDetailView == null) {
            webDetailView = getLayoutInflater().inflate(R.layout.taoui_shop_detail_webdetail, null, false);
            itemAdapter.b(webDetailView, 1);
            webView = webDetailView.findViewById(R.id.progress_webview);
            webUtils = new DetailWebUtils(this, webView);
            webView.addJavascriptInterface(webUtils, "thtapp");
        }
        webDetailView.setVisibility(View.VISIBLE);
        RecyclerView picsRecycler = webDetailView.findViewById(R.id.recycler_pics);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        picsRecycler.setLayoutManager(layoutManager);
        // A new adapter is created for the picture list on every call, so earlier picture content
        // is replaced.
        BaseQuickAdapter itemAdapter2 = new IntegralItemAdapter();
        picsRecycler.setAdapter(itemAdapter2);
        webView.setProgressbaIsVisible(View.GONE);
        // A non-empty list shows pictures and hides the web view. Otherwise the web view loads
        // desc as a URL when isUrl is true, or as HTML after Util.getNewContent with an empty base
        // URL.
        if (discList != null && discList.size() > 0) {
            webView.setVisibility(View.GONE);
            itemAdapter2.a(discList);
        } else {
            itemAdapter2.a((List) null);
            webView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(desc)) {
                if (isUrl) {
                    webView.loadUrl(desc);
                } else {
                    desc = Util.getNewContent(desc);
                    webView.loadDataWithBaseURL("", desc, "text/html", "utf-8", null);
                }
            } else {
                // With no list and no desc the view is hidden and small_images become the list.
                // The recursive call passes "</br>", so at most one extra call runs: either the
                // images are shown or that markup is loaded.
                webDetailView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(desc)) {
                    goodsDetail.desc_list = goodsDetail.small_images;
                    setupDescription(goodsDetail.desc_list, "</br>", false);
                }
            }
        }
        // A Handler created on the main thread posts DelayedRunnable 500 ms later; after a
        // recursive fallback, two are posted.
        new Handler().postDelayed(new DelayedRunnable(this), 500);
    }

    @Override
    public void onDescLoaded(TBDescBean result, boolean success, String msg) {
        boolean newWeb = false;
        if (success) {
            // The image URLs in pcDescContent are used only when there are more than two. Example:
            // two images, or a failed request, fall back to the same desc or desc_url choice that
            // onDetailLoaded makes without spider_params.
            List<String> desList = Util.getHtmlImg(result.pcDescContent);
            KLog.e("HTML Content", desList.toArray());
            if (desList.size() > 2) {
                newWeb = true;
                setupDescription(desList, "", false);
            }
        }
        if (!newWeb) {
            setupDescription(goodsDetail.desc_list, TextUtils.isEmpty(goodsDetail.desc) ? goodsDetail.desc_url : goodsDetail.desc,
                    TextUtils.isEmpty(goodsDetail.desc));
        }
    }

    // Static accessors to members of an activity instance
    public static void accessExchange(IntegralGoodDetailActivity activity) {
        activity.exchange();
    }

    public static void accessOpenEvalList(IntegralGoodDetailActivity activity) {
        activity.openEvalList();
    }

    public static TextView accessGuideText(IntegralGoodDetailActivity activity) {
        return activity.guideText;
    }

    public static View accessWebDetailView(IntegralGoodDetailActivity activity) {
        return activity.webDetailView;
    }

    public static BottomWebDialog accessBottomWebDialog(IntegralGoodDetailActivity activity) {
        return activity.bottomWebDialog;
    }

    public static SpannableString accessFullText(IntegralGoodDetailActivity activity) {
        return activity.fullText;
    }

    public static View accessHeaderView(IntegralGoodDetailActivity activity) {
        return activity.headerView;
    }

    public static View accessTitleView2(IntegralGoodDetailActivity activity) {
        return activity.titleView2;
    }

    public static ImageView accessBackButton(IntegralGoodDetailActivity activity) {
        return activity.backButton;
    }

    public static void accessHideEvalPanel(IntegralGoodDetailActivity activity) {
        activity.hideEvalPanel();
    }

    public static RecyclerView accessGoodsRecycler(IntegralGoodDetailActivity activity) {
        return activity.goodsRecycler;
    }

    /**
     * Wraps the base class's isRepeatClick under a different name.
     */
    public static boolean accessIsFastClick(IntegralGoodDetailActivity activity) {
        return activity.isRepeatClick();
    }

    public static GoodsDetailBean accessGoodsDetail(IntegralGoodDetailActivity activity) {
        return activity.goodsDetail;
    }

    public static String accessItemId(IntegralGoodDetailActivity activity) {
        return activity.itemId;
    }

    public static void accessShowAuthDialog(IntegralGoodDetailActivity activity, String msg) {
        activity.showAuthDialog(msg);
    }

    public static void accessRequestLogin(IntegralGoodDetailActivity activity, String msg) {
        activity.requestLogin(msg);
    }

    public static void accessSetTruncatedText(IntegralGoodDetailActivity activity, TextView textView, int maxLines, String text) {
        activity.setTruncatedText(textView, maxLines, text);
    }

    /**
     * Stores the dialog on the activity and returns the same instance, so callers can assign and
     * use it in one expression.
     */
    public static BottomWebDialog accessSetBottomWebDialog(IntegralGoodDetailActivity activity, BottomWebDialog dialog) {
        activity.bottomWebDialog = dialog;
        return dialog;
    }

    /**
     * Groups the evaluation views found inside headerView; initEvalView fills the fields and
     * onEvalLoaded reads them.
     */
    private class EvalHolder {
        public TextView tvEval;
        public FlexboxLayout flexEval;
        public TextView tvEvalName;
        public TextView tvEvalContent;
        public ImageView ivEvalAvatar;
        public View conEval;
        public View conOneEval;
    }

}
