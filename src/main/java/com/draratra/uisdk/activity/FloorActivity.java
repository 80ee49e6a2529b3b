/*
 * Shows one special's goods grouped into floors: a header image, a 4-column floor grid and a floor
 * panel (a horizontal strip or an expandable tag grid) above a 2-column goods list. onCreate
 * builds the views and asks FloorPresenter for the special, and the answer arrives in
 * onSpecialFloorLoaded. In mode 1 that callback flattens every floor into one list; in mode 2 each
 * selected floor's goods are paged in through onSpecialLoaded using offset, requestOffset and
 * hasMore. Floor changes go through onFloorClick and selectFloor, which keep the isSelected flags,
 * selectedFloorIndex and currentFloor in step. Listener classes reach the private methods through
 * the static accessors at the end.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.GoodsBean;
import com.evlaza.library_comres.bean.SpecialBean;
import com.evlaza.library_comres.bean.floor.SpecialFloorBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.Floor2Adapter;
import com.draratra.uisdk.adapter.FloorAdapter;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.MyHeaderView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BackClickListener;
import unnamed.CloseClickListener;
import unnamed.CloseTopClickListener;
import unnamed.ErrorCodes;
import unnamed.FloorItemClickListener;
import unnamed.FloorPresenter;
import unnamed.FloorScrollToTopListener;
import unnamed.GoodsItemClickListener;
import unnamed.GoodsScrollListener;
import unnamed.HF;
import unnamed.HeaderImageClickListener;
import unnamed.IF;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import unnamed.NoNetClickListener;
import unnamed.OpenClickListener;
import unnamed.UserDataManager;
import unnamed.R;
import unnamed.RefreshListener;
import unnamed.ScrollTagRunnable;
import unnamed.ScrollTopRunnable;
import unnamed.SpecialDataCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.TagItemClickListener;
import unnamed.TopFloorItemClickListener;
import org.greenrobot.eventbus.Subscribe;

/**
 * 专场
 */

public class FloorActivity extends BaseActivity<SpecialDataCallback, FloorPresenter> implements SpecialDataCallback {

    /**
     * Returned by getPageName; it is static and not final, so any code can reassign it for every
     * instance.
     */
    public static String pageName="floor";
    /**
     * Intent extra key that start writes and onCreate reads into specialId.
     */
    public static String specialIdKey = "parameter_special_id";
    public String specialId;

    public TextView titleView;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout noMoreLayout;
    public View noDataView;
    public GoodsAdapter goodsAdapter;

    public View gotopView;//回到顶部

    public Set<String> selectedKeys = new HashSet<>();

    /**
     * Start of the next goods page. After each successful page it becomes the returned offset plus
     * size, and reloadGoods sets it back to 0. While it is 0, the next answer replaces the list
     * instead of appending to it.
     */
    public int offset = 0;
    public boolean hasMore = true;//是否有更多数据
    /**
     * Parsed from the server's floor_list_mode and kept unchanged if parsing fails. loadNextPage
     * also pages in mode 3, which gets only the header and no goods load in onSpecialFloorLoaded.
     */
    public int floorListMode =1;//楼层列表模式 1楼层分栏 2楼层列表
    public List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Offset of the page request still waiting for an answer. loadNextPage uses it to drop
     * duplicate requests, and onSpecialLoaded sets it back to 0 on every answer.
     */
    public int requestOffset;

    public HeaderHolder headerHolder = new HeaderHolder();
    /**
     * Holds two groups of views: those inside the goods adapter's header view (headerRoot,
     * headerImage, floorRecycler), and the floor panel views looked up from the activity layout in
     * initViews.
     */
    public class HeaderHolder{
        public View headerRoot;
        public ImageView headerImage;//头图
        public RecyclerView floorRecycler;//下部楼层
        public View conTopView ;//顶部
        public View closeTopView ;//收起楼层面板
        public View collapsedLabel ;//收起的标签

        public View closeView ;//收起楼层面板
        public View openView;//打开楼层面板

        public RecyclerView topRecycler ;//顶部楼层
        public RecyclerView tagRecycler;//顶部标签
        public Floor2Adapter topAdapter;//顶部楼层列表
        public FloorAdapter tagAdapter ;//顶部标签列表
        public FloorAdapter floorAdapter;//下部楼层列表
    }

    public SpecialFloorBean specialFloor;//专场数据
    /**
     * -1 means no floor is flagged. selectFloor relies on this value to skip clearing an earlier
     * flag.
     */
    public int selectedFloorIndex =-1;//当前选中的楼层位置
    public SpecialFloorBean.Floor currentFloor;//当前楼层

    /**
     * Must run after goodsAdapter is created. noMoreLayout is kept so the page callbacks can show
     * or hide the footer depending on hasMore.
     */
    private void initNoMoreView(){
        View headView = LayoutInflater.from(this).inflate(R.layout.taoui_layout_no_more_data,null,false);
        noMoreLayout = (LinearLayout)headView.findViewById(R.id.index_nomore_ll_root);
        goodsAdapter.addFooterView(headView);
    }

    /**
     * The null check makes every reload reuse one header view instead of adding another. The
     * lookups and the FloorAdapter still run on every call, so each load gets a fresh adapter that
     * must receive setData afterwards.
     */
    private void initHeaderView() {
        if (headerHolder.headerRoot==null) {
            headerHolder.headerRoot = getLayoutInflater().inflate(R.layout.taoui_header_floor, null, false);
            goodsAdapter.addHeaderView(headerHolder.headerRoot);
        }

        headerHolder.headerImage= (ImageView)headerHolder.headerRoot.findViewById(R.id.iv_pic);
        headerHolder.headerImage.setOnClickListener(new HeaderImageClickListener(this));

        headerHolder.floorRecycler = (RecyclerView)headerHolder.headerRoot.findViewById(R.id.recycler_floor);

        //列表
        headerHolder.floorRecycler.setLayoutManager(new GridLayoutManager(this,4));
        headerHolder.floorAdapter = new FloorAdapter();
        headerHolder.floorRecycler.setAdapter(headerHolder.floorAdapter);

        headerHolder.floorAdapter.setOnItemClickListener(new FloorItemClickListener(this));
    }

    /**
     * Gives the placeholder view the full screen width and the status bar's height, so the content
     * below it starts under the status bar.
     */
    private void initStatusBar() {
        View statusBarView = findViewById(R.id.status_bar_view);
        int statusBarHeight = Util.getStatusBarHeight(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(layoutParams);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        titleView = (TextView) findViewById(R.id.tv_title);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);

        gotopView = findViewById(R.id.index_iv_gotop);
        gotopView.setVisibility(View.GONE);

        gotopView.setOnClickListener(new FloorScrollToTopListener(this));

        //recycler
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(this);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setEnableLoadMore(true);

        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));


        recyclerView.addOnScrollListener(new GoodsScrollListener(this,layoutManager));

        // Uses the custom header with the server's tips when there is at least one; otherwise it
        // uses the classic header.
        List<String> refreshTips= UserDataManager.getInstance().getSpecialRefreshTips();
        if(refreshTips!=null&&refreshTips.size()>0) {
            MyHeaderView refreshHeader = new MyHeaderView(this, true);
            refreshHeader.setmTitleText(refreshTips);
            refreshHeader.setmTitleTextColor(getResources().getColor(R.color.taoui_text_light2));
            refreshLayout.a((IF) refreshHeader);
        }else{
            refreshLayout.a((IF) new ClassicsHeader(this));
        }

        refreshLayout.a((HF) new ClassicsFooter(this));
        refreshLayout.n(false);
        refreshLayout.a(new RefreshListener(this));

        // Placed after the adapter is created, because initNoMoreView adds its footer to
        // goodsAdapter.
        initNoMoreView();

        headerHolder.conTopView = findViewById(R.id.con_top);
        headerHolder.closeTopView = findViewById(R.id.iv_close_top);
        headerHolder.collapsedLabel = findViewById(R.id.tv1);

        headerHolder.closeView = findViewById(R.id.v_close);
        headerHolder.openView = findViewById(R.id.iv_open);

        headerHolder.topRecycler = (RecyclerView) findViewById(R.id.recycler_t);
        headerHolder.tagRecycler = (RecyclerView) findViewById(R.id.recycler_tg);

        //顶部楼层
        headerHolder.topAdapter = new Floor2Adapter(this);
        headerHolder.tagAdapter = new FloorAdapter();

        headerHolder.topAdapter.setOnItemClickListener(new TopFloorItemClickListener(this));
        headerHolder.tagAdapter.setOnItemClickListener(new TagItemClickListener(this));

        headerHolder.closeTopView.setOnClickListener(new CloseTopClickListener(this));

        headerHolder.topRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)) ;
        headerHolder.tagRecycler.setLayoutManager(new GridLayoutManager(this,4));

        // Must come after the panel views are assigned above, because it changes their visibility.
        // It starts with the horizontal strip shown and the tag grid hidden.
        showFloorLayout(true);

        headerHolder.topRecycler.setAdapter(headerHolder.topAdapter);
        headerHolder.tagRecycler.setAdapter(headerHolder.tagAdapter);

        // Nothing in this method shows the panel container again.
        headerHolder.conTopView.setVisibility(View.GONE);

        headerHolder.closeView.setOnClickListener(new CloseClickListener(this));
        headerHolder.openView.setOnClickListener(new OpenClickListener(this));
    }

    /**
     * 请求数据
     */
    private void loadData(boolean showLoading) {
        // State 1008 is set only on the first load. A pull-to-refresh call passes false so the
        // list stays visible, and either way the result arrives in onSpecialFloorLoaded.
        if (showLoading)
            setLoadingState(1008);
        presenter.loadSpecial(specialId);
    }
    /**
     * 加载更多
     */
    private void loadNextPage() {
        // Mode 1 already holds every floor's goods, so only modes 2 and 3 page.
        if (floorListMode==2||floorListMode==3){
            if (hasMore) {
                // A nonzero offset equal to requestOffset means this page was already requested
                // and not yet answered. For example, with offset 20 a request sets requestOffset
                // to 20 and a second trigger returns here; the answer then moves offset to 40 and
                // requestOffset to 0. Offset 0 is never blocked, so the first page always goes
                // out.
                if (offset != 0 && (requestOffset == offset)) {//重复请求
                    return;
                }
                requestOffset = offset;
                // currentFloor must already be set, which onSpecialFloorLoaded and onFloorClick
                // do.
                presenter.loadFloorGoods(specialId, currentFloor.floor_id, requestOffset);
            }
        }
    }

    /**
     * Resets paging so the answer takes the offset == 0 branch in onSpecialLoaded, replacing the
     * list and prepending the floor title row.
     */
    private void reloadGoods(){
        requestOffset = 0;
        hasMore=true;
        offset=0;
        presenter.loadFloorGoods(specialId, currentFloor.floor_id, offset);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_floor);
        // getStringExtra returns null when the extra is absent, and specialId is then passed to
        // the presenter as is.
        specialId = getIntent().getStringExtra(specialIdKey);

        // Paired with unregister in onDestroy; the registration is what lets onMessageEvent
        // receive events.
        EventBus.getDefault().register(this);

        initStatusBar();
        // Has to run before the next line, which uses the noNetText view it sets up, and before
        // initViews and loadData, whose callbacks change loading states.
        initLoadingViews();
        noNetText.setOnClickListener(new NoNetClickListener(this));
        initViews();
        loadData(true);

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void initLoadingViews() {
        super.initLoadingViews();
        noDataView = findViewById(R.id.taoui_no_data_root);
        noDataView.setVisibility(View.GONE);
    }

    @Override
    public FloorPresenter createPresenter() {
        return new FloorPresenter();
    }

    /**
     * Also passes the source page under its own key, which this class never reads.
     */
    public static void start(Context mContext, String mSpecialId,String sourcePage) {
        Intent intent = new Intent(mContext, FloorActivity.class);
        intent.putExtra(specialIdKey, mSpecialId);
        intent.putExtra("parameter_source_page", sourcePage);
        mContext.startActivity(intent);
    }

    /**
     * 当前选中楼层改变
     */
    private void selectFloor(final int floorIndex, int scrollType) {
        // Picking the floor that is already selected returns at once, so neither the flags nor the
        // panel scrolls change.
        if(selectedFloorIndex ==floorIndex) return;

        //处理选中状态变化
        if(selectedFloorIndex>-1)
            specialFloor.floors.get(selectedFloorIndex).isSelected = false;
        specialFloor.floors.get(floorIndex).isSelected = true;

        // Only floorAdapter is notified here. topAdapter and tagAdapter share the same floors
        // list, so they see the new flags when they next rebind.
        headerHolder.floorAdapter.notifyDataSetChanged();

        //楼层面板定位
        headerHolder.topRecycler.postDelayed(new ScrollTopRunnable(this),100);
        headerHolder.tagRecycler.postDelayed(new ScrollTagRunnable(this),200);

        selectedFloorIndex =floorIndex;
    }

    /**
     * 点击楼层
     * @param floorIndex 点击楼层index
     * @param scrollType 定位方式 0顶部楼层 1底部楼层 2标签
     */
    private void onFloorClick(int floorIndex,int scrollType) {
        // In mode 2 this reloads the goods even when selectFloor returned early for the same
        // index.
        selectFloor(floorIndex, scrollType);
        currentFloor = specialFloor.floors.get(floorIndex);
        if (floorListMode==2) {//楼层列表
             reloadGoods();
            recyclerView.scrollToPosition(0);
        } else if (floorListMode==1){//分栏展示
            //recyclerview定位
            if (floorIndex>0){
                ((GridLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(currentFloor.list_position,-5);
            }else{
                recyclerView.scrollToPosition(0);;
            }
        }

        // 0 scrolls the horizontal strip to the floor; 2 collapses the tag grid back to the strip;
        // 1 changes neither.
        if (scrollType==0) { //点击楼层
            headerHolder.topRecycler.scrollToPosition(floorIndex);
        }else if (scrollType==2){//点击标签
            showFloorLayout(true);
        }
    }

    /**
     * 显示楼层
     */
    private void showFloorLayout(boolean showTopLayout) {
        // true shows only the horizontal strip. false shows the tag grid with its collapsed label
        // and close button, and hides the strip.
        if(showTopLayout) {//显示顶部楼层
            headerHolder.collapsedLabel.setVisibility(View.GONE);
            headerHolder.tagRecycler.setVisibility(View.GONE);
            headerHolder.topRecycler.setVisibility(View.VISIBLE);
            headerHolder.closeTopView.setVisibility(View.GONE);
        }else{//显示底部楼层
            headerHolder.collapsedLabel.setVisibility(View.VISIBLE);
            headerHolder.tagRecycler.setVisibility(View.VISIBLE);
            headerHolder.topRecycler.setVisibility(View.GONE);
            headerHolder.closeTopView.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        String action = messageEvent.getAction();
        // Only "message_finish" has an effect, and it closes the page; every other action is
        // ignored.
        switch (action) {
            case "message_finish":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setLoadingState(int state) {
        super.setLoadingState(state);
        // 1010 is used both for network errors and for a special with no floors; every other state
        // hides the no-data view.
        if (state == 1010) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }
    }

    /**
     * Special回调
     */
    @Override
    public void onSpecialFloorLoaded(SpecialFloorBean dataFloor, int errorCode, boolean success, String errorMsg) {
        // On failure, a network error shows state 1010 and any other error shows 1009, and the
        // current data is left in place.
        if (!success) {
            refreshLayout.r(false);
            refreshLayout.c();
            if (ErrorCodes.isNetworkError(errorCode)) {
                setLoadingState(1010);
            } else
                setLoadingState(1009);
            return;
        }

        goodsList.clear();
        specialFloor=dataFloor;
        // Cleared because a new floors list arrives. Otherwise selectFloor could return early or
        // clear a flag in a list that is no longer shown.
        selectedFloorIndex =-1;
        if(dataFloor.floors==null||dataFloor.floors.size()==0) {
            setLoadingState(1010);
            return;
        }

        // If parsing fails, floorListMode keeps its previous value, which is 1 on the first load.
        try {
            floorListMode = Integer.parseInt(dataFloor.floor_list_mode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Position 0 belongs to the header view that initHeaderView adds, so the first floor title
        // sits at 1.
        int position = 1;
        if (floorListMode==2){
            refreshLayout.n(true);
            refreshLayout.a(true);
            goodsAdapter.setEnableLoadMore(true);
            noMoreLayout.setVisibility(View.GONE);
            initHeaderView();
        }else if (floorListMode==1){
            refreshLayout.n(false);
            goodsAdapter.setEnableLoadMore(false);
            noMoreLayout.setVisibility(View.VISIBLE);
            refreshLayout.a(false);
            initHeaderView();
        }else{
            initHeaderView();
        }

        // back_color is hex without '#'. A colored background is paired with light item titles;
        // otherwise the background is cleared and titles are dark.
        if (!TextUtils.isEmpty(dataFloor.back_color)){
            int color = Color.parseColor("#"+ dataFloor.back_color);

            recyclerView.setBackgroundColor(color);

            goodsAdapter.setTitleDark(false);
        }else {
            recyclerView.setBackgroundResource(0);
            goodsAdapter.setTitleDark(true);
        }

        int defaultIndex=0;

        // Flattens the floors into one list, each floor a title row followed by its items. With
        // floors of 3 and 5 items: floor 0's title is at 1 with items at 2–4, then position
        // becomes 5; floor 1's title is at 5 with items at 6–10, then position becomes 11.
        for (int i=0;i<dataFloor.floors.size();i++){
            dataFloor.floors.get(i).list_position = position;
            GoodsBean goodsBean = new GoodsBean(dataFloor.floors.get(i).floor_name,dataFloor.floors.get(i).floor_header_pic);
            goodsBean.floor_position=i;
            goodsBean.list_position=position;
            goodsList.add(goodsBean);
            List<GoodsBean> itemList = dataFloor.floors.get(i).item_list;
            // Each item records its floor index and its title's position, so the list can map an
            // item back to its floor. Each item also gets show type 1 and its floor's show_mode.
            for (int j=0;j<itemList.size();j++){
                itemList.get(j).floor_position=i;
                itemList.get(j).list_position=position;
                itemList.get(j).setItem_show_type(1);
                itemList.get(j).show_mode=dataFloor.floors.get(i).show_mode;
            }
            goodsList.addAll(itemList);
            position+=itemList.size()+1;//floor_position已被floorIndex使用，用一个变量在楼层遍历内单独记录楼层所在位置

            // If several floors are flagged, the last one wins; if none is, floor 0 is selected.
            if(dataFloor.floors.get(i).is_floor_selected==1)
                defaultIndex=i;
        }



        // The selection flag is set directly here, before the floor adapters receive the list.
        dataFloor.floors.get(defaultIndex).isSelected = true;
        // Set before onFloorClick because reloadGoods reads its floor_id. Since selectedFloorIndex
        // is -1, selectFloor sets this flag again and records the index.
        currentFloor = dataFloor.floors.get(defaultIndex);

        // All three adapters receive the same list object, so they share the isSelected flags.
        headerHolder.floorAdapter.setData(dataFloor.floors);
        headerHolder.tagAdapter.setData(dataFloor.floors);
        headerHolder.topAdapter.setData(dataFloor.floors);

        refreshLayout.a();
        // Mode 2 loads goods through reloadGoods inside onFloorClick. Mode 1 shows the flattened
        // list and then scrolls to the default floor. Other modes do neither.
        if (floorListMode==2)
        {
            //设置刷新
            onFloorClick(defaultIndex,0);
        }else if (floorListMode==1){
            //设置分栏模式
            goodsAdapter.setData(goodsList);
            onFloorClick(defaultIndex,0);
        }

        if (TextUtils.isEmpty(dataFloor.header_pic)){
            headerHolder.headerImage.setVisibility(View.GONE);
        }else{
            headerHolder.headerImage.setVisibility(View.VISIBLE);
            // Both sizes come from the picture's URL. For example, 750×300 on a 1080 px screen
            // gives a height of 1080 × 300/750 = 432. If either size is not positive, the view
            // keeps its layout size.
            int[] widthHeight = MathUtils.getPicWidthHeight(dataFloor.header_pic);

            if (widthHeight[0]>0&&widthHeight[1]>0){
                ViewGroup.LayoutParams layoutParams = headerHolder.headerImage.getLayoutParams();
                layoutParams.width= ScreenUtils.getScreenWidth();
                layoutParams.height= (int)(ScreenUtils.getScreenWidth()*((float)widthHeight[1]/widthHeight[0]));
                headerHolder.headerImage.setLayoutParams(layoutParams);
            }
            ImageLoader.load(this, dataFloor.header_pic, R.drawable.taoui_bg_default_iv_translute, ImageView.ScaleType.FIT_XY, headerHolder.headerImage);
        }
        titleView.setText(dataFloor.front_title);


        // Reached only after success with at least one floor.
        setLoadingState(0);
    }

    /**
     * 专场数据回调
     */
    @Override
    public void onSpecialLoaded(SpecialBean data, int errorCode, boolean success, String errorMsg) {
        // Cleared on every answer, success or failure, so loadNextPage can send the next request
        // or retry.
        requestOffset = 0;
        if (success) {
            for (int i=0;i<data.list.size();i++){
                data.list.get(i).setItem_show_type(1);
            }

            // Only more == 1 counts as having more pages.
            hasMore = data.more==1;
            if (hasMore) {
                refreshLayout.n(true);
                refreshLayout.a(true);
                goodsAdapter.setEnableLoadMore(true);
                noMoreLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.n(false);
                goodsAdapter.setEnableLoadMore(false);
                noMoreLayout.setVisibility(View.VISIBLE);
                refreshLayout.a(false);
            }

            // On the first page, the current floor's title row goes at index 0 and the list is
            // replaced; later pages are appended.
            if (offset==0){//刷新
                data.list.add(0,new GoodsBean(currentFloor.floor_name,currentFloor.floor_header_pic));
                goodsAdapter.setData(data.list);
                refreshLayout.a();
            }else{
                goodsAdapter.addData(data.list);
                refreshLayout.c();
            }

            try {
                // For example, offset "20" and size "20" give 40. If either fails to parse, offset
                // keeps its value.
                offset = Integer.parseInt(data.offset) + Integer.parseInt(data.size);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            refreshLayout.r(false);
            refreshLayout.c();
        }
    }

    // Accessors for RefreshListener
    public static void callLoadData(FloorActivity activity, boolean showLoading) {
        activity.loadData(showLoading);
    }

    public static void callLoadNextPage(FloorActivity activity) {
        activity.loadNextPage();
    }

    // Accessors for the floor panel listeners
    public static RecyclerView getRecyclerView(FloorActivity activity) {
        return activity.recyclerView;
    }

    public static void switchLayout(FloorActivity activity, boolean showTopLayout) {
        activity.showFloorLayout(showTopLayout);
    }

    public static void clickFloor(FloorActivity activity, int floorIndex, int scrollType) {
        activity.onFloorClick(floorIndex, scrollType);
    }
}
