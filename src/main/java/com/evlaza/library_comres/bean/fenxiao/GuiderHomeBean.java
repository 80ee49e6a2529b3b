package com.evlaza.library_comres.bean.fenxiao;

/** The user's superior (guider) and the user's own card. */
public class GuiderHomeBean {
    public Guider guider;
    public Guider mine;
    /** 1 when the user is a guider, who may add the official tutor. */
    public int is_guider;

    public boolean isGuider() {
        return is_guider == 1;
    }

    public static class Guider {
        public String nick;
        public String avatar;
        public String wx;
    }
}
