/*
 * Shows one material category as a horizontal tab strip above a ViewPager holding one
 * Material3Fragment per child category. onCreate reads the category from a serializable argument,
 * and onCreateView then builds the strip and the pager from it, with the first child marked
 * selected and the first page shown. The strip is hidden when there are fewer than two children,
 * and tab widths are spread over the screen when there are four or fewer. The fragment stays
 * registered on the default EventBus from onCreate until onDestroy.
 */
package com.draratra.uisdk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaza.library_comres.bean.MaterialCategoryBean;
import com.draratra.uisdk.adapter.DefaultFragmentPageAdapter;
import com.draratra.uisdk.adapter.MaterialTitle2Adapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManager;
import unnamed.BasePresenter;
import unnamed.MaterialPageChangeListener;
import unnamed.MaterialTabClickListener;
import unnamed.MessageEvent;
import unnamed.R;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Material2Fragment extends ThtBaseFragment {

    public static final String fragmentTag = "Material2";
    public static final String categoryArgKey = "extra_material_category";

    /**
     * Set only from arguments in onCreate; both init methods read its children.
     */
    public MaterialCategoryBean.MaterialCategory category;

    public RecyclerView titleRecycler;

    public ViewPager viewPager;

    public MaterialTitle2Adapter titleAdapter;

    /**
     * One page per child in the same order as the tabs, so a tab index is also a page index.
     */
    public List<Fragment> fragments;

    public static ViewPager getViewPager(Material2Fragment fragment) {
        return fragment.viewPager;
    }

    public static MaterialTitle2Adapter getTitleAdapter(Material2Fragment fragment) {
        return fragment.titleAdapter;
    }

    /**
     * Lets code outside the instance keep a given tab in view.
     */
    public static void scrollTitleTo(Material2Fragment fragment, int selectedIndex) {
        fragment.centerTitleAt(selectedIndex);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = (MaterialCategoryBean.MaterialCategory) getArguments().getSerializable(categoryArgKey);
        }
        // Paired with unregister in onDestroy, so events arrive for the whole life of the
        // fragment, not just its view.
        EventBus.getDefault().register(this);
        this.setLazyLoad(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.taoui_fragment_material_2, container, false);
        initTitle();
        initPager();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTitle() {
        titleRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_title);
        titleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // With zero or one child there is nothing to switch between, so the strip is hidden and no
        // adapter is created; titleAdapter then stays null.
        if (category.children == null || category.children.size() <= 1) {
            titleRecycler.setVisibility(View.GONE);
            return;
        } else {
            titleRecycler.setVisibility(View.VISIBLE);
        }
        titleAdapter = new MaterialTitle2Adapter();
        if (category.children.size() <= 4) {
            // Four or fewer tabs split the screen width minus 20 dp evenly, e.g. (1080 - 60) px at
            // density 3 over 3 tabs gives 340 px each. With more tabs, 0 is passed instead.
            int itemWidth = (ScreenUtils.getAppScreenWidth() - ImageLoader.dp2px(AppManager.getApplication(), 20.0F)) / category.children.size();
            titleAdapter.setItemWidth(itemWidth);
        } else {
            titleAdapter.setItemWidth(0);
        }
        titleAdapter.setOnItemClickListener(new MaterialTabClickListener(this));
        // Marking the first child selected matches the pager, which starts at page 0.
        category.children.get(0).isSelected = true;
        titleAdapter.a(category.children);
        titleRecycler.setAdapter(titleAdapter);
    }

    private void initPager() {
        if (category == null || category.children == null) {
            return;
        }
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(new MaterialPageChangeListener(this));
        fragments = new ArrayList<>();
        for (int i = 0; i < category.children.size(); i++) {
            // Each page gets its child category plus the parent's material_category_id.
            fragments.add(Material3Fragment.newInstance(category.children.get(i), category.material_category_id));
        }
        DefaultFragmentPageAdapter pageAdapter = new DefaultFragmentPageAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // never recreates a page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void centerTitleAt(int selectedIndex) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) titleRecycler.getLayoutManager();
        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastAvailIndex = layoutManager.findLastVisibleItemPosition();
        // Example: visible tabs 2 to 8 give midIndex 3, so selecting tab 5 scrolls to position 2
        // with offset 0 and tab 5 sits near the middle. Selecting tab 1 gives -2, which is clamped
        // to 0.
        int midIndex = (lastAvailIndex - firstIndex) / 2;
        int centerIndex = selectedIndex - midIndex;
        layoutManager.scrollToPositionWithOffset(centerIndex < 0 ? 0 : centerIndex, 0);
    }

    public static Material2Fragment newInstance(MaterialCategoryBean.MaterialCategory category) {
        Material2Fragment fragment = new Material2Fragment();
        Bundle bundle = new Bundle();
        // onCreate reads the category back under the same key.
        bundle.putSerializable(categoryArgKey, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Subscribe
    public void onEventMessage(MessageEvent event) {
        switch (event.getEventType()) {
            case "tht_message_login_in":
                break;
        }
    }

    public String getFragmentName() {
        return fragmentTag;
    }
}
