/*
 * Top-level material screen: asks a CategoryPresenter for the category list, then showCategories
 * turns it into a horizontal title strip and a ViewPager with one page per category. Categories
 * become Material2Fragment pages. When the answer carries a business college URL, an extra entry
 * is appended and shown as a WebFragment. onCreateView builds the title adapter and the pager that
 * showCategories later fills. loadData runs only with a user token and is reached through
 * onReloadData, the login event and the static reload helper. The status bar is set again whenever
 * the fragment becomes visible or resumes while visible.
 */
package com.draratra.uisdk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlaza.library_comres.bean.MaterialCategoryBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.DefaultFragmentPageAdapter;
import com.draratra.uisdk.adapter.MaterialTitleAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManager;
import unnamed.BackClickListener;
import unnamed.CategoryPresenter;
import unnamed.CategoryView;
import unnamed.MaterialFragmentClickListener;
import unnamed.MaterialFragmentPageListener;
import unnamed.MaterialTitleClickListener;
import unnamed.MessageEvent;
import unnamed.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MaterialFragment extends ThtBaseFragment<CategoryView, CategoryPresenter> implements CategoryView {

    public static final String fragmentName = "Material";
    public static final String hasTitleArgKey = "PARAMETER_HAS_TITLE";

    public RecyclerView titleRecycler;

    public ViewPager viewPager;

    public ImageView backButton;

    public MaterialTitleAdapter titleAdapter;

    public List<Fragment> fragments;

    /**
     * Controls only whether the back button is shown; set from arguments in onCreate.
     */
    public boolean hasTitle = false;

    /**
     * Static entry to loadData, so its token check still applies.
     */
    public static void reload(MaterialFragment fragment, boolean showLoading) {
        fragment.loadData(showLoading);
    }

    public static MaterialTitleAdapter getTitleAdapter(MaterialFragment fragment) {
        return fragment.titleAdapter;
    }

    public static ViewPager getViewPager(MaterialFragment fragment) {
        return fragment.viewPager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hasTitle = getArguments().getBoolean(hasTitleArgKey, false);
        }
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.taoui_fragment_material, container, false);
        // Loading views are bound first so noNetText exists before its listener is set.
        bindLoadingViews();
        noNetText.setOnClickListener(new MaterialFragmentClickListener(this));
        initTitle();
        initStatusBar();
        initPager();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initStatusBar() {
        View statusBar = rootView.findViewById(R.id.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // The placeholder spans the screen width at the status bar's height, e.g. 1080 x 63 px on
        // a device whose status bar is 63 px tall.
        params.width = metrics.widthPixels;
        params.height = Util.getStatusBarHeight(getContext());
        statusBar.setLayoutParams(params);
    }

    private void initTitle() {
        titleRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_title);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new BackClickListener(this));
        if (hasTitle) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
        titleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        titleAdapter = new MaterialTitleAdapter();
        titleAdapter.setOnItemClickListener(new MaterialTitleClickListener(this));
        titleRecycler.setAdapter(titleAdapter);
    }

    private void initPager() {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new MaterialFragmentPageListener(this));
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        loadData(true);
    }

    @Subscribe
    public void onEventMessage(MessageEvent event) {
        switch (event.getEventType()) {
            case "tht_message_login_in":
                // A guest's tab loaded nothing; load the categories for the user now.
                loadData(true);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The status bar is set each time this tab becomes visible; onResume repeats it when
        // returning to a tab that is already visible.
        if (isVisibleToUser) {
            StatusUtils.setStatusBar(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentVisible) {
            StatusUtils.setStatusBar(getActivity(), true);
        }
    }

    public static MaterialFragment newInstance() {
        return newInstanceWithTitle(false);
    }

    public static MaterialFragment newInstanceWithTitle(boolean hasTitle) {
        MaterialFragment fragment = new MaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(hasTitleArgKey, hasTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showCategories(MaterialCategoryBean result, boolean isSuccess, int requestTag, String errorMsg) {
        if (isSuccess) {
            updateNetworkState(0);
            //加入 商学院
            if(! TextUtils.isEmpty(result.business_college_url)) {
                MaterialCategoryBean.MaterialCategory col = new MaterialCategoryBean.MaterialCategory();
                col.material_category_title = "\u5546\u5b66\u9662";
                col.business_college_url = result.business_college_url;
                result.categoryList.add(col);
            }
            titleAdapter.a(result.categoryList);
            // The first tab is selected to match the pager, whose new adapter starts at page 0.
            titleAdapter.selectCategory(0);
            fragments = new ArrayList<>();
            for (int i = 0; i < result.categoryList.size(); i++) {
                // Pages are chosen by matching the fixed title string, so any category with that
                // title becomes a WebFragment loading its business_college_url.
                if ("\u5546\u5b66\u9662".equals(result.categoryList.get(i).material_category_title)) {
                    fragments.add(WebFragment.newInstanceWithTitle(result.categoryList.get(i).business_college_url, false));
                } else {
                    fragments.add(Material2Fragment.newInstance(result.categoryList.get(i)));
                }
            }
            // Set before the adapter, with a limit equal to the page count so no page is destroyed
            // while switching.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(new DefaultFragmentPageAdapter(getChildFragmentManager(), fragments));
        } else {
            // On failure the existing pages stay, and a message is shown only when the presenter
            // supplied one.
            updateNetworkState(1009);
            if (!TextUtils.isEmpty(errorMsg)) {
                showMessage(errorMsg);
            }
        }
    }

    private void loadData(boolean showLoading) {
        // The categories need a login: a guest's tab loads nothing (the login event loads it).
        if (!AppManager.hasUserToken()) {
            return;
        }
        // showLoading only decides whether state 1008 is set before the request.
        if (showLoading) {
            updateNetworkState(1008);
        }
        // The answer arrives in showCategories.
        presenter.loadCategories();
    }

    public String getFragmentName() {
        return fragmentName;
    }
}
