package com.evlaza.library_comres.bean.fenxiao;

import java.io.Serializable;
import java.util.List;

public class TutorListBean implements Serializable {
    public List<Tutor> list;

    public static class Tutor implements Serializable {
        public String app_avatar;
        public String app_nick;
        public boolean isSelected;
        public String invitation_code;
    }
}
