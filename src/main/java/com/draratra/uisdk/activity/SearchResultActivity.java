/*
 * Shows search results for one keyword across a row of shopping platforms, with one result page
 * per platform. Callers pass the keyword and an optional extras map through start(); onCreate
 * sizes the status-bar placeholder, then parseIntent fills searchWord and initialPlatformId, and
 * initView builds the header, the platform row and the ViewPager in that order. The platform list,
 * the fragments and selectedIndex are shared with the external listener classes through the static
 * accessors. changeSpanCount pushes the list layout to every result fragment, and a
 * "message_finish" EventBus message closes the page.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.search.SearchPlatform;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.DefaultFragmentPageAdapter;
import com.draratra.uisdk.adapter.SearchPlatformAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.SearchResultFragment;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.ActivityPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.R;
import unnamed.PlatformClickListener2;
import unnamed.SearchResultFragmentListener;
import unnamed.PageChangeListener4;
import unnamed.BackClickListener7;
import unnamed.EditBgClickListener;
import unnamed.RowChangeClickListener;
import unnamed.UserDataManager;

/**
 * 搜索结果页面（Activity）
 * <p>
 * 平台选择列表，每个平台对应一个搜索结果Fragment
 */
public class SearchResultActivity extends BaseActivity
{

    /**
     * Intent and argument keys; the same keys are reused in each fragment's argument bundle.
     */
    public static final String EXTRA_SEARCH_WORD = "parameter_search_word";
    public static final String EXTRA_PLATFORM = "parameter_platform";
    //从SearchActivity启动时的请求码
    public static final int REQUEST_SEARCH = 1001;

    /**
     * Public view and adapter fields are rebuilt by initView, so any reference held across
     * onNewIntent may point at a replaced adapter.
     */
    public RecyclerView platformRecycler;
    public SearchPlatformAdapter platformAdapter;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBarLayout;
    public ImageView rowChangeView;
    public ViewPager viewPager;

    //搜索结果Fragment列表
    public List<Fragment> fragments;
    //平台列表
    public List<SearchPlatform> platforms;
    //扩展内容
    public HashMap<String, String> extraMap;
    //页面名称
    public static String PAGE_NAME = "searchresult";
    //搜索的关键字
    public String searchWord;
    //初始平台ID
    public int initialPlatformId = 0;
    //当前选择平台的位置
    public int selectedIndex = 0;
    //状态栏高度
    public int statusBarHeight;
    //列表列数
    public int spanCount = 1;

    /**
     * 启动搜索结果页面，从SearchActivity启动时使用startActivityForResult
     */
    public static void start(Context context, HashMap<String, String> extraMap, String searchWord, String page)
    {
        // Callers launched from SearchActivity get a result with REQUEST_SEARCH; any other context
        // uses a plain start, so no result comes back.
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_WORD, searchWord);
        intent.putExtra("parameter_source_page", page);
        intent.putExtra("map", extraMap);
        if (context instanceof SearchActivity)
        {
            ((SearchActivity) context).startActivityForResult(intent, REQUEST_SEARCH);
        }
        else
        {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_search_result);
        // Registered here and unregistered in onDestroy, so onMessageEvent only fires while the
        // activity exists.
        EventBus.getDefault().register(this);

        // The placeholder is sized before the intent is read because it depends only on the
        // screen, not on the keyword.
        setStatusBar();
        parseIntent(getIntent());

        initView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A new intent without a keyword is ignored, so the current results stay on screen.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(EXTRA_SEARCH_WORD)))
        {
            parseIntent(intent);
            // Rebuilds the header and platform row; the existing fragments are kept and only
            // receive the new keyword.
            initView();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A fresh page id on each resume; onBackPressed reuses it so the enter and cancel events
        // pair up.
        pageId = String.valueOf(System.currentTimeMillis());
        PostEventUtils.EventHeader headers = new PostEventUtils.EventHeader(PAGE_NAME, pageId, "0", sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.query = searchWord;
        params.pid = UserDataManager.getInstance().getSdkPid();
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(headers, "enter", params);
        PostEventUtils.postEvent(item, true);
    }

    @Override
    public String getPageName()
    {
        return PAGE_NAME;
    }

    @Override
    public void onBackPressed()
    {
        // The cancel event is posted after the system back handling, with no query parameters.
        super.onBackPressed();
        PostEventUtils.EventHeader headers = new PostEventUtils.EventHeader(PAGE_NAME, pageId, "1", sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();

        PostEventUtils.EventItem item = new PostEventUtils.EventItem(headers, "systemcancel", params);
        PostEventUtils.postEvent(item, true);
    }

    /**
     * 初始化头部、平台列表及ViewPager
     */
    private void initView()
    {
        // Order matters: initViewPager reads the platforms list and selectedIndex that
        // initPlatform sets.
        initStatusBar();
        initPlatform();
        initViewPager();
    }

    private void parseIntent(Intent intent)
    {
        searchWord = intent.getStringExtra(EXTRA_SEARCH_WORD);
        // finish() only requests closing, so the method continues and still reads the extras map.
        if (TextUtils.isEmpty(searchWord))
        {
            finish();
        }
        extraMap = (HashMap<String, String>) intent.getSerializableExtra("map");
        if (null != extraMap)
        {
            //额外参数中的平台ID
            String platform = extraMap.get("platform");
            // An unparsable value is caught and logged, leaving initialPlatformId at its previous
            // value (0 on first creation).
            if (!TextUtils.isEmpty(platform))
            {
                try
                {
                    initialPlatformId = Integer.parseInt(platform);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // The key is removed because the same map is later passed to every fragment, each of
            // which gets its own platform object instead.
            extraMap.remove("platform");
        }
    }


    /**
     * 态状栏占位View
     */
    private void setStatusBar()
    {
        View statusBarView = (View) findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();

        ViewGroup.LayoutParams statusLp = statusBarView.getLayoutParams();
        // Full screen width by the status-bar height, so the layout starts below the system bar.
        statusLp.width = dm.widthPixels;
        statusLp.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(statusLp);

        StatusUtils.setStatusBar(this, true);
    }

    /**
     * 初始化头部（折叠栏、关键字、按钮）
     */
    private void initStatusBar()
    {
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.coll_search);
        ViewGroup.LayoutParams lp = collapsingToolbar.getLayoutParams();
        statusBarHeight = Util.getStatusBarHeight(this);
        // The expanded header is the status-bar height plus 76dp; the minimum height below keeps
        // just the status-bar strip when the toolbar collapses.
        lp.height = statusBarHeight + ImageLoader.dp2px(this, 76.0f);
        collapsingToolbar.setLayoutParams(lp);
        collapsingToolbar.setMinimumHeight(statusBarHeight);


        TextView textView = (TextView) findViewById(R.id.tv_word_search);
        textView.setText(searchWord);


        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener7(this));
        findViewById(R.id.iv_edit_bg).setOnClickListener(new EditBgClickListener(this));
        rowChangeView = (ImageView) findViewById(R.id.iv_row_change);

        // The row-change listener holds this activity and is expected to call changeSpanCount.
        rowChangeView.setOnClickListener(new RowChangeClickListener(this));
    }

    /**
     * 初始化平台列表，构造数据
     */
    private void initPlatform()
    {
        // A new list is built on every call, so onNewIntent resets all selection flags before
        // reselecting.
        platforms = new ArrayList<>();
        platforms.add(new SearchPlatform(0, "全网", false));
        platforms.add(new SearchPlatform(1, "淘宝", false));
        platforms.add(new SearchPlatform(3, "拼多多", false));
        platforms.add(new SearchPlatform(2, "京东", false));
        platforms.add(new SearchPlatform(4, "唯品会", false));
        platforms.add(new SearchPlatform(5, "苏宁", false));

        //选择初始平台
        for (int i = 0; i < platforms.size(); i++)
        {
            // The list order is not the id order: with map {"platform":"3"}, id 3 matches at
            // position 2, so selectedIndex becomes 2. If no id matches, nothing is marked and
            // selectedIndex keeps its old value.
            if (platforms.get(i).id == initialPlatformId)
            {
                platforms.get(i).isSelected = true;
                selectedIndex = i;
                break;
            }
        }

        platformRecycler = (RecyclerView) findViewById(R.id.recycler_platform);
        // One grid column per platform puts all six entries in a single row.
        platformRecycler.setLayoutManager(new GridLayoutManager(this, platforms.size()));

        platformAdapter = new SearchPlatformAdapter();
        platformRecycler.setAdapter(platformAdapter);
        platformAdapter.setData(platforms);
        platformAdapter.setOnItemClickListener(new PlatformClickListener2(this));
    }


    /**
     * 初始化ViewPager及各平台的搜索结果Fragment
     */
    private void initViewPager()
    {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeping every page offscreen stops the ViewPager from destroying the result fragments
        // when switching platforms.
        viewPager.setOffscreenPageLimit(platforms.size());

        // Fragments are created once; on later calls they already hold their platform and extras,
        // so only the keyword is refreshed.
        if (fragments == null)
        {
            fragments = new ArrayList<>();
            for (int i = 0; i < platforms.size(); i++)
            {
                SearchResultFragment fragment = new SearchResultFragment();
                Bundle bundle = new Bundle();
                bundle.putString("parameter_source_page", sourcePage);
                bundle.putSerializable("map", extraMap);
                bundle.putString(EXTRA_SEARCH_WORD, searchWord);
                // Each fragment receives the platform at the same index, so page position i always
                // matches platforms.get(i).
                bundle.putSerializable(EXTRA_PLATFORM, platforms.get(i));
                fragment.setArguments(bundle);
                fragment.setStateListener(new SearchResultFragmentListener(this));
                fragments.add(fragment);
            }
        }
        else
        {
            for (int i = 0; i < fragments.size(); i++)
            {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof SearchResultFragment)
                {
                    ((SearchResultFragment) fragment).setSearchWord(searchWord);
                }
            }
        }

        viewPager.addOnPageChangeListener(new PageChangeListener4(this));
        viewPager.setAdapter(new DefaultFragmentPageAdapter(getSupportFragmentManager(), fragments));

        // Opens on the platform chosen in initPlatform.
        viewPager.setCurrentItem(selectedIndex);
    }

    // 供外部监听器类访问的方法
    public static int getSelectedIndex(SearchResultActivity activity)
    {
        return activity.selectedIndex;
    }

    public static SearchPlatformAdapter getPlatformAdapter(SearchResultActivity activity)
    {
        return activity.platformAdapter;
    }

    public static ViewPager getViewPager(SearchResultActivity activity)
    {
        return activity.viewPager;
    }

    public static AppBarLayout getAppBarLayout(SearchResultActivity activity)
    {
        return activity.appBarLayout;
    }

    public static List getFragments(SearchResultActivity activity)
    {
        return activity.fragments;
    }

    public static String getSearchWord(SearchResultActivity activity)
    {
        return activity.searchWord;
    }

    public static List getPlatforms(SearchResultActivity activity)
    {
        return activity.platforms;
    }

    public static int getSpanCount(SearchResultActivity activity)
    {
        return activity.spanCount;
    }

    /**
     * Returns the index it stored, so callers can assign and use it in one expression.
     */
    public static int setSelectedIndex(SearchResultActivity activity, int index)
    {
        activity.selectedIndex = index;
        return index;
    }


    /**
     * 切换布局方式
     * 1.切换图标
     * 2.通知各Fragment切换列表的布局，是否刷新数据
     */
    public void changeSpanCount(int spanCount, boolean isForceFresh)
    {
        this.spanCount = spanCount;
        // The icon shows the other mode: in single-column mode it offers two columns, and in any
        // other mode it offers one.
        if (this.spanCount == 1)
        {
            rowChangeView.setImageResource(R.drawable.taoui_search_span_2);
        }
        else
        {
            rowChangeView.setImageResource(R.drawable.taoui_search_span_1);
        }

        // Every result fragment switches, not only the visible one, so switching pages keeps the
        // same layout.
        for (int i = 0; i < fragments.size(); i++)
        {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SearchResultFragment)
            {
                ((SearchResultFragment) fragment).switchShowMode(spanCount, isForceFresh);
            }
        }
    }

    @Override
    public ActivityPresenter createPresenter()
    {
        return new ActivityPresenter();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event)
    {
        // Any component can close this page by posting "message_finish" on the default EventBus.
        if ("message_finish".equals(event.getMessage()))
        {
            finish();
        }
    }
}
