/*
 * Runs the search entry screen. It reads an optional search-info bean, tip index, platform id and
 * prefilled word from the launching intent. It then builds the hot-word grid, the suggestion list
 * and a row of platform tabs, and asks the presenter to load search info, ads and hot searches.
 * Presenter results come back through the SearchPageView callbacks, which fill the adapters, and
 * history is reloaded after each info load, history update or removal. While resumed, an RxJava
 * interval feeds a subscriber built with this activity, and the listener classes reach private
 * state through the static accessors at the end.
 */
package com.draratra.uisdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.evlaza.library_comres.bean.ADsBean;
import com.evlaza.library_comres.bean.search.HotSearchBean;
import com.evlaza.library_comres.bean.search.SearchAssBean;
import com.evlaza.library_comres.bean.search.SearchInfoBean;
import com.evlaza.library_comres.bean.search.SearchPlatform;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.SearchAssociationAdapter;
import com.draratra.uisdk.adapter.SearchHotWordAdapter;
import com.draratra.uisdk.adapter.SearchPlatformAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.PostEventUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.CommonDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppManager;
import unnamed.AssociationTouchListener;
import unnamed.ClearEditClickListener;
import unnamed.HotWordClickListener;
import unnamed.HotWordScrollListener;
import unnamed.MessageEvent;
import rx.Observable;
import unnamed.PlatformItemClickListener;
import unnamed.ResourceIds;
import unnamed.RetryClickListener;
import unnamed.SearchBackListener;
import unnamed.SearchClickListener;
import unnamed.SearchEditFocusTask;
import unnamed.SearchEditorActionListener;
import unnamed.SearchPageView;
import unnamed.SearchPresenter;
import unnamed.SearchSuggestClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchTimerSubscriber;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import rx.schedulers.Schedulers;
import rx.Subscription;

/**
 * Serves as its own presenter view; the presenter is built by createPresenter and held in the
 * inherited presenter field.
 */
public class SearchActivity extends BaseActivity<SearchPageView,SearchPresenter>
        implements SearchPageView {

    /**
     * Intent keys shared by launch, launchWithWord, readIntentExtras and onNewIntent.
     */
    public static final String EXTRA_SEARCH_INFO = "extra_search_info";
    public static final String EXTRA_TIP_INDEX = "extra_tip_index";
    public static final String EXTRA_SEARCH_WORD = "extra_search_word";
    public static final String EXTRA_SEARCH_PLATFORM_ID = "extra_search_platform_id";

    public EditText searchEdit;
    public ImageView clearButton;
    public RecyclerView hotWordRecycler;
    public SearchHotWordAdapter hotWordAdapter;
    public RecyclerView associationRecycler;
    public SearchAssociationAdapter associationAdapter;

    /**
     * Picks which entry of searchInfo.search_tips becomes the hint; taken from the intent, default
     * 0.
     */
    public int tipIndex = 0;
    public SearchInfoBean searchInfo;
    public SearchInfoBean.SearchTip searchTip;
    public ADsBean ads;

    public CommonDialog dialog;
    /**
     * Created in onResume only when shouldSearch is true and cancelled in onPause; null until the
     * first such resume.
     */
    public Subscription searchSubscription;
    public long startTime = 0;

    public RecyclerView platformRecycler;
    public SearchPlatformAdapter platformAdapter;
    public List<SearchPlatform> platforms;
    /**
     * platformIndex is a position in platforms while platformId is an id value; they differ
     * because the list order is 0,1,3,2,4,5, so id 2 sits at index 3.
     */
    public int platformIndex = 0;
    public int platformId = 0;
    public String searchWord = "";
    /**
     * Used in event headers and passed to the result screen as its source page.
     */
    public static String pageName = "searchindex";
    /**
     * A false value skips the focus task and interval subscription for one resume only, because
     * onResume sets it back to true at the end.
     */
    public boolean shouldSearch = true;
    public boolean isPaused = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After request 1001 returns OK, later events from this page record the result screen as
        // their source page.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            sourcePage =  SearchResultActivity.PAGE_NAME;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides a visible suggestion list; a second one leaves the page
        // and posts a "cancel" event.
        if (associationRecycler.getVisibility() == View.VISIBLE) {
            associationRecycler.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
            PostEventUtils.EventParams params = new PostEventUtils.EventParams();
            PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "cancel", params);
            PostEventUtils.postEvent(item,true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.taoui_activity_serarch);
        // Needed for onEventMessage; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initStatusBar();
        // Extras must be read before initViews, because initPlatforms uses platformId to preselect
        // a tab.
        readIntentExtras(getIntent());
        initViews();
        initLoadingViews();
        noNetText.setOnClickListener(new RetryClickListener(this));
        // A bean passed by the launcher skips the network load and goes straight to history and
        // hint; otherwise onSearchInfoLoaded does the same after a successful load.
        if (searchInfo == null) {
            presenter.loadSearchInfo();
        } else {
            refreshSearchInfo();
        }
        presenter.loadAds();
        presenter.loadHotSearch();

        // The prefilled word is set after initSearchListeners, so the text watcher already sees
        // it.
        String word = getIntent().getStringExtra(EXTRA_SEARCH_WORD);
        if (!TextUtils.isEmpty(word)) {
            searchEdit.setText(word);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent data) {
        super.onNewIntent(data);
        if (data != null) {
            String word = data.getStringExtra(EXTRA_SEARCH_WORD);
            if (!TextUtils.isEmpty(word)) {
                // Text is replaced only when it differs, so identical text does not fire the text
                // watcher again.
                if (!word.equals(searchEdit.getText().toString())) {
                    searchEdit.setText(word);
                }
                shouldSearch = true;
                associationRecycler.setVisibility(View.VISIBLE);
            }
            // A missing extra yields 0, which matches the first tab, so platformIndex returns to
            // 0.
            platformId = data.getIntExtra(EXTRA_SEARCH_PLATFORM_ID, 0);
            // The loop has no break, so it keeps the last match; with unique ids that is the only
            // match.
            for (int i = 0; i < platforms.size(); i++) {
                if (platforms.get(i).id == platformId) {
                    platformAdapter.selectPlatform(i);
                    platformIndex = i;
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
        hideKeyboard(searchEdit);
        // Stops the interval while the page is hidden; onResume starts a new one.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume gets a fresh timestamp id, so every visible session is told apart in event
        // headers.
        pageId = String.valueOf(System.currentTimeMillis());
        Editable editable = searchEdit.getText();
        if (editable != null) {
            // Puts the cursor after any existing text.
            searchEdit.setSelection(editable.length());
        }
        searchEdit.requestFocus();
        // The focus task runs 50 ms later, and only when no dialog is showing.
        if (getShowingDialog() == null && shouldSearch) {
            searchEdit.postDelayed(new SearchEditFocusTask(this), 50);
        }
        isPaused = false;
        if (shouldSearch) {
            subscribeSearchInput();
        }
        shouldSearch = true;
    }

    private void refreshSearchInfo() {
        presenter.loadHistory();
        updateSearchHint();
    }

    private void updateSearchHint() {
        // Ids 2 to 5 cover every tab from initPlatforms except ids 0 and 1; those tabs get a fixed
        // hint and ignore the tips.
        if(platformId == 5 || platformId == 2 || platformId == 3 || platformId == 4) {
            searchEdit.setHint("粘贴关键词或商品标题查看补贴");
            return;
        }

        if (searchInfo == null || searchInfo.search_tips == null ||
                searchInfo.search_tips.size() == 0) {
            return;
        }
        // searchTip is kept for postSearchTipEvent and getSearchTip.
        searchTip = searchInfo.search_tips.get(tipIndex);
        searchEdit.setHint(searchTip.tip_txt);
    }

    @Override
    public void onHistoryUpdated() {
        presenter.loadHistory();
    }

    @Override
    public void onHistoryRemoved() {
        presenter.loadHistory();
    }

    @Override
    public void onSuggestionsLoaded(List<SearchAssBean.SearchAss> suggestions, String keyword, boolean successful, String msg) {
        // A failed or empty result clears the list through setData(null, null).
        if (successful && suggestions.size() > 0) {
            associationAdapter.setData(suggestions, keyword);
        } else {
            associationAdapter.setData(null, null);
        }
    }

    @Override
    public void onHistoryLoaded(List<String> history) {
        // Groups are flattened into one list with positions restarting per group: group A [x, y]
        // and group B [z] become [titleA, x(0), y(1), titleB, z(0)].
        if (searchInfo != null && searchInfo.search_hot_groups != null
                && searchInfo.search_hot_groups.size() > 0) {
            List<SearchInfoBean.HotWord> hotWords = new ArrayList<>();
            for (SearchInfoBean.SearchHotGroup group : searchInfo.search_hot_groups) {
                // Each group starts with a title entry followed by its words
                SearchInfoBean.HotWord titleWord = new SearchInfoBean.HotWord();
                titleWord.isTitle = true;
                titleWord.title = group.hot_group_name;
                hotWords.add(titleWord);
                if (group.hot_words != null) {
                    for (int i = 0; i < group.hot_words.size(); i++) {
                        group.hot_words.get(i).position = i;
                    }
                    hotWords.addAll(group.hot_words);
                }
            }
            hotWordAdapter.updateHotWords(hotWords, history, searchInfo);
            return;
        }
        // Without hot groups, the adapter gets only the history.
        hotWordAdapter.updateHotWords(null, history, searchInfo);
    }

    @Override
    public void onSearchInfoLoaded(SearchInfoBean searchInfoBean, boolean successful, String msg) {
        if (successful) {
            // Loading state 0 is set on success and 1009 on failure; a toast appears only for a
            // non-empty message.
            setLoadingState(0);
            searchInfo = searchInfoBean;
            refreshSearchInfo();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                showShortToast(msg);
            }
            setLoadingState(1009);
        }
    }

    @Override
    public void onAdsLoaded(ADsBean adsBean, boolean successful, String msg) {
        if (successful) {
            // On success the ads reach the adapter, and one "ad" exposure event per picture is
            // queued through addEvent rather than posted: two ads with three pictures each queue
            // six events.
            hotWordAdapter.setAds(adsBean);
            if (adsBean != null && adsBean.ads != null) {
                for (int i = 0; i < adsBean.ads.size(); i++) {
                    for (int j = 0; j < adsBean.ads.get(i).pics.size(); j++) {
                        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(this.getPageName(), pageId, "0", sourcePage, "1");
                        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
                        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "ad", params);
                        item.extra = adsBean.ads.get(i).pics.get(j).extra;

                        PostEventUtils.addEvent(this, item);
                    }
                }
            }
        }
    }

    @Override
    public void onHotSearchLoaded(HotSearchBean hotSearchBean, boolean successful, String msg) {
        if (successful) {
            // Failed hot-search loads leave the adapter's keywords unchanged.
            hotWordAdapter.updateKeywords(hotSearchBean.keywordList, hotSearchBean.icon_url);
        }
    }

    @Subscribe
    public void onEventMessage(MessageEvent event) {
        // A "message_finish" event from anywhere on the bus closes this screen.
        if ("message_finish".equals(event.getMessage())) {
            finish();
        }
    }

    private void initViews() {
        searchEdit = (EditText) findViewById(ResourceIds.id.edit_search);
        clearButton = (ImageView) findViewById(ResourceIds.id.iv_clear_edit);
        // The clear button starts hidden.
        clearButton.setVisibility(View.GONE);
        initHotWords();
        initAssociationList();
        initSearchListeners();
        clearButton.setOnClickListener(new ClearEditClickListener(this));
        findViewById(ResourceIds.id.iv_back).setOnClickListener(new SearchBackListener(this));
        findViewById(ResourceIds.id.tv_search).setOnClickListener(new SearchClickListener(this));
        initPlatforms();
    }

    private void initHotWords() {
        hotWordRecycler = (RecyclerView) findViewById(ResourceIds.id.recycler_hot_word);
        // Hot words are laid out in two columns.
        hotWordRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // An existing adapter is reused rather than replaced.
        if (hotWordAdapter == null) {
            hotWordAdapter = new SearchHotWordAdapter(this);
        }
        hotWordRecycler.setAdapter(hotWordAdapter);
        hotWordAdapter.setHotOnClickListener(new HotWordClickListener(this));
        hotWordRecycler.addOnScrollListener(new HotWordScrollListener(this));
    }

    private void initAssociationList() {
        associationRecycler = (RecyclerView) findViewById(ResourceIds.id.recycler_Ass);
        associationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        associationAdapter = new SearchAssociationAdapter(this);
        associationAdapter.setListener(new SearchSuggestClickListener(this));
        associationRecycler.setAdapter(associationAdapter);
        associationRecycler.setOnTouchListener(new AssociationTouchListener(this));
    }

    private void initSearchListeners() {
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    private void initStatusBar() {
        View statusBarView = findViewById(ResourceIds.id.status_bar_view);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.width = screenWidth;
        // Sizes the spacer view to the full screen width and the status bar height, then turns on
        // light status bar mode.
        layoutParams.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(layoutParams);
        StatusUtils.setStatusBarLightMode(this, true);
    }

    // Handles the search input after a 300 ms delay
    private void subscribeSearchInput() {
        // interval emits again every 300 ms, starting 300 ms after subscribing, until
        // unsubscribed; observeOn delivers ticks on the computation scheduler, off the main
        // thread.
        searchSubscription = Observable.interval(300L, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.computation()).subscribe(new SearchTimerSubscriber(this));
    }

    private void initPlatforms() {
        platforms = new ArrayList<>();
        // Tab order differs from id order; platformIndex always refers to this list order.
        platforms.add(new SearchPlatform(0, "全网", false));
        platforms.add(new SearchPlatform(1, "淘宝", false));

        platforms.add(new SearchPlatform(3, "拼多多", false));
        platforms.add(new SearchPlatform(2, "京东", false));
        platforms.add(new SearchPlatform(4, "唯品会", false));
        platforms.add(new SearchPlatform(5, "苏宁", false));

        // The first tab whose id equals platformId is selected; if none matches, no tab is marked
        // and platformIndex keeps its earlier value.
        for (int i = 0; i < platforms.size(); i++) {
            if (platforms.get(i).id == platformId) {
                platforms.get(i).isSelected = true;
                platformIndex = i;
                break;
            }
        }
        platformRecycler = (RecyclerView) findViewById(ResourceIds.id.recycler_platform);
        // The span count equals the tab count, so all six tabs fit in one row.
        platformRecycler.setLayoutManager(new GridLayoutManager(this, platforms.size()));
        platformAdapter = new SearchPlatformAdapter();
        platformRecycler.setAdapter(platformAdapter);
        platformAdapter.setData(platforms);
        platformAdapter.setOnItemClickListener(new PlatformItemClickListener(this));
    }

    private void readIntentExtras(Intent intent) {
        searchInfo = (SearchInfoBean) intent.getSerializableExtra(EXTRA_SEARCH_INFO);
        tipIndex = intent.getIntExtra(EXTRA_TIP_INDEX, 0);
        platformId = intent.getIntExtra(EXTRA_SEARCH_PLATFORM_ID, 0);
    }

    /**
     * Sends no word or platform id, so readIntentExtras falls back to platform id 0.
     */
    public static void launch(Context context, SearchInfoBean searchInfoBean, int tipIndex, String sourcePage) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_SEARCH_INFO, searchInfoBean);
        intent.putExtra(EXTRA_TIP_INDEX, tipIndex);
        // The source page travels under this literal key.
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    public static void launchWithWord(Context context, SearchInfoBean searchInfoBean, int tipIndex, String word, String sourcePage, int platformId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_SEARCH_INFO, searchInfoBean);
        intent.putExtra(EXTRA_TIP_INDEX, tipIndex);
        intent.putExtra(EXTRA_SEARCH_WORD, word);
        intent.putExtra(EXTRA_SEARCH_PLATFORM_ID, platformId);
        intent.putExtra("parameter_source_page", sourcePage);
        context.startActivity(intent);
    }

    private void searchInternal(boolean fromTip, String keyword, String url, boolean byKey, int searchPlatform) {
        // Nothing happens when both keyword and url are empty.
        if(TextUtils.isEmpty(keyword) && TextUtils.isEmpty(url)){
            return;
        }
        // A tip with a url opens that link instead of the result screen; otherwise a non-blank
        // keyword becomes an encoded search url and opens the result screen.
        if (fromTip && !TextUtils.isEmpty(url)) {
            AppManager.openLink(this, url, pageName);
        } else if ((!TextUtils.isEmpty(keyword)) && (!TextUtils.isEmpty(keyword.trim()))) {
            url = "taohuitao://search/" + URLEncoder.encode(keyword);
            HashMap<String, String> params = new HashMap<>();
            // A searchPlatform below 0 means the selected tab: with platformIndex 3 the parameter
            // is "2".
            if (searchPlatform >= 0) {
                params.put("platform", searchPlatform + "");
            } else {
                params.put("platform", platforms.get(platformIndex).id + "");
            }
            SearchResultActivity.start(this, params, keyword, getPageName());
        }
        // History is saved only for search-scheme urls, which covers the keyword path and any tip
        // url with that prefix.
        if ((!TextUtils.isEmpty(url)) && url.startsWith("taohuitao://search/")) {
            presenter.saveHistory(keyword);
            // byKey true means the keyword came from the edit box, so the text and cursor are left
            // as they are.
            if (!byKey) {
                searchEdit.setText(keyword);
                searchEdit.setSelection(keyword.length());
            }
        }
    }

    private void postSearchEvent(String query) {
        // A blank query posts no event.
        if(TextUtils.isEmpty(query)){
            return;
        }
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        params.query = query;
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "normal", params);
        PostEventUtils.postEvent(item,true);
    }

    private void postSearchTipEvent() {
        PostEventUtils.EventHeader header = new PostEventUtils.EventHeader(pageName, pageId, "1", sourcePage, "2");
        PostEventUtils.EventParams params = new PostEventUtils.EventParams();
        // The tip event carries the tip text as word and the tip's search word as query, with type
        // "default".
        params.word = searchTip.tip_txt;
        params.query = searchTip.search_word;
        PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "default", params);
        PostEventUtils.postEvent(item,true);
    }

    // Accessor for RetryClickListener
    public static void callRefreshSearchInfo(SearchActivity activity) {
        activity.refreshSearchInfo();
    }

    // Accessors for the other listeners
    public static EditText getSearchEdit(SearchActivity activity) {
        return activity.searchEdit;
    }

    public static SearchInfoBean.SearchTip getSearchTip(SearchActivity activity) {
        return activity.searchTip;
    }

    /**
     * Forwards every argument unchanged to searchInternal.
     */
    public static void runSearch(SearchActivity activity, boolean fromTip, String keyword, String url, boolean byKey, int searchPlatform) {
        activity.searchInternal(fromTip, keyword, url, byKey, searchPlatform);
    }

    public static void triggerSearchTipEvent(SearchActivity activity) {
        activity.postSearchTipEvent();
    }

    public static void postSearchQuery(SearchActivity activity, String query) {
        activity.postSearchEvent(query);
    }

    /**
     * Lets listeners refresh the hint after platformId or tipIndex change.
     */
    public static void callUpdateSearchHint(SearchActivity activity) {
        activity.updateSearchHint();
    }

    public static SearchPresenter getPresenterAlt(SearchActivity activity) {
        return activity.presenter;
    }

    public static CommonDialog getDialog3(SearchActivity activity) {
        return activity.dialog;
    }
}
