/*
 * Shows a paged list of fast-buy goods for one special and floor, with an optional top background
 * image and an optional rotating avatar header. Arguments from newInstance are read in onCreate;
 * the view is built in onCreateView; pages are fetched through requestData and the presenter, and
 * come back in onSpecialLoaded. Each response goes through bindSpecialBean, which updates the
 * more-data state, fills the adapter and advances offset to the next page. Once the header is
 * built, an Rx interval started by scheduleHeaderAnimation drives animateHeader; pause and hide
 * stop it, and resume and show start it again. The static accessors let the listener classes read
 * and change this shared paging and view state.
 */
package com.draratra.uisdk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.Fastbuy2Adapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.presenters.FastbuyPresenter;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.FastbuyView;
import unnamed.RefreshFooter;
import unnamed.RefreshHeader;
import rx.Observable;
import unnamed.ImageLoader;
import unnamed.R;
import unnamed.RetryClickListener;
import unnamed.FastbuyScrollToTopListener;
import unnamed.FastbuyClickListener;
import unnamed.FastbuyScrollListener;
import unnamed.FastbuyRefreshListener;
import unnamed.ScheduledRequestAction;
import unnamed.HeaderAnimationAction;
import rx.Subscription;

public class FastbuyFragment extends ThtBaseFragment<FastbuyView, FastbuyPresenter> implements FastbuyView {
    public static String fastbuyTag = "fastbuy";
    public static String specialIdKey = "parameter_special_id";
    public static String floorKey = "parameter_floor";
    public static String headerPicKey = "parameter_header_pic";
    public static String headerUsersKey = "parameter_header_users";
    public static String dataAllKey = "parameter_data_all";
    public Fastbuy2Adapter adapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Start offset of the next page to request; bindSpecialBean sets it to the response's offset
     * plus size.
     */
    public int offset = 0;
    public SpecialFloorBean.Floor floor;
    public String specialId;
    public String headerPicUrl;
    public ImageView topBgView;
    /**
     * Set from bean.more == 1 on each bind; while false, requestData does nothing.
     */
    public boolean moreData = true;
    public View noDataView;
    /**
     * Scroll offset last applied to topBgView by updateTopBgOffset, compared with the current one
     * to skip work once the image is fully scrolled away.
     */
    public int topOffset;
    public SpecialFloorBean.FastbuyUser fastbuyUser;
    public View headerView;
    /**
     * Holds every page loaded so far, merged in onSpecialLoaded, and is saved in
     * onSaveInstanceState so onCreateView can bind it again after recreation.
     */
    public SpecialBean specialBean;
    public HeaderHolder headerHolder = new HeaderHolder();
    /**
     * Holds only the avatar interval; cancelSubscription clears it before a new one starts, so at
     * most one interval runs at a time.
     */
    public Subscription requestSubscription;
    /**
     * Offset of the request in flight; requestData skips a repeat of the same nonzero offset, and
     * onSpecialLoaded resets it to 0 so the next page can go out.
     */
    public int loadedOffset;
    /**
     * Becomes true only at the end of buildHeader, so lifecycle calls to scheduleHeaderAnimation
     * do nothing before avatar views exist.
     */
    public boolean headerReady = false;
    public View gotopView;
    public int preloadCount = 5;

    /**
     * Views and pixel sizes of the avatar header; avatar0 to avatar3 start visible and avatar4
     * starts transparent, and animateHeader slides them left by multiples of translationUnit.
     */
    public class HeaderHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView avatar0;
        public ImageView avatar4;
        public ImageView avatar1;
        public ImageView avatar2;
        public ImageView avatar3;
        public ConstraintLayout container;
        public int translationUnit;
        public int avatarSize;
        public int avatarGap;
        /**
         * Copy of fastbuyUser.avatars; buildHeader reads indexes 0 to 4, so it needs at least five
         * entries.
         */
        public List<String> avatarUrls = new ArrayList<>();
    }

    // Accessors used by the listener classes.
    public static int setOffset(FastbuyFragment fragment, int offset) {
        fragment.offset = offset;
        return offset;
    }

    public static int setLoadedOffset(FastbuyFragment fragment, int loadedOffset) {
        fragment.loadedOffset = loadedOffset;
        return loadedOffset;
    }

    public static boolean setMoreData(FastbuyFragment fragment, boolean moreData) {
        fragment.moreData = moreData;
        return moreData;
    }

    public static boolean isMoreData(FastbuyFragment fragment) {
        return fragment.moreData;
    }

    public static void callRequestData(FastbuyFragment fragment) {
        fragment.requestData();
    }

    public static void callUpdateTopBgOffset(FastbuyFragment fragment) {
        fragment.updateTopBgOffset();
    }

    public static void callAnimateHeader(FastbuyFragment fragment, String newUrl) {
        fragment.animateHeader(newUrl);
    }

    public static SpecialBean getSpecialBean(FastbuyFragment fragment) {
        return fragment.specialBean;
    }

    public static Fastbuy2Adapter getAdapter(FastbuyFragment fragment) {
        return fragment.adapter;
    }

    public static View getGotopView(FastbuyFragment fragment) {
        return fragment.gotopView;
    }

    public static RecyclerView getRecyclerView(FastbuyFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Puts the arguments into a Bundle so they survive recreation; fastbuyUser is stored only when
     * non-null, so onCreate then reads null and no header is built.
     */
    public static FastbuyFragment newInstance(String specialId, SpecialFloorBean.Floor floor, String headerPic, SpecialFloorBean.FastbuyUser fastbuyUser) {
        FastbuyFragment f = new FastbuyFragment();
        Bundle b = new Bundle();
        b.putString(specialIdKey, specialId);
        b.putSerializable(floorKey, floor);
        b.putString(headerPicKey, headerPic);
        if(fastbuyUser != null) {
            b.putSerializable(headerUsersKey, fastbuyUser);
        }
        f.setArguments(b);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order is needed: initViews creates the adapter that bindSpecialBean uses, and
        // bindLoadingViews finds noDataView before updateNetworkState can touch it.
        rootView = inflater.inflate(R.layout.taoui_fragment_fastbuy, container, false);
        initTopBg();
        initViews();
        bindLoadingViews();
        noNetText.setOnClickListener(new RetryClickListener(this));
        // specialBean is non-null here only when onCreate restored it from saved state; it is
        // bound with setup true so the header is rebuilt too.
        if (specialBean != null) {
            bindSpecialBean(specialBean, true, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (specialBean != null) {
            outState.putSerializable(dataAllKey, specialBean);
        }
        // After this, the next requestData gets a new FastbuyPresenter from getPresenter and
        // attaches this view to it.
        presenter = null;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the avatar interval so no animation runs while paused; onResume starts it again.
        cancelSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPrepared) {
            scheduleHeaderAnimation(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            specialId = bundle.getString(specialIdKey);
            floor = (SpecialFloorBean.Floor) bundle.getSerializable(floorKey);
            headerPicUrl = bundle.getString(headerPicKey);
            fastbuyUser = (SpecialFloorBean.FastbuyUser) bundle.getSerializable(headerUsersKey);
            if (fastbuyUser != null) {
                // Shuffles the avatars once, when the fragment is created, so the header order
                // differs each time.
                Collections.shuffle(fastbuyUser.avatars);
            }
        }
        if (savedInstanceState != null) {
            // Restores the merged pages written in onSaveInstanceState; a missing entry keeps
            // specialBean null.
            SpecialBean tmp = (SpecialBean) savedInstanceState.getSerializable(dataAllKey);
            if (tmp != null) {
                specialBean = tmp;
            }
        }
        setLazyLoad(true);
    }

    @Override
    public FastbuyPresenter getPresenter() {
        if (presenter != null) {
            return (FastbuyPresenter) presenter;
        }
        // Returns a new presenter when none is held; requestData stores it and attaches this view.
        return new FastbuyPresenter();
    }

    @Override
    public void bindLoadingViews() {
        super.bindLoadingViews();
        noDataView = rootView.findViewById(R.id.con_no_data);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Sets state 1008 before fetching; updateNetworkState hides noDataView for any state
        // except 1010.
        updateNetworkState(1008);
        requestData();
    }

    /**
     * Moves the background image up with the list by setting a negative top margin equal to the
     * scroll offset; for example a 120 px scroll on a 300 px image gives topMargin -120.
     */
    private void updateTopBgOffset() {
        if (topBgView.getVisibility() == View.VISIBLE) {
            int topBgHeight = topBgView.getHeight();
            int offset = computeScrollOffset();
            // Once both the last applied and the current offset are past the image height, the
            // image is already off screen, so the layout change is skipped.
            if (topOffset > topBgHeight && offset > topBgHeight) {
                return;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) topBgView.getLayoutParams();
            lp.topMargin = -offset;
            topBgView.setLayoutParams(lp);
            topOffset = offset;
        }
    }

    private void initTopBg() {
        topBgView = (ImageView) rootView.findViewById(R.id.iv_top_bg);
        if(!TextUtils.isEmpty(headerPicUrl)) {
            topBgView.setVisibility(View.VISIBLE);
            // When the URL yields a positive width and height, the view height keeps the picture's
            // ratio at screen width; a 750 by 400 picture on a 1080 px screen gives 1080 × 400 /
            // 750 = 576 px.
            int[] wh = MathUtils.getPicWidthHeight(headerPicUrl);
            if(wh[0] > 0 && wh[1] > 0) {
                ViewGroup.LayoutParams lp = topBgView.getLayoutParams();
                lp.height = (int) ((float) ScreenUtils.getAppScreenWidth() * ((float) wh[1] / (float) wh[0]));
                topBgView.setLayoutParams(lp);
            }
            ImageLoader.loadImage(getContext(), headerPicUrl, R.drawable.taoui_bg_default_iv_translute, topBgView);
        } else {
            // Without a header picture the view is GONE, and updateTopBgOffset then does nothing.
            topBgView.setVisibility(View.GONE);
        }
    }

    public LinearLayout noMoreLayout;

    private void initViews() {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler);
        gotopView = rootView.findViewById(R.id.index_iv_gotop);
        gotopView.setVisibility(View.GONE);
        gotopView.setOnClickListener(new FastbuyScrollToTopListener(this));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new Fastbuy2Adapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FastbuyClickListener(this));
        // The scroll listener gets the same layout manager that computeScrollOffset later reads
        // back from recyclerView.
        recyclerView.addOnScrollListener(new FastbuyScrollListener(this, layoutManager));

        MyHeaderView myHeaderView = new MyHeaderView(getContext(), true);
        myHeaderView.setmTitleTextColor(getResources().getColor(R.color.taoui_text_light2));
        myHeaderView.setmTitleText(new ArrayList<String>());
        refreshLayout.a((RefreshHeader) myHeaderView);
        refreshLayout.a((RefreshFooter) new ClassicsFooter(getContext()));
        refreshLayout.n(false);
        adapter.e(false);
        refreshLayout.a(new FastbuyRefreshListener(this));

        // Runs after the adapter exists, because addNoMoreFooter hands the inflated view to it.
        addNoMoreFooter();
    }


    private void addNoMoreFooter() {
        View noMoreView =  LayoutInflater.from(getContext()).inflate(R.layout.taoui_layout_no_more_data, null, false);
        // Kept in a field so bindSpecialBean can show it only when no more data remains.
        noMoreLayout = (LinearLayout) noMoreView.findViewById(R.id.index_nomore_ll_root);
        TextView tv = noMoreView.findViewById(R.id.index_nomore_tv);
        tv.setText("已经到底了~");
        adapter.a(noMoreView);
    }

    private void requestData() {
        // No request is sent once the last response reported no more data.
        if (!moreData) {
            return;
        }
        // skip when this page has already been requested
        if (offset != 0 && loadedOffset == offset) {
            return;
        }
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Recorded before the call so that scroll events during the request see a matching offset
        // and are skipped.
        loadedOffset = offset;
        // floor must be non-null here; the response arrives in onSpecialLoaded.
        presenter.getFastbutItems(specialId, floor.floor_id, offset);
    }

    private void buildHeader(boolean skipAnim) {
        // The header view is inflated again on each call, so its holder fields are reassigned to
        // the new views.
        adapter.F();
        headerView = getLayoutInflater().inflate(R.layout.taoui_header_fastbuy, null, false);
        adapter.b(headerView);

        headerHolder.avatarUrls.clear();
        headerHolder.avatarUrls.addAll(fastbuyUser.avatars);
        headerHolder.titleView = headerView.findViewById(R.id.tv1);
        headerHolder.subtitleView = headerView.findViewById(R.id.tv_num);
        headerHolder.container = headerView.findViewById(R.id.con_ivs);
        headerHolder.translationUnit = ImageLoader.dp2px(getContext(), 22.0f);
        headerHolder.avatarSize = ImageLoader.dp2px(getContext(), 28.0f);
        headerHolder.avatarGap = ImageLoader.dp2px(getContext(), 1.0f);
        headerHolder.titleView.setText(fastbuyUser.title);
        headerHolder.subtitleView.setText(fastbuyUser.subtitle);
        headerHolder.avatar4 = headerView.findViewById(R.id.iv5);
        headerHolder.avatar1 = headerView.findViewById(R.id.iv3);
        headerHolder.avatar2 = headerView.findViewById(R.id.iv2);
        headerHolder.avatar3 = headerView.findViewById(R.id.iv1);
        headerHolder.avatar0 = headerView.findViewById(R.id.iv4);
        // Indexes 0 to 4 must exist in avatarUrls; bindSpecialBean calls this only when there are
        // at least five avatars.
        ImageLoader.loadAvatar(getContext(), headerHolder.avatarUrls.get(0), R.drawable.taoui_bg_default_iv_translute, headerHolder.avatar0);
        ImageLoader.loadAvatar(getContext(), headerHolder.avatarUrls.get(1), R.drawable.taoui_bg_default_iv_translute, headerHolder.avatar1);
        ImageLoader.loadAvatar(getContext(), headerHolder.avatarUrls.get(2), R.drawable.taoui_bg_default_iv_translute, headerHolder.avatar2);
        ImageLoader.loadAvatar(getContext(), headerHolder.avatarUrls.get(3), R.drawable.taoui_bg_default_iv_translute, headerHolder.avatar3);
        ImageLoader.loadAvatar(getContext(), headerHolder.avatarUrls.get(4), R.drawable.taoui_bg_default_iv_translute, headerHolder.avatar4);
        headerHolder.avatar0.setAlpha(1.0f);
        headerHolder.avatar1.setAlpha(1.0f);
        headerHolder.avatar2.setAlpha(1.0f);
        headerHolder.avatar3.setAlpha(1.0f);
        // avatar4 starts transparent; animateHeader makes it visible as avatar0 fades out.
        headerHolder.avatar4.setAlpha(0.0f);

        headerReady = true;
        scheduleHeaderAnimation(skipAnim);
    }

    // Starts the periodic avatar rotation; needs at least 6 avatars.
    private void scheduleHeaderAnimation(boolean skipFirst) {
        if(!headerReady) {
            return;
        }
        if(headerHolder == null || headerHolder.avatarUrls == null || headerHolder.avatarUrls.size() < 6) {
            return;
        }
        cancelSubscription();
        // The first tick comes after 2500 ms when skipFirst is set, else after 500 ms, then every
        // 2000 ms; each tick goes to ScheduledRequestAction on the main thread.
        requestSubscription = Observable.interval((long) (skipFirst ? 2500 : 500), 2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScheduledRequestAction(this));
    }

    /**
     * Runs one step of the avatar rotation: avatar0 fades and slides 5 units left, avatar1 to
     * avatar3 slide 4, 3 and 2 units left over 500 ms, and avatar4 is made visible at once.
     */
    private void animateHeader(String newUrl) {
        if (headerHolder.avatar0 != null) {
            headerHolder.avatar0.animate()
                    .alpha(0.0f)
                    .translationX(-headerHolder.translationUnit * 5)
                    .setDuration(500)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
        if (headerHolder.avatar4 != null) {
            headerHolder.avatar4.setAlpha(1.0f);
        }
        if (headerHolder.avatar1 != null) {
            headerHolder.avatar1.animate()
                .translationX(-headerHolder.translationUnit * 4)
                .setInterpolator(new LinearInterpolator())
                .setDuration(500)
                .start();
        }
        if (headerHolder.avatar2 != null) {
            headerHolder.avatar2.animate()
                    .translationX(-headerHolder.translationUnit * 3)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(500)
                    .start();
        }
        if (headerHolder.avatar3 != null) {
            headerHolder.avatar3.animate()
                    .translationX(-headerHolder.translationUnit * 2)
                    .setInterpolator(new LinearInterpolator())
                    .setDuration(500)
                    .start();
        }
        // The 700 ms delay lets the 500 ms slides finish before HeaderAnimationAction receives
        // newUrl, which is still inside the 2000 ms interval period.
        Observable.timer(700L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new HeaderAnimationAction(this, newUrl));
    }

    // Scroll distance of the list, counting the header view's own height.
    private int computeScrollOffset() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The estimate takes every row after the first to be as tall as the first visible row.
        int postion = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(postion);
        int itemHeight = firstView.getHeight();
        // When adapter.j() is positive, the first item counts with headerView's height, and while
        // position 0 is first the offset is just how far its top has scrolled above the list.
        if (adapter.j() > 0) {
            itemHeight = headerView.getHeight();
            if (postion == 0) {
                final int top = firstView.getTop();
                return -top;
            }
        }
        final int top = firstView.getTop();
        // For example with j() positive, position 3, rows 200 px, header 150 px and top -50, the
        // result is 2 × 200 + 150 + 50 = 600; with j() zero this reduces to position × row height
        // − top.
        return (postion - 1) * firstView.getHeight() + itemHeight - top;
    }

    private void cancelSubscription() {
        if (requestSubscription != null) {
            requestSubscription.unsubscribe();
            requestSubscription = null;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Restarts the avatar interval only when isVisibleToUser is true; scheduleHeaderAnimation
        // still returns early if the header is not built.
        if (isVisibleToUser) {
            scheduleHeaderAnimation(false);
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // Stops the avatar interval only when isVisibleToUser is true.
        if (isVisibleToUser) {
            cancelSubscription();
        }
    }

    @Override
    public void onFloorLoaded(SpecialFloorBean bean, int networkState, boolean doRefresh, String netResultMsg) {

    }

    @Override
    public void onSpecialLoaded(SpecialBean bean, int networkState, boolean doRefresh, String netResultMsg) {
        // Reset on every response, successful or not, so requestData will accept the next page.
        loadedOffset = 0;
        if (doRefresh) {
            updateNetworkState(0);
            if (offset == 0) {
                // A first page replaces all stored data.
                specialBean = bean;
            } else {
                SpecialBean tmpBean;
                if (bean.list == null) {
                    bean.list = new ArrayList<>();
                }
                // A later page is merged as a copy with the earlier rows put in front, so
                // specialBean keeps every page while only bean, the new page, is passed to
                // bindSpecialBean.
                tmpBean = bean.copy();
                if (specialBean.list != null) {
                    tmpBean.list.addAll(0, specialBean.list);
                }
                specialBean = tmpBean;
            }
            // Both get the requested offset so that bindSpecialBean can tell a first page, mOffset
            // 0, from a later one.
            specialBean.mOffset = offset;
            bean.mOffset = offset;
            bindSpecialBean(bean, false, specialBean.mOffset == 0);

            // A first page that leaves fewer than 9 entries in adapter.c() triggers the next page
            // at once, using the offset bindSpecialBean just advanced.
            if (moreData && specialBean.mOffset == 0 && adapter.c().size() < 9) {
                requestData();
            }
        } else {
            // On failure the offset is not advanced, so the same page can be requested again;
            // state 1009 hides noDataView.
            refreshLayout.r(false);
            refreshLayout.c();
            updateNetworkState(1009);
        }
    }

    private void bindSpecialBean(SpecialBean bean, boolean setup, boolean skipAnim) {
        updateNetworkState(0);
        // Any value of more other than 1 means no further pages, which shows the no-more footer
        // and stops requestData.
        moreData = bean.more == 1;
        if (moreData) {
            refreshLayout.n(true);
            refreshLayout.a(true);
            adapter.e(true);
            noMoreLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.n(false);
            adapter.e(false);
            noMoreLayout.setVisibility(View.VISIBLE);
            refreshLayout.a(false);
        }
        // mOffset 0 goes to adapter.a with the list, and a first page with a null or empty list
        // sets state 1010, which shows noDataView.
        if (bean.mOffset == 0) {
            adapter.a(bean.list);
            refreshLayout.a();
            if(bean.list == null || bean.list.size() == 0) {
                updateNetworkState(1010);
            }
        } else {
            // The cast to Collection picks the adapter.a overload used for later pages.
            adapter.a((Collection<GoodsBean>) bean.list);
            refreshLayout.c();
        }

        // The header is rebuilt only on setup or a first page, and only when there are rows and at
        // least five avatars.
        if (setup || bean.mOffset == 0) {
            if(bean.list != null && bean.list.size() > 0) {
                // fastbuyUser may be null when no users were passed to newInstance; then, as with
                // an empty list, adapter.F() is called and no header is built.
                if(fastbuyUser != null && fastbuyUser.avatars.size() >= 5) {
                    buildHeader(skipAnim);
                } else {
                    adapter.F();
                }
            } else {
                adapter.F();
            }
        }

        try {
            // The next request starts after this page; for example offset "20" and size "10" give
            // 30. If either string fails to parse, offset keeps its previous value.
            int count = Integer.parseInt(bean.offset) + Integer.parseInt(bean.size);
            offset = count;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateNetworkState(int state) {
        super.updateNetworkState(state);
        // noDataView is visible only for state 1010, so any other state, including 0 from a
        // successful bind, hides it again.
        if (state == 1010) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }
}
