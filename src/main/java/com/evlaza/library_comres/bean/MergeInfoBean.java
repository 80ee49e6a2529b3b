package com.evlaza.library_comres.bean;

/** The two accounts shown before merging them. */
public class MergeInfoBean {
    public String merge_help_txt;
    public UserInfo now_user;
    public UserInfo merge_user;

    public static class UserInfo {
        public String id;
        public String app_avatar;
        public String app_nick;
        public String type;
        /** 1 to 4, picks the type tag colour. */
        public int type_id;
        public String available_amount;
        public String score;
        public String order_num;
        public String fan_num;
    }
}
