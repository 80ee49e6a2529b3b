package com.evlaza.library_comres.bean.sign;

import java.io.Serializable;
import java.util.List;

/** The user's sign state and the days of the sign week. */
public class SignInfoBean {
    public int is_login;
    public int is_sign;
    public List<SignItem> sign_list;

    public boolean isLogin() {
        return is_login == 1;
    }

    public boolean isSign() {
        return is_sign == 1;
    }

    /** One day: is_sign 1 once signed. */
    public static class SignItem implements Serializable {
        public int is_sign;
        public String day;
        public int score;
        public int is_today;

        public boolean isToday() {
            return is_today == 1;
        }
    }
}
