/*
 * Hosts a home screen that loads its content through a presenter and lays it out as a header, a
 * banner carousel, shop-window grids, two synchronized channel tab strips and a ViewPager of
 * product-list fragments. onCreate binds views, shows a loading state and calls
 * presenter.loadData(); the presenter answers through onHomeDataLoaded and onSearchInfoLoaded,
 * which fill the views and start a search-hint rotation. The rotation is an Rx interval that is
 * started on resume and on search data, and cancelled on pause and destroy. Static accessors and
 * setters give code holding an activity reference access to its views and state, such as the
 * listener objects built here with this.
 */
package com.draratra.uisdk.activity.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.ChannelBean;
import com.evlaza.library_comres.bean.Index.RotationsBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;
import com.evlaza.library_comres.bean.pdd.PddHomeBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.DefaultFragmentPageAdapter;
import com.draratra.uisdk.adapter.IndexTabAdapter;
import com.draratra.uisdk.adapter.PicAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.GoodListFragment;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.IndicatorView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.ActivityFinishClickListener;
import unnamed.AppBarOffsetChangedListener;
import unnamed.TitleBottomClickListener;
import unnamed.PddHomeClickListener;
import unnamed.ToTextClickListener;
import unnamed.WindowItemClickListener;
import unnamed.DelayedLayoutRunnable;
import unnamed.GoodListListener;
import rx.Observable;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PddHomeView;
import unnamed.ResourceIds;
import unnamed.PddHomePresenter;
import unnamed.PageChangeListener6;
import rx.Subscription;
import unnamed.TipRotationAction;
import unnamed.TabItemClickListener;
import unnamed.SingleBannerClickListener;
import unnamed.BannerPageChangeListener;
import unnamed.BannerHolderCreator;
import unnamed.PddHomeClickListener2;

/**
 * Acts as both the Android screen and the PddHomeView that PddHomePresenter calls back into; the
 * presenter instance comes from createPresenter and is used as the inherited presenter field.
 */
public class PddHomeActivity extends BaseActivity<PddHomeView, PddHomePresenter> implements PddHomeView {
	/**
	 * Static and not final, so any code can reassign it; getStaticPageName returns whatever value
	 * it holds at call time.
	 */
	public static String pageName = "pddHome";
	public static String getStaticPageName() {
		return pageName;
	}

	/**
	 * Launches the screen and stores the caller's page name under the extra key
	 * parameter_source_page.
	 */
	public static void start(Context context, String source_page) {
		Intent intent = new Intent(context, PddHomeActivity.class);
		intent.putExtra("parameter_source_page", source_page);
		context.startActivity(intent);
	}

	/**
	 * Sized in setupStatusBar to full screen width and status bar height, so the layout below it
	 * starts under the status bar.
	 */
	public View statusBarView;
	public TextView ruleTextView;
	public TextView toTextView;
	public TextView searchTextView;
	public TextView tipTextView;
	/**
	 * Fields ending in 2 are second copies of a view; wherever the code updates one copy it mostly
	 * updates the other too, such as the header images, tab adapters and search text.
	 */
	public TextView tipTextView2;
	public TextView searchTextView2;
	public ImageView titleImage;
	public ImageView headerBgImage;
	public ImageView headerBgImage2;
	public View titleBottomView;
	public View frameBgView;
	public View titleBottomView2;

	/*banner*/
	public MZBannerView bannerView;
	public ImageView bannerOneImage;
	public RelativeLayout bannerLayout;
	public IndicatorView indicatorView;

	/**
	 * Holds one inflated view per shop window; initWindows empties it before refilling, so
	 * repeated loads do not stack duplicates.
	 */
	public LinearLayout chuchuangLayout;

	/*顶部栏目的适配器*/
	public IndexTabAdapter tabAdapter;
	public RecyclerView tabRecycler;
	/**
	 * Gets the same channel list, click listener and selected position as tabAdapter in
	 * bindChannels, and scrollTabsToPosition scrolls both strips together.
	 */
	public IndexTabAdapter tabAdapter2;
	public RecyclerView tabRecycler2;

	/*AppBarLayout*/
	public AppBarLayout appBarLayout;
	/**
	 * Read through getPlaceholderView.
	 */
	public View placeholderView;

	/*ViewPager*/
	public ViewPager viewPager;
	/**
	 * Both are replaced on every successful home load by initChannelFragments, one fragment per
	 * channel.
	 */
	public DefaultFragmentPageAdapter pageAdapter;
	public List<Fragment> fragments;

	/*搜索词轮播*/
	public SearchInfoBean searchInfo;
	/**
	 * The running search-hint interval, or null once cancelSubscription has run; startTipRotation
	 * overwrites it after unsubscribing the previous one.
	 */
	public Subscription subscription;
	/**
	 * Written only through setSearchTip and read through getSearchTip.
	 */
	public SearchInfoBean.SearchTip searchTip;


	/**
	 * Set by onHomeDataLoaded before any binding, so getHomeBean and scrollTabsToPosition see the
	 * data being shown; null until the first successful load.
	 */
	public PddHomeBean homeBean;


	/*当前选中的ViewPager栏目*/
	public int channelIndex = -1;

	// 当前顶部选中位置
	public int currentPosition = 0;

	/**
	 * Gets the key banner_ followed by the rotation id each time a carousel exposure event is
	 * queued; being a set, repeated keys are stored once.
	 */
	public Set<String> shownIds = new HashSet<>();

	/**
	 * Supplies the presenter instance for this screen.
	 */
	@Override
	public PddHomePresenter createPresenter() {
		return new PddHomePresenter();
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered before the first load so a login event arriving during loading still triggers
		// updateUserState.
		EventBus.getDefault().register(this);
		setContentView(ResourceIds.layout.taoui_activity_pdd_home);
		initOther();
		setupStatusBar();
		initViews();
		// Runs after the layout is set and views are bound, and before updateUserState, which
		// immediately calls setLoadingState.
		initLoadingViews();

		// Passing true shows the loading state before the presenter starts loading.
		updateUserState(true);

		noNetText.setOnClickListener(new PddHomeClickListener2(this));
	}

	/**
	 * Both status bar placeholders get the same size: full display width and the height from
	 * Util.getStatusBarHeight.
	 */
	private void setupStatusBar() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		statusBarView = findViewById(ResourceIds.id.status_bar_view);
		ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
		lp.width = dm.widthPixels;
		lp.height = Util.getStatusBarHeight(this);
		statusBarView.setLayoutParams(lp);

		View statusBarView2 = findViewById(ResourceIds.id.status_bar_view_2);
		ViewGroup.LayoutParams lp2 = statusBarView2.getLayoutParams();
		lp2.width = dm.widthPixels;
		lp2.height = Util.getStatusBarHeight(this);
		statusBarView2.setLayoutParams(lp2);

		StatusUtils.setStatusBar(this, true);
	}

	private void initViews() {
		// The back button just closes the screen.
		findViewById(ResourceIds.id.iv_back).setOnClickListener(new ActivityFinishClickListener(this));

		initHeader();
		initBannerAndTabs();

		appBarLayout = (AppBarLayout) findViewById(ResourceIds.id.app_bar);
		// Its listener reacts to collapse and expand of the app bar; the header views it may
		// change are exposed by the static accessors below.
		appBarLayout.addOnOffsetChangedListener(new AppBarOffsetChangedListener(this));
	}

	/*初始化banner和栏目*/
	private void initBannerAndTabs() {
		//bannerView初始化
		bannerView = (MZBannerView) findViewById(ResourceIds.id.layout_banner_bannerview);
		// The carousel's own indicator is hidden; the separate indicatorView is sized to the
		// rotation count in bindRotationsBean instead.
		bannerView.setIndicatorVisible(false);
		bannerOneImage = (ImageView) findViewById(ResourceIds.id.banner_one_iv);
		bannerLayout = (RelativeLayout) findViewById(ResourceIds.id.rel_banner);
		indicatorView = (IndicatorView) findViewById(ResourceIds.id.indicator);
		//顶部栏目
		viewPager = (ViewPager) findViewById(ResourceIds.id.viewpage);
		chuchuangLayout = (LinearLayout) findViewById(ResourceIds.id.lin_chuchuang);
		tabRecycler = (RecyclerView) findViewById(ResourceIds.id.recycler_tab);
		// Both tab strips scroll horizontally through LinearLayoutManager, which
		// scrollTabsToPosition relies on when it casts their layout managers.
		tabRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		tabAdapter = new IndexTabAdapter();
		tabRecycler.setAdapter(tabAdapter);

		tabRecycler2 = (RecyclerView) findViewById(ResourceIds.id.recycler_tab_2);
		tabRecycler2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		tabAdapter2 = new IndexTabAdapter();
		tabRecycler2.setAdapter(tabAdapter2);
	}

	private void initOther() {
	}

	/**
	 * Binds header views and sets placeholder search text; both title-bottom views share one click
	 * listener.
	 */
	private void initHeader() {
		placeholderView = findViewById(ResourceIds.id.v_p);
		titleImage = (ImageView) findViewById(ResourceIds.id.iv_header);
		headerBgImage = (ImageView) findViewById(ResourceIds.id.iv_header_bg);
		headerBgImage2 = (ImageView) findViewById(ResourceIds.id.iv_header_bg_2);
		frameBgView = findViewById(ResourceIds.id.fra_bg);
		titleBottomView = findViewById(ResourceIds.id.lin_title_bottom);
		titleBottomView2 = findViewById(ResourceIds.id.lin_title_bottom_2);
		searchTextView2 = (TextView) findViewById(ResourceIds.id.tv_search_2);

		tipTextView = (TextView) findViewById(ResourceIds.id.tv_tip);
		tipTextView2 = (TextView) findViewById(ResourceIds.id.tv_tip_2);

		TitleBottomClickListener clickListener = new TitleBottomClickListener(this);
		titleBottomView.setOnClickListener(clickListener);
		titleBottomView2.setOnClickListener(clickListener);

		ruleTextView = (TextView) findViewById(ResourceIds.id.tv_rule);
		toTextView = (TextView) findViewById(ResourceIds.id.tv_to);
		searchTextView = (TextView) findViewById(ResourceIds.id.tv_search);

		ruleTextView.setOnClickListener(new PddHomeClickListener(this));
		toTextView.setOnClickListener(new ToTextClickListener(this));

		searchTextView.setText("搜券");
		searchTextView2.setText("搜券");
	}

	/**
	 * 开始搜索词轮播
	 *
	 * @param isRandom 是否开始的index要随机的位置开始
	 */
	private void startTipRotation(boolean isRandom) {
		// Only one interval runs at a time: any earlier rotation is stopped before a new one is
		// built.
		if (subscription != null) {
			subscription.unsubscribe();
		}
		//数据为空返回
		if (searchInfo == null) {
			// Returns early until onSearchInfoLoaded has stored data, so the first onResume after
			// onCreate usually starts nothing.
			return;
		}
		//搜索词为空添加一条默认搜索词
		if (searchInfo.search_tips == null || searchInfo.search_tips.size() == 0) {
			// Adds one default hint to the stored searchInfo itself, so the list is never empty
			// below and nextInt always gets a bound of at least 1.
			searchInfo.search_tips = new ArrayList<>();
			SearchInfoBean.SearchTip tip = new SearchInfoBean.SearchTip();
			tip.tip_txt = "搜索商品";
			searchInfo.search_tips.add(tip);
		}
		int index = 0;
		if (isRandom) {
			// For example with 4 hints, nextInt(4) picks a start index from 0 to 3, so each resume
			// can begin on a different hint.
			Random random = new Random();
			index = random.nextInt(searchInfo.search_tips.size());
		}
		final int finalIndex = index;
		// First tick after 2000 ms, then every 3000 ms; ticks are delivered on the main thread
		// because TipRotationAction updates views.
		subscription = Observable.interval(2000L, 3000L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new TipRotationAction(this, finalIndex));
	}

	/**
	 * Stops the hint rotation while the screen is in the background; onResume restarts it from a
	 * random index.
	 */
	@Override
	public void onPause() {
		super.onPause();
		//activity在后台时取消轮播
		cancelSubscription();
	}

	@Override
	public void onResume() {
		super.onResume();
		startTipRotation(true);
	}

	@Override
	public void onDestroy() {
		// The rotation is cancelled before super.onDestroy, and EventBus is unregistered last.
		cancelSubscription();
		if (bannerView != null) {
			bannerView.a();
		}
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void cancelSubscription() {
		if (subscription != null) {
			subscription.unsubscribe();
			subscription = null;
		}
	}

	@Subscribe
	public void onMessageEvent(MessageEvent event) {
		// Messages other than these two are ignored.
		switch (event.getMessage()) {
			case "message_finish": //公共完成页面关闭
				finish();
				break;
			case "tht_message_login_in": //登录成功刷新页面
				updateUserState(true);
				break;
		}
	}

	/**
	 * The flag only controls whether the loading state is shown; data is reloaded either way.
	 */
	private void updateUserState(boolean isUserResume) {
		if (isUserResume) { //显示加载中状态
			setLoadingState(1008);
		}
		presenter.loadData();
	}

	/**
	 * 添加一个橱窗
	 */
	private void addWindowView(WindowsBean bean) {
		// The inflated view is always added; its grid is only filled when the bean has pictures,
		// so an empty window still takes a slot in the container.
		View chuchuang = getLayoutInflater().inflate(ResourceIds.layout.taoui_item_chuchuang_rv, null, false);
		if (bean != null && bean.pics != null && bean.pics.size() > 0) {
			RecyclerView rcHeaderChuchuang = (RecyclerView) chuchuang.findViewById(ResourceIds.id.rc_index_header_item_chuchuang);
			// show_style is used both as the grid's column count and as the adapter's style
			// argument; GridLayoutManager throws for a span count below 1.
			rcHeaderChuchuang.setLayoutManager(new GridLayoutManager(this, bean.show_style));
			PicAdapter picAdapter = new PicAdapter(this, bean.pics, bean.show_style, true, false);
			picAdapter.setItemOnClickListener(new WindowItemClickListener(this, bean));
			rcHeaderChuchuang.setAdapter(picAdapter);
		}
		chuchuangLayout.addView(chuchuang);
	}


	/**
	 * The channel beans are changed in place, and the same list object is handed to both tab
	 * adapters, so later changes to it affect both strips.
	 */
	public void bindChannels(List<ChannelBean> listChannel) {
		for (int i = 0; i < listChannel.size(); i++) {
			ChannelBean bean = listChannel.get(i);
			// Every channel's title_show_type is forced to 1, whatever the server sent.
			bean.title_show_type = "1";
		}

		tabAdapter.setData(listChannel);
		tabAdapter2.setData(listChannel);

		TabItemClickListener mOnItemClickListener = new TabItemClickListener(this);

		tabAdapter.setOnItemClickListener(mOnItemClickListener);
		tabAdapter2.setOnItemClickListener(mOnItemClickListener);

		// Both strips start with the first channel selected.
		tabAdapter.selectPosition(0);
		tabAdapter2.selectPosition(0);

	}


	//根据位置滚动
	private void scrollTabsToPosition(int position) {
		// Nothing to scroll until home data with channels has been loaded.
		if (homeBean == null || homeBean.channels == null) {
			return;
		}

		if (position <= 0 && position >= homeBean.channels.size() - 1) {
			return;
		}

		LinearLayoutManager layoutManager = (LinearLayoutManager) tabRecycler.getLayoutManager();
		LinearLayoutManager layoutManager2 = (LinearLayoutManager) tabRecycler2.getLayoutManager();
		if (layoutManager == null || layoutManager2 == null) {
			return;
		}
		int firstPosition = layoutManager.findFirstVisibleItemPosition();
		int lastPosition = layoutManager.findLastVisibleItemPosition();
		int centerPosition = (firstPosition + lastPosition) / 2;
		int difference = centerPosition - position;

		// Moves the visible window by the target's distance from the centre, e.g. first 2, last 8:
		// centre 5; target 9 gives difference -4 and dataPosition 6, which is then scrolled to the
		// left edge.
		int dataPosition = firstPosition - difference;

		// Clamped to the range 0 to channel count minus 1; a target left of centre can push
		// dataPosition below 0.
		if (dataPosition < 0) {
			dataPosition = 0;
		}
		if (dataPosition > homeBean.channels.size() - 1) {
			dataPosition = homeBean.channels.size() - 1;
		}

		// Both strips get the same position and offset 0, so they stay aligned.
		layoutManager.scrollToPositionWithOffset(dataPosition, 0);
		layoutManager2.scrollToPositionWithOffset(dataPosition, 0);
	}

	/**
	 * On failure the previous searchInfo and any running rotation are left unchanged; on success
	 * the rotation restarts at index 0.
	 */
	@Override
	public void onSearchInfoLoaded(SearchInfoBean searchInfo, boolean success, String message) {
		if (success) {
			this.searchInfo = searchInfo;
			startTipRotation(false);
		}
	}

	/**
	 * Loaded data is bound in a fixed order, and the loading state is cleared only after all of it
	 * is bound; on failure a non-empty message is toasted before the failure state is set.
	 */
	@Override
	public void onHomeDataLoaded(PddHomeBean homeBean, boolean success, int errcode, String msg) {
		if (success) {
			this.homeBean = homeBean;
			// theme is read without a null check, so a successful response must carry it.
			bindThemeBean(homeBean.theme);
			// The DelayedLayoutRunnable goes through bannerLayout's queue and runs 600 ms later,
			// after the bindings below.
			bannerLayout.postDelayed(new DelayedLayoutRunnable(this), 600L);
			bindList(homeBean.channels);
			bindRotationsBean(homeBean.rotations);
			initWindows(homeBean.windows);
			setLoadingState(0);
		} else {
			if (!TextUtils.isEmpty(msg)) {
				showShortToast(msg);
			}
			setLoadingState(1009);
		}
	}

	private void initWindows(List<WindowsBean> windows) {

		// Clearing first makes reloads, e.g. after a login event, replace the windows rather than
		// append to them.
		chuchuangLayout.removeAllViews();

		if (windows != null) {
			for (int i = 0; i < windows.size(); i++) {
				WindowsBean bean = windows.get(i);
				// Only windows of type 1 are shown; others are skipped.
				if (1 == bean.window_type) {
					addWindowView(bean);
				}
			}
		}
	}

	/**
	 * An empty or null channel list leaves the tab strips and pager unchanged.
	 */
	private void bindList(List<ChannelBean> channels) {
		if (channels != null && channels.size() > 0) {
			bindChannels(channels);
			initChannelFragments(channels);
			// 只有一个主栏目时隐藏栏目条
			if (channels.size() == 1 && channels.get(0).is_primary == 1) {
				// A single channel marked primary hides both tab strips.
				tabRecycler.setVisibility(View.GONE);
				tabRecycler2.setVisibility(View.GONE);
			} else {
				tabRecycler.setVisibility(View.VISIBLE);
			}
		}
	}

	private void bindRotationsBean(List<RotationsBean> rotations) {
		//判断有无广告
		if (rotations != null && rotations.size() > 0) {
			// The banner block is shown only when there are rotations; otherwise it is hidden and
			// the carousel is told to stop.
			bannerLayout.setVisibility(View.VISIBLE);
			indicatorView.setVisibility(View.VISIBLE);
			indicatorView.setSize(rotations.size());

			// Only the first rotation's image sets the banner height; if either dimension is not
			// positive, the layout heights are left as they were.
			int[] arr = MathUtils.getPicWidthHeight(rotations.get(0).getPic_url());
			if (arr[0] > 0 && arr[1] > 0) {
				LinearLayout.LayoutParams mParamsOne = (LinearLayout.LayoutParams) bannerLayout.getLayoutParams();
				// Integer math multiplies before dividing to keep precision: screen width 1080 and
				// an image of 750 by 300 give 1080 * 300 / 750 = 432.
				mParamsOne.height = ScreenUtils.getAppScreenWidth() * arr[1] / arr[0];
				bannerLayout.setLayoutParams(mParamsOne);
				ViewGroup.LayoutParams bannerParams = bannerOneImage.getLayoutParams();
				bannerParams.height = ScreenUtils.getAppScreenWidth() * arr[1] / arr[0];
				bannerOneImage.setLayoutParams(bannerParams);
			}

			initBanner(rotations);
		} else {
			bannerLayout.setVisibility(View.GONE);
			indicatorView.setVisibility(View.GONE);
			if (bannerView != null) {
				bannerView.a();
			}
		}
	}

	/**
	 * Header images come from the theme, with a drawable used instead when a URL is empty.
	 */
	private void bindThemeBean(PddHomeBean.Theme theme) {
		//头图标签
		if (!TextUtils.isEmpty(theme.title_img)) {
			ViewGroup.LayoutParams titleParams = titleImage.getLayoutParams();
			int[] arr = MathUtils.getPicWidthHeight(theme.title_img);
			if (arr[0] > 0 && arr[1] > 0) {
				titleParams.width = ScreenUtils.getScreenWidth();
				// Uses a float ratio: width 1080 and an image of 750 by 200 give 1080 * 0.2667,
				// truncated to 288.
				titleParams.height = (int) (titleParams.width * ((float) arr[1] / arr[0]));
			}
			titleImage.setLayoutParams(titleParams);

			ImageLoader.loadScaledImage(this, theme.title_img, ResourceIds.drawable.taoui_ic_pdd_t, ImageView.ScaleType.FIT_XY, titleImage);
		}
		//头图的背景
		if (!TextUtils.isEmpty(theme.header_img)) {
			// The static background is cleared before loading so the loaded header image replaces
			// it; with no URL the same drawable is set as background instead.
			headerBgImage2.setBackgroundResource(0);
			ImageLoader.loadScaledImage(this, theme.header_img, ResourceIds.drawable.taoui_pdd_header_bg, ImageView.ScaleType.FIT_XY, headerBgImage2);

			headerBgImage.setBackgroundResource(0);
			ImageLoader.loadScaledImage(this, theme.header_img, ResourceIds.drawable.taoui_pdd_header_bg, ImageView.ScaleType.FIT_XY, headerBgImage);

		} else {
			headerBgImage2.setBackgroundResource(ResourceIds.drawable.taoui_pdd_header_bg);
			headerBgImage.setBackgroundResource(ResourceIds.drawable.taoui_pdd_header_bg);
		}
	}

	/**
	 * Builds one GoodListFragment per channel, in channel order, so page i lists channel i.
	 */
	private void initChannelFragments(List<ChannelBean> channels) {
		fragments = new ArrayList<>();
		for (int i = 0; i < channels.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("channel_id", channels.get(i).channel_id);
			map.put("show_mode", "2");
			map.put("enableRefresh", "1");
			map.put("type", "3");

			// Each fragment gets its channel id plus fixed mode, refresh and type parameters as
			// strings.
			GoodListFragment goodlistFragment = GoodListFragment.newInstance(GoodListFragment.GoodListType.CHANNEL, map);
			goodlistFragment.setCallback(new GoodListListener(this));
			fragments.add(goodlistFragment);
		}

		pageAdapter = new DefaultFragmentPageAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pageAdapter);

		// The pager is rebuilt on each load, so old listeners are removed before the new one is
		// added to avoid duplicate page callbacks.
		viewPager.clearOnPageChangeListeners(); //清理其他PageChangeListener
		// The limit equals the channel count, so every channel page stays alive once created.
		viewPager.setOffscreenPageLimit(channels.size());

		viewPager.addOnPageChangeListener(new PageChangeListener6(this));
	}

	/**
	 * 初始化banner
	 */
	private void initBanner(List<RotationsBean> data) {
		// One rotation is shown as a plain clickable image with the carousel hidden; two or more
		// use the carousel.
		if (data.size() == 1) {
			bannerView.setVisibility(View.GONE);
			bannerOneImage.setVisibility(View.VISIBLE);
			ImageLoader.loadImage(this, data.get(0).getPic_url(), ResourceIds.drawable.taoui_bg_default_iv, bannerOneImage);
			bannerOneImage.setOnClickListener(new SingleBannerClickListener(this, data));
		} else {
			bannerView.setVisibility(View.VISIBLE);
			bannerOneImage.setVisibility(View.GONE);

			// Queues an exposure event for the first banner only, at position 1, using the
			// inherited pageId and sourcePage.
			PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader("home", pageId, "0", sourcePage, "1");
			PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
			eventParams.position = "1";
			eventParams.ad_id = String.valueOf(data.get(0).rotation_id);
			PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "banner", eventParams);
			PostEventUtils.addEvent(this, eventItem);
			// The key matches what is recorded in shownIds, so the same rotation id is not stored
			// twice.
			shownIds.add("banner_" + data.get(0).rotation_id);

			// The page listener is added before data is set, so page changes from the start are
			// reported.
			bannerView.addPageChangeListener(new BannerPageChangeListener(this, data));
			bannerView.a(data, new BannerHolderCreator(this));
			bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER); //设置指示符居中
			bannerView.setDelayedTime(5000);
			bannerView.b();
		}
	}

	/**
	 * Static entry for code holding an activity reference to reload data.
	 */
	public static void refreshUserState(PddHomeActivity activity, boolean isUserResume) {
		activity.updateUserState(isUserResume);
	}

	/**
	 * Static getters return the live fields, not copies; the returned set from getShownIds is the
	 * one initBanner writes to.
	 */
	public static PddHomeBean getHomeBean(PddHomeActivity activity) {
		return activity.homeBean;
	}

	public static View getPlaceholderView(PddHomeActivity activity) {
		return activity.placeholderView;
	}

	public static View getStatusBarView(PddHomeActivity activity) {
		return activity.statusBarView;
	}

	public static ImageView getHeaderBgImage(PddHomeActivity activity) {
		return activity.headerBgImage;
	}

	public static ImageView getHeaderBgImage2(PddHomeActivity activity) {
		return activity.headerBgImage2;
	}

	public static AppBarLayout getAppBarLayout(PddHomeActivity activity) {
		return activity.appBarLayout;
	}

	public static SearchInfoBean getSearchInfo(PddHomeActivity activity) {
		return activity.searchInfo;
	}

	public static SearchInfoBean.SearchTip getSearchTip(PddHomeActivity activity) {
		return activity.searchTip;
	}

	public static TextView getTipTextView(PddHomeActivity activity) {
		return activity.tipTextView;
	}

	public static int getCurrentPosition(PddHomeActivity activity) {
		return activity.currentPosition;
	}

	public static TextView getTipTextView2(PddHomeActivity activity) {
		return activity.tipTextView2;
	}

	public static ViewPager getViewPager(PddHomeActivity activity) {
		return activity.viewPager;
	}

	public static IndicatorView getIndicatorView(PddHomeActivity activity) {
		return activity.indicatorView;
	}

	public static MZBannerView getBannerView(PddHomeActivity activity) {
		return activity.bannerView;
	}

	public static Set getShownIds(PddHomeActivity activity) {
		return activity.shownIds;
	}

	public static View getTitleBottomView(PddHomeActivity activity) {
		return activity.titleBottomView;
	}

	public static View getFrameBgView(PddHomeActivity activity) {
		return activity.frameBgView;
	}

	public static View getTitleBottomView2(PddHomeActivity activity) {
		return activity.titleBottomView2;
	}

	public static TextView getToTextView(PddHomeActivity activity) {
		return activity.toTextView;
	}

	public static TextView getSearchTextView(PddHomeActivity activity) {
		return activity.searchTextView;
	}

	public static RecyclerView getTabRecycler(PddHomeActivity activity) {
		return activity.tabRecycler;
	}

	public static RecyclerView getTabRecycler2(PddHomeActivity activity) {
		return activity.tabRecycler2;
	}

	public static int getChannelIndex(PddHomeActivity activity) {
		return activity.channelIndex;
	}

	public static void scrollTabs(PddHomeActivity activity, int posType) {
		activity.scrollTabsToPosition(posType);
	}

	/**
	 * These setters assign the field and return the assigned value, because a Java assignment is
	 * an expression.
	 */
	public static int setCurrentPosition(PddHomeActivity activity, int position) {
		return activity.currentPosition = position;
	}

	public static int setChannelIndex(PddHomeActivity activity, int position) {
		return activity.channelIndex = position;
	}

	public static SearchInfoBean.SearchTip setSearchTip(PddHomeActivity activity, SearchInfoBean.SearchTip searchTip) {
		return activity.searchTip = searchTip;
	}
}
