package com.evlaza.library_comres.bean.user;

/** The user's settings: nick, bound phone, Taobao, WeChat and Alipay accounts. */
public class UserInfoBean {
    public String nick;
    public String cellphone;
    public String invitation_code;
    public String tb;
    public String wx;
    public String wx_id;
    public String ali_account;
    /** "0" when no password is set. */
    public String password;
    public String version;
}
