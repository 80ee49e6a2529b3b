package com.evlaza.library_comres.bean.call;

/** Call minutes left and the rolling tip. */
public class CallInfoBean {
    public int is_login;
    public String remain_call_minutes;
    public String rolling_tips;

    public boolean isLogin() {
        return is_login == 1;
    }
}
