// Stand-in for Alibaba Baichuan login (AlibcLogin): no Taobao app or account is reachable here, so
// showLogin signs in a fixed stand-in Taobao account (open id "tb_open_demo", see DEMO_*) at once and
// keeps its session; logout drops it.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    public static final String DEMO_OPEN_ID = "tb_open_demo";
    public static final String DEMO_NICK = "淘宝用户demo";

    private static final AlibcLogin INSTANCE = new AlibcLogin();
    public Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return session;
    }

    public boolean isLogin() {
        return session != null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        Session s = new Session();
        s.openId = DEMO_OPEN_ID;
        s.nick = DEMO_NICK;
        s.avatarUrl = "";
        session = s;
        callback.onSuccess(0, s.openId, s.nick);
    }

    public void logout(AlibcLoginCallback callback) {
        session = null;
        if (callback != null) {
            callback.onSuccess(0, null, null);
        }
    }
}
