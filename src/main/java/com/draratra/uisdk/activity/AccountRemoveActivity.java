/*
 * Asks the user to confirm removing the account whose name arrives in the start intent. onCreate
 * reads the name, fits the status bar, binds views and wires the confirm and cancel listeners; the
 * presenter's answer comes back through onDecoded. On success the stored user and bound info are
 * cleared and a LOGIN_OUT event carrying the old user is posted. On failure a reusable dialog that
 * cannot be dismissed by tapping outside is shown. EventBus messages finish the page on a finish
 * or logout message, with registration lasting from onCreate to onDestroy.
 */
package com.draratra.uisdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaza.library_comres.bean.DecodeBean;
import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.weight.CommonDialog;

import unnamed.AccountRemoveNavClickListener;
import unnamed.AccountRemoveBackClickListener;
import unnamed.AccountRemoveConfirmClickListener;
import unnamed.AccountRemoveCancelClickListener;
import unnamed.AccountRemoveFailDialogCallback;
import unnamed.AccountRemoveDialogCloseListener;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ResourceIds;
import unnamed.DecodeCallback;
import unnamed.UserDataManager;
import unnamed.ContentPresenter;

public class AccountRemoveActivity extends BaseActivity<DecodeCallback, ContentPresenter> implements DecodeCallback {
    /**
     * The same key is written by start and read by parseIntent, so the two must stay in step.
     */
    public static final String USER_NAME_EXTRA = "parameter_user_name";

    public TextView nameView;
    public TextView removeView;
    public TextView cancelView;

    /**
     * Created on the first failure and then reused; the static accessors let listener classes read
     * or replace it.
     */
    public CommonDialog failDialog;

    public String userName;
    public static String PAGE_NAME = "AccountRemove";

    /**
     * Puts the source page and the account name to show into the intent.
     */
    public static void start(Context context, String pageName, String userName) {
        Intent intent = new Intent(context, AccountRemoveActivity.class);
        intent.putExtra("parameter_source_page", pageName);
        intent.putExtra(USER_NAME_EXTRA, userName);
        context.startActivity(intent);
    }

    // Accessors used by the listener classes.
    public static ContentPresenter getPresenter(AccountRemoveActivity activity) {
        return activity.presenter;
    }

    public static CommonDialog getFailDialog(AccountRemoveActivity activity) {
        return activity.failDialog;
    }

    /**
     * Returns the dialog it stored so the caller can keep using it in one expression.
     */
    public static CommonDialog setFailDialog(AccountRemoveActivity activity, CommonDialog dialog) {
        activity.failDialog = dialog;
        return dialog;
    }

    /**
     * A null intent leaves userName unchanged; a missing extra sets it to null, and string
     * concatenation in initViews then renders it as "null".
     */
    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        userName = intent.getStringExtra(USER_NAME_EXTRA);
    }

    private void initStatusBar() {

        View statusBarView = findViewById(ResourceIds.Ids.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams viewGroupParams = statusBarView.getLayoutParams();
        viewGroupParams.width = metrics.widthPixels;
        viewGroupParams.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(viewGroupParams);
        // Light status-bar mode is applied after the spacer is sized.
        StatusUtils.setStatusBarLightMode(this,true);
    }

    private void initViews() {
        findViewById(ResourceIds.Ids.iv_back).setOnClickListener(new AccountRemoveBackClickListener(this));
        TextView titleView = findViewById(ResourceIds.Ids.tv_title);
        titleView.setText("账号注销");

        nameView = findViewById(ResourceIds.Ids.tv_name);
        removeView = findViewById(ResourceIds.Ids.tv_remove);
        cancelView = findViewById(ResourceIds.Ids.tv_no);

        // The user name is embedded in the warning text, so parseIntent must have run first.
        nameView.setText("您要注销的“"+userName+"”已有资产信息；注销后账户信息将会删除，相关数据丢失：");

        removeView.setOnClickListener(new AccountRemoveConfirmClickListener(this));
        cancelView.setOnClickListener(new AccountRemoveCancelClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layouts.taoui_activity_account_remove);
        EventBus.getDefault().register(this);
        // Runs before initViews because the warning text needs userName.
        parseIntent(getIntent());
        initStatusBar();
        initLoadingViews();
        noNetText.setOnClickListener(new AccountRemoveNavClickListener(this));
        initViews();
        applyLoading(true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        int type = -1;
        switch (event.getMessage()) {
            case "message_finish":
                type = 0;
                break;
            case "tht_message_login_in":
                type = 2;
                break;
            case "message_password_change":
                type = 3;
                break;
            case "tht_message_login_out":
                type = 1;
                break;
            default:
                break;
        }

        switch (type) {
            case 0:
            case 1:
                finish();
                break;
            case 2:
            case 3:
                applyLoading(false);
                break;

        }
    }


    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter();
    }

    private void applyLoading(boolean isAlipay) {
        // nothing is reloaded on this page
    }


    @Override
    public void onDecoded(DecodeBean decodeBean, boolean ffffff, int i, String m) {
        if(ffffff){
            showShortToast("注销成功");
            // The user is read before being cleared so the LOGIN_OUT event can still carry it.
            THT_User user = UserDataManager.getInstance().getUser();
            // Any exception while clearing is printed and ignored, so the logout event is still
            // posted.
            try {
                UserDataManager.getInstance().setUser(null);
                UserDataManager.getInstance().setBindUserInfo(null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            EventBus.getDefault().post(new MessageEvent(MessageEvent.LOGIN_OUT, user));

        } else {

            // The dialog is built and registered with addDialog only once, and later failures
            // reuse it.
            if(failDialog == null){
                failDialog = new CommonDialog(this);
                addDialog(failDialog);
            }
            // Sets a single "close" button, content text at size 16, and no dismissal on an
            // outside tap; the close listener and callback are bound to this activity.
            failDialog.setTitleText("注销失败").setContentText("如有疑问请联系客服\n反馈问题时请提供绑定手机号", 16).setSingleButton(true).setButton("关闭", new AccountRemoveDialogCloseListener(this)).setOutsideCancelable(false).setCallback(new AccountRemoveFailDialogCallback(this));
            failDialog.show();
        }
    }
}
