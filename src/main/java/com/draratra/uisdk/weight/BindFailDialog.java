/*
 * Presents a dialog with options to switch account, merge, or log in again, shaped by a
 * BindFailType. Constructing it inflates the layout and attaches a listener object to each fixed
 * clickable view. setData then takes a BindFailData, stores it, and fits the change label, its
 * listener and the visible panel to the data's type and merge flag. The listeners receive the
 * dialog and reach its private state through the static accessors, including jumpToLogin, which
 * starts the login path matching the type. Because updateViews and jumpToLogin read data directly,
 * setData must run before any click that reaches jumpToLogin.
 */
package com.draratra.uisdk.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlaza.library_comres.bean.THT_User;
import com.evlaza.library_comres.utils.NotProguard;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.activity.login.PhoneLoginActivity;

import java.io.Serializable;

import unnamed.AppManager;
import unnamed.BaseDialog3;
import unnamed.BindFailDialogClickListener;
import unnamed.ChangeTaobaoAccountListener;
import unnamed.ChangeWxAccountListener;
import unnamed.CloseButtonClickListener;
import unnamed.CloseIconClickListener;
import unnamed.CloseTextClickListener;
import unnamed.DismissDialogListener;
import unnamed.LoginOutClickListener;
import unnamed.MergeClickListener;
import unnamed.MergeLayoutClickListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.MessageEvent;
import unnamed.ResourceIds;
import unnamed.RootClickListener;
import unnamed.ShareHelper;
import unnamed.TbLayoutClickListener;

public class BindFailDialog extends BaseDialog3 {
    public TextView titleText;
    public TextView titleTbText;
    public TextView changeText;

    public View mergeLayout;
    public View tbLayout;
    /**
     * Set only by setData and null until then; both updateViews and jumpToLogin dereference it.
     */
    public BindFailData data;
    /**
     * Copied from data.jumpUrl each time setData accepts a BindFailData.
     */
    public String jumpUrl;

    /**
     * Each constant carries an int code in value that does not follow declaration order: TYPE_ZSGJ
     * is 0, TYPE_TAOBAO is 1, TYPE_WX is 4 and TYPE_ONE_KEY is 5.
     */
    public enum BindFailType {
        TYPE_TAOBAO(1),
        TYPE_ZSGJ(0),
        TYPE_PW(2),
        TYPE_VER(3),
        TYPE_ONE_KEY(5),
        TYPE_WX(4);

        public int value;

        BindFailType(int value) {
            this.value = value;
        }

    }

    public BindFailDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        // Views are built and wired here, so setData can fill them at any time after construction.
        initViews();
    }

    // Accessors used by the click listeners
    public static void performJumpToLogin(BindFailDialog dialog) {
        // Exposes the private jumpToLogin to listener classes; it reads data, so setData must have
        // been called first.
        dialog.jumpToLogin();
    }

    public static BindFailData getBindFailData(BindFailDialog dialog) {
        return dialog.data;
    }

    public static Context getHostContext(BindFailDialog dialog) {
        return dialog.mContext;
    }

    public static Context getOwnerContext(BindFailDialog dialog) {
        return dialog.mContext;
    }

    private void initViews() {
        // The inflated layout goes into the inherited contentView field rather than a local, and
        // is handed to setContentView once all listeners are attached.
        contentView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_bind_fail, null, false);
        titleText = contentView.findViewById(ResourceIds.id.tv_title);
        mergeLayout = contentView.findViewById(ResourceIds.id.lin_merge);
        tbLayout = contentView.findViewById(ResourceIds.id.lin_tb);
        titleTbText = contentView.findViewById(ResourceIds.id.tv_title_tb);
        changeText = contentView.findViewById(ResourceIds.id.tv_change);
        // Each listener object is built with this dialog so it can act on it; tv_change is left
        // out here because its listener depends on the type and is set in updateViews.
        contentView.findViewById(ResourceIds.id.iv_close).setOnClickListener(new CloseButtonClickListener(this));
        contentView.findViewById(ResourceIds.id.iv_close1).setOnClickListener(new CloseIconClickListener(this));
        contentView.findViewById(ResourceIds.id.tv_close_2).setOnClickListener(new CloseTextClickListener(this));
        contentView.findViewById(ResourceIds.id.iv_root).setOnClickListener(new RootClickListener(this));
        contentView.findViewById(ResourceIds.id.lin_tb).setOnClickListener(new TbLayoutClickListener(this));
        contentView.findViewById(ResourceIds.id.lin_merge).setOnClickListener(new MergeLayoutClickListener(this));
        contentView.findViewById(ResourceIds.id.tv_login).setOnClickListener(new LoginOutClickListener(this));
        contentView.findViewById(ResourceIds.id.tv_merge).setOnClickListener(new MergeClickListener(this));
        setContentView(contentView);
    }

    private void updateViews() {
        // Starts empty, so a type not matched below leaves the change label blank.
        String changeString = "";
        switch (data.type) {
            // TYPE_PW, TYPE_VER and TYPE_ONE_KEY share one phone-number label and a
            // DismissDialogListener; each other type gets its own label and its own listener
            // class.
            case TYPE_PW:
                changeString = "换个手机号";
                changeText.setOnClickListener(new DismissDialogListener(this));
                break;
            case TYPE_VER:
                changeString = "换个手机号";
                changeText.setOnClickListener(new DismissDialogListener(this));
                break;
            case TYPE_ZSGJ:
                changeString = "换个掌上公交账号";
                changeText.setOnClickListener(new BindFailDialogClickListener(this));
                break;
            case TYPE_WX:
                changeString = "换个微信账号";
                changeText.setOnClickListener(new ChangeWxAccountListener(this));
                break;
            case TYPE_ONE_KEY:
                changeString = "换个手机号";
                changeText.setOnClickListener(new DismissDialogListener(this));
                break;
            case TYPE_TAOBAO:
                changeString = "换个淘宝账号";
                changeText.setOnClickListener(new ChangeTaobaoAccountListener(this));
                break;
            default:
                break;
        }
        changeText.setText(changeString);
        // The merge panel shows only when a user is present and its is_merge equals 1; for example
        // is_merge 0, or the null user left by the two-argument BindFailData constructor, shows
        // lin_tb with the content in tv_title_tb instead. Either way contentString is parsed as
        // HTML.
        if (data.tht_user == null || data.tht_user.is_merge != 1) {
            titleTbText.setText(Html.fromHtml(data.contentString));
            mergeLayout.setVisibility(View.GONE);
            tbLayout.setVisibility(View.VISIBLE);
        } else {
            mergeLayout.setVisibility(View.VISIBLE);
            tbLayout.setVisibility(View.GONE);
            titleText.setText(Html.fromHtml(data.contentString));
        }
    }

    private void jumpToLogin() {
        // The three phone-based types share one path that opens the phone login screen; TYPE_WX,
        // TYPE_ZSGJ and TYPE_TAOBAO each start their own login path, and default starts none.
        switch (data.type) {
            case TYPE_PW:
            case TYPE_ONE_KEY:
            case TYPE_VER:
                PhoneLoginActivity.startLogin(mContext, "", "", 17);
                break;
            case TYPE_WX:
                ShareHelper.getInstance().loginWeChat(mContext, "");
                break;
            case TYPE_ZSGJ:
                AppManager.sendLoginBroadcast("");
                break;
            case TYPE_TAOBAO:
                AppManager.ensureLogin(AppManager.getActivity(mContext), "", "");
                break;
            default:
                break;
        }
        // EventBus subscribers receive this event after every branch, including the default case.
        EventBus.getDefault().post(new MessageEvent("message_change_login"));
    }

    @Override
    @NotProguard
    public void setData(Serializable data) {
        // Any other Serializable, including null, is only logged, leaving the earlier data and
        // views as they were.
        if (data instanceof BindFailData) {
            this.data = (BindFailData) data;
            this.jumpUrl = this.data.jumpUrl;
            // Re-applies the label, listener and panel visibility, so a later setData call fully
            // replaces the previous state.
            updateViews();
        } else {
            KLog.e("BindFailDialog -> setData", "data is not BindFailData");
        }
    }

    @Override
    public void show() {
        super.show();
        // Window animations are turned off after super.show(); back press can cancel the dialog,
        // but a touch outside it cannot.
        getWindow().setWindowAnimations(0);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public static class BindFailData implements Serializable {
        public THT_User tht_user;
        /**
         * Both constructors overwrite this default: the two-argument one with TYPE_ZSGJ and the
         * four-argument one with the given type.
         */
        public BindFailType type = BindFailType.TYPE_TAOBAO;
        public String contentString;
        public String jumpUrl;

        public BindFailData(String content, String jumpUrl) {
            this.contentString = content;
            this.jumpUrl = jumpUrl;
            type = BindFailType.TYPE_ZSGJ;
        }

        public BindFailData(String content, String url, BindFailType type, THT_User tht_user) {
            contentString = content;
            jumpUrl = url;
            this.type = type;
            this.tht_user = tht_user;
        }
    }
}
