package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.HhrActivityBean;
import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;
import com.draratra.uisdk.base.BaseActivity;

import java.util.Map;

import rx.Observable;

/**
 * The tips bar of the VIP centre (the partner recruiting notice): loads the user's standing on the
 * partner conditions (/vip/activitypartner) and shows it in the partner dialog.
 */
public class VipCenterTipsClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipCenterTipsClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isRepeatClick()) {
            return;
        }
        ClipChecker.getInstance().request(new BaseApi.MapCall<CommBean<HhrActivityBean>>() {
            @Override
            public Observable<CommBean<HhrActivityBean>> call(Map<String, Object> params) {
                return ClipChecker.getInstance().getService().getHhrActivity();
            }
        }, new BaseCallback<CommBean<HhrActivityBean>>() {
            @Override
            public void onSuccess(CommBean<HhrActivityBean> bean) {
                if (bean.getCode() != 0 || bean.data == null) {
                    onFailure(bean.getCode(), bean.getMessage(), null);
                    return;
                }
                if (activity.hhrConditionDialog == null) {
                    activity.hhrConditionDialog = new HhrConditionDialog(activity);
                    activity.addDialog(activity.hhrConditionDialog);
                }
                activity.hhrConditionDialog.setData(bean.data);
                activity.hhrConditionDialog.show();
            }

            @Override
            public void onFailure(int code, String message, Object extra) {
                if (!TextUtils.isEmpty(message)) {
                    BaseActivity.showShortToast(message);
                }
            }
        });
    }
}
