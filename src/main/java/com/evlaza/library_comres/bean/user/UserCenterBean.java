package com.evlaza.library_comres.bean.user;

import com.evlaza.library_comres.bean.Index.RotationsBean;

import java.util.List;

/** The "mine" page: user, level, coins, balance, estimated profit, banners and tool tabs. */
public class UserCenterBean {
    public String is_login;
    public UserInfo userInfo;
    public String invitation_code;
    public int has_wx;
    /** Level id 1 to 4. */
    public int level_id;
    /** Percent towards the next level, as a number text. */
    public String progress;
    public String is_sign;
    public String score;
    public String sign_score;
    public String available_amount;
    public String wait_amount;
    /** Estimated profit; absent for users without income. */
    public Profit pre_profit;
    public String recommend_pic;
    public List<RotationsBean> rotations;
    public List<Tab> tabs_tool;
    public List<Tab> tabs_system;
    public String tutorials_url;

    public boolean hasProfit() {
        return pre_profit != null;
    }

    public static class UserInfo implements java.io.Serializable {
        public String app_avatar;
        public String app_nick;
    }

    public static class Profit {
        public String today;
        public String month;
        public String last_month;
    }

    public static class Tab {
        public String title;
        public String icon;
        public String jump_url;
    }
}
