/*
 * Shows the member-level page and its upgrade routes. onCreate registers with EventBus, builds the
 * views and asks ListPresenter2 to load. The presenter answers through onVipHomeResult, which
 * fills the header, the next-level text, the route tabs and condition panels, the level image and
 * the rotating tips. Tip rotation is an Rx interval that refreshTips starts, onPause cancels and
 * onResume restarts from savedTipIndex. A successful upgrade, reported through onActivityResult or
 * onUpgradeResult, plays an overlay animation and reloads without the loading state. The separate
 * listener and runnable classes reach the activity through its public fields and static call*
 * methods.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.HtmlDialog;
import com.draratra.uisdk.weight.dialog.ContactAutorDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.AppManager;
import unnamed.ErrorCodes;
import unnamed.HF;
import unnamed.HhrConditionDialog;
import unnamed.IF;
import unnamed.ImageLoader;
import unnamed.ListPresenter2;
import unnamed.MessageEvent;
import rx.Observable;
import unnamed.R;
import org.greenrobot.eventbus.EventBus;
import unnamed.VipCenterBackClickListener;
import unnamed.VipCenterChannelClickListener;
import unnamed.VipCenterExplainClickListener;
import unnamed.VipCenterInviteClickListener;
import unnamed.VipCenterNoNetClickListener;
import unnamed.VipCenterProgressRunnable;
import unnamed.VipCenterRefreshClickListener;
import unnamed.VipCenterRefreshListener;
import unnamed.VipCenterRefreshTipsRunnable;
import unnamed.VipCenterTipScrollAction;
import unnamed.VipCenterTipsClickListener;
import unnamed.VipCenterTutorClickListener;
import unnamed.VipTutorClickListener;
import unnamed.VipCenterUpgradeOkClickListener;
import unnamed.VipCenterUpgradeOkDelayRunnable;
import unnamed.VipCenterView;
import org.greenrobot.eventbus.Subscribe;
import rx.Subscription;

/**
 * Serves both as the VipCenterView that ListPresenter2 reports to and as the owner of every widget
 * on the page.
 */
public class VipCenterActivity extends BaseActivity<VipCenterView, ListPresenter2> implements VipCenterView {
    /**
     * Returned by getPageName and passed on as the source page when the user is routed to login.
     */
    public static String pageName = "vipCenter";

    /** 用户头像 */
    public ImageView avatarView;
    /** 用户昵称 */
    public TextView nickText;
    /** 辅导专员 */
    public TextView tutorText;
    /** vip名称 */
    public TextView vipNameText;
    /** 下一等级 */
    public ImageView nextIconView;
    public TextView nextText;
    /** 打开等级图标 */
    public View explainView;
    /** 当前等级icon */
    public ImageView vipIconView;
    /** 等级图 */
    public ImageView levelImageView;
    /** 升级通道 */
    public LinearLayout channelLayout;
    /** 升级条件 */
    public LinearLayout conLayout;
    /** 底部 */
    public View bottomView;
    /** 立即升级 */
    public TextView upgradeText;
    /** 升级成功 */
    public View upgradeOkView;
    /** 升级背景 */
    public ImageView upgradeBgIcon;
    /** 升级成功图标 */
    public ImageView upgradeIcon;
    /** 升级条件 */
    public View conditionView;

    /** 提醒 */
    public View tipsView;
    public TextView tipText1;
    public TextView tipText2;

    /** 刷新控件 */
    public SmartRefreshLayout refreshLayout;

    /**
     * channelViews and conViews are rebuilt together in showConditions, so index i in both refers
     * to the same upgrade route, and selectChannel relies on that. channelViews stays empty when
     * there is only one route.
     */
    public List<View> channelViews;
    public List<View> conViews;
    /** 选择的通道 */
    public int selectedChannel;

    /**
     * Holds the last successful response. It is null until the first load succeeds, and
     * showUpgradeSuccess reads now_level_id from it.
     */
    public VipHomeBean vipHome;
    /** 升级通道完成，可升级 */
    public boolean upgradable = false;
    public HtmlDialog htmlDialog;
    /** 联系客服 */
    public ContactAutorDialog contactDialog;
    public HhrConditionDialog hhrConditionDialog;

    /**
     * Comes from the last response. When it is null or empty, the tips bar is hidden.
     */
    public List<String> tips;
    /**
     * Counts scroll steps rather than list positions. refreshTips reduces it modulo tips.size()
     * and uses its parity to decide which of the two TextViews is current.
     */
    public int tipIndex = 0;
    /**
     * Copied into tipIndex in onResume before the rotation restarts.
     */
    public int savedTipIndex = 0;
    /**
     * Non-null only while a rotation is running. cancelTips unsubscribes and clears it, so
     * refreshTips never leaves two intervals running.
     */
    public Subscription tipsSubscription;

    /**
     * Called from onCreate before any view setup, and its body is empty.
     */
    private void initData() {

    }

    /**
     * Sizes the placeholder view to the full screen width and the status bar height so the content
     * starts below the status bar. WxSetActivity passes true to StatusUtils.setStatusBar where
     * this page passes false.
     */
    private void initStatusBar() {
        View statusBarView = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(lp);

        StatusUtils.setStatusBar(this, false);
    }

    /**
     * Must run after setContentView. It caches the view references that onVipHomeResult writes
     * into, and it hands this activity to each listener.
     */
    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new VipCenterBackClickListener(this));
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText("赚钱计划");
        findViewById(R.id.iv_refresh).setOnClickListener(new VipCenterRefreshClickListener(this));

        avatarView = findViewById(R.id.iv_avatar);
        nickText = findViewById(R.id.tv_nick);
        tutorText = findViewById(R.id.tv_tutor);
        vipNameText = findViewById(R.id.tv_vip_name);
        nextIconView = findViewById(R.id.iv_next);
        nextText = findViewById(R.id.tv_next);
        vipIconView = findViewById(R.id.iv_vip_icon);
        explainView = findViewById(R.id.iv_explain);
        conditionView = findViewById(R.id.con_condition);
        //导航
        channelLayout = findViewById(R.id.lin_channel);
        channelViews = new ArrayList<>();
        //通道
        conLayout = findViewById(R.id.lin_con);
        conViews = new ArrayList<>();

        levelImageView = findViewById(R.id.iv_level);

        bottomView = findViewById(R.id.lin_bottom);
        upgradeText = findViewById(R.id.tv_upgrade);
        upgradeOkView = findViewById(R.id.con_upgrade_ok);
        upgradeBgIcon = findViewById(R.id.iv_bg_upgrade);
        upgradeIcon = findViewById(R.id.iv_upgrade);

        tipsView = findViewById(R.id.con_tips);
        tipText1 = findViewById(R.id.tv_tip1);
        tipText2 = findViewById(R.id.tv_tip2);

        refreshLayout = findViewById(R.id.refreshLayout);
        tipsView.setOnClickListener(new VipCenterTipsClickListener(this));

        upgradeOkView.setOnClickListener(new VipCenterUpgradeOkClickListener(this));

        explainView.setOnClickListener(new VipCenterExplainClickListener(this));

        upgradeText.setOnClickListener(new VipTutorClickListener(this));
        tutorText.setOnClickListener(new VipCenterTutorClickListener(this));

        refreshLayout.s(true);
        //刷新样式
        refreshLayout.a((IF) new ClassicsHeader(VipCenterActivity.this));
        refreshLayout.a((HF) new ClassicsFooter(VipCenterActivity.this));
        refreshLayout.n(false);
        refreshLayout.a(new VipCenterRefreshListener(this));
    }

    /**
     * Cancels any running rotation first, so repeated calls from onResume and from each load do
     * not stack timers. With no tips, the bar is hidden and the condition block gets a 16 dp top
     * margin. Otherwise the bar is shown and the margin is 10 dp.
     */
    private void refreshTips() {
        cancelTips();
        if (tips == null || tips.size() == 0) {
            tipsView.setVisibility(View.GONE);

            //条件 顶部间距
            ViewGroup.MarginLayoutParams conLayoutParams = (ViewGroup.MarginLayoutParams) conditionView.getLayoutParams();
            conLayoutParams.topMargin = ImageLoader.dp(this, 16);
            conditionView.setLayoutParams(conLayoutParams);

            return;
        }

        //条件 顶部间距
        ViewGroup.MarginLayoutParams conLayoutParams = (ViewGroup.MarginLayoutParams) conditionView.getLayoutParams();
        conLayoutParams.topMargin = ImageLoader.dp(this, 10);
        conditionView.setLayoutParams(conLayoutParams);

        tipsView.setVisibility(View.VISIBLE);
        // With a single tip no timer starts, so that text stays in place and the second view is
        // blanked.
        if (tips.size() == 1) {
            tipText1.setText(tips.get(0));
            tipText2.setText("");
            return;
        }

        // The views alternate with each step, so tipIndex picks them. Example: tipIndex 5 with 3
        // tips gives currentIndex 2; 5 is odd, so tipText2 shows tip 2 and tipText1 holds tip 0,
        // the wrap-around next.
        int currentIndex = tipIndex % tips.size();
        TextView currentTip;
        TextView nextTip;
        if (tipIndex % 2 == 0) {
            currentTip = tipText1;
            nextTip = tipText2;
        } else {
            currentTip = tipText2;
            nextTip = tipText1;
        }
        int nextIndex = currentIndex == tips.size() - 1 ? 0 : currentIndex + 1;
        currentTip.setText(tips.get(currentIndex));
        nextTip.setText(tips.get(nextIndex));

        // The current tip sits at its resting position and the next one is placed 24 dp below it.
        currentTip.setTranslationY(0);
        nextTip.setTranslationY(ImageLoader.dp(this, 24));

        // The first tick comes after 3 s and then one every 3 s. Ticks are observed on the main
        // thread so VipCenterTipScrollAction can touch views, and the subscription is kept so
        // cancelTips can stop it.
        tipsSubscription = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipCenterTipScrollAction(this));
    }

    /**
     * Does nothing when no rotation is running, so it can be called any number of times.
     */
    private void cancelTips() {
        if (tipsSubscription != null) {
            tipsSubscription.unsubscribe();
            tipsSubscription = null;
        }
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_vip_center);
        initData();
        initStatusBar();
        initLoadingViews();
        initViews();
        requestVipHome(true);
        noNetText.setOnClickListener(new VipCenterNoNetClickListener(this));
    }

    @Override
    public void onDestroy() {
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the tip timer while the page is not in the foreground; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelTips();

    }

    /**
     * On the first resume tips is still null, so refreshTips only hides the bar until the first
     * load delivers tips.
     */
    @Override
    public void onResume() {
        super.onResume();
        tipIndex = savedTipIndex;
        refreshTips();
    }

    /**
     * Maps level ids "1" to "4" to display names and returns "" for any other id. A null id throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    public static String levelName(String level) {
        switch (level) {
            case "1":
                return "VIP会员";
            case "2":
                return "超级会员";
            case "3":
                return "合伙人";
            case "4":
                return "超级合伙人";
        }
        return "";
    }

    /**
     * Returns 0 for unknown ids. onVipHomeResult passes the result to setBackgroundResource, where
     * 0 removes the background.
     */
    public static int levelIcon(String level) {
        switch (level) {
            case "1":
                return R.drawable.taoui_icon_vip;
            case "2":
                return R.drawable.taoui_icon_super_vip;
            case "3":
                return R.drawable.taoui_icon_hhr;
            case "4":
                return R.drawable.taoui_icon_super_hhr;
        }
        return 0;
    }

    /**
     * Only levels "1" to "3" have an upgrade image, and any other id gives 0. The method shares
     * its name with the upgradeIcon field, which Java keeps separate.
     */
    private int upgradeIcon(String level) {
        switch (level) {
            case "1":
                return R.drawable.taoui_ic_upgrade_1;
            case "2":
                return R.drawable.taoui_ic_upgrade_2;
            case "3":
                return R.drawable.taoui_ic_upgrade_3;
            default:
                return 0;
        }
    }

    /**
     * The caller's page name travels in the parameter_source_page extra.
     */
    public static void openActivity(Context context, String source) {
        Intent intent = new Intent(context, VipCenterActivity.class);
        intent.putExtra("parameter_source_page", source);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to request code 4387 returned with RESULT_OK and a non-empty
        // extra_invite_code; every other result is ignored.
        if (requestCode == 4387) {
            if (resultCode == RESULT_OK) {
                String inviteCode = data.getStringExtra("extra_invite_code");
                if (!TextUtils.isEmpty(inviteCode)) {
                    showUpgradeSuccess();
                }
            }
        }
    }

    /**
     * Needs vipHome to be loaded. The overlay starts at zero scale and alpha and grows to full
     * size in 200 ms, the background turns 90° linearly over 4 s, and
     * VipCenterUpgradeOkDelayRunnable is posted to run after 3 s. The reload passes false, so the
     * new level loads without switching to the loading state.
     */
    private void showUpgradeSuccess() {
        upgradeIcon.setBackgroundResource(upgradeIcon(vipHome.now_level_id));
        upgradeOkView.setAlpha(0);
        upgradeOkView.setScaleX(0F);
        upgradeOkView.setScaleY(0F);
        upgradeOkView.setVisibility(View.VISIBLE);

        upgradeOkView.animate().scaleX(1F).scaleY(1F).alpha(1F).setDuration(200).start();
        upgradeBgIcon.animate().rotation(90F).setDuration(4000).setInterpolator(new LinearInterpolator()).start();
        upgradeOkView.postDelayed(new VipCenterUpgradeOkDelayRunnable(this), 3000);

        requestVipHome(false);
    }

    // Static accessors for the listeners
    public static void callRequestVipHome(VipCenterActivity activity, boolean showLoading) {
        activity.requestVipHome(showLoading);
    }

    public static void callSelectChannel(VipCenterActivity activity, int channel) {
        activity.selectChannel(channel);
    }

    public static void callRefreshTips(VipCenterActivity activity) {
        activity.refreshTips();
    }

    @Override
    public ListPresenter2 createPresenter() {
        return new ListPresenter2();
    }

    /**
     * With showloading set, the base class's loading state is set to 1008 before the presenter is
     * asked. The result arrives in onVipHomeResult.
     */
    private void requestVipHome(boolean showloading) {
        if (showloading)
            setLoadingState(1008);

        presenter.loadData();
    }

    /**
     * A "message_finish" action closes this page and any other action is ignored.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String action = event.getAction();
        switch (action) {
            case "message_finish":
                finish();
                break;
        }
    }

    /**
     * On success it keeps the response, clears the loading state with 0 and fills the header. On
     * failure the stored data and views are left untouched.
     */
    @Override
    public void onVipHomeResult(VipHomeBean vipHome, boolean success, int retcode, String msg) {
        if (success) {
            this.vipHome = vipHome;
            setLoadingState(0);
            ImageLoader.load(this, vipHome.app_avatar, R.drawable.taoui_sign_icon_avatar, avatarView);
            nickText.setText(vipHome.app_nick);
            vipNameText.setText(vipHome.now_level);
            vipIconView.setBackgroundResource(levelIcon(vipHome.now_level_id));

            // A non-empty next_level means a higher level exists, so the conditions and the bottom
            // upgrade bar are shown. An is_upgrade of "1" marks the page as upgradable and gives
            // the button its enabled background. Without a next level, the conditions and the
            // bottom bar are hidden.
            if (!TextUtils.isEmpty(vipHome.next_level)) {
                nextText.setText("晋升" + vipHome.next_level + "尊享专属权益");
                nextIconView.setVisibility(View.VISIBLE);
                conditionView.setVisibility(View.VISIBLE);
                showConditions(vipHome);
                if ("1".equals(vipHome.is_upgrade)) {
                    upgradable = true;
                    upgradeText.setBackgroundResource(R.drawable.taoui_bg_upgrade_btn_enable);
                } else {
                    upgradable = false;
                    upgradeText.setBackgroundResource(R.drawable.taoui_bg_upgrade_btn);
                }
                bottomView.setVisibility(View.VISIBLE);
            } else {
                nextText.setText("高级合伙人尊享专属权益");
                nextIconView.setVisibility(View.GONE);
                conditionView.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
            }

            // Scales the level image to the screen width while keeping its aspect ratio. Example:
            // wh {750, 1500} on a 1080 px screen gives a height of 1080*1500/750 = 2160.
            // Multiplying before dividing keeps integer precision, and the size is left unchanged
            // when either dimension is not positive, which also avoids dividing by zero.
            int[] wh = MathUtils.getPicWidthHeight(vipHome.level_desc);
            if (wh[0] > 0 && wh[1] > 0) {
                ViewGroup.LayoutParams lp = levelImageView.getLayoutParams();
                lp.width = ScreenUtils.getScreenWidth();
                lp.height = lp.width * wh[1] / wh[0];
                levelImageView.setLayoutParams(lp);
            }
            //加载图片
            ImageLoader.load(this, vipHome.level_desc, R.drawable.taoui_bg_default_iv_translute, levelImageView);


            // The tutor entry is shown only when is_root is "1" and contact_wx is non-empty.
            if ("1".equals(vipHome.is_root)) {
                if (!TextUtils.isEmpty(this.vipHome.contact_wx)) {
                    tutorText.setVisibility(View.VISIBLE);
                } else {
                    tutorText.setVisibility(View.GONE);
                }
            } else {
                tutorText.setVisibility(View.GONE);
            }

            refreshLayout.a();

            // The new tips are stored, and VipCenterRefreshTipsRunnable is posted on tipsView with
            // a 100 ms delay.
            this.tips = vipHome.tips;
            tipsView.postDelayed(new VipCenterRefreshTipsRunnable(this), 100);
        } else {
            // A login-required code sends the user to the login page and closes this one. Other
            // failures show the server message, if any, and set loading state 1009.
            if (ErrorCodes.isLoginRequired(retcode)) {
                //跳转登录
                AppManager.routeToLogin(this, getPageName(), "");
                finish();
            } else {
                if (!TextUtils.isEmpty(msg))
                    showShortToast(msg);
                setLoadingState(1009);
                refreshLayout.r(false);
            }
        }
    }

    /**
     * A successful upgrade reuses showUpgradeSuccess, which reads the stored this.vipHome.
     */
    @Override
    public void onUpgradeResult(VipHomeBean vipHome, boolean success, int retcode, String msg) {
        if (success) {
            showUpgradeSuccess();
        } else {
            if (!TextUtils.isEmpty(msg))
                showShortToast(msg);
        }
    }

    /**
     * 通道
     * @param vipHome
     */
    private void showConditions(VipHomeBean vipHome) {
        if (vipHome.level_condition.size() > 0) {
            conditionView.setVisibility(View.VISIBLE);
            channelLayout.removeAllViews();
            conLayout.removeAllViews();
            channelViews.clear();
            conViews.clear();
            if (vipHome.level_condition.size() > 1) {
                channelLayout.setVisibility(View.VISIBLE);
            } else {
                channelLayout.setVisibility(View.GONE);
            }

            for (int i = 0; i < vipHome.level_condition.size(); i++) {
                if (vipHome.level_condition.size() > 1) {
                    //按钮
                    View channelView = getLayoutInflater().inflate(R.layout.taoui_item_vip_channel, null, false);

                    TextView nameText = channelView.findViewById(R.id.tv_name);
                    nameText.setOnClickListener(new VipCenterChannelClickListener(this, i));
                    // Tab labels count from 1, so route index 0 is labelled 升级途径1.
                    nameText.setText("升级途径" + (i + 1));
                    // A width of 0 with weight 1 splits the row equally among the tabs.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = 1;
                    channelView.setLayoutParams(lp);
                    channelViews.add(channelView);
                    channelLayout.addView(channelView);
                }

                //条件
                selectedChannel = 0;
                View conView = getLayoutInflater().inflate(R.layout.taoui_item_vip_condition, null, false);
                LinearLayout linearLayout = conView.findViewById(R.id.lin_condition);
                linearLayout.setPadding(0, ImageLoader.dp(this, 17), 0, ImageLoader.dp(this, 17));

                for (int j = 0; j < vipHome.level_condition.get(i).size(); j++) {
                    View innerView = getLayoutInflater().inflate(R.layout.taoui_item_item_vip_condition, null, false);

                    View btnToInvite = innerView.findViewById(R.id.tv_to_invite);

                    View progressBgView = innerView.findViewById(R.id.iv_p_bg);
                    View progressView = innerView.findViewById(R.id.iv_progress);
                    TextView progressText = innerView.findViewById(R.id.tv_progress);
                    TextView conditionText = innerView.findViewById(R.id.tv_cdt);
                    TextView numText = innerView.findViewById(R.id.tv_num);

                    btnToInvite.setOnClickListener(new VipCenterInviteClickListener(this));

                    final VipHomeBean.LevelCondition levelCondition = vipHome.level_condition.get(i).get(j);
                    // With positive progress, the bar and darker text are shown, and
                    // VipCenterProgressRunnable is posted 300 ms later on progressBgView with the
                    // percentage and both bar views. With zero or negative progress, the bar is
                    // hidden at a fixed 20 dp width and the text is lighter.
                    if (levelCondition.progress > 0) {
                        progressBgView.postDelayed(new VipCenterProgressRunnable(this, progressBgView, levelCondition.progress, progressView), 300);
                        progressView.setVisibility(View.VISIBLE);
                        progressText.setTextColor(Color.parseColor("#6A2611"));
                    } else {
                        progressView.setVisibility(View.INVISIBLE);
                        progressText.setTextColor(Color.parseColor("#DFB49F"));
                        ViewGroup.LayoutParams lp = progressView.getLayoutParams();
                        lp.width = ImageLoader.dp(this, 20);
                        progressView.setLayoutParams(lp);
                    }
                    // For example, progress 45 shows "45%", and now 3 with total 10 shows "3/10".
                    progressText.setText(levelCondition.progress + "%");
                    conditionText.setText(levelCondition.condition_txt);
                    numText.setText(levelCondition.now + "/" + levelCondition.total);

                    linearLayout.addView(innerView);
                }
                conViews.add(conView);
                conLayout.addView(conView);
            }
            selectChannel(0);
        } else {
            conditionView.setVisibility(View.GONE);
        }

    }

    /**
     * Highlights the tab at index channel and shows only that route's panel. With a single route,
     * channelViews is empty and only the panel loop has any effect. An out-of-range index leaves
     * every panel hidden.
     */
    private void selectChannel(int channel) {
        for (int i = 0; i < channelViews.size(); i++) {
            if (channel == i) {
                channelViews.get(i).setBackgroundResource(R.drawable.taoui_bg_3a3c4c_top_r10);
            } else {
                channelViews.get(i).setBackgroundResource(R.drawable.taoui_bg_303241_top_r10);
            }
        }
        for (int i = 0; i < conViews.size(); i++) {
            if (channel == i) {
                conViews.get(i).setVisibility(View.VISIBLE);
            } else {
                conViews.get(i).setVisibility(View.GONE);
            }
        }
    }

}
