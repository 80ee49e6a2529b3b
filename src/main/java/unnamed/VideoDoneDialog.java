/*
 * Dialog shown when a video task is done. The constructor inflates the layout, wires click
 * listeners and caches the text views; setData then binds a NotifyBean, show fades the content in
 * and posts an event, and dismissWithFade fades it out and hands completion to FadeOutListener.
 * postEvent reads notifyBean, so setData with a NotifyBean must come before show.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.evlaza.library_comres.bean.NotifyBean;
import com.evlaza.library_comres.utils.NotProguard;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.fragment.IndexFragment;
import com.draratra.uisdk.utils.PostEventUtils;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * 视频任务完成弹窗
 */
public class VideoDoneDialog extends BaseDialog3 {

    @NotProguard
    public static int displayCount = 6;

    public NotifyBean notifyBean; //弹窗数据
    public boolean fading; //正在渐隐关闭，不再响应点击
    public TextView titleView; //标题
    public TextView subTitleView; //副标题
    public TextView moneyView; //钱数
    public TextView bottomView; //描述
    public TextView buttonView; //按钮

    public VideoDoneDialog(@NonNull Context context) {
        super(context, ResourceIds.style.taoui_alpaDialog);
        //初始化视图
        initViews();
    }

    /**
     * Returns the fading flag as is: true from dismissWithFade until the next show.
     */
    public static boolean isShowable(VideoDoneDialog dialog) {
        return dialog.fading;
    }

    /**
     * This and the next three accessors all return the same context field.
     */
    public static Context getContextOf(VideoDoneDialog dialog) {
        return dialog.context;
    }

    public static Context getHostContext(VideoDoneDialog dialog) {
        return dialog.context;
    }

    public static Context getDialogContext(VideoDoneDialog dialog) {
        return dialog.context;
    }

    public static Context getOwnerContext(VideoDoneDialog dialog) {
        return dialog.context;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        //加载布局
        rootView = LayoutInflater.from(getContext()).inflate(ResourceIds.layout.taoui_dialog_video_done, null, false);
        //绑定主视图
        contentView = rootView.findViewById(ResourceIds.id.con_content);
        // Content taps go to ContentClickListener and the close icon to CloseClickListener, both
        // given this dialog.
        contentView.setOnClickListener(new ContentClickListener(this));
        //点击关闭
        rootView.findViewById(ResourceIds.id.iv_close).setOnClickListener(new CloseClickListener(this));

        //标题
        titleView = rootView.findViewById(ResourceIds.id.tv_title);
        //副标题
        subTitleView = rootView.findViewById(ResourceIds.id.tv_sub_title);
        //钱数
        moneyView = rootView.findViewById(ResourceIds.id.tv_money);
        //描述
        bottomView = rootView.findViewById(ResourceIds.id.tv_bottom);
        //按钮
        buttonView = rootView.findViewById(ResourceIds.id.tv_btn);

        //设置根View
        setContentView(rootView);
    }

    /**
     * 弹窗渐隐淡出
     */
    public void dismissWithFade() {
        // Set before the animation starts, so anything checking the flag during the 300 ms fade
        // sees it at once.
        fading = true;
        // Starting from full opacity keeps the fade consistent even if the fade-in from show was
        // still running.
        contentView.setAlpha(1.0f);
        contentView.animate().
                alpha(0f).
                setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .setListener(new FadeOutListener(this))
                .start();
    }

    @Override
    public void show() {
        super.show();
        // Cleared on every show so a flag left by an earlier fade-out doesn't carry over.
        fading = false;
        getWindow().setWindowAnimations(0); //关闭窗口动画
        // Content starts invisible and reaches full opacity over 300 ms, the only entrance effect
        // since the window animation is off.
        contentView.setAlpha(0f);
        contentView.animate()
                .alpha(1f)
                .setInterpolator(new LinearInterpolator())
                .setDuration(300)
                .start();

        //可取消
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Posts an event with type "1", no button id and element "0"; this reads notifyBean.
        postEvent("1", null, "0");
    }

    public static void postEventFor(VideoDoneDialog dialog, String type, String buttonId, String element) {
        dialog.postEvent(type, buttonId, element);
    }

    @Override
    public void setData(Serializable serializable) {
        // Anything else, null included, is only logged, and the views keep what they showed
        // before.
        if (serializable instanceof NotifyBean) {
            bindTaskInfo((NotifyBean) serializable);
        } else {
            KLog.e("VideoDoneDialog -> setData", "data is not NotifyBean");
        }
    }

    @Override
    public void setIndexFragment(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    /**
     * 绑定任务信息
     *
     * @param bean 任务通知信息
     */
    private void bindTaskInfo(NotifyBean bean) {
        // bean.task_info must be non-null; every field below is read from it.
        this.notifyBean = bean;
        //标题
        titleView.setText(bean.task_info.title);

        //副标题
        if (!TextUtils.isEmpty(bean.task_info.sub_title)) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(bean.task_info.sub_title);
        } else {
            // GONE rather than INVISIBLE, so an empty or null sub_title takes up no space.
            subTitleView.setVisibility(View.GONE);
        }

        //描述
        bottomView.setText(bean.task_info.bottom_txt);

        //钱数
        String moneyText = bean.task_info.money_txt;

        //钱数信息，末尾的"元"缩小显示
        SpannableString moneySpan = new SpannableString(moneyText == null ? "" : moneyText);
        // A null money_txt shows as empty text. For "12元", length 3, the span covers index 2 to 3,
        // so only the final 元 is drawn at half size.
        if (!TextUtils.isEmpty(moneyText) && moneyText.endsWith("元")) {
            moneySpan.setSpan(new RelativeSizeSpan(0.5f), moneyText.length() - 1, moneyText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        moneyView.setText(moneySpan);

        //按钮
        buttonView.setText(bean.task_info.button_txt);
        // A new listener holding this bean replaces any earlier one on each bind.
        buttonView.setOnClickListener(new NotifyClickListener(this, bean));
    }

    /**
     * 发送弹窗事件
     */
    private void postEvent(String type, @Nullable String buttonId, String element) {
        // These stay empty strings when the context is not a BaseActivity.
        String pageName = "";
        String pageId = "";
        String sourcePage = "";

        //获当前Activity信息
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            pageName = activity.getPageName();
            pageId = activity.pageId;
            sourcePage = activity.sourcePage;
        }

        //构建事件头
        PostEventUtils.EventHeader eventHeader = new PostEventUtils.EventHeader(pageName, pageId, element, sourcePage, type);

        //构建事件参数对象
        PostEventUtils.EventParams eventParams = new PostEventUtils.EventParams();
        //点击类型
        if (!TextUtils.isEmpty(buttonId)) {
            // A null or empty buttonId leaves button_id unset.
            eventParams.button_id = buttonId;
        }

        // After the item is built, extra is copied from notifyBean.task_info, which throws a
        // NullPointerException when no NotifyBean has been bound.
        PostEventUtils.EventItem eventItem = new PostEventUtils.EventItem(eventHeader, "newtaskpopup", eventParams);
        //额外参数
        eventItem.extra = notifyBean.task_info.extra;
        PostEventUtils.postEvent(eventItem, true);
    }

}
