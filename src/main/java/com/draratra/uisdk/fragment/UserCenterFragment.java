/*
 * Drives a user-center screen built on a two-column goods RecyclerView whose single header view
 * holds the profile, coin and cash cards, an income panel or banner, the invite code, VIP progress
 * and two rows of tab icons. loadData asks UserCenterPresenter for the user-center data and, when
 * the offset is reset, for the first goods page. The presenter answers through onUserCenterResult
 * and onSearchResult, which fill the header and page the list. The last successful response in
 * userCenterData decides the logged-in look, while pageOffset, lastSentPosition and canReport
 * together gate goods requests. The views must be bound in onCreateView, through initTitleBar and
 * initHeaderView, before any result arrives, since the render methods use them without null
 * checks; listener classes reach private state through the static call and get helpers, and
 * EventBus login and logout events trigger a full reload.
 */
package com.draratra.uisdk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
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

import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.search.SearchResultBean;
import com.evlaza.library_comres.bean.user.UserCenterBean;
import com.evlaza.library_comres.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.activity.OrderActivity;
import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;
import com.draratra.uisdk.adapter.GoodsAdapter;
import com.draratra.uisdk.adapter.UserTabAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.ScreenUtils;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.GuideDialog;
import com.draratra.uisdk.weight.IndicatorView;
import com.draratra.uisdk.weight.MyHeaderView;
import com.draratra.uisdk.weight.dialog.UserGuiderDialog;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AppManager;
import unnamed.AvatarClickListener;
import unnamed.BackClickListener;
import unnamed.BannerItemClickListener;
import unnamed.BannerPageChangeListener;
import unnamed.CashClickListener;
import unnamed.CoinClickListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.GoTopClickListener;
import unnamed.GoodsItemClickListener;
import unnamed.GoodsScrollListener;
import unnamed.GuideDismissListener;
import unnamed.ImageLoader;
import unnamed.IncomeClickListener;
import unnamed.IncomeEyeClickListener;
import unnamed.InviteCodeClickListener;
import unnamed.InviteCodeCopyListener;
import unnamed.InviteCopyClickListener;
import unnamed.MessageEvent;
import unnamed.NoNetClickListener;
import unnamed.ProgressRunnable;
import unnamed.RefreshListener;
import unnamed.ResourceIds;
import unnamed.SettingsClickListener;
import unnamed.ShareDialog;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TitleClickListener;
import unnamed.ToolItemClickListener;
import unnamed.UserCenterClickListener;
import unnamed.UserCenterPresenter;
import unnamed.UserCenterTabClickListener;
import unnamed.UserCenterView;
import unnamed.UserDataManager;
import unnamed.VipButtonClickListener;
import unnamed.WechatEditClickListener;

/**
 * Serves as the UserCenterView for its presenter, which createPresenter builds; fields are public
 * so the listener classes and the static helpers below can read and write them.
 */
public class UserCenterFragment extends ThtBaseFragment<UserCenterView, UserCenterPresenter> implements UserCenterView{

    /**
     * Argument key for the hasTitle flag; newInstance stores it with putSerializable and onCreate
     * reads it back with getBoolean, defaulting to false when it is absent.
     */
    public static final String HAS_TITLE_KEY = "parameter_has_title";

    /**
     * Static and mutable, so it is shared by every instance; passed as the source page to the
     * login route and to OrderActivity.start.
     */
    public static String pageName = "userCenter";

    /**
     * Static, so it spans every instance in the process: showGuideIfNeeded clears it once its
     * logged-in, created and visible checks pass, after which that method offers no dialog again
     * until the process restarts.
     */
    public static boolean guiderShown = true;

    /**
     * Last successful user-center response; null before the first success, set to null again on a
     * "403" result, and null after a success that carried a null bean. isLoggedIn, onResume and
     * showUserGuider all read it.
     */
    public UserCenterBean userCenterData;
    /**
     * True when created through newInstance(true); it shows the back button, pads the avatar card
     * by 20dp and makes onActivityCreated start loading at once.
     */
    public boolean hasTitle;

    public View titleContainer;
    public View titleBackButton;
    public ImageView titleAvatar;
    public TextView titleNick;
    public View statusBarView;
    public View headerView;
    public View bannerContainer;
    public ImageView bannerImage;
    public MZBannerView banner;

    public IndicatorView indicator;
    public ImageView recommendPic;
    public View incomeContainer;   //收益显示界面
    public ImageView incomeEyeIcon;
    public TextView todayProfitText;
    public TextView monthProfitText;
    public TextView lastMonthProfitText;
    public View inviteContainer;   //邀请码显示界面
    public TextView inviteCodeText;
    public ImageView inviteEyeIcon;
    public TextView inviteCopyText;
    public View wechatEditView;
    public View vipContainer;       //VIP等级显示
    public View vipLayout;
    public TextView vipTitleText;
    public ImageView vipProgressBg;
    public ImageView vipProgress;
    public TextView progressText;

    public RecyclerView toolRecycler;              //工具
    public UserTabAdapter toolAdapter;
    public View toolContainer;
    public RecyclerView serviceRecycler;           //服务
    public UserTabAdapter serviceAdapter;
    public View serviceContainer;
    public AvatarHolder avatarHolder = new AvatarHolder();
    public GoodsAdapter goodsAdapter;
    /**
     * Offset sent with the most recent presenter.getGoods call; onSearchResult resets it to 0, so
     * the duplicate guard in dispatchTabSelection only holds while a request is outstanding.
     */
    public int lastSentPosition;
    public ImageView headerBg;
    public ImageView inviteBg;
    public RecyclerView recycler;
    /**
     * Created on the first guide and reused for later shows.
     */
    public GuideDialog guideDialog;
    public View statusBarView_t;
    public ImageView vipIcon;
    public UserGuiderDialog userGuiderDialog;

    /**
     * Groups the avatar card views bound in initHeaderView; listeners reach them through
     * getAvatarHolder.
     */
    public class AvatarHolder {
        public View avatarContainer;
        public ImageView avatarImage;
        public TextView nickText;
        public View newUserView;
    }

    public CoinHolder coinHolder = new CoinHolder(); //金币

    /**
     * Coin card views, switched between the sign-in and exchange states by onUserCenterResult.
     */
    private class CoinHolder {
        public View coinContainer;
        public TextView coinCountText;
        public TextView getCoinText;
        public TextView signMaskText;
        public TextView signText;
    }

    public CashHolder cashHolder = new CashHolder();

    /**
     * Cash card views; cashAmountText shows available_amount and cashTipText the pending-income
     * tip or the login prompt.
     */
    private class CashHolder {
        public View cashContainer;
        public AppCompatTextView cashAmountText;
        public TextView withdrawText;
        public TextView cashTipText;
    }

    public TextView vipButton;
    public ImageView settingsIcon;
    public ShareDialog helper;
    public SmartRefreshLayout refreshLayout;
    /**
     * Offset of the next goods page to request; 0 means the first page, and after each successful
     * page it becomes offset plus size from the response.
     */
    public int pageOffset = 0;
    /**
     * False once a page reports no more results; while false, dispatchTabSelection sends nothing
     * until a reset in loadData sets it true again.
     */
    public boolean canReport = true;
    public LinearLayout noMoreView;
    public View goTopButton;

    /**
     * Use this rather than the constructor, or no arguments are set and hasTitle stays false.
     */
    public static UserCenterFragment newInstance(boolean hasTitle) {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        args.putSerializable(HAS_TITLE_KEY, hasTitle);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the listener classes
    public static void callDispatchTabSelection(UserCenterFragment fragment) {
        fragment.dispatchTabSelection();
    }

    public static View getGoTopButton(UserCenterFragment fragment) {
        return fragment.goTopButton;
    }

    /**
     * Yields -1 when the list has no laid-out first visible child; see getScrollOffset.
     */
    public static int callGetScrollOffset(UserCenterFragment fragment) {
        return fragment.getScrollOffset();
    }

    public static AvatarHolder getAvatarHolder(UserCenterFragment fragment) {
        return fragment.avatarHolder;
    }

    public static View getStatusBarView(UserCenterFragment fragment) {
        return fragment.statusBarView;
    }

    public static ImageView getTitleAvatar(UserCenterFragment fragment) {
        return fragment.titleAvatar;
    }

    public static TextView getTitleNick(UserCenterFragment fragment) {
        return fragment.titleNick;
    }

    public static boolean getHasTitle(UserCenterFragment fragment) {
        return fragment.hasTitle;
    }

    public static View getTitleBackButton(UserCenterFragment fragment) {
        return fragment.titleBackButton;
    }

    public static View getTitleContainer(UserCenterFragment fragment) {
        return fragment.titleContainer;
    }

    public static View getStatusBarViewT(UserCenterFragment fragment) {
        return fragment.statusBarView_t;
    }

    public static RecyclerView getRecycler(UserCenterFragment fragment) {
        return fragment.recycler;
    }

    public static boolean callIsLoggedIn(UserCenterFragment fragment) {
        return fragment.isLoggedIn();
    }

    public static IndicatorView getIndicator(UserCenterFragment fragment) {
        return fragment.indicator;
    }

    public static boolean callIsIncomeHidden(UserCenterFragment fragment) {
        return fragment.isIncomeHidden();
    }

    public static boolean callIsInviteCodeHidden(UserCenterFragment fragment) {
        return fragment.isInviteCodeHidden();
    }

    public static ImageView getVipProgressBg(UserCenterFragment fragment) {
        return fragment.vipProgressBg;
    }

    public static ImageView getVipProgress(UserCenterFragment fragment) {
        return fragment.vipProgress;
    }

    public static void callShowUserGuider(UserCenterFragment fragment) {
        fragment.showUserGuider();
    }

    public static UserCenterBean getUserCenterData(UserCenterFragment fragment) {
        return fragment.userCenterData;
    }

    public static boolean callCheckLoginOrRedirect(UserCenterFragment fragment) {
        return fragment.checkLoginOrRedirect();
    }

    public static GoodsAdapter getGoodsAdapter(UserCenterFragment fragment) {
        return fragment.goodsAdapter;
    }

    public static void callRenderIncome(UserCenterFragment fragment, UserCenterBean bean) {
        fragment.renderIncome(bean);
    }

    public static void callRenderInviteCode(UserCenterFragment fragment, UserCenterBean bean) {
        fragment.renderInviteCode(bean);
    }

    public static void callShowToast(UserCenterFragment fragment, String message) {
        fragment.showToast(message);
    }

    /**
     * Same as callShowToast; both end in showToast.
     */
    public static void callShowMessage(UserCenterFragment fragment, String message) {
        fragment.showToast(message);
    }

    /**
     * Writes the field and returns the value passed in, so a caller can assign and use it in one
     * expression.
     */
    public static int setPageOffset(UserCenterFragment fragment, int pageOffset) {
        fragment.pageOffset = pageOffset;
        return pageOffset;
    }

    /**
     * Same pattern as setPageOffset, for the duplicate-request marker.
     */
    public static int setLastSentPosition(UserCenterFragment fragment, int lastSentPosition) {
        fragment.lastSentPosition = lastSentPosition;
        return lastSentPosition;
    }

    /**
     * showLoading shows the loading state; resetOffset restarts goods paging from offset 0.
     */
    public static void callLoadData(UserCenterFragment fragment, boolean showLoading, boolean resetOffset) {
        fragment.loadData(showLoading, resetOffset);
    }

    /**
     * EventBus callback, active between register in onCreate and unregister in onDestroy. A String
     * switch on a null key throws NullPointerException, so every event delivered here must carry a
     * key; unknown keys are ignored.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String key = event.getKey();

        switch (key) {
            case "tht_message_login_in":
            case "tht_message_login_out":
                // Login state changed, so the header and the goods list are both reloaded from the
                // first page without the loading state.
                loadData(false, true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setRefreshDisable(true);
        // Arguments are read here, and onCreate runs before onCreateView, so initTitleBar and
        // initHeaderView see the final hasTitle.
        if (getArguments() != null) {
            hasTitle = getArguments().getBoolean(HAS_TITLE_KEY, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a title the first load comes from setUserVisibleHint(true) instead, because
        // onResume only reloads once userCenterData exists.
        if (hasTitle) {
            loadData(true, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false; rootView is what initTitleBar and initStatusBar search
        // for the fixed title and status bar views.
        rootView = inflater.inflate(ResourceIds.layout.taoui_fragment_user_center, container, false);

        bindLoadingViews();
        noNetText.setOnClickListener(new NoNetClickListener(this));

        // initTitleBar also builds the goods list and its header, so every view the render methods
        // touch exists once it returns.
        initTitleBar();

        return rootView;
    }


    @Override
    public void onDestroy() {
        // Unregistered before the banner and base teardown, so no login event reaches a fragment
        // that is being destroyed.
        EventBus.getDefault().unregister(this);
        // banner is only assigned in initHeaderView, so it is null if the view was never created.
        if (banner != null) {
            banner.a();
        }
        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh restarts both the header and the goods list from offset 0, without the
        // full-screen loading state.
        loadData(false, true);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry shows the loading state and restarts from offset 0.
        loadData(true, true);
    }

    public String getPageName() {
        return pageName;
    }

    @Override
    public UserCenterPresenter createPresenter() {
        return new UserCenterPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only refreshes after a successful load; resetOffset false leaves the loaded goods pages
        // and offsets alone, so coming back to the screen updates just the header.
        if (userCenterData != null) {
            loadData(false, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the header is refreshed and the status bar mode set;
        // goods paging is not reset.
        if (isVisibleToUser) {
            loadData(false, false);
            StatusUtils.setStatusBar(getActivity(), true);
        }
    }

    /**
     * Every call asks the presenter for user-center data; only a reset also requests goods. With
     * resetOffset the three paging fields go back to their start values first, so
     * dispatchTabSelection sends getGoods(0) even if an earlier page-0 request is still pending,
     * because its duplicate guard never skips offset 0.
     */
    private void loadData(boolean showLoading, boolean resetOffset) {

        if (showLoading) {
            // 1008 is the state code onRetry also uses; onUserCenterResult later passes 0 on
            // success and 1009 on failure.
            updateNetworkState(1008);
        }

        presenter.getUserCenter();
        if (resetOffset) {
            pageOffset = 0;
            lastSentPosition = 0;
            canReport = true;
            dispatchTabSelection();
        }

    }

    /**
     * Each result clears lastSentPosition, reopening dispatchTabSelection for the next offset. On
     * success, more equal to 1 keeps paging on and hides the no-more footer; any other value turns
     * paging off and shows it.
     */
    @Override
    public void onSearchResult(SearchResultBean searchResultBean, boolean success, String code, String message) {
        lastSentPosition = 0;
        if (success) {
            // canReport false here makes dispatchTabSelection ignore further requests until a
            // reset in loadData.
            canReport = searchResultBean.more == 1;
            if (canReport) {
                refreshLayout.n(true);
                refreshLayout.a(true);
                goodsAdapter.e(true);
                noMoreView.setVisibility(View.GONE);
            } else {
                refreshLayout.n(false);
                goodsAdapter.e(false);
                noMoreView.setVisibility(View.VISIBLE);
                refreshLayout.a(false);
            }
            // pageOffset still holds the offset just requested, so 0 marks the first page, which
            // goes through a different adapter call and refresh-layout call than later pages.
            if (pageOffset == 0) {
                goodsAdapter.a(searchResultBean.list);
                refreshLayout.a();
            } else {
                goodsAdapter.a((Collection) searchResultBean.list);
                refreshLayout.c();
            }

            try {
                // Example: a response with offset 20 and size 20 sets the next request to 40. If
                // this line throws, pageOffset keeps the offset that was just loaded.
                pageOffset = searchResultBean.offset + searchResultBean.size;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On failure pageOffset and canReport keep their values and lastSentPosition is
            // already 0, so the next dispatch asks for the same offset again.
            refreshLayout.r(false);
            refreshLayout.c();
        }
    }

    /**
     * Success stores the bean and renders the logged-in or logged-out header from it; code "403"
     * clears userCenterData and shows the logged-out header with zero values; any other failure
     * only sets state 1009 and keeps what is on screen.
     */
    @Override
    public void onUserCenterResult(UserCenterBean bean, boolean success, String code, String message) {

        if (success) {
            updateNetworkState(0);
            // Stored before isLoggedIn is called below, so the login check reflects this
            // response's is_login; a null bean is stored too and skips all rendering.
            userCenterData = bean;
            if (bean != null) {

                if (isLoggedIn()) {
                    ImageLoader.load(getContext(), bean.userInfo.app_avatar,
                            ResourceIds.drawable.taoui_tb_default_avatar, avatarHolder.avatarImage);
                    ImageLoader.load(getContext(), bean.userInfo.app_avatar,
                            ResourceIds.drawable.taoui_tb_default_avatar, titleAvatar);

                    avatarHolder.nickText.setText(bean.userInfo.app_nick);
                    titleNick.setText(bean.userInfo.app_nick);
                    avatarHolder.newUserView.setVisibility(View.GONE);
                    // The invite card appears only here; both logged-out paths hide
                    // inviteContainer.
                    inviteContainer.setVisibility(View.VISIBLE);
                    renderInviteCode(bean);
                    // has_wx of 1 hides the edit view; any other value shows it.
                    wechatEditView.setVisibility(bean.has_wx == 1 ? View.GONE : View.VISIBLE);
                    renderVipLevel(bean);
                    // renderIncome shows either the income panel or the banner container, one at a
                    // time.
                    renderIncome(bean);

                    // Level 1 gets its own header background and an opaque invite background;
                    // every other level uses the second header background with the invite
                    // background at 40% alpha.
                    if (bean.level_id == 1) {
                        headerBg.setBackgroundResource(ResourceIds.drawable.taoui_bg_user_1);
                        inviteBg.setBackgroundResource(ResourceIds.drawable.taoui_f5eee9_r50);
                        inviteBg.setAlpha(1);
                        wechatEditView.setBackgroundResource(ResourceIds.drawable.taoui_f5eee9_r50);
                    } else {
                        headerBg.setBackgroundResource(ResourceIds.drawable.taoui_bg_user_2);
                        inviteBg.setBackgroundResource(ResourceIds.drawable.taoui_bg_white_radius);
                        inviteBg.setAlpha(0.4f);
                        wechatEditView.setBackgroundResource(ResourceIds.drawable.taoui_bg_white_radius);
                    }

                    coinHolder.coinCountText.setText(bean.score);
                    // userCenterData is the same object as bean here. is_sign "1" shows the
                    // exchange state with the mask text; any other value shows the sign-in button
                    // and today's sign_score reward.
                    if ("1".equals(userCenterData.is_sign)) {
                        coinHolder.signText.setText("兑换");
                        coinHolder.getCoinText.setVisibility(View.GONE);
                        coinHolder.signMaskText.setVisibility(View.VISIBLE);
                        coinHolder.signMaskText.setText("金币可兑好礼");
                    } else {
                        coinHolder.signText.setText("签到");
                        coinHolder.getCoinText.setVisibility(View.VISIBLE);
                        coinHolder.signMaskText.setVisibility(View.GONE);
                        coinHolder.getCoinText.setText("今日" + bean.sign_score + "金币可领");
                    }

                    cashHolder.cashAmountText.setText(bean.available_amount);
                    float waitAmount;
                    // Example: "12.50" parses to 12.5 and the tip shows the pending amount as
                    // sent; "0", a negative number, null or non-numeric text all end at 0 or below
                    // and show the no-income tip.
                    try {
                        waitAmount = Float.valueOf(bean.wait_amount);
                    } catch (Exception e) {
                        waitAmount = 0;
                        e.printStackTrace();
                    }
                    if (waitAmount <= 0) {
                        cashHolder.cashTipText.setText("暂无现金入账");
                    } else {
                        cashHolder.cashTipText.setText("¥" + bean.wait_amount + "正在入账...");
                    }

                    // The fresh userInfo is copied into the cached user only when one exists; the
                    // whole bean is cached either way.
                    THT_User user = UserDataManager.getInstance().getUser();
                    if (user != null) {
                        user.userInfo = bean.userInfo;
                        UserDataManager.getInstance().setUser(user);
                    }
                    UserDataManager.getInstance().setUserCenterBean(bean);

                } else {
                    // Logged-out response: default avatar drawable, login prompt as nickname,
                    // income and invite panels hidden, while score and available_amount still come
                    // from the bean.
                    ImageLoader.load(getContext(), "",
                            ResourceIds.drawable.taoui_tb_default_avatar, avatarHolder.avatarImage);
                    ImageLoader.load(getContext(), "",
                            ResourceIds.drawable.taoui_tb_default_avatar, titleAvatar);

                    avatarHolder.nickText.setText("立即登录");
                    titleNick.setText("立即登录");
                    avatarHolder.newUserView.setVisibility(View.VISIBLE);
                    inviteContainer.setVisibility(View.GONE);
                    incomeContainer.setVisibility(View.GONE);

                    coinHolder.coinCountText.setText(bean.score);
                    coinHolder.signText.setText("签到");
                    coinHolder.getCoinText.setVisibility(View.GONE);
                    coinHolder.signMaskText.setVisibility(View.VISIBLE);
                    coinHolder.signMaskText.setText("登录领金币兑好礼");

                    cashHolder.cashAmountText.setText(bean.available_amount);
                    cashHolder.cashTipText.setText("登录查看资产");

                    // Clears the cached bind info and bean; renderVipLevel(null) shows the empty
                    // progress state.
                    UserDataManager.getInstance().setBindUserInfo(null);
                    renderVipLevel(null);
                    headerBg.setBackgroundResource(ResourceIds.drawable.taoui_bg_user_1);

                    UserDataManager.getInstance().setUserCenterBean(null);
                }

                // Tab rows and the recommend picture are rendered for both logged-in and
                // logged-out responses.
                renderToolTabs(bean);
                renderSystemTabs(bean);

                if (!TextUtils.isEmpty(bean.recommend_pic)) {
                    recommendPic.setVisibility(View.VISIBLE);
                    // Width and height come from the picture URL through MathUtils; if either is 0
                    // the layout height stays as it was. Example: a 1080 px screen and a 750 by
                    // 300 picture give 1080 / 750 * 300 = 432 px, keeping the aspect ratio at full
                    // width.
                    int[] recommendPicSize = MathUtils.getPicWidthHeight(bean.recommend_pic);
                    if (recommendPicSize[0] != 0 && recommendPicSize[1] != 0) {
                        ViewGroup.LayoutParams param = recommendPic.getLayoutParams();
                        int screenWidth = MathUtils.getScreenWidth();
                        param.height = (int) ((float) screenWidth / recommendPicSize[0] * recommendPicSize[1]);
                        recommendPic.setLayoutParams(param);
                    }
                    ImageLoader.load(getContext(), bean.recommend_pic, ResourceIds.drawable.taoui_bg_default_iv,
                            ImageView.ScaleType.FIT_XY, recommendPic);
                } else {
                    recommendPic.setVisibility(View.GONE);
                }
            }

            // Runs after every successful response, including one with a null bean, but returns
            // early unless isLoggedIn.
            showGuideIfNeeded();

        } else if ("403".equals(code)) {
            // Treated as logged out rather than as a network failure, so the content state is
            // shown; tabs, recommend picture, header background and the UserDataManager caches are
            // not touched in this branch.
            updateNetworkState(0);
            userCenterData = null;
            ImageLoader.load(getContext(), "",
                    ResourceIds.drawable.taoui_tb_default_avatar, avatarHolder.avatarImage);
            ImageLoader.load(getContext(), "",
                    ResourceIds.drawable.taoui_tb_default_avatar, titleAvatar);

            avatarHolder.nickText.setText("立即登录");
            titleNick.setText("立即登录");
            avatarHolder.newUserView.setVisibility(View.VISIBLE);
            inviteContainer.setVisibility(View.GONE);
            incomeContainer.setVisibility(View.GONE);

            coinHolder.coinCountText.setText("0");
            coinHolder.signText.setText("签到");
            coinHolder.getCoinText.setVisibility(View.GONE);
            coinHolder.signMaskText.setVisibility(View.VISIBLE);
            coinHolder.signMaskText.setText("登录领金币兑好礼");

            cashHolder.cashAmountText.setText("0");
            cashHolder.cashTipText.setText("登录查看资产");

            renderVipLevel(null);

        } else {
            // userCenterData and all views keep their previous values.
            updateNetworkState(1009);
        }
    }

    /**
     * Called only from renderIncome when there is no profit data. The container is sized from the
     * first rotation's picture: width is screen width minus 30dp, and height keeps the picture's
     * ratio. Example: a 1080 px screen at density 3 gives 1080 - 90 = 990, and a 690 by 240
     * picture gives 240 * 990 / 690 = 344 px.
     */
    private void renderRotations(UserCenterBean bean) {
        if (bean.rotations != null && bean.rotations.size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            int[] imageSize = MathUtils.getPicWidthHeight(bean.rotations.get(0).getPic_url());
            //调整bannerContainer大小
            if (imageSize[0] > 0 && imageSize[1] > 0) {
                ViewGroup.LayoutParams params = bannerContainer.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth() - ImageLoader.dp2px(getContext(), 30.0F);
                params.height = (int) (((float) imageSize[1]) * params.width / imageSize[0]);
                bannerContainer.setLayoutParams(params);
            }

            // One item shows a single rounded image with 8dp corners and its own click listener;
            // two or more use the carousel, with the separate indicator sized to the count and a
            // 5000 ms delay.
            if (bean.rotations.size() == 1) {
                banner.setVisibility(View.GONE);
                indicator.setVisibility(View.GONE);
                bannerImage.setVisibility(View.VISIBLE);
                bannerImage.setOnClickListener(new UserCenterClickListener(this, bean));
                ImageLoader.loadRounded(getContext(), bean.rotations.get(0).getPic_url(),
                        ResourceIds.drawable.taoui_bg_default_iv_translute,
                        ImageLoader.dp2px(getContext(), 8.0F), bannerImage);
            } else {
                banner.setVisibility(View.VISIBLE);
                indicator.setVisibility(View.VISIBLE);
                bannerImage.setVisibility(View.GONE);
                indicator.setSize(bean.rotations.size());
                String pageId = "";
                // The page id handed to the click listener falls back to an empty string when the
                // host activity is not a BaseActivity.
                if (getActivity() instanceof BaseActivity) {
                    pageId = ((BaseActivity) getActivity()).pageId;
                }
                banner.a(bean.rotations, new BannerItemClickListener(this, pageId));
                banner.setIndicatorAlign(MZBannerView.IndicatorAlign.CENTER);
                banner.setDelayedTime(5000);
                banner.b();
            }

        } else {
            // renderIncome set the container visible before calling, so a null or empty list hides
            // it again here.
            bannerContainer.setVisibility(View.GONE);
            banner.a();
        }
    }

    /**
     * Reads the hidden flag from UserDataManager on every call, so listeners can flip the stored
     * flag and re-render through callRenderInviteCode. Hidden shows a fixed mask with 2dp top
     * padding and the closed-eye icon; otherwise invitation_code with no padding.
     */
    private void renderInviteCode(UserCenterBean bean) {
        if (isInviteCodeHidden()) {
            inviteCodeText.setText("********");
            inviteCodeText.setPadding(0, ImageLoader.dp2px(getContext(), 2.0F), 0, 0);
            inviteEyeIcon.setImageResource(ResourceIds.drawable.taoui_my_icon_closeeye2);
        } else {
            inviteCodeText.setText(bean.invitation_code);
            inviteCodeText.setPadding(0, 0, 0, 0);
            inviteEyeIcon.setImageResource(ResourceIds.drawable.taoui_my_icon_eye2);
        }
    }

    /**
     * hasProfit picks between the income panel and the banner. The hidden flag masks all three
     * profit values, so a toggle listener can re-render through callRenderIncome.
     */
    private void renderIncome(UserCenterBean bean) {
        if (!bean.hasProfit()) {
            incomeContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
            renderRotations(bean);
        } else {
            incomeContainer.setVisibility(View.VISIBLE);
            bannerContainer.setVisibility(View.GONE);

            todayProfitText.setText(isIncomeHidden() ? "***" : bean.pre_profit.today);
            monthProfitText.setText(isIncomeHidden() ? "***" : bean.pre_profit.month);
            lastMonthProfitText.setText(isIncomeHidden() ? "***" : bean.pre_profit.last_month);
            if (isIncomeHidden()) {
                incomeEyeIcon.setImageResource(ResourceIds.drawable.taoui_my_icon_closeeye);
            } else {
                incomeEyeIcon.setImageResource(ResourceIds.drawable.taoui_my_icon_eye);
            }
            // A new listener is attached on every render.
            incomeContainer.setOnClickListener(new IncomeClickListener(this));
        }

    }

    /**
     * A null bean stands for no logged-in user: no VIP icon and progress "0". Level 4 hides the
     * progress views and returns before the progress text is set; other levels show the progress
     * row and parse bean.progress below.
     */
    private void renderVipLevel(UserCenterBean bean) {
        String progress = null;
        if (bean != null) {
            int levelId = bean.level_id;
            progress = bean.progress;
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setImageResource(VipCenterActivity.levelIcon("" + levelId));

            if (bean.level_id == 4) {
                vipTitleText.setText("高级合伙人尊享专属权益");
                vipProgress.setVisibility(View.GONE);
                vipProgressBg.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);

                // Level 4 pins vipLayout's bottom to the parent with no top margin; the other
                // paths undo both, because the same header views are reused across renders and
                // would keep whichever constraint was set last.
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) vipLayout.getLayoutParams();
                param.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                param.topMargin = 0;
                vipLayout.setLayoutParams(param);
                return;

            } else {
                vipTitleText.setText("升级享受更多权益 收益加倍！");
                ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) vipLayout.getLayoutParams();
                param.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                param.topMargin = ImageLoader.dp2px(getContext(), 12.0F);
                vipLayout.setLayoutParams(param);
                vipProgress.setVisibility(View.VISIBLE);
                vipProgressBg.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);

            }

        } else {
            vipTitleText.setText("升级享受更多权益 收益加倍！");
            vipIcon.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) vipLayout.getLayoutParams();
            param.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            param.topMargin = ImageLoader.dp2px(getContext(), 12.0F);
            vipLayout.setLayoutParams(param);
            vipProgress.setVisibility(View.VISIBLE);
            vipProgressBg.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            progress = "0";
        }

        // Example: "35" shows 35% with dark text and schedules ProgressRunnable; "0", null or
        // non-numeric text falls back to 0, which shows "0%" in the light colour, hides the bar
        // and resets its width to 20dp.
        int progressValue = 0;
        try {
            progressValue = Integer.parseInt(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progressValue > 0) {
            vipProgress.setVisibility(View.VISIBLE);
            progressText.setTextColor(getResources().getColor(ResourceIds.color.taoui_text_dark));

            // Posted with a 300 ms delay on vipProgressBg's queue, so it runs on the UI thread
            // after this method has returned.
            vipProgressBg.postDelayed(new ProgressRunnable(this, progressValue), 300);
        } else {
            progressText.setTextColor(getResources().getColor(ResourceIds.color.taoui_f1b991));
            vipProgress.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams param = vipProgress.getLayoutParams();
            param.width = ImageLoader.dp2px(getContext(), 20.0F);
            vipProgress.setLayoutParams(param);
        }

        progressText.setText(progressValue + "%");
    }

    /**
     * Binds the fixed title bar, then builds the goods list with its refresh header and footer.
     * initNoMoreView needs recycler and goodsAdapter, and initHeaderView needs goodsAdapter, so
     * both run after them.
     */
    private void initTitleBar() {
        titleContainer = rootView.findViewById(ResourceIds.id.con_title);
        titleBackButton = rootView.findViewById(ResourceIds.id.iv_back);
        titleAvatar = (ImageView) rootView.findViewById(ResourceIds.id.iv_avatar_t);
        titleNick = (TextView) rootView.findViewById(ResourceIds.id.tv_nick_t);

        titleContainer.setVisibility(View.VISIBLE);
        // Resource id 0 removes the title bar's background.
        titleContainer.setBackgroundResource(0);
        titleContainer.setOnClickListener(new TitleClickListener(this));

        // hasTitle must already be set, which onCreate does.
        if (hasTitle) {
            titleBackButton.setVisibility(View.VISIBLE);
        } else {
            titleBackButton.setVisibility(View.GONE);
        }

        // Same view as titleBackButton, looked up a second time.
        rootView.findViewById(ResourceIds.id.iv_back).setOnClickListener(new BackClickListener(this));

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(ResourceIds.id.refresh_layout);
        recycler = (RecyclerView) rootView.findViewById(ResourceIds.id.recycler);
        goTopButton = rootView.findViewById(ResourceIds.id.index_iv_gotop);
        goTopButton.setVisibility(View.GONE);

        // getScrollOffset casts this manager to LinearLayoutManager, which holds because
        // GridLayoutManager extends it.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recycler.setLayoutManager(layoutManager);

        goodsAdapter = new GoodsAdapter(getActivity(), true, true, false, false);
        goodsAdapter.setGridMargins(true);
        recycler.setAdapter(goodsAdapter);

        goodsAdapter.e(true);
        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));
        //滑动监听
        recycler.addOnScrollListener(new GoodsScrollListener(this, layoutManager));

        MyHeaderView headerView = new MyHeaderView(getContext(), true);
        headerView.setmTitleTextColor(getResources().getColor(ResourceIds.color.taoui_text_light2));
        // The refresh header gets an empty title list.
        headerView.setmTitleText(new ArrayList<String>());
        refreshLayout.a(headerView);
        refreshLayout.a(new ClassicsFooter(getContext()));
        refreshLayout.n(false);

        refreshLayout.a(new RefreshListener(this));

        initNoMoreView();

        goTopButton.setOnClickListener(new GoTopClickListener(this));

        initHeaderView();
    }

    /**
     * The footer is inflated against the recycler's parent with attachToRoot false, so it gets
     * matching layout params without being attached, then handed to goodsAdapter; noMoreView is
     * its inner root, toggled by onSearchResult.
     */
    private void initNoMoreView() {
        View con = LayoutInflater.from(getActivity())
                .inflate(
                        ResourceIds.layout.taoui_layout_no_more_data,
                        (ViewGroup) recycler.getParent(), false);
        noMoreView = (LinearLayout) con.findViewById(ResourceIds.id.index_nomore_ll_root);
        goodsAdapter.a(con);
    }

    /**
     * Binds every header card and its listener, then hands the finished header to goodsAdapter.
     * The render methods write to these views, so they must not run before this does.
     */
    private void initHeaderView() {
        goodsAdapter.F();
        // Inflated without a parent, so layout attributes on the header's root element are not
        // applied.
        headerView = getLayoutInflater().inflate(ResourceIds.layout.taoui_header_user_center, null, false);

        // Runs first: it sizes the header's status bar spacer and also binds the fixed one from
        // rootView.
        initStatusBar(headerView);

        headerBg = (ImageView) headerView.findViewById(ResourceIds.id.iv_bg);
        inviteBg = (ImageView) headerView.findViewById(ResourceIds.id.iv_invite_bg);

        avatarHolder.avatarContainer = headerView.findViewById(ResourceIds.id.con_avatar);
        // With a title bar the avatar card is pushed down by 20dp.
        if (hasTitle) {
            avatarHolder.avatarContainer.setPadding(0,
                    ImageLoader.dp2px(AppManager.getAppContext(), 20.0F), 0, 0);
        } else {
            avatarHolder.avatarContainer.setPadding(0, 0, 0, 0);
        }

        avatarHolder.avatarContainer.setOnClickListener(new AvatarClickListener(this));
        avatarHolder.avatarImage = (ImageView) headerView.findViewById(ResourceIds.id.iv_avatar);
        avatarHolder.nickText = (TextView) headerView.findViewById(ResourceIds.id.tv_nick);
        avatarHolder.newUserView = headerView.findViewById(ResourceIds.id.lin_new_user);

        coinHolder.coinContainer = headerView.findViewById(ResourceIds.id.con_my_jb);
        coinHolder.coinCountText = (TextView) headerView.findViewById(ResourceIds.id.tv_jb);
        coinHolder.getCoinText = (TextView) headerView.findViewById(ResourceIds.id.tv_get_jb);
        coinHolder.signMaskText = (TextView) headerView.findViewById(ResourceIds.id.tv_sign_mask);
        coinHolder.signText = (TextView) headerView.findViewById(ResourceIds.id.tv_sign);
        coinHolder.coinContainer.setOnClickListener(new CoinClickListener(this));

        cashHolder.cashContainer = headerView.findViewById(ResourceIds.id.con_my_xj);
        cashHolder.cashAmountText = (AppCompatTextView) headerView.findViewById(ResourceIds.id.tv_xj);
        cashHolder.withdrawText = (TextView) headerView.findViewById(ResourceIds.id.tv_withdraw);
        cashHolder.cashTipText = (TextView) headerView.findViewById(ResourceIds.id.tv_xj_tip);
        cashHolder.cashContainer.setOnClickListener(new CashClickListener(this));

        this.recommendPic = (ImageView) headerView.findViewById(ResourceIds.id.iv_s);

        vipIcon = (ImageView) headerView.findViewById(ResourceIds.id.iv_vip);

        // The settings icon lives in rootView, not in the header.
        settingsIcon = (ImageView) rootView.findViewById(ResourceIds.id.iv_settings);
        settingsIcon.setOnClickListener(new SettingsClickListener(this));

        bannerContainer = headerView.findViewById(ResourceIds.id.con_banner);
        banner = (MZBannerView) headerView.findViewById(ResourceIds.id.bannerView);
        indicator = (IndicatorView) headerView.findViewById(ResourceIds.id.indicator);
        bannerImage = (ImageView) headerView.findViewById(ResourceIds.id.iv_banner);
        // Hidden until renderIncome chooses between income and banner; the carousel's own
        // indicator is turned off and the separate IndicatorView is shown instead in
        // renderRotations.
        bannerContainer.setVisibility(View.GONE);
        banner.setIndicatorVisible(false);
        banner.addPageChangeListener(new BannerPageChangeListener(this));

        incomeContainer = headerView.findViewById(ResourceIds.id.con_income);
        incomeEyeIcon = (ImageView) headerView.findViewById(ResourceIds.id.iv_income_eay);
        todayProfitText = (TextView) headerView.findViewById(ResourceIds.id.tv_today);
        monthProfitText = (TextView) headerView.findViewById(ResourceIds.id.tv_month);
        lastMonthProfitText = (TextView) headerView.findViewById(ResourceIds.id.tv_pre_month);
        incomeEyeIcon.setOnClickListener(new IncomeEyeClickListener(this));

        inviteContainer = headerView.findViewById(ResourceIds.id.con_invite);
        inviteCodeText = (TextView) headerView.findViewById(ResourceIds.id.tv_invite_code);
        inviteEyeIcon = (ImageView) headerView.findViewById(ResourceIds.id.iv_eay);
        inviteCopyText = (TextView) headerView.findViewById(ResourceIds.id.tv_invite_copy);
        wechatEditView = headerView.findViewById(ResourceIds.id.lin_edit_wechat);
        inviteEyeIcon.setOnClickListener(new InviteCodeClickListener(this));
        // The whole invite card and the copy text both carry listeners; the eye icon has its own.
        inviteContainer.setOnClickListener(new InviteCodeCopyListener(this));
        inviteCopyText.setOnClickListener(new InviteCopyClickListener(this));
        wechatEditView.setOnClickListener(new WechatEditClickListener(this));

        vipContainer = headerView.findViewById(ResourceIds.id.con_vip);
        vipLayout = headerView.findViewById(ResourceIds.id.iv_vip_1);
        vipTitleText = (TextView) headerView.findViewById(ResourceIds.id.tv_vip_t);
        vipProgressBg = (ImageView) headerView.findViewById(ResourceIds.id.iv_vip_progress_bg);
        vipProgress = (ImageView) headerView.findViewById(ResourceIds.id.iv_vip_progress);
        progressText = (TextView) headerView.findViewById(ResourceIds.id.tv_progress);
        vipButton = (TextView) headerView.findViewById(ResourceIds.id.tv_vip_btn);
        vipButton.setOnClickListener(new VipButtonClickListener(this));

        toolContainer = headerView.findViewById(ResourceIds.id.con_tool);
        toolRecycler = (RecyclerView) headerView.findViewById(ResourceIds.id.recycler_tools);
        // Layout managers are set later by renderToolTabs, once the item count is known.
        toolAdapter = new UserTabAdapter();
        toolRecycler.setAdapter(toolAdapter);
        toolAdapter.setOnItemClickListener(new ToolItemClickListener(this));

        serviceContainer = headerView.findViewById(ResourceIds.id.con_service);
        serviceRecycler = (RecyclerView) headerView.findViewById(ResourceIds.id.recycler_services);
        serviceAdapter = new UserTabAdapter();
        // Service icons are 18dp wide; tool icons keep the adapter's default.
        serviceAdapter.setPicWidth(ImageLoader.dp2px(AppManager.getAppContext(), 18.0F));
        serviceRecycler.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new UserCenterTabClickListener(this));

        goodsAdapter.b(headerView);
    }

    //显示引导
    private void showGuideIfNeeded() {
        // Shows at most one dialog per call: the three-image guide when its stored flag is not
        // "1", else the user guide when that flag is not "1". It returns early unless logged in
        // and the base class reports the fragment created and visible; only past those checks is
        // guiderShown cleared, so a hidden or logged-out fragment keeps the chance for a later
        // result.
        if (!isLoggedIn()) {
            return;
        }
        if (!created || !visibleToUser) {
            return;
        }

        if (guiderShown) {
            // This local String shadows the static boolean of the same name inside this block.
            String guiderShown = UserDataManager.getInstance().getStringValue("tht_user_center_guider");
            if (!"1".equals(guiderShown)) {
                // Data and listener are set again on each show, even when the dialog is reused.
                if (guideDialog == null) {
                    guideDialog = new GuideDialog(getContext());
                    dispatchEvent(guideDialog);
                }
                List<Integer> guiderResIds = new ArrayList<>();
                guiderResIds.add(ResourceIds.drawable.taoui_bg_guider_1);
                guiderResIds.add(ResourceIds.drawable.taoui_bg_guider_2);
                guiderResIds.add(ResourceIds.drawable.taoui_bg_guider_3);
                guideDialog.setGuideData(new GuideDialog.GuideData(false, guiderResIds, null));
                guideDialog.setGuideListener(new GuideDismissListener(this));
                guideDialog.show();
                // Stored as soon as the dialog is shown, so dismissing it early still counts as
                // seen.
                UserDataManager.getInstance().putString("tht_user_center_guider", "1");
            } else {
                String user_guider_shown = UserDataManager.getInstance().getStringValue("tht_user_center_user_guider");
                if (!"1".equals(user_guider_shown)) {
                    showUserGuider();
                }
            }
        }
        // The static boolean, cleared even when both stored flags were already "1".
        guiderShown = false;
    }

    /**
     * Requires userCenterData to be non-null, since both branches read tutorials_url from it.
     * Logged-in users see their own avatar and nickname; otherwise an empty avatar and a fixed
     * name are used.
     */
    private void showUserGuider() {
        if (userGuiderDialog == null) {
            userGuiderDialog = new UserGuiderDialog(getContext());
            dispatchEvent(userGuiderDialog);
        }

        if (isLoggedIn()) {
            userGuiderDialog.setData(new UserGuiderDialog.Data(userCenterData.userInfo.app_avatar, userCenterData.userInfo.app_nick,
                    userCenterData.tutorials_url));
        } else {
            userGuiderDialog.setData(new UserGuiderDialog.Data("", "乐购之家",
                    userCenterData.tutorials_url));
        }
        userGuiderDialog.show();
    }

    /**
     * Estimates scroll distance in pixels. Position 0 gives minus its top: top -150 gives 150.
     * Later positions add the header height and itemHeight times (position - 1), minus the top:
     * header 900, item 400, position 3, top -50 gives 900 + 800 + 50 = 1750. Every item is taken
     * as tall as the first visible one. With nothing visible, no view is found and -1 is returned.
     */
    private int getScrollOffset() {
        LinearLayoutManager vLayoutManager = (LinearLayoutManager) recycler.getLayoutManager();
        int position = vLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = vLayoutManager.findViewByPosition(position);
        if (firstVisibleChildView == null) {
            //未初始化
            return -1;
        }
        int itemHeight = firstVisibleChildView.getHeight();
        int offset = 0;
        if (headerView != null) {
            offset += headerView.getHeight();
        }

        //若在第一项之后
        if (position > 0) {
            offset += itemHeight * (position - 1) - firstVisibleChildView.getTop();
        } else {
            offset = -firstVisibleChildView.getTop();
        }
        return offset;
    }

    /**
     * Duplicate guard: with pageOffset 40 and lastSentPosition 40 a second call is dropped until
     * onSearchResult resets lastSentPosition; offset 0 is never dropped, so resets always reach
     * the presenter. Nothing is sent while canReport is false.
     */
    private void dispatchTabSelection() {
        if (canReport) {
            if (pageOffset != 0 && pageOffset == lastSentPosition) {
                return;
            }
            lastSentPosition = pageOffset;
            presenter.getGoods(lastSentPosition);
        }
    }

    /**
     * Uses the last response's login flag; when logged out it routes to login with pageName as
     * source and returns false so the caller stops.
     */
    private boolean checkLoginOrRedirect() {
        if (!isLoggedIn()) {
            AppManager.routeToLogin(getActivity(), pageName, null);
            return false;
        }
        return true;
    }

    private static final String USER_INCOME_HIDE_KEY = "tht_user_income_hide";

    /**
     * Only a stored "1" hides income; a missing or any other value shows it.
     */
    private boolean isIncomeHidden() {
        String incomeShown = UserDataManager.getInstance().getStringValue(USER_INCOME_HIDE_KEY);
        if ("1".equals(incomeShown)) {
            return true;
        }
        return false;
    }

    /**
     * Based on the last user-center response, not on the user cached in UserDataManager; null data
     * counts as logged out.
     */
    private boolean isLoggedIn() {
        if (userCenterData == null) {
            return false;
        }
        return "1".equals(userCenterData.is_login);
    }

    private static final String USER_INVITE_CODE_HIDE_KEY = "tht_user_invite_code_hide";

    /**
     * Same rule as isIncomeHidden, under its own key.
     */
    private boolean isInviteCodeHidden() {
        String hidden = UserDataManager.getInstance().getStringValue(USER_INVITE_CODE_HIDE_KEY);
        if ("1".equals(hidden)) {
            return true;
        }
        return false;
    }

    /**
     * Up to 4 tabs fill a fixed 4-column grid; more switch to a horizontal row with items a fifth
     * of the screen wide, e.g. 1080 / 5 = 216 px, so five fit across and the rest scroll. A null
     * or empty list hides the row.
     */
    private void renderToolTabs(UserCenterBean bean) {
        if (bean.tabs_tool != null && bean.tabs_tool.size() > 0) {
            toolContainer.setVisibility(View.VISIBLE);
            LinearLayoutManager manager;
            // GridLayoutManager fits the LinearLayoutManager variable because it is a subclass.
            if (bean.tabs_tool.size() <= 4) {
                manager = new GridLayoutManager(getContext(), 4);
            } else {
                manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                //调整宽度
                toolAdapter.setItemWidth(ScreenUtils.getScreenWidth() / 5);
            }
            toolRecycler.setLayoutManager(manager);
            toolAdapter.a(bean.tabs_tool);
        } else {
            toolContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same layout rule as renderToolTabs, applied to tabs_system and the service row.
     */
    private void renderSystemTabs(UserCenterBean bean) {
        if (bean.tabs_system != null && bean.tabs_system.size() > 0) {
            serviceContainer.setVisibility(View.VISIBLE);
            LinearLayoutManager manager;
            if (bean.tabs_system.size() <= 4) {
                manager = new GridLayoutManager(getContext(), 4);
            } else {
                manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                //调整宽度
                serviceAdapter.setItemWidth(ScreenUtils.getScreenWidth() / 5);
            }
            serviceRecycler.setLayoutManager(manager);
            serviceAdapter.a(bean.tabs_system);
        } else {
            serviceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Login-gated; position goes unchanged to OrderActivity.start along with pageName.
     */
    private void openOrder(int position) {
        if (!checkLoginOrRedirect()) {
            return;
        }
        OrderActivity.start(getActivity(), pageName, position);
    }

    /**
     * Sizes two spacers to screen width by status bar height: one in the scrolling header passed
     * in as root, and one in rootView under the fixed title, whose background is cleared. Then
     * switches the status bar to light mode.
     */
    private void initStatusBar(View root) {
        statusBarView = root.findViewById(ResourceIds.id.status_bar_view);

        final DisplayMetrics dm = getResources().getDisplayMetrics();

        ViewGroup.LayoutParams layoutParamsWhite = statusBarView.getLayoutParams();
        layoutParamsWhite.width = dm.widthPixels;
        layoutParamsWhite.height = Util.getStatusBarHeight(getActivity());
        statusBarView.setLayoutParams(layoutParamsWhite);

        statusBarView_t = rootView.findViewById(ResourceIds.id.status_bar_view_t);
        statusBarView_t.setBackgroundResource(0);
        ViewGroup.LayoutParams layoutParams = statusBarView_t.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        layoutParams.height = Util.getStatusBarHeight(getActivity());
        statusBarView_t.setLayoutParams(layoutParams);

        StatusUtils.setStatusBarLightMode(getActivity(), true);

    }

}
