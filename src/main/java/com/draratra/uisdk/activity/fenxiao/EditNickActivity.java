/*
 * Edits one text value for the user with a single input field, a clear icon and a save button that
 * is enabled while the field is non-empty: the nickname when type is 0, or an invite code when
 * type is 1. Save sends the text to the presenter method that matches type. Either save callback
 * closes the page on success or shows the returned tip on failure. In invite-code mode the page
 * first requests the user info. If no cellphone is on record, it opens the phone-binding page and
 * closes itself.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.bean.user.UserInfoBean;
import com.evlaza.library_comres.utils.Util;
import com.draratra.uisdk.activity.login.BindPhoneActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;

import unnamed.EditNickPresenter;
import unnamed.EditNickView;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UiResources;
import unnamed.UserDataManager;

public class EditNickActivity extends BaseActivity<EditNickView, EditNickPresenter> implements EditNickView {

    /**
     * Returned by getPageName and passed to BindPhoneActivity as the source page.
     */
    public static String pageName = "edit_nick";
    public TextView titleView;
    public TextView saveView;
    public EditText nickEdit;
    public ImageView clearIcon;
    /**
     * 0 selects nickname mode and 1 selects invite-code mode. Any other value leaves the prompt
     * empty and makes save send nothing.
     */
    public int type;
    public String oldNick;
    /**
     * Lets onResume skip the resume that directly follows onCreate.
     */
    public boolean firstResume = true;

    //if login after resume, need reload data.
    public boolean waitingForBindPhone = false;


    public static final String EXTRA_TYPE = "parameter_type";
    public static final String EXTRA_OLD_NICK = "parameter_old_nick";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(UiResources.layout.taoui_activity_edit_nick);
        // Extras must be read before initViews, which uses type for the prompt and oldNick for the
        // initial text.
        loadIntentExtras();
        adjustStatusBar();
        initLoadingViews();
        initViews();
        // Only invite-code mode fetches the user info, and each time it opens it also stores a
        // flag in UserDataManager.
        if(type == 1){
            loadData(true);
            UserDataManager.getInstance().putString("tht_has_notice_invite_code", "1");
        }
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
        // Reloads without the loading state only on a later resume while waitingForBindPhone is
        // set. Both flags are reset on every resume.
        if(!firstResume && waitingForBindPhone)
            loadData(false); //刷新信息
        firstResume = false;
        waitingForBindPhone = false;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public EditNickPresenter createPresenter() {
        return new EditNickPresenter();
    }

    private void loadIntentExtras() {
        // A missing type extra defaults to 0, which is nickname mode.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        oldNick = getIntent().getStringExtra(EXTRA_OLD_NICK);
    }

    private void adjustStatusBar() {
        View statusBarView = findViewById(UiResources.id.status_bar_view);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews() {
        findViewById(UiResources.id.iv_back).setOnClickListener(new EditNickFinishClickListener());
        ((TextView) findViewById(UiResources.id.tv_title)).setText("");
        // The header title stays empty, and the prompt from getHintText is shown in tv_top
        // instead.
        titleView = (TextView) findViewById(UiResources.id.tv_top);
        saveView = (TextView) findViewById(UiResources.id.tv_save);
        nickEdit = (EditText) findViewById(UiResources.id.et);
        clearIcon = (ImageView) findViewById(UiResources.id.iv_clear);
        titleView.setText(getHintText());
        saveView.setOnClickListener(new EditNickSaveListener());
        nickEdit.addTextChangedListener(new NickTextWatcher());
        nickEdit.setOnFocusChangeListener(new NickFocusListener());
        clearIcon.setOnClickListener(new NickClearListener());

        // The watcher is already attached, so prefilling oldNick also updates the clear icon and
        // the save button. The cursor is then moved to the end of the old nickname.
        if(!TextUtils.isEmpty(oldNick)){
            nickEdit.setText(oldNick);
            nickEdit.setSelection(oldNick.length()) ;
        }

        // Covers the case with no old nickname, where no text change fires and the button must
        // start disabled.
        updateSaveButton();
    }

    private String getHintText() {
        String hint = "";
        if (type == 0) {
            hint = "请输入您的昵称";
        } else if (type == 1) {
            hint = "请输入您的邀请码";
        }
        return hint;
    }

    /**
     * Requests the user info; only a call with showLoading true changes the loading state first.
     */
    private void loadData(boolean showLoading){
        if(showLoading){
            setLoadingState(1008);
        }
        presenter.requestUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoBean result, int errorCode, boolean successful, String errorMsg) {
        //用户信息回调
        if(successful) {
            setLoadingState(0);

            // 必须绑定手机号
            if(TextUtils.isEmpty(result.cellphone)) {
                BindPhoneActivity.start(this, getPageName(), "", "taohuitao://editInviteCode");
                waitingForBindPhone = true;
                finish();
            }
        } else {
            if(!TextUtils.isEmpty(errorMsg)) {
                BaseActivity.showShortToast(errorMsg);
            }
            setLoadingState(1009);
        }
    }

    /**
     * Opens the page in the given mode with no old nickname.
     */
    public static void startWithType(Context context, String sourcePage, int type) {
        Intent intent = new Intent(context, EditNickActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Always opens nickname mode, with the field prefilled from oldNick.
     */
    public static void startWithNick(Context context, String sourcePage, String oldNick) {
        Intent intent = new Intent(context, EditNickActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        intent.putExtra(EXTRA_TYPE, 0);
        intent.putExtra(EXTRA_OLD_NICK, oldNick);
        context.startActivity(intent);
    }

    private void updateSaveButton() {
        if (nickEdit.getText().length() > 0) {
            saveView.setEnabled(true);
        } else {
            saveView.setEnabled(false);
        }
    }

    /**
     * ==============upload start=========================
     */
    private void submit(String content) {
        // Dispatches on type; the two save callbacks below report the result.
        if (type == 0) {
            presenter.saveNick(content);
        } else if (type == 1) {
            presenter.saveInviteCode(content);
        }
    }

    @Override
    public void onNickSaveDone(THT_User userInfo, boolean successfully, String code, String tips) {
        if (successfully) {
            BaseActivity.showShortToast("保存成功");
            finish();
        } else {
            if (!TextUtils.isEmpty(tips)) {
                BaseActivity.showShortToast(tips);
            }
        }
    }

    @Override
    public void onInviteCodeSaveDone(THT_User userInfo, boolean successfully, String code, String tips) {
        if (successfully) {
            BaseActivity.showShortToast("保存成功");
            finish();
        } else {
            if (!TextUtils.isEmpty(tips)) {
                BaseActivity.showShortToast(tips);
            }
        }
    }
    /*****************
     * upload end
     ******************/

    /**
     * 事件处理
     */

    /** 返回键处理***/
    class EditNickFinishClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    /**
     * 保存按钮
     **/
    class EditNickSaveListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            // BaseActivity's isRepeatClick decides whether this tap is skipped. The field text is
            // sent as typed, without trimming.
            if(!isRepeatClick()){
                String content = nickEdit.getText().toString();
                submit(content);
            }

        }
    }

    /** nickEditText 内容改变 **/
    class NickTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon follows the text, and any non-empty text enables save.
            clearIcon.setVisibility(nickEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
            updateSaveButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /** nickEditText 焦点改变 **/
    class NickFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The clear icon shows only while the field has focus and is non-empty.
            clearIcon.setVisibility(hasFocus && nickEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** 清空EditText中所有内容 **/
    class NickClearListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Clearing fires NickTextWatcher, which hides the icon and disables save.
            nickEdit.setText("");
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event){
        switch (event.getMessage()){
            case "message_finish":
                finish();
                break;
            default:
                break;
        }
    }

}
