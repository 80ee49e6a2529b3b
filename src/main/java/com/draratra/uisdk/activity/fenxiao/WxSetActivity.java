/*
 * Edits the user's WeChat ID. The previous value comes from an intent extra and pre-fills the
 * input. updateSaveState enables or disables the save button and shows or hides the format error.
 * The listener classes receive this activity and reach the input, the clear icon, the presenter
 * and updateSaveState through the static accessors. RecordPresenter reports the save through
 * onWxSetResult, and a "message_finish" event closes the page.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;

import unnamed.MessageEvent;
import unnamed.R;
import unnamed.RecordPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.WxSetBackClickListener;
import unnamed.ClearTextClickListener;
import unnamed.WxSetFocusListener;
import unnamed.WxSetSaveClickListener;
import unnamed.WxSetTextWatcher;
import unnamed.WxSetView;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fields are public so the listener classes can read them.
 */
public class WxSetActivity extends BaseActivity<WxSetView, RecordPresenter> implements WxSetView {
    public static String pageName = "wxSet";

    /**
     * The extra key that openActivity writes and initData reads.
     */
    public static final String PARAM_OLD_WX = "parameter_old_wx";

    public EditText wxInput;
    public TextView saveView;
    public ImageView clearView;
    public TextView errorView;

    public String oldWx;

    // Accessors used by the listener classes.
    public static EditText getInputView(WxSetActivity activity) {
        return activity.wxInput;
    }

    /**
     * Returns the same EditText as getInputView.
     */
    public static EditText getEditText(WxSetActivity activity) {
        return activity.wxInput;
    }

    public static ImageView getClearView(WxSetActivity activity) {
        return activity.clearView;
    }

    public static void callUpdateSaveState(WxSetActivity activity) {
        activity.updateSaveState();
    }

    public static RecordPresenter getPresenter(WxSetActivity activity) {
        return activity.presenter;
    }

    /**
     * Must run before initViews, which pre-fills the input from oldWx. The value is null when the
     * extra is absent.
     */
    private void initData() {
        oldWx = getIntent().getStringExtra(PARAM_OLD_WX);
    }

    private void initStatusBar() {
        View statusBarView = findViewById(R.id.status_bar_view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(lp);

        // Passes true where VipCenterActivity passes false.
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new WxSetBackClickListener(this));
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText("微信号设置");

        wxInput = findViewById(R.id.et_wx);
        saveView = findViewById(R.id.tv_save);
        clearView = findViewById(R.id.iv_clear);
        errorView = findViewById(R.id.tv_error);

        wxInput.addTextChangedListener(new WxSetTextWatcher(this));

        wxInput.setOnFocusChangeListener(new WxSetFocusListener(this));
        clearView.setOnClickListener(new ClearTextClickListener(this));
        saveView.setOnClickListener(new WxSetSaveClickListener(this));

        // Puts the cursor at the end of the pre-filled text.
        if (!TextUtils.isEmpty(oldWx)) {
            wxInput.setText(oldWx);
            wxInput.setSelection(oldWx.length());
        }
        // Sets the initial button and error state for the pre-filled or empty input.
        updateSaveState();
    }

    /**
     * Empty input enables save and hides the error. Non-empty input must have at most 20
     * characters, start with a letter and continue with letters, digits, _ or -, otherwise save is
     * disabled and the error is shown. A valid ID shorter than 6 characters disables save without
     * an error. For example, "ab1" is disabled with no error, "abc_123" is enabled and "1abcdef"
     * shows the error.
     */
    private void updateSaveState() {
        if (wxInput.getText().length() > 0) {
            if (wxInput.getText().length() <= 20 && wxInput.getText().toString().matches("[a-zA-Z][a-zA-Z0-9_\\-]*")) {
                if (wxInput.getText().length() >= 6) {
                    saveView.setEnabled(true);
                } else {
                    saveView.setEnabled(false);
                }
                errorView.setVisibility(View.GONE);
            } else {
                saveView.setEnabled(false);
                errorView.setVisibility(View.VISIBLE);
            }
        } else {
            saveView.setEnabled(true);
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.taoui_activity_wx_set);
        initData();
        initStatusBar();
        initLoadingViews();
        initViews();
    }

    @Override
    public void onDestroy() {
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null wx becomes a null oldWx, so the input starts empty.
     */
    public static void openActivity(Context context, String source, String wx) {
        Intent intent = new Intent(context, WxSetActivity.class);
        intent.putExtra("parameter_source_page", source);
        intent.putExtra(PARAM_OLD_WX, wx);
        context.startActivity(intent);
    }

    /**
     * On success it shows 提交成功 and closes the page. On failure the page stays open and shows the
     * server message when one is given.
     */
    @Override
    public void onWxSetResult(THT_User data, boolean success, int retcode, String msg) {
        if (success) {
            showShortToast("提交成功");
            finish();
        } else {
            if (!TextUtils.isEmpty(msg))
                showShortToast(msg);
        }
    }

    @Override
    public RecordPresenter createPresenter() {
        return new RecordPresenter();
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
}
