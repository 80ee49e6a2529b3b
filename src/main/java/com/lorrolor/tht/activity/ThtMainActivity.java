/*
 * Runs the tab-based main screen: one fragment per tab in a ViewPager, with a grid RecyclerView
 * tab strip, and replies to the presenter's start and update callbacks. onCreate shows cached tabs
 * or a loading state. onStartResult installs tabs if the pager is empty and queues the agreement
 * dialog. onUpdateResult decides from a stored record whether to queue an update dialog, then
 * opens the launch link unless a type 2 update dialog was queued. EventBus messages switch tabs,
 * fetch user info or clear the badge. The fragments and tabBars lists are built in the same loop,
 * so index i in one matches index i in the other.
 */
package com.lorrolor.tht.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.evlaza.library_comres.bean.StartBean;
import com.evlaza.library_comres.bean.UpdateBean;
import com.imooc.lib_pullalive.app.AliveJobService;
import com.lorrolor.tht.R;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.DefaultFragmentPageAdapter;
import com.draratra.uisdk.adapter.TabAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.fragment.IndexAppFragment;
import com.draratra.uisdk.fragment.MaterialFragment;
import com.draratra.uisdk.utils.DateUtils;
import com.draratra.uisdk.utils.DialogManager;
import com.draratra.uisdk.weight.AgreementDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.DelayedStartObserver;
import unnamed.BaseDialog3;
import unnamed.BadgeManager;
import unnamed.UserInfoCallback;
import unnamed.ProtocolHomeTask;
import unnamed.DataPresenter;
import unnamed.ActivityItemClickListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppManager;
import rx.schedulers.Schedulers;
import unnamed.MessageEvent;
import rx.Observable;
import unnamed.PresenterView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UpdateDialog;
import unnamed.UserDataManager;

/**
 * 主界面
 */
public class ThtMainActivity extends BaseActivity<PresenterView, DataPresenter> implements PresenterView {

    public static final String EXTRA_JUMP_URL = "tht_jump_url";
    public static final String EXTRA_PARAMETER_RESTART = "tht_parameter_restart";
    public static final String EXTRA_PARAMETER_INDEX = "tht_parameter_index";

    public static final String EXTRA_PARAMETER_UPDATE_DATA = "tht_parameter_update_data";
    public RecyclerView recyclerView;
    public ViewPager viewPager;
    /**
     * One fragment per tab, in tab order; it starts empty in initViews so the loops over it work
     * before any tabs exist.
     */
    public List<Fragment> fragments;
    public List<StartBean.TabBar> tabBars;
    /** A tab link's page that came before the tabs; setTabs shows it. */
    public String pendingTab;
    public DefaultFragmentPageAdapter pageAdapter;
    public TabAdapter tabAdapter;

    /**
     * Time of the last back press that only showed the exit toast.
     */
    public long lastBackPressTime = 0;
    /**
     * Kept from the last update result even when no dialog is queued.
     */
    public UpdateBean updateBean;
    /**
     * Set only when a type 2 update dialog is queued and never reset here; once true,
     * onUpdateResult stops opening jumpUrl.
     */
    public boolean updateDialogShown = false;
    /**
     * Link from the launch intent; onUpdateResult opens it, while onNewIntent opens a new one at
     * once.
     */
    public String jumpUrl;


    /**
     * Sets an adapter over the still-empty list, so onStartResult's
     * viewPager.getAdapter().getCount() and pageAdapter.getCount() have an adapter before setTabs
     * runs.
     */
    private void initViews(){
        recyclerView = findViewById(R.id.recycler);
        viewPager = findViewById(R.id.viewPage);
        fragments = new ArrayList<>();
        pageAdapter = new DefaultFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(0);
    }


    /** 发送应用启动的事件 */
    private void sendMainStartEvent(){
        SpecialTracker.start();
        // main_start is set back to true at the end of onStartResult, on success or failure.
        setLoadStatus("main_start", false);
    }


    /** 启动保活服务 */
    private void startAliveService() {
        // AliveJobService.start is only called on API 21 and above; on older devices this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            AliveJobService.start(this);
        }
    }


    /**
     * Static entry point so other classes can reach the private startAliveService.
     */
    public static void startAliveServiceOf(ThtMainActivity activity) {
        activity.startAliveService();
    }


    @Override
    public DataPresenter createPresenter() {
        return new DataPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every tab fragment gets every result, so each one must check requestCode itself.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 0 ms and 800 ms exit; presses at 0 ms and 1500 ms only show the
        // toast again and restart the 1000 ms window.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            showShortToast("再按一次返回键退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state carries the restart marker written by onSaveInstanceState, so a recreated
        // activity sends the user back through LaunchActivity and finishes; the rest of onCreate
        // still runs on this instance.
        if(savedInstanceState != null) {
            if("1".equals(savedInstanceState.getString(EXTRA_PARAMETER_RESTART))){
                LaunchActivity.launch(this);
                finish();
            }
        }
        setContentView(R.layout.taoui_activity_tht_main);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

        /** 初始化页面 */
        initLoadingViews();
        initViews();

        SpecialTracker.init();


            /* 检测是否已经可以切换到主页面 */
        List<StartBean.TabBar> tabBars = UserDataManager.getInstance().getMainTabs();
        if(tabBars.size() > 0) {
            setTabs(tabBars);
        } else {
            setLoadingState(1008);
        }

        /** 发送应用启动事件 */
        sendMainStartEvent();
        // Tapping the no-network text repeats sendMainStartEvent.
        noNetText.setOnClickListener(v -> sendMainStartEvent());
        jumpUrl = getIntent().getStringExtra(EXTRA_JUMP_URL);
        // After 500 ms, DelayedStartObserver receives this activity on the main thread.
        Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DelayedStartObserver(this));

    }


    /** 启动跳转到主页面 */
    public static void launch(Context context, String url){
        Intent intent = new Intent(context, ThtMainActivity.class);
        // An empty or null url adds no extra, so onCreate reads a null jumpUrl.
        if(!TextUtils.isEmpty(url)){
            intent.putExtra(EXTRA_JUMP_URL, url);
        }
        context.startActivity(intent);
    }


    /**
     * 选择特定界面
     */
    public static void selectTab(ThtMainActivity activity, int index, boolean refresh){
        // Static wrapper around the private switchTab; index must be a valid tab position.
        activity.switchTab(index, refresh);
    }

    @Override
    public void onDestroy() {
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            // Replaces jumpUrl and opens it at once, without the wait for the update check that
            // onCreate's link gets.
            jumpUrl = intent.getStringExtra(EXTRA_JUMP_URL);
            if(!TextUtils.isEmpty(jumpUrl)){
                AppManager.openLink(this, jumpUrl, getPageName());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are parallel arrays; each WRITE_EXTERNAL_STORAGE entry
        // posts "1" if granted or "0" if not, and other permissions post nothing.
        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                EventBus.getDefault().post(MessageEvent.create(grantResults[i] == PackageManager.PERMISSION_GRANTED ? "1" : "0"));
                KLog.e("requestPermissionResult", permissions[i] + "__" );
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Marker read back in onCreate to detect recreation; both save overloads write it.
        outState.putString(EXTRA_PARAMETER_RESTART, "1");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        outState.putString(EXTRA_PARAMETER_RESTART, "1");
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public BaseDialog3 showNextDialog() {
        BaseDialog3 baseDialog = super.showNextDialog();
        // Tells each IndexAppFragment which dialog the base class returned.
        for (int i = 0; i < fragments.size(); i++) {
            if(fragments.get(i)instanceof IndexAppFragment){
                ((IndexAppFragment)fragments.get(i)).onDialogShown(baseDialog);
            }
        }
        return baseDialog;
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMessage()) {
            case "message_circle_login":
                // Switches with refresh to the first MaterialFragment tab; if no tab holds one,
                // nothing happens.
                for (int i = 0; i < fragments.size(); i++) {
                    if (fragments.get(i) instanceof MaterialFragment) {
                        switchTab(i, true);
                        break;
                    }
                }
                break;
            case "message_tht_protocol_home":
                // ProtocolHomeTask is posted to the UI thread only once initViews has set
                // viewPager.
                if (viewPager != null) {
                    runOnUiThread(new ProtocolHomeTask(this));
                }
                break;

            case "tht_message_login_in":
              // User info is fetched only while the tht_has_notice_invite_code value is empty.
              String  hasNoticeCode = UserDataManager.getInstance().getStringValue("tht_has_notice_invite_code");
                if (TextUtils.isEmpty(hasNoticeCode)) {
                    AppManager.getUserInfo(new UserInfoCallback(this));
                }
                break;
            case "message_clear_badge":
                BadgeManager.from(this).setBadgeCount(0);
                break;
        }
    }

    /**
     * 设置app 界面
     */
    public void setTabs(List<StartBean.TabBar> tabBars) {
        // A null or empty list keeps the current tabs and fragments.
        if(tabBars == null || tabBars.size() == 0){
            return;
        }
        this.fragments.size();
        this.tabBars = tabBars;
        fragments.clear();
        if (this.tabBars != null) {
            // Keeps every tab page alive, so switching tabs never rebuilds a page.
            viewPager.setOffscreenPageLimit(tabBars.size());
            // One column per tab, so all tabs sit in a single row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, this.tabBars.size()));
            tabAdapter = new TabAdapter();
            tabAdapter.setData(this.tabBars);
            tabAdapter.setOnItemClickListener(new ActivityItemClickListener(this));
            recyclerView.setAdapter(tabAdapter);

            for (int i = 0; i < this.tabBars.size(); i++) {
                StartBean.TabBar item = this.tabBars.get(i);
                // Only the first tab is marked selected, to match setCurrentItem(0) below.
                item.isSelected = i == 0 ? true : false;
                // A tab whose jump_url gives no fragment from AppManager.getFragment gets a
                // MaterialFragment.
                ThtBaseFragment fragment = AppManager.getFragment(item.jump_url);
                if (fragment != null) {
                    fragments.add(fragment);
                } else {
                    fragments.add(MaterialFragment.newInstance());
                }
            }

            // A new adapter is built for the refilled list, and the pager goes back to page 0.
            pageAdapter = new DefaultFragmentPageAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pageAdapter);
            viewPager.setCurrentItem(0);
            // A tab link that came before the tabs is applied after page 0 is set; pendingTab is
            // left as it is.
            if (pendingTab != null) AppManager.selectTab(this, pendingTab);
        }
    }

    /**
     * 切换界面
     */
    private void switchTab(int position, boolean refresh) {
        int currentPosition = viewPager.getCurrentItem();
        Fragment fragmentNext = fragments.get(position);
        // Choosing the current tab changes nothing: an IndexAppFragment gets onReselected when
        // refresh is true, otherwise refreshCurrentPage; other fragments are left alone.
        if (currentPosition == position) {
            if(fragmentNext instanceof IndexAppFragment){
                if (refresh) {
                    ((IndexAppFragment)fragmentNext).onReselected();
                } else {
                    ((IndexAppFragment)fragmentNext).refreshCurrentPage();
                }
            }
            return;
        }
        // A MaterialFragment tab needs a user token; without one the user is routed to login and
        // the selection stays where it was.
        if (fragmentNext instanceof MaterialFragment && !AppManager.hasUserToken()) {
            AppManager.routeToLogin(this, getPageName(), "taohuitao://login_circle_login");
            return;
        }
        // All flags are cleared so only position is marked; the strip is redrawn, and the pager
        // jumps without a smooth scroll.
        for (int i = 0; i < tabBars.size(); i++) {
            tabBars.get(i).isSelected = false;
        }
        tabBars.get(position).isSelected = true;
        tabAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(position, false);

    }

    @Override
    public void setLoadingState(int stateCode) {
        super.setLoadingState(stateCode);
    }

    
    @Override
    public void onUpdateResult(UpdateBean t, boolean success, int code, String message) {
        UpdateBean.Update item = null;
        if(t != null){
            item = t.update_popup;
        }
        updateBean = t;
        do {
            // do/while(false) lets each failed check break straight to the jumpUrl step below.
            if(!success || item == null || TextUtils.isEmpty(item.popup_id)){
                break;
            }
            // A show_rule_limit that fails to parse leaves the limit at Integer.MAX_VALUE, so the
            // count check always passes.
            int count = Integer.MAX_VALUE;
            try {
                count = Integer.parseInt(item.show_rule_limit);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The stored record is "id_date_count"; one that does not split into exactly three
            // parts leaves id and date empty and the count 0, so the dialog shows.
            String json = UserDataManager.getInstance().getStringValue("update_dialog_limit");
            String id ="";
            int show_time = 0;
            String date = "";
            if(!TextUtils.isEmpty(json)) {
                String[] data = json.split("_");
                if(data.length == 3) {
                    try {
                        show_time = Integer.parseInt(data[2]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    id = data[0];
                    date = data[1];
                }
            }
            boolean needShow = false;
            // Example: the record holds popup p1 with count 2. With limit 3, 2 < 3 and it shows.
            // With limit 2 and rule 1, it shows only if the stored date is not today. With any
            // other rule it does not show.
            if(item.show_rule == 1){ // 每天显示
                String today = com.draratra.uisdk.utils.DateUtils.formatYMD(System.currentTimeMillis());
                if(!item.popup_id.equals(id) || !today.equals(date) || show_time < count) {
                    needShow = true;
                }
            } else {
                if(!item.popup_id.equals(id) || show_time < count) {
                    needShow = true;
                }
            }
            KLog.e("update", item.popup_id + "---" + date + "---" + show_time);
            if(needShow){
                // Type 2 goes on the public queue at top priority and sets updateDialogShown;
                // other types are queued for this activity at priority -1. UpdateDialog.priority
                // is a static field shared by all UpdateDialogs.
                if(updateBean.update_popup.update_type == 2) {
                    UpdateDialog.priority = Integer.MAX_VALUE;
                    DialogManager.getInstance().addPublicDialogBean(new DialogManager.DialogBean<>(updateBean.update_popup, UpdateDialog.class));
                    updateDialogShown = true;
                }else {
                    UpdateDialog.priority = -1;
                    DialogManager.getInstance().addDialogBean(this, new DialogManager.DialogBean<>(updateBean.update_popup, UpdateDialog.class));
                }
                // Also runs when no dialog is needed? No: it is reached only when needShow is
                // true.
                showNextDialog();
            }

        }while (false);

        // The launch link waits for this point, so an update dialog of type 2 keeps it from
        // opening.
        if(!updateDialogShown && !TextUtils.isEmpty(jumpUrl)){
            AppManager.openLink(this, jumpUrl, getPageName());
        }
    }

    @Override
    public void onStartResult(StartBean t, int code, boolean success, String message) {
        if (success) {
            this.setLoadingState(0);
            /** 获取到启动数据后, 如果有数据, 更新显示TAB */
            String mainTagId = UserDataManager.getInstance().getStringValue("tht_main_tabs_id");
            // Tabs change only when no hash is stored, the hash differs from t.tabbar_md5, or no
            // pages exist. Even then, setTabs runs only if the pager is empty, so a changed tab
            // set is saved for the next start but not shown now.
            if (TextUtils.isEmpty(mainTagId) || !mainTagId.equals(t.tabbar_md5) || pageAdapter.getCount() == 0) {
                if(viewPager.getAdapter().getCount() == 0) {
                    setTabs(t.tabbar);
                }
                UserDataManager.getInstance().putString("tht_main_tabs_id", t.tabbar_md5);
                UserDataManager.getInstance().setFloatsList2(t.tabbar);
            }

            // The agreement dialog is queued only while no tht_agreement_dialog_count value is
            // stored.
            if (t.user_protocol_popup != null && TextUtils.isEmpty(UserDataManager.getInstance().getStringValue("tht_agreement_dialog_count"))) {
                AgreementDialog.UserProtocolPopup userProtocolPopup = new AgreementDialog.UserProtocolPopup(t.user_protocol_popup);
                DialogManager.getInstance().addDialogBean(this, new DialogManager.DialogBean<>(userProtocolPopup, AgreementDialog.class));
                showNextDialog();
            }


            UserDataManager.getInstance().setSdkPid(t.pid);
            UserDataManager.getInstance().putSdkCartPid(t.cart_pid);
        } else {
            if (!TextUtils.isEmpty(message)) showShortToast(message);
            // A failed start shows the server message, if there is one, and sets loading state
            // 1009.
            this.setLoadingState(1009);
        }
        /** 启动结束 */
        setLoadStatus("main_start", true);
        AppManager.ready();
    }

}
