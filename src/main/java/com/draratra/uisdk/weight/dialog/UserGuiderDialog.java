/*
 * Shows a guide card with a user's avatar and nickname, a fixed subtitle with part of it in red,
 * an action link and a close icon. The constructor inflates the layout, wires click listeners that
 * each receive this dialog, and sets the subtitle once. setData only fills the avatar and nickname
 * from a Data object. The listener objects reach the data and owner context through the static
 * accessors.
 */
package com.draratra.uisdk.weight.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrotro.andbase.utils.log.KLog;

import java.io.Serializable;

import unnamed.ActionClickListener;
import unnamed.BaseDialog3;
import unnamed.ImageLoader;
import unnamed.R;
import unnamed.RootClickListener;
import unnamed.UserGuiderCloseClickListener;
import unnamed.UserGuiderContentClickListener;

public class UserGuiderDialog extends BaseDialog3 {
    public View contentView;
    public ImageView avatarView;
    public TextView nickView;
    public TextView subtitle;
    public TextView actionView;
    public ImageView closeButton;
    public Data data;

    public UserGuiderDialog(@NonNull Context context) {
        super(context, R.style.taoui_alpaDialog);
        initView();
    }

    public static Data getData(UserGuiderDialog dialog) {
        return dialog.data;
    }

    public static Context getOwnerContext(UserGuiderDialog dialog) {
        return dialog.ownerContext;
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.taoui_dialog_user_guider, null, false);
        rootView.findViewById(R.id.iv_root).setOnClickListener(new RootClickListener(this));
        contentView = rootView.findViewById(R.id.con_content);
        contentView.setOnClickListener(new UserGuiderContentClickListener(this));
        closeButton = rootView.findViewById(R.id.iv_close);
        avatarView = rootView.findViewById(R.id.iv_avatar);
        nickView = rootView.findViewById(R.id.tv_nick);
        subtitle = rootView.findViewById(R.id.tv2);
        actionView = rootView.findViewById(R.id.tv3);
        closeButton.setOnClickListener(new UserGuiderCloseClickListener(this));
        actionView.setOnClickListener(new ActionClickListener(this));
        // The subtitle is built in the constructor rather than in bindData, so it stays the same
        // whatever data is set later.
        SpannableString spTest = new SpannableString("查看新手教程免费教你使用示例购多购多省，多分享多赚。快速成长 轻松月入过万！");
        // ownerContext is read during construction, so the BaseDialog3 constructor must already
        // have set it. Offsets 10 to 25 colour characters 10 through 24 red and stop before the
        // full stop at index 25. INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the
        // start of the range but not at its end.
        spTest.setSpan(new ForegroundColorSpan(ownerContext.getResources().getColor(R.color.taoui_text_red)), 10, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        subtitle.setText(spTest);
        setContentView(rootView);
    }

    private void bindData() {
        // Loads data.avatar into avatarView, passing the default avatar drawable as the fallback
        // image; data.url is not used here.
        ImageLoader.loadImage(ownerContext, data.avatar, R.drawable.taoui_tb_default_avatar, avatarView);
        nickView.setText(data.nick);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(0);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setData(Serializable obj) {
        // Only a Data instance is bound; anything else is logged and leaves the current avatar and
        // nickname showing.
        if (obj instanceof Data) {
            this.data = (Data) obj;
            bindData();
        } else {
            KLog.e("UserGuiderDialog -> setData", "data is not UserGuiderDialog.Data");
        }
    }

    public static class Data implements Serializable {
        public String avatar;
        public String nick;
        public String url;

        public Data(String avatar, String nick, String url) {
            this.avatar = avatar;
            this.nick = nick;
            this.url = url;
        }
    }
}
