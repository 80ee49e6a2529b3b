package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.fenxiao.VipHomeBean;
import com.draratra.uisdk.activity.fenxiao.VipCenterActivity;
import com.draratra.uisdk.weight.HtmlDialog;

/**
 * The explain icon beside the level: the ladder of levels, the user's own in bold, and the next
 * one with what it takes (the channels' conditions).
 */
public class VipCenterExplainClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipCenterExplainClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.vipHome == null) {
            return;
        }
        StringBuilder html = new StringBuilder("<b>等级说明</b><br/>");
        for (int level = 1; level <= 4; level++) {
            String name = VipCenterActivity.levelName(String.valueOf(level));
            boolean mine = String.valueOf(level).equals(activity.vipHome.now_level_id);
            html.append(level).append(". ").append(mine ? "<b>" + name + "（当前）</b>" : name).append("<br/>");
        }
        if (activity.vipHome.level_condition != null && !activity.vipHome.level_condition.isEmpty()) {
            html.append("<br/>晋升").append(activity.vipHome.next_level).append("，完成任一途径的全部条件：<br/>");
            for (int i = 0; i < activity.vipHome.level_condition.size(); i++) {
                html.append("途径").append(i + 1).append("：");
                for (VipHomeBean.LevelCondition c : activity.vipHome.level_condition.get(i)) {
                    html.append(c.condition_txt).append("；");
                }
                html.append("<br/>");
            }
        }
        if (activity.htmlDialog == null) {
            activity.htmlDialog = new HtmlDialog(activity);
        }
        activity.htmlDialog.setHtml(html.toString());
        activity.htmlDialog.show();
    }
}
