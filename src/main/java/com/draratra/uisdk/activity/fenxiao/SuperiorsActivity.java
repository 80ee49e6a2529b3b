/*
 * Shows the user's guider card next to the user's own card, with an empty state when no guider is
 * set. A presenter load in onCreate, repeated on every later resume, feeds showGuiderHome. That
 * method fills both cards and toggles the no-superior view, the bottom bar and the official-add
 * view. showTutorList stores a tutor list and shows it in one reusable OfficialSuperiorsDialog.
 * Static accessors hand the presenter, the loaded data and isRepeatClick to listener classes
 * outside the class.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.fenxiao.GuiderHomeBean;
import com.evlaza.library_comres.bean.fenxiao.TutorListBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.dialog.OfficialSuperiorsDialog;

import unnamed.BackClickListener;
import unnamed.InviteClickListener;
import unnamed.AddClickListener;
import unnamed.GuiderWeChatCopyListener;
import unnamed.AppManager;
import unnamed.ContactMyClickListener;
import unnamed.BottomBarClickListener;
import unnamed.MessageEvent;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.ApiHolder;
import unnamed.ErrorCodes;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UiResources;
import unnamed.DistributorView;
import unnamed.BasePresenter2;
import unnamed.OfficialDialogListener;
import unnamed.SuperiorsClickListener;

public class SuperiorsActivity extends BaseActivity<DistributorView, ApiHolder> implements DistributorView {


    public static String pageName = "superiors";

    public View noSuperiorView;
    public TextView inviteButton, addButton;

    public View superiorView;
    public TextView superiorNick, superiorWx, superiorContact;
    public ImageView superiorAvatar;
    public View myView;
    public TextView myNick, myWx, myContact;
    public ImageView myAvatar;
    public View bottomBar;
    public OfficialSuperiorsDialog officialDialog;
    /**
     * Marks the onResume that follows onCreate, whose load onCreate has already started.
     */
    public boolean firstResume = true;
    /**
     * Latest successful showGuiderHome data. It is null until then and is read by listeners
     * through getGuiderHome.
     */
    public GuiderHomeBean guiderHome;

    public View officialAddView;
    /**
     * Tutor list from the latest successful showTutorList.
     */
    public TutorListBean tutorList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(UiResources.LayoutIds.taoui_activity_superiors);
        initExtra();


        initStatusBar();

        initLoadingViews();
        initViews();
        // The views are bound first, so showGuiderHome has every card view when a result arrives.
        showLoading(true);
        noNetText.setOnClickListener(new SuperiorsClickListener(this));
    }

    @Override
    public void onDestroy() {
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because onCreate already called showLoading(true). Every
        // later resume, such as a return from another screen, reloads with isFresh false, so
        // loading state 1008 is not set again.
        if (!firstResume) {
            showLoading(false);
        }
        firstResume = false;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public ApiHolder createPresenter() {
        return new ApiHolder();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String action = event.getAction();
        // Only message_finish is handled. The login event triggers no reload here, although each
        // later resume reloads anyway.
        switch (action) {
            case "message_finish":
                finish();
                break;
        }
    }

    private void initExtra() {
    }

    /**
     * Asks the presenter to load, first setting loading state 1008 when isFresh is true.
     */
    private void showLoading(boolean isFresh) {
        if (isFresh) {
            setLoadingState(1008);
        }
        presenter.loadData();
    }

    // Static accessors for code outside this class
    public static void callShowLoading(SuperiorsActivity activity, boolean isFresh) {
        activity.showLoading(isFresh);
    }

    /**
     * Returns the ApiHolder presenter typed as BasePresenter2, so ApiHolder must be a
     * BasePresenter2 for this to compile.
     */
    public static BasePresenter2 getPresenter(SuperiorsActivity activity) {
        return activity.presenter;
    }

    public static GuiderHomeBean getGuiderHome(SuperiorsActivity activity) {
        return activity.guiderHome;
    }

    public static boolean callCheckLogin(SuperiorsActivity activity) {
        return activity.isRepeatClick();
    }


    /**
     * Sizes status_bar_view to the display width and the status bar height, then applies
     * StatusUtils.setStatusBar.
     */
    private void initStatusBar() {
        View statusView = findViewById(UiResources.ViewIds.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        findViewById(UiResources.ViewIds.iv_back).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(UiResources.ViewIds.tv_title)).setText("我的导师");

        // con_no_superior is the empty state and con_superior the guider card; showGuiderHome
        // always shows exactly one of them.
        noSuperiorView = findViewById(UiResources.ViewIds.con_no_superior);
        inviteButton = (TextView) findViewById(UiResources.ViewIds.tv_invite);
        addButton = (TextView) findViewById(UiResources.ViewIds.tv_add);
        superiorView = findViewById(UiResources.ViewIds.con_superior);
        superiorAvatar = (ImageView) findViewById(UiResources.ViewIds.iv_avatar);
        superiorNick = (TextView) findViewById(UiResources.ViewIds.tv_nick);
        superiorWx = (TextView) findViewById(UiResources.ViewIds.tv_wx);
        superiorContact = (TextView) findViewById(UiResources.ViewIds.tv_contact);
        myView = findViewById(UiResources.ViewIds.con_my);
        myAvatar = (ImageView) findViewById(UiResources.ViewIds.iv_avatar_my);
        myNick = (TextView) findViewById(UiResources.ViewIds.tv_nick_my);
        myWx = (TextView) findViewById(UiResources.ViewIds.tv_wx_my);
        myContact = (TextView) findViewById(UiResources.ViewIds.tv_contact_my);
        bottomBar = findViewById(UiResources.ViewIds.lin_bottom);

        // Shown or hidden by showGuiderHome according to isGuider.
        officialAddView = findViewById(UiResources.ViewIds.g_add_official);
        inviteButton.setOnClickListener(new InviteClickListener(this));
        addButton.setOnClickListener(new AddClickListener(this));

        superiorContact.setOnClickListener(new GuiderWeChatCopyListener(this));
        myContact.setOnClickListener(new ContactMyClickListener(this));
        bottomBar.setOnClickListener(new BottomBarClickListener(this));
    }

    /**
     * Starts the screen from the given Context, storing sourcePage in the intent under
     * parameter_source_page.
     */
    public static void launch(final Context context, final String sourcePage) {
        final Intent intent = new Intent(context, SuperiorsActivity.class);

        intent.putExtra("parameter_source_page", sourcePage);

        context.startActivity(intent);
    }

    /**
     * On failure, a login-required code routes to login and closes the screen. Any other failure
     * toasts a non-empty message and sets loading state 1009.
     */
    @Override
    public void showGuiderHome(GuiderHomeBean guiderHome, boolean success, int code, String message) {
        if (success) {
            setLoadingState(0);
            this.guiderHome = guiderHome;
            /*
             * the superior view
             */
            if (guiderHome.guider == null || TextUtils.isEmpty(guiderHome.guider.nick)) {
                superiorView.setVisibility(View.GONE);
                noSuperiorView.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
            } else {
                // The avatar loads with the default avatar drawable as placeholder. An empty wx
                // shows a fixed not-filled text; otherwise the wx value is shown after a prefix.
                ImageLoader.loadImage(this, guiderHome.guider.avatar, UiResources.DrawableIds.taoui_sign_icon_avatar, superiorAvatar);
                superiorNick.setText(guiderHome.guider.nick);
                if (TextUtils.isEmpty(guiderHome.guider.wx)) {
                    superiorWx.setText("尚未填写微信号");
                } else {
                    superiorWx.setText("微信号：" + guiderHome.guider.wx);
                }
                superiorView.setVisibility(View.VISIBLE);
                noSuperiorView.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
            }
            /*
             * the me view
             */
            ImageLoader.loadImage(this, guiderHome.mine.avatar, UiResources.DrawableIds.taoui_sign_icon_avatar, myAvatar);

            myNick.setText(guiderHome.mine.nick);
            if (TextUtils.isEmpty(guiderHome.mine.wx)) {
                myWx.setText("尚未填写微信号");
            } else {
                myWx.setText("微信号：" + guiderHome.mine.wx);
            }
            if (guiderHome.isGuider()) {
                officialAddView.setVisibility(View.VISIBLE);
            } else {
                officialAddView.setVisibility(View.GONE);
            }
        } else {
            if (ErrorCodes.isLoginRequired(code)) {
                AppManager.routeToLogin(SuperiorsActivity.this, getPageName(), "");
                finish();
            } else {
                if (!TextUtils.isEmpty(message)) {
                    showShortToast(message);
                }
                setLoadingState(1009);
            }
        }
    }

    @Override
    public void showTutorList(TutorListBean result, boolean success, int code, String msg) {
        if (success) {
            tutorList = result;
            // The dialog is created and registered with addDialog only on the first success, then
            // reused.
            if (officialDialog == null) {
                officialDialog = new OfficialSuperiorsDialog(this);
                addDialog(officialDialog);
            }
            // The listener is replaced on every call and the new data is set before show, so the
            // dialog always opens with this result.
            officialDialog.setListener(new OfficialDialogListener(this));
            officialDialog.setData(result);
            officialDialog.show();
        } else {
            // A failure only toasts a non-empty msg; the loading state and tutorList keep their
            // values.
            if (!TextUtils.isEmpty(msg)) {
                showShortToast(msg);
            }
        }
    }
}
