package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaza.library_comres.bean.fenxiao.FansBean;

/**
 * One fan's card (from /fans/info): avatar, name, level, register time, the fan's weekly profit
 * and new fans, with the note name to edit. 保存 sends the note name (/fans/remark); once the
 * server takes it, the save listener gets the name and the dialog closes.
 */
public class FansNoteDialog extends BaseDialog3 {

    public interface OnSaveListener {
        void onSave(String noteName);
    }

    public FansBean fans;
    public OnSaveListener saveListener;
    public ImageView avatarView;
    public TextView nickText, levelText, timeText, profitText, todayText, monthText;
    public EditText noteEdit;
    /** Built in code: the WeChat id row (a tap copies it) and a bar whose fill shows a percentage. */
    public TextView wxText;
    public FrameLayout trackView;
    public View progressView;

    public FansNoteDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        rootView = getLayoutInflater().inflate(ResourceIds.layout.taoui_dialog_fans_note, null, false);
        rootView.findViewById(ResourceIds.id.iv_root).setOnClickListener(v -> dismiss());
        // The card itself takes its clicks, so they do not close the dialog.
        rootView.findViewById(ResourceIds.id.lin_content).setOnClickListener(v -> { });
        avatarView = rootView.findViewById(ResourceIds.id.iv_avatar);
        nickText = rootView.findViewById(ResourceIds.id.tv_nick);
        levelText = rootView.findViewById(ResourceIds.id.tv_vip);
        timeText = rootView.findViewById(ResourceIds.id.tv_time);
        profitText = rootView.findViewById(ResourceIds.id.tv_money);
        todayText = rootView.findViewById(ResourceIds.id.tv_today);
        monthText = rootView.findViewById(ResourceIds.id.tv_month);
        noteEdit = rootView.findViewById(ResourceIds.id.et_note);
        LinearLayout content = rootView.findViewById(ResourceIds.id.lin_content);
        wxText = new TextView(context);
        wxText.setOnClickListener(new WechatCopyClickListener(this));
        trackView = new FrameLayout(context);
        trackView.setBackgroundColor(0xFFEEEEEE);
        progressView = new View(context);
        progressView.setBackgroundColor(0xFFFF5000);
        trackView.addView(progressView, new FrameLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(wxText, content.indexOfChild(noteEdit));
        content.addView(trackView, content.indexOfChild(noteEdit),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImageLoader.dp2px(context, 6)));
        rootView.findViewById(ResourceIds.id.tv_cancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(ResourceIds.id.tv_save).setOnClickListener(v -> save());
        setContentView(rootView);
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public void setFans(FansBean bean) {
        this.fans = bean;
        ImageLoader.loadImage(getContext(), bean.avatar, ResourceIds.DrawableIds.taoui_sign_icon_avatar, avatarView);
        nickText.setText(bean.nick);
        levelText.setText(bean.getLevelString());
        timeText.setText("注册时间：" + bean.register_time);
        profitText.setText("本周收益：¥" + bean.profit_week);
        todayText.setText("今日新增粉丝：" + bean.fans_today);
        monthText.setText("本月新增粉丝：" + bean.fans_month);
        wxText.setText("微信号：" + (TextUtils.isEmpty(bean.wx) ? "未填写" : bean.wx));
        wxText.setEnabled(!TextUtils.isEmpty(bean.wx));
        noteEdit.setText(TextUtils.isEmpty(bean.note_name) ? "" : bean.note_name);
        noteEdit.setSelection(noteEdit.getText().length());
    }

    /** Fills the bar to percent of its width, once the track is laid out (WidthUpdater). */
    public void showProgress(int percent) {
        trackView.post(new WidthUpdater(this, percent));
    }

    public static FansBean getInfo(FansNoteDialog dialog) {
        return dialog.fans;
    }

    public static View getTrackView(FansNoteDialog dialog) {
        return dialog.trackView;
    }

    public static View getProgressView(FansNoteDialog dialog) {
        return dialog.progressView;
    }

    public static Context getDialogContext(FansNoteDialog dialog) {
        return dialog.context;
    }

    private void save() {
        if (fans == null) {
            return;
        }
        final String name = noteEdit.getText().toString().trim();
        FansRemarkRequest.send(fans.id, name, () -> {
            fans.note_name = name;
            if (saveListener != null) {
                saveListener.onSave(name);
            }
            dismiss();
        });
    }
}
