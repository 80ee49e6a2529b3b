/*
 * Lets the user choose an inviter, either by tapping one of the tutors listed in a four-column
 * grid or by typing an invite code, and submits that code through the presenter. Tapping a grid
 * item clears the text field, and typing unmarks every grid item; getInviteCode prefers typed text
 * over a marked item. The page is started for a result: when the submission succeeds, the
 * submitted code goes back to the caller under EXTRA_INVITE_CODE with RESULT_OK.
 */
package com.draratra.uisdk.activity.fenxiao;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.evlaza.library_comres.bean.fenxiao.TutorListBean;
import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;
import com.evlaza.library_comres.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.adapter.TutorAdapter;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.StatusUtils;

import unnamed.AddTutorPresenter;
import unnamed.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TutorVipView;
import unnamed.UiResources;

public class AddTutorActivity extends BaseActivity<TutorVipView, AddTutorPresenter> implements TutorVipView {

    public RecyclerView recyclerView;
    public static String pageName = "addTutor";
    public TutorAdapter adapter;
    public TutorListBean tutorList;

    public EditText inviteEdit;
    public ImageView clearIcon;
    public TextView saveView;
    /**
     * Code captured when save is tapped and returned to the caller on success.
     */
    private String submittedCode;

    /**
     * Passed to startActivityForResult in startPage; callers match it in onActivityResult to read
     * EXTRA_INVITE_CODE.
     */
    public static final int REQUEST_CODE = 0x1123;
    public static final String EXTRA_INVITE_CODE = "extra_invite_code";

    private void setupPlaceholder(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(UiResources.layout.taoui_activity_add_tutor);
        setupPlaceholder();
        adjustStatusBar();

        initLoadingViews();
        initViews();
        loadData(true);
        // Tapping the no-network text reloads the tutor list with the loading state shown.
        noNetText.setOnClickListener(new AddTutorInitListener());
    }

    @Override
    public void onDestroy() {
        // Hides the soft keyboard while the page closes. The EventBus unregistration balances the
        // registration in onCreate.
        hideKeyboard(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public AddTutorPresenter createPresenter() {
        return new AddTutorPresenter();
    }

    /**
     * Sizes the placeholder status-bar view to the screen width and the status-bar height, then
     * applies StatusUtils.setStatusBar.
     */
    private void adjustStatusBar(){
        View statusBarView = findViewById(UiResources.id.status_bar_view);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = Util.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        StatusUtils.setStatusBar(this, true);
    }

    private void initViews(){
        findViewById(UiResources.id.iv_back).setOnClickListener(new AddTutorBackListener());
        ((TextView)findViewById(UiResources.id.tv_title)).setText("晋升通道");

        recyclerView = (RecyclerView) findViewById(UiResources.id.recycler);
        inviteEdit = (EditText)findViewById(UiResources.id.et_invite);
        clearIcon = (ImageView)findViewById(UiResources.id.iv_clear);
        saveView = (TextView)findViewById(UiResources.id.tv_save);

        // Four tutors per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new TutorAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddTutorItemClickListener());
        inviteEdit.addTextChangedListener(new InviteTextWatcher());
        inviteEdit.setOnFocusChangeListener(new InviteFocusListener());
        clearIcon.setOnClickListener(new InviteClearListener());
        saveView.setOnClickListener(new InviteSaveListener());
    }

    /**
     * Only a call with showLoading true changes the loading state before the tutor list request.
     */
    private void loadData(boolean showLoading) {
        if (showLoading) {
            setLoadingState(1008);
        }
        presenter.requestTutorList();
    }

    /**
     * Needs an Activity rather than a plain Context, because the invite code comes back through
     * startActivityForResult with REQUEST_CODE.
     */
    public static void startPage(Activity activity, String sourcePage) {
        Intent intent = new Intent(activity, AddTutorActivity.class);
        intent.putExtra("parameter_source_page", sourcePage);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void showTutorList(TutorListBean result, boolean successful, int errorCode, String errorMsg) {
        if (successful) {
            tutorList = result;
            setLoadingState(0);
            adapter.setData(result.list);
        } else {
            setLoadingState(1009);
            if (!TextUtils.isEmpty(errorMsg)) {
                BaseActivity.showShortToast(errorMsg);
            }
        }
    }


    @Override
    public void showVipHome(VipHomeBean result, boolean successful, int errorCode, String errorMsg) {
        //保存邀请码成功，把邀请码返回给调用方
        if (successful) {
            // The code returned is the one that was submitted, not the current input.
            Intent data = new Intent();
            data.putExtra(EXTRA_INVITE_CODE, submittedCode);
            setResult(Activity.RESULT_OK, data);
            AddTutorActivity.this.finish();


        } else {
            if (!TextUtils.isEmpty(errorMsg)) {
                BaseActivity.showShortToast(errorMsg);
            }
        }
    }


    //--------------------tab 选择检测---------------------
    private String getInviteCode() {
        // Typed text wins. Otherwise the first grid item marked selected supplies its
        // invitation_code. null means neither source has a value, and both callers treat that like
        // an empty code.
        if (inviteEdit.getText().length() > 0) {
            return inviteEdit.getText().toString();
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).isSelected) {
                    return adapter.getData().get(i).invitation_code;
                }
            }
        }
        return null;
    }

    //-----------------edittext 点击 >>>>>>>>>>>>>>>>>>>>>>>>>>>><<<<<

    /** 各种不同情况的事件处理 **/
    class AddTutorInitListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            loadData(true);
        }
    }

    /** 返回键处理 **/
    class AddTutorBackListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /** item 点击 **/
    class AddTutorItemClickListener implements TutorAdapter.OnItemClickListener {

        @Override
        public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
            // The field is cleared first because setText fires InviteTextWatcher, which unmarks
            // every item; clearing it after the loop would erase the selection just made.
            inviteEdit.setText("");
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).isSelected = (position == i);
            }
            adapter.setData(tutorList.list);
            // A code from a tapped item must also meet the six-character minimum before save is
            // enabled.
            updateConfirmButton();
        }
    }

    /** input 改变 **/
    class InviteTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change to the field, including the programmatic clears, unmarks all grid items
            // and refreshes the adapter, then recomputes the clear icon and the save button.
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).isSelected = false;
            }
            adapter.setData(tutorList.list);
            clearIcon.setVisibility(inviteEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
            updateConfirmButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /** focus 改变 **/
    class InviteFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The clear icon shows only while the field has focus and is non-empty.
            clearIcon.setVisibility(hasFocus && inviteEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** 清空所有 **/
    class InviteClearListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Empties the field and unmarks every grid item, so getInviteCode has no code left to
            // return.
            inviteEdit.setText("");
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).isSelected = false;
            }
            adapter.setData(tutorList.list);
        }
    }

    /** save **/
    class InviteSaveListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The code is stored at tap time, so the value sent and the value returned in
            // showVipHome are the same string even if the field changes before the response.
            if (TextUtils.isEmpty(getInviteCode())) {
                BaseActivity.showShortToast("请输入正确的邀请码");
            } else {
                if (presenter != null) {
                    submittedCode = getInviteCode();
                    presenter.submitInviteCode(submittedCode);
                }
            }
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

    private void updateConfirmButton() {
        // Save is enabled only for codes of at least six characters: "12345" keeps it disabled and
        // "123456" enables it.
        if (TextUtils.isEmpty(getInviteCode()) || getInviteCode().length() < 6) {
            saveView.setEnabled(false);
        } else {
            saveView.setEnabled(true);
        }
    }
}
