/*
 * Runs a promotion screen: the presenter is asked for promotion data in onCreate, again on login
 * and logout events, after a red package is shown, and through callApplyState. onPromotionLoaded
 * fills the red packet list, the rule link, the title image, a horizontal floor tab list and a
 * ViewPager with one GoodListFragment per floor. Floor selection keeps selectedIndex, each floor's
 * isSelected flag, selectedFloor and goodListFragment in step. Two Rx interval subscriptions run:
 * a countdown restarted after each successful load, and a timed action started in onCreate when
 * the data map has a "view" value; onDestroy cancels both. Static accessors let separate listener
 * classes reach the private members.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.PromotionBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.evlaza.library_comres.bean.red.RedPackageBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.DefaultFragmentStatePageAdapter;
import com.draratra.uisdk.adapter.Floor2Adapter;
import com.draratra.uisdk.adapter.PromotionRedAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.GoodListFragment;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppBarOffsetListener;
import unnamed.AppManager;
import unnamed.CountdownMapper;
import unnamed.FloorClickListener;
import unnamed.HF;
import unnamed.IF;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import rx.Observable;
import unnamed.PageChangeListener;
import unnamed.UserDataManager;
import unnamed.PromotionCloseListener;
import unnamed.PromotionCountdownSubscriber;
import unnamed.PromotionExpandListener;
import unnamed.PromotionPresenter;
import unnamed.PromotionView;
import unnamed.RedPacketClickListener;
import unnamed.RedPacketDialog;
import unnamed.RefreshListener;
import unnamed.ReloadClickListener;
import unnamed.ResourceIds;
import unnamed.RuleClickListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.TimeActionSubscriber;
import org.greenrobot.eventbus.Subscribe;
import rx.schedulers.Schedulers;
import rx.Subscription;

/**
 * Implements PromotionView so the presenter can report back through onPromotionLoaded and
 * onRedPackageResult.
 */
public class PromotionActivity extends BaseActivity<PromotionView, PromotionPresenter> implements PromotionView {

    public static String promotionTag = "promotion";
    public String activityCode;
    public Toolbar toolbar;
    public ImageView picImage;
    public ImageView titleImage;
    public TextView ruleText;
    public SmartRefreshLayout refreshLayout;
    /**
     * Set only by a successful load; on non-refresh loads its floors list is replaced by the
     * adapter's list.
     */
    public PromotionBean promotionBean;
    public RecyclerView recyclerTab;
    public Floor2Adapter floorAdapter;
    public ViewPager viewPager;
    /**
     * Rebuilt on every refresh load, with one fragment per floor in the same order, so an index
     * into promotionBean.floors is also an index here.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public DefaultFragmentStatePageAdapter pagerAdapter;
    public AppBarLayout appBar;
    public View linTime;
    public RecyclerView redRecycler;
    public PromotionRedAdapter redAdapter;

    /**
     * Extras passed to start; a non-empty "view" value turns on the timed action.
     */
    public HashMap<String, String> dataMap;
    public RedPacketDialog redPacketDialog;
    public SpecialFloorBean.Floor selectedFloor;
    public GoodListFragment goodListFragment;
    public Subscription countdownSubscription;
    public Subscription timeSubscription;
    public RedViews redViews;
    public ActionViews timeActionViews;
    /**
     * Default length of the timed action, replaced by the parsed "view" value; an unparseable
     * value leaves 15, so "view"="30" shows "30s" and "abc" shows "15s".
     */
    public int countdownSeconds = 15;
    public static String activityCodeKey = "PARAMETER_ACTIVITY_CODE";

    /**
     * -1 means no floor is selected; selectFloor compares against it to skip repeat selections.
     */
    public int selectedIndex = -1;

    /**
     * The view holders are created here so the fields are never null; their views are bound later
     * in onCreate.
     */
    public PromotionActivity() {
        redViews = new RedViews();
        timeActionViews = new ActionViews();
    }

    /**
     * Groups the remaining-packet and time text views; this class only sets red1Text and red2Text,
     * and listeners reach the holder through getRedViews.
     */
    public class RedViews {
        public TextView red1Text;
        public TextView red2Text;
        public TextView redTimeText;
        public TextView redTime2Text;
    }

    /**
     * Views for the timed action, bound only when initTimeAction runs.
     */
    public class ActionViews {
        public TextView timeText;
        public TextView actionText;
        public View container;
    }

    @Override
    public PromotionPresenter createPresenter() {
        return new PromotionPresenter();
    }

    /**
     * Puts the promotion code, source page and data map into the intent. When the map's
     * "return_home" is "1", IndexActivity is launched beneath this screen, so going back lands on
     * it. A null map or any other value starts only this screen.
     */
    public static void start(Context context, String specialCode, HashMap<String, String> dataMap, String sourcePage) {
        Intent intent = new Intent(context, PromotionActivity.class);
        intent.putExtra(activityCodeKey, specialCode);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra("parameter_data_map", dataMap);
        if (dataMap != null && "1".equals(dataMap.get("return_home"))) {
            Intent indexIntent = new Intent(context, IndexActivity.class);
            indexIntent.putExtra("parameter_source_page", sourcePage);
            indexIntent.putExtra("hasSign", true);
            context.startActivities(new Intent[]{indexIntent, intent});
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_activity_promotion);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        activityCode = getIntent().getStringExtra(activityCodeKey);
        // A failed cast or read leaves dataMap null, which skips the timed action below.
        try {
            dataMap = (HashMap<String, String>) getIntent().getSerializableExtra("parameter_data_map");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timed action runs only for a non-empty "view" value; initTimeAction must come first
        // because startTimeAction writes to the views it binds.
        if (dataMap != null) {
            if (!TextUtils.isEmpty(dataMap.get("view"))) {
                try {
                    countdownSeconds = Integer.parseInt(dataMap.get("view"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                initTimeAction();
                startTimeAction();
            }
        }
        initStatusBar();
        initLoadingViews();
        // initLoadingViews runs before noNetText gets its reload listener.
        noNetText.setOnClickListener(new ReloadClickListener(this));
        initViews();
        initAppBar();
        // The red views and redRecycler are bound before applyState starts the load, because
        // onPromotionLoaded writes to them.
        redViews.red1Text = (TextView) findViewById(ResourceIds.id.tv_red_1);
        redViews.red2Text = (TextView) findViewById(ResourceIds.id.tv_red_2);
        redViews.redTimeText = (TextView) findViewById(ResourceIds.id.tv_red_time);
        redViews.redTime2Text = (TextView) findViewById(ResourceIds.id.tv_red_time_2);
        redRecycler = findViewById(ResourceIds.id.recyclerRed);
        // The first load shows the loading state and passes is1hour as true; every later call in
        // this class passes false for it.
        applyState(true, true);
    }

    @Override
    public void onDestroy() {
        // Unregistering and cancelling both intervals before super stops further events and ticks
        // from reaching this activity.
        EventBus.getDefault().unregister(this);
        stopCountdown();
        stopTimeSubscription();
        super.onDestroy();
    }

    private void initAppBar() {
        appBar = findViewById(ResourceIds.id.app_bar);
        toolbar = findViewById(ResourceIds.id.toolbar);
        linTime = findViewById(ResourceIds.id.lin_time);

        // AppBarOffsetListener gets the activity; the app bar is also handed out through
        // getAppBar.
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    private void initStatusBar() {
        View statusBar = findViewById(ResourceIds.id.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.width = metrics.widthPixels; // 为 StatusBarView 设置宽度
        layoutParams.height = Util.getStatusBarHeight(this); // 为 StatusBarView 设置高度
        statusBar.setLayoutParams(layoutParams);

        // The custom status bar view sized above stands in for the system bar height.
        StatusUtils.setStatusBar(this, false);
    }

    private void initTimeAction() {
        timeActionViews.container = findViewById(ResourceIds.id.lin_time_action);
        timeActionViews.timeText = (TextView) findViewById(ResourceIds.id.tv_time_action);
        timeActionViews.actionText = (TextView) findViewById(ResourceIds.id.tv_action);
        // The container is shown only when a "view" value enables the timed action.
        timeActionViews.container.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        findViewById(ResourceIds.id.iv_back).setOnClickListener(new PromotionCloseListener(this));
        titleImage = (ImageView) findViewById(ResourceIds.id.iv_title);
        ruleText = (TextView) findViewById(ResourceIds.id.tv_rule);
        ruleText.setVisibility(View.GONE);
        picImage = (ImageView) findViewById(ResourceIds.id.iv_pic);
        ruleText.setOnClickListener(new RuleClickListener(this));
        refreshLayout = (SmartRefreshLayout) findViewById(ResourceIds.id.refresh_layout);

        // A MyHeaderView carrying the tips is used when the tip list is non-empty; a null or empty
        // list falls back to a ClassicsHeader.
        List<String> tips = UserDataManager.getInstance().getSpecialRefreshTips();
        if (tips != null && tips.size() > 0) {
            MyHeaderView header = new MyHeaderView(this, true);
            header.setmTitleText(tips);
            header.setmTitleTextColor(getResources().getColor(ResourceIds.color.taoui_translute));
            refreshLayout.a((IF) header);
        } else {
            ClassicsHeader header = new ClassicsHeader(this);
            refreshLayout.a((IF) header);
        }

        refreshLayout.a((HF) new ClassicsFooter(this));
        refreshLayout.n(false);
        refreshLayout.a(new RefreshListener(this));

        recyclerTab = (RecyclerView) findViewById(ResourceIds.id.recycler_tab);
        // scrollToFloor casts this layout manager to LinearLayoutManager, so it must stay a linear
        // one.
        recyclerTab.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        floorAdapter = new Floor2Adapter(this);
        recyclerTab.setAdapter(floorAdapter);
        floorAdapter.setOnItemClickListener(new FloorClickListener(this));

        viewPager = (ViewPager) findViewById(ResourceIds.id.viewpage);
        // Keeps two floor pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Requests the red package for this promotion and packet; the result comes back in
     * onRedPackageResult.
     */
    private void trackPage(String packetId) {
        presenter.getRedPackage(activityCode, packetId);
    }

    /**
     * The old subscription is stopped first, so repeated loads never stack intervals. Ticks start
     * after one second and repeat every second on the computation scheduler, go through
     * CountdownMapper, and reach the subscriber on the main thread.
     */
    private synchronized void startCountdown() {
        stopCountdown();
        countdownSubscription = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .map(new CountdownMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PromotionCountdownSubscriber(this));

    }

    /**
     * The initial "Ns" text is shown at once; ticks then come after 500 ms and every 1000 ms,
     * delivered on the main thread to TimeActionSubscriber.
     */
    private void startTimeAction() {
        timeActionViews.timeText.setText(countdownSeconds + "s");
        timeActionViews.actionText.setText("后获得周年庆转转乐1次抽奖机会");
        timeSubscription = Observable.interval(500L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeActionSubscriber(this));
    }

    /**
     * Nulling the field makes a second call do nothing; it is synchronized together with
     * startCountdown.
     */
    private synchronized void stopCountdown() {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
            countdownSubscription = null;
        }
    }

    private void stopTimeSubscription() {
        if (timeSubscription != null) {
            timeSubscription.unsubscribe();
            timeSubscription = null;
        }
    }

    /**
     * The loading state is set only when asked for; the request itself is always sent.
     */
    private void applyState(boolean loading, boolean is1hour) {
        if (loading) {
            setLoadingState(1008);
        }
        presenter.getPromotion(activityCode, is1hour);
    }

    /**
     * Receives events only while registered between onCreate and onDestroy. Login and logout
     * reload without the loading state; messages not listed are ignored.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "message_finish":
                finish();
                break;
            case "tht_message_login_in":
            case "tht_message_login_out":
                applyState(false, false);
                break;
        }
    }

    @Override
    public void onPromotionLoaded(PromotionBean promotionBean, int resCode, boolean success, String message, boolean isRefresh) {
        if (success) {
            this.promotionBean = promotionBean;
            // With no floors the bean is still stored, but the empty state is shown and no views
            // are filled.
            if (promotionBean.floors == null || promotionBean.floors.size() == 0) {
                setLoadingState(1010);
                return;
            }
            setLoadingState(0);
            refreshLayout.a(true);
            refreshLayout.a();
            if (promotionBean.packet_list != null) {
                // Exactly three packets fill a three-column grid; any other count, including zero,
                // scrolls in one horizontal row, so two or four packets scroll sideways.
                if (promotionBean.packet_list.size() == 3) {
                    redRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                } else {
                    redRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                }
                redAdapter = new PromotionRedAdapter();
                redRecycler.setAdapter(redAdapter);
                redAdapter.setOnItemClickListener(new RedPacketClickListener(this, promotionBean));
                redAdapter.setData(promotionBean.packet_list);
            }

            // With nothing remaining, a logged-in user and a packet list present, the first packet
            // whose status is 1 is requested automatically; later matches are skipped by the
            // break.
            if ((TextUtils.isEmpty(promotionBean.remain_packet) || "0".equals(promotionBean.remain_packet)) && AppManager.isLoggedIn()
                    && promotionBean.packet_list != null) {
                for (int i = 0; i < promotionBean.packet_list.size(); i++) {
                    if (promotionBean.packet_list.get(i).packet_status == 1) {
                        trackPage(promotionBean.packet_list.get(i).packet_id);
                        break;
                    }
                }
            }
            // Restarted on every successful load, refresh or not.
            startCountdown();
            redViews.red1Text.setText(promotionBean.remain_packet);
            redViews.red2Text.setText(promotionBean.remain_packet);

            if (TextUtils.isEmpty(promotionBean.rule_url)) {
                ruleText.setVisibility(View.GONE);
            } else {
                ruleText.setVisibility(View.VISIBLE);
            }

            // On refresh the pager is rebuilt. select ends as the last floor flagged
            // is_floor_selected == 1, or 0 if none is; flags [0,1,1] give 2.
            if (isRefresh) {
                fragments = new ArrayList<>();
                int select = 0;
                for (int i = 0; i < promotionBean.floors.size(); i++) {
                    promotionBean.floors.get(i).isSelected = false;
                    if (promotionBean.floors.get(i).is_floor_selected == 1) {
                        select = i;
                    }
                    // Each fragment gets its own map with the special id, floor id and show mode.
                    HashMap<String, String> dataMap0 = new HashMap<>();
                    dataMap0.put("special_id", promotionBean.special_id);
                    dataMap0.put("floor_id", promotionBean.floors.get(i).floor_id);
                    dataMap0.put("show_mode", "" + promotionBean.floors.get(i).show_mode);
                    GoodListFragment fragment0 = GoodListFragment.newInstance(GoodListFragment.GoodListType.PROMOTION, dataMap0);
                    fragment0.setCallback(new PromotionExpandListener(this));
                    fragments.add(fragment0);
                }
                pagerAdapter = new DefaultFragmentStatePageAdapter(getSupportFragmentManager(), fragments);
                viewPager.setAdapter(pagerAdapter);
                floorAdapter.setData(promotionBean.floors);
                // Reset so selectFloor never skips the first selection after a rebuild, even when
                // the index matches the old one.
                selectedIndex = -1;
                selectFloor(select);
            } else {
                // Without refresh the adapter's floor list, with its isSelected flags, replaces
                // the new bean's floors, so selectedIndex and the unchanged fragments still line
                // up.
                this.promotionBean.floors = floorAdapter.getData();
            }

            ImageLoader.load(this, promotionBean.title_pic_url, ResourceIds.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.CENTER_INSIDE, titleImage);
        } else {
            // resCode 10022 gets the same state as an empty floor list; every other failure gets
            // 1009.
            refreshLayout.r(false);
            refreshLayout.c();
            if (resCode == 10022) {
                setLoadingState(1010);
            } else {
                setLoadingState(1009);
            }
        }
    }

    /**
     * Needs a loaded promotionBean and a position inside both floors and fragments. Picking the
     * current index does nothing. Otherwise the old flag is cleared, the new one set, the tabs
     * redrawn and scrolled, and the matching fragment stored.
     */
    public synchronized void selectFloor(int position) {
        if (selectedIndex == position) {
            return;
        }

        if (selectedIndex > -1) {
            promotionBean.floors.get(selectedIndex).isSelected = false;
        }
        promotionBean.floors.get(position).isSelected = true;
        floorAdapter.notifyDataSetChanged();
        selectedIndex = position;
        selectedFloor = promotionBean.floors.get(position);
        scrollToFloor(position);
        goodListFragment = (GoodListFragment) fragments.get(position);
    }

    /**
     * Scrolling is skipped only when the position is both within the first two and within the last
     * two, which only happens with short lists: size 3, position 1 returns early. Size 10,
     * position 5 scrolls to index 3 with offset 0, which shows two tabs before the selected one.
     */
    private void scrollToFloor(int position) {
        if (promotionBean == null) {
            return;
        }
        int floorSize = promotionBean.floors.size();
        if (position <= 1 && position >= (floorSize - 2)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerTab.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position - 2, 0);
    }

    /**
     * The dialog is created and passed to addDialog once, then reused. After it is shown the data
     * reloads without the loading state, so the remaining count refreshes.
     */
    @Override
    public void onRedPackageResult(RedPackageBean packageBean, int resCode, boolean success, String message) {
        if (success) {
            if (redPacketDialog == null) {
                redPacketDialog = new RedPacketDialog(this);
                addDialog(redPacketDialog);
            }
            redPacketDialog.setData(packageBean);
            redPacketDialog.show();
            applyState(false, false);
        } else {
            // A 403 result sends the user to login with this page's name; other failures show the
            // message only when it is non-empty.
            if (resCode == 403) {
                AppManager.routeToLogin(this, getPageName(), "");
            } else {
                if (!TextUtils.isEmpty(message)) {
                    BaseActivity.showShortToast(message);
                }
            }
        }
    }

    // Accessor for RefreshListener
    public static void callApplyState(PromotionActivity activity, boolean loading, boolean is1hour) {
        activity.applyState(loading, is1hour);
    }

    // Accessors for the countdown, app bar and red packet listeners
    public static RedViews getRedViews(PromotionActivity activity) {
        return activity.redViews;
    }

    public static AppBarLayout getAppBar(PromotionActivity activity) {
        return activity.appBar;
    }

    /**
     * Lets listeners stop the countdown.
     */
    public static void cancelCountdown(PromotionActivity activity) {
        activity.stopCountdown();
    }

    /**
     * Lets listeners stop the timed action.
     */
    public static void cancelTimeAction(PromotionActivity activity) {
        activity.stopTimeSubscription();
    }

    /**
     * Lets the red packet listeners request a packet by id.
     */
    public static void openRedPacket(PromotionActivity activity, String packetId) {
        activity.trackPage(packetId);
    }
}
