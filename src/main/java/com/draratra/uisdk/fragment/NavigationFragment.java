/*
 * Shows a two-pane navigation screen: a vertical category list on the left, and on the right a
 * three-column grid of the chosen category's entries topped by an optional banner header. onCreate
 * reads the back-arrow flag and an optional category id from the arguments and registers with
 * EventBus. onCreateView builds the title bar, status bar and both lists, and loadData asks the
 * presenter for data, which comes back through showNavigation. showNavigation picks the starting
 * category, and selectCategory rebuilds the banner header and the grid from navigationBean for
 * that index. Banner autoplay is started and paused with the fragment lifecycle, and a login event
 * triggers a silent reload.
 */
package com.draratra.uisdk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.Index.RotationsBean;
import com.evlaza.library_comres.bean.NavigationBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.Navigation1Adapter;
import com.draratra.uisdk.adapter.Navigation2Adapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.IndicatorView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerHolderFactory;
import unnamed.BannerPageChangeListener;
import unnamed.BannerSingleClickListener;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import unnamed.NavigationItemClickListener;
import unnamed.NavigationItemClickListener2;
import unnamed.NavigationPresenter;
import unnamed.NavigationView;
import unnamed.ResourceIds;
import unnamed.ScrollToSecondRunnable;
import org.greenrobot.eventbus.EventBus;
import unnamed.TitleBackClickListener;
import unnamed.ToolbarBackClickListener2;
import org.greenrobot.eventbus.Subscribe;

public class NavigationFragment extends ThtBaseFragment<NavigationView, NavigationPresenter> implements NavigationView {
    /**
     * Argument keys written by newInstance and setShowBack and read back in onCreate.
     */
    public static final String ACTIVITY_PARAM_KEY = "PARAMETER_ACTIVITY";
    public static final String NAVIGATION_ID_KEY = "parameter_navigation_id";

    public static String superNavigation = "super_navigation";

    public TextView tv_title;
    public RecyclerView recycler_1;
    public RecyclerView recycler_2;

    public Navigation1Adapter adapter1;
    public Navigation2Adapter adapter2;
    public String sessionId;
    public NavigationBean navigationBean;
    /**
     * Index into navigationBean.categoryList of the category on screen; reset to 0 on every
     * successful load.
     */
    public int selectedIndex = 0;
    /**
     * Category id from the arguments, null when newInstance got an empty id; showNavigation
     * preselects the category whose super_nav_category_id equals it.
     */
    public String navigationIdParam;
    public boolean fromActivity = false;
    /**
     * Null until a category with banners is shown, and set back to null when one without banners
     * is shown; the lifecycle methods null-check it.
     */
    public MZBannerView bannerView;
    public IndicatorView indicatorView;

    /**
     * These static accessors let other classes reach this fragment's fields and the private
     * loadData and selectCategory; setSelectedIndex returns the value it stored.
     */
    public static void loadData(NavigationFragment fragment, boolean showLoading) {
        fragment.loadData(showLoading);
    }

    public static Navigation1Adapter getAdapter1(NavigationFragment fragment) {
        return fragment.adapter1;
    }

    public static NavigationBean getNavigationBean(NavigationFragment fragment) {
        return fragment.navigationBean;
    }

    public static IndicatorView getIndicatorView(NavigationFragment fragment) {
        return fragment.indicatorView;
    }

    public static String getSessionId(NavigationFragment fragment) {
        return fragment.sessionId;
    }

    public static RecyclerView getRecycler1(NavigationFragment fragment) {
        return fragment.recycler_1;
    }

    public static int getSelectedIndex(NavigationFragment fragment) {
        return fragment.selectedIndex;
    }

    public static void selectCategory(NavigationFragment fragment, int position) {
        fragment.selectCategory(position);
    }

    public static int setSelectedIndex(NavigationFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    /**
     * Same as newInstance(false, null): no back arrow and no preselected category.
     */
    public static NavigationFragment createEmpty() {
        return newInstance(false, null);
    }

    public String getSuperNavigation() {
        return superNavigation;
    }

    /** Shows or hides the back arrow; set before the fragment is added. */
    public void setShowBack(boolean showBack) {
        // The arguments are written too because onCreate reloads fromActivity from them and would
        // otherwise replace this value with the stored one.
        fromActivity = showBack;
        if (getArguments() != null) {
            getArguments().putBoolean(ACTIVITY_PARAM_KEY, showBack);
        }
    }

    public static NavigationFragment newInstance(boolean fromActivity, String parameter_navigation_id) {
        NavigationFragment fragment = new NavigationFragment();
        Bundle args = new Bundle();
        args.putBoolean(ACTIVITY_PARAM_KEY, fromActivity);
        // An empty or null id is left out of the bundle, so onCreate reads null for it.
        if (!TextUtils.isEmpty(parameter_navigation_id)) {
            args.putString(NAVIGATION_ID_KEY, parameter_navigation_id);
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh reload shows the loading state, unlike the login-triggered reload.
        loadData(true);
    }

    @Override
    public void onStartFragment() {
        super.onStartFragment();
        if (isVisibleToUser) {
            // The session id is made once, from the current time in milliseconds, on the first
            // visible start and kept afterwards.
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = String.valueOf(System.currentTimeMillis());
            }
            if (bannerView != null) {
                bannerView.start();
            }
        }
    }

    private void loadData(boolean showLoading) {
        // State 1008 is set only when a loading indicator is wanted; showNavigation later sets 0
        // or 1009.
        if (showLoading) {
            updateNetworkState(1008);
        }
        presenter.loadNavigation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView must be inflated first because each setup step below looks its views up in it;
        // the title bar reads fromActivity, which onCreate has already set.
        rootView = inflater.inflate(ResourceIds.layout.taoui_fragment_navigation, container, false);
        bindLoadingViews();
        noNetText.setOnClickListener(new ToolbarBackClickListener2(this));
        setupTitleBar();
        setupStatusBar();
        setupRecyclerViews();
        return rootView;

    }

    @Override
    public void onDestroy() {
        // The banner is paused before super runs, and the EventBus subscription is dropped after
        // it.
        if (bannerView != null) {
            bannerView.pause();
        }

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while paused and starts again in onResume, and in onStartFragment when
        // the fragment is visible.
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.start();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar is reapplied each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            StatusUtils.setStatusBar(getActivity(), true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fromActivity = args.getBoolean(ACTIVITY_PARAM_KEY, false);
            navigationIdParam = args.getString(NAVIGATION_ID_KEY);
        }
        // This call is paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public NavigationPresenter createPresenter() {
        return new NavigationPresenter();
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread. Only the login message
     * reloads, without the loading state, and every other message is ignored.
     */
    @Subscribe
    public void onLoginEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "tht_message_login_in":
                loadData(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void showNavigation(NavigationBean navigation, int requestCode, boolean requestState, String message) {
        // On failure, navigationBean and both lists keep their previous content; only the message
        // and state 1009 are shown.
        if (requestState) {
            updateNetworkState(0);
            this.navigationBean = navigation;
            selectedIndex = 0;
            // 根据传入的导航分类id确定选中项
            if (!TextUtils.isEmpty(navigationIdParam)) {
                // selectPosition and selectCategory(selectedIndex) run below only when categoryList
                // has at least one entry.
                for (int i = 0; i < this.navigationBean.categoryList.size(); i++) {
                    // The first match wins. For example, ids [a, b, c] with parameter b give
                    // selectedIndex 1, while no match leaves it at 0.
                    if (this.navigationBean.categoryList.get(i).super_nav_category_id.equals(navigationIdParam)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            adapter1.a(navigation.categoryList);
            // An empty category list skips selection, so the banner header and the grid are not
            // rebuilt.
            if (navigation.categoryList.size() > 0) {
                adapter1.selectPosition(selectedIndex);
                selectCategory(selectedIndex);
            }
            // ScrollToSecondRunnable is posted on recycler_1 to run 300 ms later on the main
            // thread, only when a category other than the first was chosen.
            if (selectedIndex > 0) {
                recycler_1.postDelayed(new ScrollToSecondRunnable(this), 300L);
            }
        } else {
            if (!TextUtils.isEmpty(message)) {
                showMessage(message);
            }
            updateNetworkState(1009);
        }
    }

    /**
     * position must be a valid index into the last loaded categoryList. The banner header is built
     * before the category's navList goes to adapter2, and the grid is then scrolled to the top.
     */
    private void selectCategory(int position) {
        setupBanners(navigationBean.categoryList.get(position).bannerList);
        adapter2.a(navigationBean.categoryList.get(position).navList);
        recycler_2.scrollToPosition(0);
    }

    private void setupBanners(List<NavigationBean.Banner> bannerList) {
        adapter2.F();
        // With no banners, the old banner is paused and dropped, and the method returns before any
        // header is added.
        if (bannerList == null || bannerList.size() == 0) {
            if (bannerView != null) {
                bannerView.pause();
                bannerView = null;
            }
            return;
        }

        View header = getLayoutInflater().inflate(ResourceIds.layout.taoui_header_nav_banner, null, false);
        bannerView = header.findViewById(ResourceIds.id.layout_banner_bannerview);
        View rel_banner = header.findViewById(ResourceIds.id.rel_banner);
        indicatorView = header.findViewById(ResourceIds.id.indicator);
        bannerView.setIndicatorVisible(false);
        ImageView iv_single_banner = header.findViewById(ResourceIds.id.banner_one_iv);
        // 按第一张图片的宽高比计算顶图高度
        int[] wh = MathUtils.getPicWidthHeight(bannerList.get(0).pic_url);
        // The height keeps the first picture's aspect ratio across the space beside the category
        // list minus 24dp. For example, a 1080px screen, a 270px recycler_1 and 24dp = 72px give
        // 738 * 300 / 750 = 295px for a 750x300 picture. If recycler_1 has not been laid out,
        // getWidth() is 0 and the full screen width is used. Without a positive width and height,
        // the inflated layout heights stay.
        if (wh[0] > 0 && wh[1] > 0) {
            int height = (ScreenUtils.getScreenWidth() - recycler_1.getWidth() -
                    ImageLoader.dp2px(getContext(), 24.0F)) * wh[1] / wh[0];
            ViewGroup.LayoutParams lp = rel_banner.getLayoutParams();
            lp.height = height;
            rel_banner.setLayoutParams(lp);
            ViewGroup.LayoutParams imagelp = iv_single_banner.getLayoutParams();
            imagelp.height = height;
            iv_single_banner.setLayoutParams(imagelp);
        }
        if (bannerList != null && bannerList.size() > 0) {
            // One banner is shown as a static, clickable image with the carousel and indicator
            // hidden; two or more go to the carousel with an indicator sized to the count.
            if (bannerList.size() == 1) {
                bannerView.setVisibility(View.GONE);
                iv_single_banner.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getActivity(), bannerList.get(0).pic_url,
                        ResourceIds.drawable.taoui_bg_default_iv, iv_single_banner);
                iv_single_banner.setOnClickListener(new BannerSingleClickListener(this, bannerList));
                indicatorView.setVisibility(View.GONE);
            } else {
                indicatorView.setVisibility(View.VISIBLE);
                indicatorView.setSize(bannerList.size());
                bannerView.addPageChangeListener(new BannerPageChangeListener(this));
                List<RotationsBean> rotationsBeans = new ArrayList<>();
                RotationsBean rotationsBean;
                // Each banner is copied into a RotationsBean with its picture, jump url and order,
                // keeping list order.
                for (int i = 0; i < bannerList.size(); i++) {
                    rotationsBean = new RotationsBean(bannerList.get(i).pic_url);
                    rotationsBean.jump_url = bannerList.get(i).jump_url;
                    rotationsBean.order = bannerList.get(i).order;
                    rotationsBeans.add(rotationsBean);
                }
                bannerView.setPages(rotationsBeans, new BannerHolderFactory(this));
                bannerView.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
                // Pages turn every 5000 ms.
                bannerView.setDelayedTime(5 * 1000);
                bannerView.start();
            }
        }
        // The header is added in both the single-banner and the multi-banner case.
        adapter2.b(header);
    }

    private void setupRecyclerViews() {
        recycler_1 = rootView.findViewById(ResourceIds.id.recycler_1);
        recycler_2 = rootView.findViewById(ResourceIds.id.recycler_2);
        // The left list is a vertical linear list and the right one a three-column grid; each gets
        // an item-click listener that holds this fragment.
        recycler_1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter1 = new Navigation1Adapter();
        adapter1.setOnItemClickListener(new NavigationItemClickListener2(this));
        recycler_1.setAdapter(adapter1);

        recycler_2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter2 = new Navigation2Adapter();
        adapter2.setOnItemClickListener(new NavigationItemClickListener(this));
        recycler_2.setAdapter(adapter2);
    }

    private void setupTitleBar() {
        tv_title = rootView.findViewById(ResourceIds.id.tv_title);
        tv_title.setText("超级导航");
        View back = rootView.findViewById(ResourceIds.id.iv_back);
        // The back arrow shows only when fromActivity is set.
        back.setVisibility(fromActivity ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new TitleBackClickListener(this));
    }

    private void setupStatusBar() {
        View statusBar = rootView.findViewById(ResourceIds.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // The status bar placeholder spans the screen width and is exactly the status bar's
        // height.
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(getContext());
        statusBar.setLayoutParams(params);
        StatusUtils.setStatusBarLightMode(getActivity(), true);
    }
}
