package com.evlaza.library_comres.bean.sign;

import com.evlaza.library_comres.bean.ChannelBean;
import com.evlaza.library_comres.bean.Index.WindowsBean;

import java.util.List;

/** The sign-in (coin) page: user, sign days, coins, balance, windows and the goods channels. */
public class SignIndexBean {
    public int is_login;
    public User user;
    public String home_title;
    public int is_sign;
    /** 1 the sign reminder is on, 2 off. */
    public int sign_alarm;
    public List<SignInfoBean.SignItem> sign_list;
    public String sign_rule_url;
    public int remain_score;
    public String available_amount;
    public String account_change_tip;
    public String item_list_banner;
    public List<WindowsBean> windows;
    public List<ChannelBean> channel_list;

    public boolean isLogin() {
        return is_login == 1;
    }

    public static class User {
        public String tht_uid;
        public String nick;
        public String avatar;
    }

    public static class BannerBean {
        public String pic;
    }
}
