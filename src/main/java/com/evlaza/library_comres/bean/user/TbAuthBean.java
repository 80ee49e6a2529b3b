package com.evlaza.library_comres.bean.user;

/** Login page info: how the user logged in last time. */
public class TbAuthBean {
    public LoginInfo last_login_info;

    public static class LoginInfo {
        /** "1" phone, "2" Taobao authorization. */
        public String login_type;
        public String avatar;
        public String nick;
    }
}
