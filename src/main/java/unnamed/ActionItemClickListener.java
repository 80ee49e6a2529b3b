package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draratra.uisdk.fragment.SignIndexFragment;
import com.evlaza.library_comres.bean.action.ActionBean;

/**
 * A coin task of the sign page: a task with guide pictures shows them first (the guide's button
 * goes on to the task), else the task's page opens. Tasks need a login.
 */
public class ActionItemClickListener implements BaseQuickAdapter.d {
    public final SignIndexFragment fragment;

    public ActionItemClickListener(SignIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof ActionBean) || fragment.getActivity() == null) {
            return;
        }
        if (!SignIndexFragment.checkLogin(fragment, "")) {
            return;
        }
        ActionBean action = (ActionBean) item;
        if (!TextUtils.isEmpty(action.guide_pic_url)) {
            ActionGuideDialog dialog = new ActionGuideDialog(fragment.getActivity());
            dialog.setData(action);
            fragment.dispatchEvent(dialog);
            dialog.show();
        } else {
            AppManager.openLink(fragment.getActivity(), action.jump_url, SignIndexFragment.pageName);
        }
    }
}
