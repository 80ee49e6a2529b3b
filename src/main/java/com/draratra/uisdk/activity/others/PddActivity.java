/*
 * Shows a promotional page built from a rule object that the presenter supplies: a logo and title,
 * an optional footer button, and a list of windows appended under the list header. Each window is
 * either a picture grid or a fastbuy block with tabs, a pager and its own countdown. onCreate
 * wires the views and calls fetchPage, and onRuleLoaded rebuilds all window views from the new
 * rule on each successful load. Countdown subscriptions, one per holder in fastbuyList, are
 * started on resume and after each fastbuy bind, and cancelled on pause, on destroy and before a
 * rebuild. Listener classes reach private state through the static accessors at the end, and
 * EventBus messages can reload the rule or close the page.
 */
package com.draratra.uisdk.activity.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.Index.IndexSecondBean;
import com.evlaza.library_comres.bean.Index.PicsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.evlaza.library_comres.bean.pdd.PddRuleBean;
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
import unnamed.AppManager;
import rx.Observable;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PddRuleView;
import unnamed.ResourceIds;
import unnamed.FloorItemClickListener2;
import unnamed.FloorClickListener2;
import unnamed.PddItemClickListener;
import unnamed.PddCountdownSubscriber;
import unnamed.CountdownFormatter;
import unnamed.ButtonClickListener;
import unnamed.BackClickListener5;
import unnamed.PddScrollListener;
import unnamed.HeaderPostRunnable;
import unnamed.BottomClickListener;
import unnamed.RefreshListener2;
import unnamed.PicClickListener2;
import rx.schedulers.Schedulers;
import unnamed.FastbuyViewClickListener;
import unnamed.PageChangeListener5;
import unnamed.DataPresenter2;
import rx.Subscription;

/**
 * Implements PddRuleView so the presenter made by createPresenter can report load and reload
 * results back through onRuleLoaded and onRuleReloaded.
 */
public class PddActivity extends BaseActivity<PddRuleView, DataPresenter2> implements PddRuleView {
    public static String pageTag = "pddHome";
    /**
     * Only a login message that arrives while this is true triggers a reload; onResume resets it
     * to false each time the page comes back.
     */
    public boolean pendingLogin = false;



    public ImageView ivHeader;
    public TextView tvHeader;
    public LinearLayout linContent;
    public RecyclerView recycler;
    public TinyWebView webView;

    /**
     * Last rule stored by a successful load or reload; it stays null until the first success.
     */
    public PddRuleBean ruleBean;

    /**
     * One holder per fastbuy window, in the order the windows were added; cleared on each
     * successful load, and startCountdowns creates one subscription per entry.
     */
    public List<IndexSecondFragment.FastbuyHolder> fastbuyList = new ArrayList<>();
    /**
     * Keys are "floor_id" plus the floor id, so a floor's exposure is recorded once per activity
     * instance, even across reloads, because the set is never cleared.
     */
    public Set<String> shownFloorIds = new HashSet<>();
    public SmartRefreshLayout refreshLayout;

    public View bottomView;
    public TextView tvBottom;

    public AdsAdapter adsAdapter;
    /**
     * Null whenever no countdowns are running; cancelCountdowns unsubscribes every entry and sets
     * it back to null.
     */
    public ArrayList<Subscription> countdownSubscriptions;

    @Override
    public DataPresenter2 createPresenter() {
        return new DataPresenter2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: EventBus is registered before loading, the content view is set before
        // any lookup, and fetchPage runs last, after every view that the load result touches has
        // been found.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(ResourceIds.LayoutIds.taoui_activity_jd);
        initData();
        initStatusBar();
        initViews();
        initLoadingViews();
        fetchPage(true);

        // noNetText comes from the base class, so the retry listener is attached only after
        // initLoadingViews.
        noNetText.setOnClickListener(new ButtonClickListener(this));
    }

    private void initData() {}

    /**
     * Sizes the placeholder view to the full screen width and the status bar height, so the page
     * content starts below the status bar area.
     */
    private void initStatusBar() {
        View mStatusBarView = findViewById(ResourceIds.ViewIds.status_bar_view);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = mStatusBarView.getLayoutParams();
        layoutParams.width = displayMetrics.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(PddActivity.this);
        mStatusBarView.setLayoutParams(layoutParams);

        StatusUtils.setStatusBar(this, true);
    }

    public TextView tvTitle;
    public ImageView ivTitle;

    /**
     * Read and written only through getSelectedIndex and setSelectedIndex.
     */
    public int selectedIndex;

    private void initViews() {
        findViewById(ResourceIds.ViewIds.iv_back).setOnClickListener(new BackClickListener5(this));

        tvTitle = findViewById(ResourceIds.ViewIds.tv_title);
        ivTitle = findViewById(ResourceIds.ViewIds.iv_title);
        // Both title views start hidden; onRuleLoaded fills them with the same logo and title as
        // the header inside the list.
        tvTitle.setVisibility(View.GONE);
        ivTitle.setVisibility(View.GONE);

        recycler = findViewById(ResourceIds.ViewIds.recycler);
        webView = findViewById(ResourceIds.ViewIds.webView);

        recycler.addOnScrollListener(new PddScrollListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        adsAdapter = new AdsAdapter();
        recycler.setAdapter(adsAdapter);

        // The header is inflated without a parent and handed to the adapter, so it scrolls with
        // the list; linContent inside it is where window views are added.
        View headerView = getLayoutInflater().inflate(ResourceIds.LayoutIds.taoui_header_jd, null, false);

        ivHeader = headerView.findViewById(ResourceIds.ViewIds.iv_header);
        tvHeader = headerView.findViewById(ResourceIds.ViewIds.tv_header);
        linContent = headerView.findViewById(ResourceIds.ViewIds.lin_content);
        adsAdapter.setHeader(headerView);
        // Posting defers HeaderPostRunnable until tvHeader has been attached and laid out.
        tvHeader.post(new HeaderPostRunnable(this));

        bottomView = findViewById(ResourceIds.ViewIds.lin_bottom);
        tvBottom = findViewById(ResourceIds.ViewIds.tv_bottom);
        tvBottom.setOnClickListener(new BottomClickListener(this));

        refreshLayout = findViewById(ResourceIds.ViewIds.refresh_layout);
        // The refresh header gets an empty title list and a light text colour; refresh events go
        // to RefreshListener2.
        MyHeaderView myHeaderView = new MyHeaderView(this, true);
        myHeaderView.setmTitleTextColor(getResources().getColor(ResourceIds.ColorIds.taoui_text_light2));
        myHeaderView.setmTitleText(new ArrayList<>());
        refreshLayout.a(myHeaderView);
        refreshLayout.a(new ClassicsFooter(this));
        refreshLayout.n(false);
        refreshLayout.a(new RefreshListener2(this));
    }

    /**
     * With showLoading false, the current loading state is left as it is, so the visible content
     * stays while the presenter request runs.
     */
    private void fetchPage(boolean showLoading) {
        if (showLoading) {
            setLoadingState(1008);
        }
        presenter.loadRule();
    }

    @Override
    public void onDestroy() {
        // Countdowns are cancelled before super.onDestroy, so interval subscribers stop touching
        // this activity's views before it is torn down.
        cancelCountdowns();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRuleLoaded(PddRuleBean ruleBean, int code, boolean success, String msg) {
        if (success) {
            setLoadingState(0);

            PddActivity.this.ruleBean = ruleBean;

            ImageLoader.loadImage(PddActivity.this,
                    ruleBean.header.logo,
                    ResourceIds.DrawableIds.taoui_bg_default_iv_translute,
                    ivTitle);
            ImageLoader.loadImage(PddActivity.this,
                    ruleBean.header.logo,
                    ResourceIds.DrawableIds.taoui_bg_default_iv_translute,
                    ivHeader);
            tvTitle.setText(ruleBean.header.title);
            tvHeader.setText(ruleBean.header.title);

            if (ruleBean.footer != null && !TextUtils.isEmpty(ruleBean.footer.btn_txt)) {
                bottomView.setVisibility(View.VISIBLE);
                tvBottom.setText(ruleBean.footer.btn_txt);
            } else {
                bottomView.setVisibility(View.GONE);
            }

            // The first two children of linContent are kept, and everything from a previous load
            // at index 2 and above is removed; for example, five children give removeViews(2, 3),
            // which leaves two.
            if (linContent.getChildCount() >= 3) {
                linContent.removeViews(2, linContent.getChildCount() - 2);
            }
            // Old subscriptions and holders are dropped before rebuilding, so stale holders stop
            // ticking and the next fastbuy bind restarts countdowns for the new list only.
            cancelCountdowns();
            fastbuyList.clear();

            List<WindowsBean> windows = ruleBean.windows;
            if (windows != null) {

                for (int i = 0; i < windows.size(); i++) {
                    WindowsBean windowsBean = windows.get(i);

                    // Type 1 adds a picture grid and type 2 adds a fastbuy block; any other
                    // window_type is skipped without adding a view.
                    int windowType = windowsBean.window_type;
                    if (1 == windowType) {
                        addChuchuangWindow(windowsBean);
                    } else if (2 == windowType) {
                        addFastbuyWindow(windowsBean);
                        hasChuchuang = true;
                    }

                }
            }
        } else {
            setLoadingState(1009);
        }

        refreshLayout.a();
    }

    @Override
    public void onRuleReloaded(PddRuleBean ruleBean, int code, boolean success, String msg) {
        if (success) {
            PddActivity.this.ruleBean = ruleBean;
        } else {
            if (!TextUtils.isEmpty(msg)) {
                BaseActivity.showShortToast(msg);
            }
        }
    }

    public boolean hasChuchuang;

    /**
     * The window view is appended even when pics is null or empty; only then is its grid left
     * without a layout manager and adapter.
     */
    private void addChuchuangWindow(WindowsBean windowsBean) {

        View windowView = getLayoutInflater().inflate(ResourceIds.LayoutIds.taoui_item_chuchuang_rv, null, false);


        if (windowsBean != null) {
            List<PicsBean> pics = windowsBean.pics;
            if (pics != null && pics.size() > 0) {
                RecyclerView recycler = (RecyclerView)
                        windowView.findViewById(ResourceIds.ViewIds.rc_index_header_item_chuchuang);
                // The column count comes from show_style, so show_style 3 gives a three-column
                // grid; GridLayoutManager rejects a span count below 1.
                GridLayoutManager layoutManager =
                        new GridLayoutManager(PddActivity.this, windowsBean.show_style);
                recycler.setLayoutManager(layoutManager);
                PicAdapter picAdapter =
                        new PicAdapter(PddActivity.this, windowsBean.pics, windowsBean.show_style, true, false);
                picAdapter.setItemOnClickListener(new PicClickListener2(PddActivity.this, windowsBean));
                recycler.setAdapter(picAdapter);
            }
        }

        // Inserting at the current child count appends the window after all existing children.
        int childCount = linContent.getChildCount();
        linContent.addView(windowView,childCount);
    }

    /**
     * Fills the holder's view references from the fastbuy layout, then builds a tab strip with one
     * column per floor and a pager with one page per floor, plus a separate item grid showing the
     * first floor.
     */
    private void bindFastbuyView(IndexSecondFragment.FastbuyHolder holder,
                                 View fastbuyContentView,
                                 IndexSecondBean.FastbuyBean fastbuyBean) {

        holder.pager = fastbuyContentView.findViewById(ResourceIds.ViewIds.vp_fastbuy);
        holder.backgroundView = fastbuyContentView.findViewById(ResourceIds.ViewIds.iv_bg);
        holder.fastbuyImage = fastbuyContentView.findViewById(ResourceIds.ViewIds.iv_fastbuy);
        holder.nameView = fastbuyContentView.findViewById(ResourceIds.ViewIds.tv_floor_name);
        holder.timeView = fastbuyContentView.findViewById(ResourceIds.ViewIds.tv_time_d);
        holder.tabRecycler = fastbuyContentView.findViewById(ResourceIds.ViewIds.recycler_tab);

        holder.nameView.setText(fastbuyBean.end_name);

        // The holder being bound is already in fastbuyList, so this restart of every countdown
        // includes it; each later fastbuy bind restarts them all again.
        startCountdowns();

        // Keeps the head image's aspect ratio at its fixed layout height, using index 0 as width
        // and index 1 as height; for example, 300 by 100 at height 60 gives width 180. It is
        // skipped unless both values are positive.
        int[] picWidthHeight = MathUtils.getPicWidthHeight(fastbuyBean.head_pic);
        if (picWidthHeight[0] > 0 && picWidthHeight[1] > 0) {
            ViewGroup.LayoutParams layoutParams = holder.fastbuyImage.getLayoutParams();
            layoutParams.width = (int) (layoutParams.height *
                    ((float) picWidthHeight[0] / picWidthHeight[1]));
            holder.fastbuyImage.setLayoutParams(layoutParams);
        }

        fastbuyContentView.setOnClickListener(new FastbuyViewClickListener(PddActivity.this, fastbuyBean));

        List<SpecialFloorBean.Floor> floors = fastbuyBean.floors;

        holder.pager.addOnPageChangeListener(new PageChangeListener5(PddActivity.this, fastbuyBean, holder));
        holder.itemViews.clear();

        holder.pager.setOffscreenPageLimit(3);
        // floors must be non-empty: the tab grid needs at least one column, and floors.get(0) is
        // read further down.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(PddActivity.this, floors.size());
        holder.tabRecycler.setLayoutManager(gridLayoutManager);
        holder.tabAdapter = new IndexFastbuyTAdapter();
        holder.tabAdapter.setOnItemClickListener(new FloorItemClickListener2(PddActivity.this, holder, floors));
        holder.tabRecycler.setAdapter(holder.tabAdapter);
        // The pager opens at index 1 unless a floor has is_selected "1", and the last such floor
        // wins; for "0","1","1", checked ends at 2 and floors 1 and 2 are both marked selected.
        int checked = 1;
        for (int j = 0; j < floors.size(); j++) {
            if ("1".equals(floors.get(j).is_selected)) {
                floors.get(j).isSelected = true;
                checked = j;
            } else {
                floors.get(j).isSelected = false;
            }
            View floorContentView = getLayoutInflater().inflate(ResourceIds.LayoutIds.taoui_item_index_fastbuy, null, false);
            RecyclerView recyclerView = floorContentView.findViewById(ResourceIds.ViewIds.recycler_fastbuy);
            GridLayoutManager layoutManager = new GridLayoutManager(PddActivity.this, fastbuyBean.show_item_count);
            recyclerView.setLayoutManager(layoutManager);

            // Each page has its own grid with show_item_count columns over that floor's item_list,
            // and its v_click overlay reports the floor index j to FloorClickListener2.
            IndexFastbuyAdapter mData = new IndexFastbuyAdapter(floors.get(j).item_list);

            View vClick = floorContentView.findViewById(ResourceIds.ViewIds.v_click);
            vClick.setOnClickListener(new FloorClickListener2(PddActivity.this, floors, j));

            recyclerView.setAdapter(mData);
            holder.itemViews.add(floorContentView);
        }
        // Tab data is set after the loop, so the adapter sees the final isSelected flags.
        holder.tabAdapter.setData(floors);
        holder.pageAdapter = new DefaultViewPageAdapter<View>(holder.itemViews);
        holder.pager.setAdapter(holder.pageAdapter);
        // The current item is set only after the adapter exists; before that, the pager has no
        // pages to select.
        holder.pager.setCurrentItem(checked);

        // This grid sits in the outer fastbuy layout rather than in a page, always lists the first
        // floor's items, and passes all floors to its click listener.
        RecyclerView rv = fastbuyContentView.findViewById(ResourceIds.ViewIds.recycler_fastbuy);
        GridLayoutManager layoutManager = new GridLayoutManager(PddActivity.this, fastbuyBean.show_item_count);
        rv.setLayoutManager(layoutManager);
        BaseQuickAdapter<GoodsBean, IndexFastbuyAdapter.Holder> mData = new IndexFastbuyAdapter(floors.get(0).item_list);
        mData.setOnItemClickListener(new PddItemClickListener(PddActivity.this, floors));
        rv.setAdapter(mData);

        // The background is stretched to fill its view, while the head picture fits inside the
        // bounds resized above.
        ImageLoader.loadScaledImage(PddActivity.this, fastbuyBean.back_pic, ResourceIds.DrawableIds.taoui_white_r7,
                ImageView.ScaleType.FIT_XY, holder.backgroundView);
        ImageLoader.loadScaledImage(PddActivity.this, fastbuyBean.head_pic, ResourceIds.DrawableIds.taoui_bg_default_iv,
                ImageView.ScaleType.FIT_CENTER, holder.fastbuyImage);
    }

    /**
     * The holder joins fastbuyList before binding, so the countdown restart inside bindFastbuyView
     * covers it. The view is appended only after binding, and the method shares the activity lock
     * with startCountdowns.
     */
    private synchronized void addFastbuyWindow(WindowsBean windowsBean) {

        View fastbuyContentView = getLayoutInflater().inflate(ResourceIds.LayoutIds.taoui_item_index_fastbuy_0, null, false);

        IndexSecondFragment.FastbuyHolder holder = new IndexSecondFragment.FastbuyHolder();
        holder.bean = windowsBean.fastbuy;
        holder.finished = false;
        fastbuyList.add(holder);

        bindFastbuyView(holder, fastbuyContentView, windowsBean.fastbuy);

        linContent.addView(fastbuyContentView);
    }

    /**
     * Does nothing when the list is empty or every holder is finished. Otherwise it replaces all
     * running subscriptions with one per holder, finished ones included.
     */
    private synchronized void startCountdowns() {
        boolean hasUnFinished = false;
        if (fastbuyList.size() > 0) {
            for (int i = 0; i < fastbuyList.size(); i++) {
                if (!fastbuyList.get(i).finished) {
                    hasUnFinished = true;
                    break;
                }
            }
        }
        if (!hasUnFinished) {
            return;
        }
        cancelCountdowns();
        countdownSubscriptions = new ArrayList<>();
        for (int i = 0; i < fastbuyList.size(); i++) {
            IndexSecondFragment.FastbuyHolder holder = fastbuyList.get(i);
            // The first tick comes after one second and then every second; CountdownFormatter maps
            // each tick off the main thread, and PddCountdownSubscriber receives the result on the
            // main thread.
            Subscription countdownSubscription = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .map(new CountdownFormatter(PddActivity.this, holder))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PddCountdownSubscriber(PddActivity.this, holder));
            countdownSubscriptions.add(countdownSubscription);
        }
    }

    /**
     * A second call does nothing because the list has already been set to null.
     */
    private void cancelCountdowns() {
        if (countdownSubscriptions != null) {
            for (int i = 0; i < countdownSubscriptions.size(); i++) {
                Subscription subscription = countdownSubscriptions.get(i);
                subscription.unsubscribe();
            }
            countdownSubscriptions = null;
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case "tht_message_login_in":
                if (pendingLogin) {
                    PddActivity.this.ruleBean.footer.jump_url = "";
                    presenter.reloadRule();
                }
                break;
            case "message_finish":
                finish();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Countdowns stop while the page is not in the foreground; onResume restarts them unless
        // none are unfinished.
        cancelCountdowns();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCountdowns();
        pendingLogin = false;
    }

    public static void start(Context context, String sourcePage) {
        Intent intent = new Intent(context, PddActivity.class);
        // The source page string travels under the "parameter_source_page" extra.
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    /**
     * Records a "fastbuy_enter" event for the item before opening jump_url; its header differs
     * from the exposure event's only in the last argument.
     */
    private void trackAndOpen(String item, String jump_url) {
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(getPageName(),
                pageId, "0", sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        PostEventUtils.addEvent(PddActivity.this, new PostEventUtils.EventItem(header,
                "fastbuy_enter", params, item));

        AppManager.openLink(PddActivity.this, jump_url, getPageName());
    }

    public void trackFloorExposure(SpecialFloorBean.Floor floor) {
        // Set.add returns false for an id already present, so repeated calls for the same floor
        // record nothing.
        if (shownFloorIds.add("floor_id" + floor.floor_id)) {
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(
                    getPageName(), pageId, "0", sourcePage, "1");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            PostEventUtils.addEvent(PddActivity.this, new PostEventUtils.EventItem(header,
                    "fastbuy_enter", params, floor.extra));
        }
    }


    private void openLink(String url) {
        AppManager.openLink(PddActivity.this, url, getPageName());
    }

    // Accessors used by the listener classes.
    public static void requestPage(PddActivity activity, boolean showLoading) {
        activity.fetchPage(showLoading);
    }

    public static ImageView getIvTitle(PddActivity activity) {
        return activity.ivTitle;
    }

    public static TextView getTvTitle(PddActivity activity) {
        return activity.tvTitle;
    }

    public static TextView getTvHeader(PddActivity activity) {
        return activity.tvHeader;
    }

    public static PddRuleBean getRuleBean(PddActivity activity) {
        return activity.ruleBean;
    }

    public static void stopCountdowns(PddActivity activity) {
        activity.cancelCountdowns();
    }

    public static int getSelectedIndex(PddActivity activity) {
        return activity.selectedIndex;
    }

    /**
     * Returns the stored index, so a caller can set it and use the value in one expression.
     */
    public static int setSelectedIndex(PddActivity activity, int index) {
        activity.selectedIndex = index;
        return index;
    }

    public static void openPageLink(PddActivity activity, String url) {
        activity.openLink(url);
    }

    public static void trackAndOpenLink(PddActivity activity, String item, String jump_url) {
        activity.trackAndOpen(item, jump_url);
    }

}
