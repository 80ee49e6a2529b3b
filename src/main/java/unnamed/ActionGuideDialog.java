/*
 * Builds a guide dialog at construction: inflates its layout, lists pictures in a vertical
 * RecyclerView through CommonPic2Adapter, and wires the button, root and content views to listener
 * classes that receive this dialog. setData fills the button text and picture list from an
 * ActionBean. The public static accessors let those listeners reach the inherited context and the
 * current bean.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.evlaza.library_comres.bean.action.ActionBean;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.adapter.CommonPic2Adapter;
import com.draratra.uisdk.utils.ScreenUtils;

import java.io.Serializable;

/**
 * 活动引导弹窗
 * 功能：显示活动引导页，支持图片列表展示
 * 布局：taoui_dialog_action_guide.xml
 */
public class ActionGuideDialog extends BaseDialog3 {

    /**
     * 引导图片列表
     */
    public RecyclerView guideList;
    /**
     * 适配器
     */
    public CommonPic2Adapter picAdapter;
    /**
     * 引导按钮
     */
    public TextView actionButton;
    /**
     * 活动数据
     */
    public ActionBean actionBean;

    public ActionGuideDialog(@NonNull Context context) {
        super(context, R.style.taoui_alpaDialog);
        initViews();
    }

    /**
     * The three context accessors differ only in name; each returns the same inherited mContext.
     */
    public static Context itemClickContext(ActionGuideDialog dialog) {
        return dialog.mContext;
    }

    public static Context buttonClickContext(ActionGuideDialog dialog) {
        return dialog.mContext;
    }

    public static Context rootClickContext(ActionGuideDialog dialog) {
        return dialog.mContext;
    }

    /**
     * Returns null until setData has accepted an ActionBean.
     */
    public static ActionBean actionBeanOf(ActionGuideDialog dialog) {
        return dialog.actionBean;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.taoui_dialog_action_guide, null, false);
        guideList = (RecyclerView) rootView.findViewById(R.id.recycler);
        guideList.setLayoutManager(new LinearLayoutManager(mContext));

        picAdapter = new CommonPic2Adapter();
        guideList.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new AdapterItemClickListener(this));

        // The adapter gets 80% of the screen width minus ImageLoader.dpToPx(40f), truncated to
        // int; e.g. a 1080-pixel screen where dpToPx returns 120 gives 864 − 120 = 744.
        int screenWidth = ScreenUtils.getScreenWidth();
        picAdapter.m((int) (screenWidth * 0.8f - ImageLoader.dpToPx(getContext(), 40f)));

        actionButton = (TextView) rootView.findViewById(R.id.tv_btn);
        actionButton.setOnClickListener(new JumpClickListener2(this));

        rootView.findViewById(R.id.iv_root).setOnClickListener(new GuideRootClickListener(ActionGuideDialog.this));
        rootView.findViewById(R.id.content).setOnClickListener(new GuideContentClickListener(ActionGuideDialog.this));

        setContentView(rootView);
    }

    @Override
    public void show() {
        // These settings follow super.show(), so every show clears window animations and turns on
        // cancelling by back key and outside touch, whatever was set before.
        super.show();
        getWindow().setWindowAnimations(0);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setData(Serializable serializable) {
        // instanceof is false for null, so null and any non-ActionBean value only log an error and
        // leave the previous bean, button text and pictures in place.
        if (serializable instanceof ActionBean) {
            ActionBean actionBean = (ActionBean) serializable;
            this.actionBean = actionBean;
            actionButton.setText(actionBean.guide_button_txt);
            picAdapter.a(actionBean.guide_pic_url);
        } else {
            KLog.e("ActionGuideDialog -> setData", "data is not ActionBean");
        }
    }
}
