/*
 * Shows a two-page finance history screen: a ViewPager with an IncomesFragment at page 0 and an
 * ExpendituresFragment at page 1, plus a matching pair of text tabs above it. initViews builds the
 * pages and attaches the tab and back listeners, and updateTabs restyles the tabs for a page
 * position. The static access methods let code outside the class reach the pager and updateTabs.
 * The activity listens on the default EventBus from onCreate to onDestroy and closes itself on a
 * finish or logout message.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.adapter.DefaultFragmentStatePageAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.ExpendituresFragment;
import com.draratra.uisdk.fragment.IncomesFragment;
import com.draratra.uisdk.utils.StatusUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpendClickListener;
import unnamed.BackClickListener10;
import unnamed.ExpendituresPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.IncomesClickListener;
import unnamed.MessageEvent;
import unnamed.PageChangeListener;
import unnamed.R;
import org.greenrobot.eventbus.Subscribe;

public class FinanceActivity extends BaseActivity {

    public static String PAGE_NAME = "finance_history";

    public ViewPager viewPager;

    public TextView incomesText;
    public TextView expendText;

    public ImageView incomesIcon;
    public ImageView expendIcon;

    public DefaultFragmentStatePageAdapter adapter;
    /**
     * The adapter shows fragments by list index, so index 0 must stay the incomes page and index 1
     * the expenditures page to match updateTabs.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts the screen from any Context and stores the caller's page name under the
     * "parameter_source_page" extra.
     */
    public static void launch(Context context ,String source){

        Intent intent = new Intent(context,FinanceActivity.class);
        intent.putExtra("parameter_source_page" ,source);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoui_activity_finance);

        // @Subscribe methods only receive events while the instance is registered, and onDestroy
        // undoes this registration.
        EventBus.getDefault().register(this);
        initStatusBar();
        initViews();
        setLoadingVisible(true);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further EventBus deliveries to an activity
        // that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sizes the placeholder status bar view to the full screen width and the system status bar
     * height, then passes status bar styling to StatusUtils.
     */
    private void initStatusBar() {
        View statusBar = findViewById(R.id.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.width = metrics.widthPixels;
        params.height = Util.getStatusBarHeight(FinanceActivity.this);

        statusBar.setLayoutParams(params);

        StatusUtils.setStatusBar(FinanceActivity.this,true);
    }

    private void initViews() {

        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener10(this));

        incomesText = findViewById(R.id.tv_incomes);
        expendText = findViewById(R.id.tv_expend);
        incomesIcon = findViewById(R.id.iv_incomes);
        expendIcon = findViewById(R.id.iv_expend);

        incomesText.setOnClickListener(new IncomesClickListener(this));
        expendText.setOnClickListener(new ExpendClickListener(this));

        viewPager = findViewById(R.id.viewPage);
        // With only two pages, a limit of 4 keeps both fragments alive instead of letting the
        // pager destroy the hidden one.
        viewPager.setOffscreenPageLimit(4);

        fragments.add(new IncomesFragment());
        fragments.add(new ExpendituresFragment());
        adapter = new DefaultFragmentStatePageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        viewPager.setCurrentItem(0);
        // Styles the tabs directly, so the initial look does not depend on the page change
        // listener being called for page 0.
        updateTabs(0);
    }

    /**
     * These static accessors expose the private pager and updateTabs to code outside the class and
     * add no logic of their own.
     */
    public static ViewPager accessViewPager(FinanceActivity activity) {
        return activity.viewPager;
    }

    public static void accessUpdateTabs(FinanceActivity activity, int position) {
        activity.updateTabs(position);
    }

    @Override
    public ExpendituresPresenter createPresenter() {
        return new ExpendituresPresenter();
    }

    private void setLoadingVisible(boolean visible) {

    }

    /**
     * Position 0 highlights the incomes tab with red text and a visible icon, and dims the
     * expenditures tab. Any other position does the reverse, so position 1 highlights
     * expenditures.
     */
    private void updateTabs(int position) {

        if (position == 0) {
             incomesText.setTextColor(getResources().getColor(R.color.taoui_text_red));
             incomesIcon.setVisibility(View.VISIBLE);
             expendText.setTextColor(getResources().getColor(R.color.taoui_text_666));
             expendIcon.setVisibility(View.GONE);
        }else{
             expendText.setTextColor(getResources().getColor(R.color.taoui_text_red));
             expendIcon.setVisibility(View.VISIBLE);
             incomesText.setTextColor(getResources().getColor(R.color.taoui_text_666));
             incomesIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Both "message_finish" and "tht_message_login_out" close this screen, and any other action is
     * ignored.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event){

        switch (event.getAction()) {
            case "message_finish":
            case "tht_message_login_out":
                finish();
               break;
        }
    }
}
