package com.evlaza.library_comres.bean.fenxiao;

import java.util.List;

public class TutorListBean {
    public List<Tutor> list;

    public static class Tutor {
        public String app_avatar;
        public String app_nick;
        public boolean isSelected;
        public String invitation_code;
    }
}
