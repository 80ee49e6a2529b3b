/*
 * Loads a shopping platform's rule data (header, footer button and a list of windows) through the
 * presenter and builds a scrolling page from it: a header view placed on the ads adapter, a grid
 * of pictures for each showcase window, and a pager with tabs and a countdown for each fast-buy
 * window. The platform id from the launching intent selects which presenter call runs, and
 * onRuleLoaded rebuilds the window views from the returned rule. Fast-buy holders are kept in a
 * shared list, and one RxJava interval per holder drives its countdown. These intervals are
 * stopped on pause and destroy and restarted on resume. EventBus messages trigger a rule refresh
 * after login or close the screen.
 */
package com.draratra.uisdk.activity.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.Index.IndexSecondBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.evlaza.library_comres.bean.jd.JDRuleBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.activity.TinyWebView;
import com.draratra.uisdk.adapter.AdsAdapter;
import com.draratra.uisdk.adapter.DefaultViewPageAdapter;
import com.draratra.uisdk.adapter.IndexFastbuyAdapter;
import com.draratra.uisdk.adapter.IndexFastbuyTAdapter;
import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.IndexSecondFragment;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.ApiPresenter;
import unnamed.AppManager;
import unnamed.CountdownAction;
import unnamed.CountdownFunc;
import org.greenrobot.eventbus.EventBus;
import unnamed.FastbuyPageChangeListener;
import unnamed.FastbuyTabClickListener;
import unnamed.FloorClickListener;
import unnamed.FloorItemClickListener;
import unnamed.HeaderTextRunnable;
import unnamed.ImageLoader;
import unnamed.JdRuleListener;
import unnamed.MessageEvent;
import rx.Observable;
import unnamed.R;
import unnamed.RecyclerScrollListener;
import rx.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;
import rx.Subscription;
import unnamed.WindowPicClickListener;

/**
 * JD activity.
 *
 * Shows the platform rules: a header, showcase windows and fast-buy windows.
 */
public class JDActivity extends BaseActivity<JdRuleListener, ApiPresenter> implements JdRuleListener {

    /**
     * Last rule received, from a full load or a post-login refresh; the footer button reads its
     * jump URL.
     */
    public JDRuleBean rule;
    /**
     * Set when the footer button opens its URL and cleared in onResume, so only a login event
     * delivered while the user is away from this screen triggers a rule refresh.
     */
    public boolean pendingLogin = false;
    /**
     * Selects the rule request: 2, 4 and 5 each map to a presenter call, and any other id makes no
     * request.
     */
    public int platformId = 2;

    public static final String platformIdExtra = "parameter_platform_id";
    public static String jdRuleKey = "jd_rule";

    public TextView titleView;
    public ImageView titleImage;
    public LinearLayout contentLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recycler;
    public TinyWebView webView;
    public ImageView headerImage;
    public TextView headerText;
    public AdsAdapter adsAdapter;
    public View bottomLayout;
    public TextView bottomButton;
    /**
     * One holder per fast-buy window in the current rule; emptied and refilled on each load, and
     * read by the countdown logic to decide what to start.
     */
    public List<IndexSecondFragment.FastbuyHolder> fastbuyWindows = new ArrayList<>();
    /**
     * Null whenever no countdowns are running; startCountdowns fills it with one subscription per
     * fast-buy holder.
     */
    public ArrayList<Subscription> countdownSubscriptions;
    public boolean hasFastbuy;
    /**
     * Keys already reported by trackFloorShow, so each floor's show event is sent once per
     * activity instance.
     */
    public Set<String> reportedFloorIds = new HashSet<>();
    public int tabIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering with EventBus before the first request means a login or finish message can
        // be handled as soon as the screen exists.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_jd);
        readPlatformId();
        initStatusBar();
        initViews();
        initLoadingViews();
        // The first request shows the loading state; the no-network text retries the same way.
        requestPlatform(true);
        noNetText.setOnClickListener(v-> requestPlatform(true));
    }

    @Override
    public void onDestroy() {
        // Countdowns are stopped before the activity is torn down, so no interval keeps delivering
        // ticks to holders of a destroyed screen.
        stopCountdowns();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: timers do not run while the screen is hidden and are rebuilt on
        // return.
        stopCountdowns();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCountdowns();
        // Clearing here means a login that finishes only after returning to this screen does not
        // cause a refresh.
        pendingLogin = false;
    }

    @Override
    public ApiPresenter createPresenter() {
        return new ApiPresenter();
    }

    /**
     * Leaves out the platform id extra, so readPlatformId falls back to 2 and the JD rule is
     * requested.
     */
    public static void startWithSource(Context context, String sourcePage) {
        Intent intent = new Intent(context, JDActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    /** Start the JD activity with an explicit platform id. */
    public static void startWithPlatform(Context context, String sourcePage, int platformId) {
        Intent intent = new Intent(context, JDActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(platformIdExtra, platformId);
        context.startActivity(intent);
    }

    /**
     * Static accessors below read or write fields, or call private methods, for code that holds an
     * activity reference; the setters return the value they assigned.
     */
    public static int getTabIndex(JDActivity activity) {
        return activity.tabIndex;
    }

    public static int setTabIndex(JDActivity activity, int tabIndex) {
        activity.tabIndex = tabIndex;
        return tabIndex;
    }

    public static void loadPlatform(JDActivity activity, boolean showLoading) {
        activity.requestPlatform(showLoading);
    }

    public static ImageView getTitleImage(JDActivity activity) {
        return activity.titleImage;
    }

    public static TextView getTitleView(JDActivity activity) {
        return activity.titleView;
    }

    public static TextView getHeaderText(JDActivity activity) {
        return activity.headerText;
    }

    public static JDRuleBean getRule(JDActivity activity) {
        return activity.rule;
    }

    public static void cancelCountdowns(JDActivity activity) {
        activity.stopCountdowns();
    }

    public static boolean setPendingLogin(JDActivity activity, boolean pendingLogin) {
        activity.pendingLogin = pendingLogin;
        return pendingLogin;
    }

    public static void openUrl(JDActivity activity, String url) {
        activity.openRuleUrl(url);
    }

    public static void enterFastbuy(JDActivity activity, String extra, String url) {
        activity.trackFastbuyEnter(extra, url);
    }

    private void readPlatformId() {
        // An intent without the extra yields 2, the same default as the field.
        platformId = getIntent().getIntExtra(platformIdExtra, 2);
    }

    private void initStatusBar() {
        // The placeholder view is sized to the full screen width and the status bar height so
        // content begins below the status bar.
        View statusBarView = findViewById(R.id.status_bar_view);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParams);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        titleView = findViewById(R.id.tv_title);
        titleImage = findViewById(R.id.iv_title);
        // Both title views start hidden; they are filled in onRuleLoaded.
        titleView.setVisibility(View.GONE);
        titleImage.setVisibility(View.GONE);
        recycler = findViewById(R.id.recycler);
        webView = findViewById(R.id.webView);

        recycler.addOnScrollListener(new RecyclerScrollListener(this));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adsAdapter = new AdsAdapter();
        recycler.setAdapter(adsAdapter);

        // Inflated without a parent and handed to the adapter as its header, so it scrolls with
        // the list; its content layout later receives the window views.
        View headerView = getLayoutInflater().inflate(R.layout.taoui_header_jd, null, false);
        headerImage = headerView.findViewById(R.id.iv_header);
        headerText = headerView.findViewById(R.id.tv_header);
        contentLayout = headerView.findViewById(R.id.lin_content);
        adsAdapter.setHeader(headerView);
        // Posted so the runnable executes after the header text has been laid out.
        headerText.post(new HeaderTextRunnable(this));

        bottomLayout = findViewById(R.id.lin_bottom);
        bottomButton = findViewById(R.id.tv_bottom);
        bottomButton.setOnClickListener(v -> {
            // Without a loaded rule, a footer or a jump URL the click does nothing; after a login
            // refresh clears the URL, clicks stay ignored until a refreshed rule with data
            // replaces it.
            if (rule == null || rule.footer == null || TextUtils.isEmpty(rule.footer.jump_url)) {
                return;
            }
            pendingLogin = true;
            openRuleUrl(rule.footer.jump_url);
        });

        refreshLayout = findViewById(R.id.refresh_layout);
        MyHeaderView myHeaderView = new MyHeaderView(this,true);
        myHeaderView.setmTitleTextColor(getResources().getColor(R.color.taoui_text_light2));
        myHeaderView.setmTitleText(new ArrayList<>());
        refreshLayout.a(myHeaderView);
        refreshLayout.a(new ClassicsFooter(this));
        refreshLayout.n(false);
        // Pull-to-refresh requests the rule again without switching to the loading state.
        refreshLayout.a(refreshLayout -> requestPlatform(false));
    }

    private void openRuleUrl(String url) {
        AppManager.openUrl(this, url, getPageName());
    }

    private void requestPlatform(boolean isShowLoading) {
        if(isShowLoading) {
            // 1008 is passed while a request is in flight, and onRuleLoaded then passes 0 on data
            // or 1009 when there is none.
            setLoadingState(1008);
        }
        switch (platformId) {
            case 2:
                presenter.loadJdRule();
                break;
            case 4:
                presenter.loadPddRule();
                break;
            case 5:
                presenter.loadVipRule();
                break;
            default:
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()){
            case "tht_message_login_in":
                if (pendingLogin) {
                    // The URL is blanked before the refresh so the footer button cannot reopen it
                    // while the refreshed rule is pending; the refresh calls mirror the platform
                    // mapping in requestPlatform.
                    rule.footer.jump_url = "";
                    switch (platformId) {
                        case 2:
                            presenter.refreshJdRule();
                            break;
                        case 4:
                            presenter.refreshPddRule();
                            break;
                        case 5:
                            presenter.refreshVipRule();
                            break;
                        default:
                    }
                }
                break;
            case "message_finish":
                finish();
                break;
        }
    }

    @Override
    public void onRuleRefreshed(JDRuleBean rule, int code, boolean hasData, String msg) {
        if (hasData) {
            this.rule = rule;
        } else if (!TextUtils.isEmpty(msg)) {
            showShortToast(msg);
        }
    }

    @Override
    public void onRuleLoaded(JDRuleBean rule, int code, boolean hasData, String msg) {
        if (hasData) {
            setLoadingState(0);
            this.rule = rule;
            // The same logo and title fill both the hidden title bar and the header, which lets
            // the title bar mirror the header.
            ImageLoader.load(this, rule.header.logo, R.drawable.taoui_bg_default_iv_translute, titleImage);
            ImageLoader.load(this, rule.header.logo, R.drawable.taoui_bg_default_iv_translute, headerImage);
            titleView.setText(rule.header.title);
            headerText.setText(rule.header.title);
            if (rule.footer != null && !TextUtils.isEmpty(rule.footer.btn_txt)) {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomButton.setText(rule.footer.btn_txt);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }

            // The first two children of the content layout are kept and everything added by the
            // previous load is removed: with 5 children, removeViews(2, 3) leaves 2. With 2 or
            // fewer nothing is removed.
            if (contentLayout.getChildCount() >= 3) {
                contentLayout.removeViews(2, contentLayout.getChildCount() - 2);
            }

            // Old intervals are cancelled and old holders dropped before new windows are added, so
            // no tick updates a removed view.
            stopCountdowns();
            fastbuyWindows.clear();
            if (rule.windows != null)
                for (int i = 0; i < rule.windows.size(); i++) {
                WindowsBean window = rule.windows.get(i);
                // Window type 1 adds a picture grid and type 2 adds a fast-buy pager; any other
                // type is skipped.
                switch (window.window_type) {
                    case 1: // 橱窗
                        addChuchuangWindow(window);
                        break;
                    case 2: // 快抢
                        addFastbuyWindow(window);
                        hasFastbuy = true;
                        break;
                }
            }

        } else {
            setLoadingState(1009);
        }
        refreshLayout.a();
    }

    /**
     * Synchronized with addFastbuyWindow so the holder list is not read while a holder is being
     * appended.
     */
    private synchronized void startCountdowns() {
        // Restart only when some fast-buy window is not counting down yet.
        boolean needRestart = false;
        for (int i = 0; i < fastbuyWindows.size(); i++) {
            if (!fastbuyWindows.get(i).finished) {
                needRestart = true;
                break;
            }
        }
        if (!needRestart) {
            return;
        }
        // All existing intervals are replaced, not only the missing ones. With two fast-buy
        // windows, the first bind creates one subscription and the second bind cancels it and
        // creates two.
        stopCountdowns();
        countdownSubscriptions = new ArrayList<>();
        for (int i = 0; i < fastbuyWindows.size(); i++) {
            IndexSecondFragment.FastbuyHolder fastbuy = fastbuyWindows.get(i);
            // Ticks once a second after a one-second delay; CountdownFunc runs on the computation
            // scheduler and CountdownAction runs on the main thread, where views can be touched.
            Subscription subscription = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .map(new CountdownFunc(this, fastbuy))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CountdownAction(this, fastbuy));
            countdownSubscriptions.add(subscription);
        }
    }

    private void stopCountdowns() {
        if (countdownSubscriptions != null) {
            for (int i = 0; i < countdownSubscriptions.size(); i++) {
                countdownSubscriptions.get(i).unsubscribe();
            }
            // Reset to null so a later start begins from a fresh list and a repeated stop does
            // nothing.
            countdownSubscriptions = null;
        }
    }

    private void addChuchuangWindow(WindowsBean window) {
        View windowView = getLayoutInflater().inflate(R.layout.taoui_item_chuchuang_rv, null, false);
        // The inflated view is added even when the window has no pictures, so it then shows the
        // layout's empty grid.
        if (window != null && window.pics != null && window.pics.size() > 0) {
            RecyclerView rcIndexHeaderItemChuchuang = windowView.findViewById(R.id.rc_index_header_item_chuchuang);
            // show_style sets both the grid's column count and the adapter's style; for example, a
            // show_style of 3 lays the pictures out three per row.
            rcIndexHeaderItemChuchuang.setLayoutManager(new GridLayoutManager(this, window.show_style));
            PicAdapter picAdapter = new PicAdapter(this, window.pics, window.show_style, true, false);
            picAdapter.setItemOnClickListener(new WindowPicClickListener(this, window));
            rcIndexHeaderItemChuchuang.setAdapter(picAdapter);
        }
        int pos = contentLayout.getChildCount();
        // The position equals the current child count, so the window is appended after the earlier
        // ones in rule order.
        contentLayout.addView(windowView, pos);
    }

    private synchronized void addFastbuyWindow(WindowsBean window) {
        View windowView = getLayoutInflater().inflate(R.layout.taoui_item_index_fastbuy_0, null, false);
        IndexSecondFragment.FastbuyHolder fastbuyBean = new IndexSecondFragment.FastbuyHolder();
        fastbuyBean.bean = window.fastbuy;
        // A new holder starts unfinished, which makes the startCountdowns call in bindFastbuy
        // create intervals for it.
        fastbuyBean.finished = false;
        fastbuyWindows.add(fastbuyBean);
        bindFastbuy(fastbuyBean, windowView, window.fastbuy);
        contentLayout.addView(windowView);
    }

    private void bindFastbuy(IndexSecondFragment.FastbuyHolder fastbuyHolder,View fastbuyView, IndexSecondBean.FastbuyBean fastbuy) {
        fastbuyHolder.pager = fastbuyView.findViewById(R.id.vp_fastbuy);
        fastbuyHolder.backgroundView = (ImageView) fastbuyView.findViewById(R.id.iv_bg);
        fastbuyHolder.fastbuyImage = (ImageView) fastbuyView.findViewById(R.id.iv_fastbuy);
        fastbuyHolder.nameView = (TextView) fastbuyView.findViewById(R.id.tv_floor_name);
        fastbuyHolder.timeView = (TextView) fastbuyView.findViewById(R.id.tv_time_d);
        fastbuyHolder.tabRecycler = fastbuyView.findViewById(R.id.recycler_tab);
        fastbuyHolder.nameView.setText(fastbuy.end_name);
        // Called once per fast-buy window while the rule loads, so the countdown set is rebuilt to
        // cover every holder added so far.
        startCountdowns();

        // The image keeps its layout height and takes its width from the picture's aspect ratio:
        // with a height of 60 and a 300 by 100 picture, the width becomes 60 × 3 = 180. A
        // non-positive dimension leaves the layout unchanged.
        int[] widthHeight = MathUtils.getPicWidthHeight(fastbuy.head_pic);
        if ((widthHeight[0] > 0) && (widthHeight[1] > 0)) {
            ViewGroup.LayoutParams layoutParams = fastbuyHolder.fastbuyImage.getLayoutParams();
            layoutParams.width = (int) (layoutParams.height * ((float) widthHeight[0] / widthHeight[1]));
            fastbuyHolder.fastbuyImage.setLayoutParams(layoutParams);
        }

        fastbuyView.setOnClickListener(v -> {
            trackFastbuyEnter(fastbuy.head_extra, fastbuy.head_url);
        });

        fastbuyHolder.pager.addOnPageChangeListener(new FastbuyPageChangeListener(this, fastbuy, fastbuyHolder));

        fastbuyHolder.itemViews.clear();
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their grids.
        fastbuyHolder.pager.setOffscreenPageLimit(3);
        List<SpecialFloorBean.Floor> floors = fastbuy.floors;
        // One tab column per floor; floors must not be empty, because the grid needs at least one
        // column and the code below reads the first floor.
        fastbuyHolder.tabRecycler.setLayoutManager(new GridLayoutManager(this, floors.size()));
        fastbuyHolder.tabAdapter = new IndexFastbuyTAdapter();
        fastbuyHolder.tabAdapter.setOnItemClickListener(new FastbuyTabClickListener(this, fastbuyHolder, floors));
        fastbuyHolder.tabRecycler.setAdapter(fastbuyHolder.tabAdapter);

        // The pager opens on the last floor marked "1"; with three floors marked at 0 and 2 it
        // opens on page 2, and with none marked it opens on page 1.
        int index = 1;
        for (int i = 0; i < floors.size(); i++) {
            if ("1".equals(floors.get(i).is_selected)) {
                floors.get(i).isSelected = true;
                index = i;
            } else {
                floors.get(i).isSelected = false;
            }

            // Each floor gets its own page: a grid with show_item_count columns and a click
            // overlay that receives the floor's index.
            View fastbuyItemView = getLayoutInflater().inflate(R.layout.taoui_item_index_fastbuy, null, false);
            RecyclerView rcFastbuy = fastbuyItemView.findViewById(R.id.recycler_fastbuy);
            rcFastbuy.setLayoutManager(new GridLayoutManager(this, fastbuy.show_item_count));
            IndexFastbuyAdapter fastbuyAdapter = new IndexFastbuyAdapter(floors.get(i).item_list);
            fastbuyItemView.findViewById(R.id.v_click).setOnClickListener(new FloorClickListener(this, floors, i));
            rcFastbuy.setAdapter(fastbuyAdapter);
            fastbuyHolder.itemViews.add(fastbuyItemView);
        }
        fastbuyHolder.tabAdapter.setData(floors);
        fastbuyHolder.pageAdapter = new DefaultViewPageAdapter<>(fastbuyHolder.itemViews);
        fastbuyHolder.pager.setAdapter(fastbuyHolder.pageAdapter);
        fastbuyHolder.pager.setCurrentItem(index);

        RecyclerView rcFastbuy = fastbuyView.findViewById(R.id.recycler_fastbuy);
        rcFastbuy.setLayoutManager(new GridLayoutManager(this, fastbuy.show_item_count));
        // The window's own grid shows the first floor's items, independent of the page the pager
        // opens on.
        IndexFastbuyAdapter fastbuyAdapter = new IndexFastbuyAdapter(floors.get(0).item_list);
        fastbuyAdapter.setOnItemClickListener(new FloorItemClickListener(this,floors));
        rcFastbuy.setAdapter(fastbuyAdapter);

        ImageLoader.loadScaled(this, fastbuy.back_pic, R.drawable.taoui_white_r7, ImageView.ScaleType.FIT_XY, fastbuyHolder.backgroundView);
        ImageLoader.loadScaled(this, fastbuy.head_pic, R.drawable.taoui_bg_default_iv, ImageView.ScaleType.FIT_CENTER, fastbuyHolder.fastbuyImage);
    }

    private void trackFastbuyEnter(String extra, String url) {
        // Logs a fastbuy_enter event with type "2" and the given extra, then opens the URL as a
        // page opened from this screen.
        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(this.getPageName(),this.pageId,"0",this.sourcePage,"2");
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        PostEventUtils.addEvent(this,new PostEventUtils.EventItem(eventHeader,"fastbuy_enter",eventParams,extra));
        AppManager.openUrl(this, url, getPageName());
    }

    public void trackFloorShow(SpecialFloorBean.Floor floor) {
        // Set.add returns false for a key already present, so the event is sent only the first
        // time; floor id 7, for example, is stored as "floor_id7".
        if (reportedFloorIds.add("floor_id" + floor.floor_id)) {
            // Type "1" separates this show report from the click report in trackFastbuyEnter,
            // which uses the same event name.
            PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(this.getPageName(),this.pageId,"0",this.sourcePage,"1");
            PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
            PostEventUtils.addEvent(this,new PostEventUtils.EventItem(eventHeader,"fastbuy_enter",eventParams,floor.extra));

        }
    }
}
