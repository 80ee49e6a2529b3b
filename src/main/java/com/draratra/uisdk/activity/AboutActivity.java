package com.draratra.uisdk.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.AboutBean;
import com.evlaza.library_comres.bean.UpdateBean;
import com.evlaza.library_comres.utils.Util;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;
import com.draratra.uisdk.utils.VersionUtils;

import unnamed.AppManager;
import unnamed.AboutNavClickListener;
import unnamed.AboutBackClickListener;
import unnamed.AboutAgreementClickListener;
import unnamed.AboutPrivacyClickListener;
import unnamed.AboutUpdateClickListener;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ResourceIds;
import unnamed.UpdateDialog;
import unnamed.AboutView;
import unnamed.AboutPresenter;
import unnamed.UserDataManager;

public class AboutActivity extends BaseActivity<AboutView, AboutPresenter> implements AboutView {
    public View updateView;

    public ImageView appIconView;
    public TextView labelView;
    public TextView wxNameView;
    public TextView versionView;
    public TextView copyrightView;
    public View agreementView;
    public View privacyView;
    public View versionRowView;
    public View updateIconView;
    /**
     * Holds the last successful about response; it is only assigned when onAboutResult reports
     * success.
     */
    public AboutBean aboutBean;
    /**
     * Created on the first update popup, registered once through addDialog, and reused for later
     * popups.
     */
    public UpdateDialog updateDialog;
    public static String PAGE_NAME = "about";

    /**
     * The caller's page name travels under "parameter_source_page"; nothing else is put in the
     * intent.
     */
    public static void start(Context context, String pageName) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("parameter_source_page", pageName);
        context.startActivity(intent);
    }

    /**
     * Stretches the status-bar placeholder to the full screen width and the system status-bar
     * height so content starts below it; it looks the view up, so it must run after
     * setContentView.
     */
    private void initStatusBar() {

        View statusBarView = findViewById(ResourceIds.Ids.status_bar_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams viewGroupParams = statusBarView.getLayoutParams();
        viewGroupParams.width = metrics.widthPixels;
        viewGroupParams.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(viewGroupParams);
        StatusUtils.setStatusBar(this,true);
    }

    /**
     * Looks up every view used later by onAboutResult, so it must run before the first result can
     * arrive.
     */
    private void initViews() {
        findViewById(ResourceIds.Ids.iv_back).setOnClickListener(new AboutBackClickListener(this));
        TextView titleView = findViewById(ResourceIds.Ids.tv_title);
        titleView.setText("关于我们");
        appIconView = findViewById(ResourceIds.Ids.iv_icon);
        labelView = findViewById(ResourceIds.Ids.tv_label);
        wxNameView = findViewById(ResourceIds.Ids.tv_wx_name);
        versionView = findViewById(ResourceIds.Ids.tv_version);
        copyrightView = findViewById(ResourceIds.Ids.tv_copyright);
        agreementView = findViewById(ResourceIds.Ids.lin_agreement);
        privacyView = findViewById(ResourceIds.Ids.lin_privacy);
        versionRowView = findViewById(ResourceIds.Ids.lin_version);
        updateIconView = findViewById(ResourceIds.Ids.iv_l_u);
        updateView = findViewById(ResourceIds.Ids.lin_update);
        String version = getVersionName(this);
        // The installed version name gets a "V" prefix, e.g. "2.3.1" becomes "V2.3.1".
        versionView.setText("V" + version);

        agreementView.setOnClickListener(new AboutAgreementClickListener(this));
        privacyView.setOnClickListener(new AboutPrivacyClickListener(this));
        updateView.setOnClickListener(new AboutUpdateClickListener(this));
    }

    // Accessors used by the listener classes.
    public static void callShowLoading(AboutActivity activity) {
        // Lets listener classes restart the about request through the private showLoading.
        activity.showLoading();
    }

    /**
     * Gives listener classes access to this activity's presenter.
     */
    public static AboutPresenter getPresenter(AboutActivity activity) {
        return activity.presenter;
    }

    /**
     * The loading state set here is replaced by 0 on success or 1009 on failure in onAboutResult;
     * the same path serves the first load and retries.
     */
    private void showLoading() {
        setLoadingState(1008);
        presenter.loadAboutInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in the init methods below.
        setContentView(ResourceIds.Layouts.taoui_activity_about);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initStatusBar();
        initLoadingViews();
        // noNetText is used only after initLoadingViews has run.
        noNetText.setOnClickListener(new AboutNavClickListener(this));
        initViews();
        // Runs last so the views the result writes into are already bound.
        showLoading();

        Intent intent = new Intent();
        intent.setPackage(AppManager.getApplication().getApplicationContext().getPackageName());
        intent.setComponent(new ComponentName("com.example.hostapp", " com.example.hostapp.activity.PushIntentActivity"));

        intent.putExtra("tht_push_data_string","{\"notify_id\":\"1591241712424\",\"type\":1,\"title\":\"推送2020060411\",\"desc\":\"推送2020060411\",\"content\":\"推送2020060411\",\"jump_url\":\"\"}");
        intent.setAction("android.intent.action.oppopush");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        KLog.e("intent",intent.toUri(Intent.URI_INTENT_SCHEME));

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Maps the message text to a type code, then acts on it; only "finish" is handled, and any
     * other message leaves the type at -1 and does nothing.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        int type = -1;
        switch (event.getMessage()) {
            case "finish":
                type = 0;
                break;
        }

        switch (type) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    public AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    public void onAboutResult(final AboutBean data, boolean ffffff, int i, String message) {
        if (ffffff) {
            setLoadingState(0);
            aboutBean = data;
            copyrightView.setText(data.copyright);
            // The label and name rows are hidden with GONE when empty, so they take no space in
            // the layout.
            if (!TextUtils.isEmpty(data.psp_label)) {
                labelView.setText(data.psp_label);
                labelView.setVisibility(View.VISIBLE);
            } else {
                labelView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.psp_name)) {
                wxNameView.setText(data.psp_name);
                wxNameView.setVisibility(View.VISIBLE);
            } else {
                wxNameView.setVisibility(View.GONE);
            }
            // The default drawable is passed along with the icon URL for the image loader to use.
            ImageLoader.loadImage(this, data.app_icon, ResourceIds.DrawableIds.taoui_bg_default_iv, appIconView);
            // The update row and its icon are shown only when compareVersion returns a positive
            // value for the server's new_version against the SDK version in the header bean;
            // otherwise both are hidden.
            if(VersionUtils.compareVersion(data.new_version, UserDataManager.getInstance().getHeaderBean().getSdkversion())>0){
                updateView.setVisibility(View.VISIBLE);
                updateIconView.setVisibility(View.VISIBLE);
            } else {
                updateView.setVisibility(View.GONE);
                updateIconView.setVisibility(View.GONE);
            }
        } else {
            // On failure the page switches to state 1009, and the server message is toasted only
            // when it is not empty.
            setLoadingState(1009);
            if (!TextUtils.isEmpty(message)) {
                showShortToast(message);
            }
        }

    }

    @Override
    public void onUpdateResult(UpdateBean updateBean, boolean ffffff, int i, String m) {
        // A popup is shown only for a successful result whose update_popup has a non-empty
        // popup_id; any other successful result shows a toast saying the app is already the latest
        // version.
        if (ffffff) {
            if(updateBean!=null && updateBean.update_popup!=null && !TextUtils.isEmpty(updateBean.update_popup.popup_id)){
                if (updateDialog == null) {
                    updateDialog = new UpdateDialog(this);
                    addDialog(updateDialog);
                }
                // priority is static, so it is reset to -1 before every show from this page.
                UpdateDialog.priority = -1;
                // The popup data is set before show so the dialog opens with the current content.
                updateDialog.setData(updateBean.update_popup);
                updateDialog.show();
            } else {
                showShortToast("当前是最新版本");
            }
        } else {
            // A failed check toasts the message only when one is given.
            if (!TextUtils.isEmpty(m)) {
                showShortToast(m);
            }
        }
    }

    /*
     * 获取当前程序的版本名
     */
    public static String getVersionName(Context context) {
        // Returns the versionName of this app's own package; if the package lookup throws
        // NameNotFoundException, it falls back to the SDK version from the user data header bean.
        try {
            //获取包管理者
            PackageManager pm = context.getPackageManager();
            //从pm中获取包的信息, 第一个是报名, 第二个是获取信息的flag
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            //返回版本号
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return UserDataManager.getInstance().getHeaderBean().getSdkversion();
    }

}
