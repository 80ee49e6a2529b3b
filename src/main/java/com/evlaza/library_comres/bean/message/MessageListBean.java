package com.evlaza.library_comres.bean.message;

import java.util.List;

/** Messages, and the shortcut entries of the message page. */
public class MessageListBean {
    public List<ShortCutBean> shortcut;

    public static class MessageBean {
        public String message_id;
        /** 1 text, 2 small picture, 3 large picture. */
        public int show_type;
        public String title;
        public String desc;
        public String desc_plus;
        public String pic_url;
        public String right_bottom_txt;
        /** Seconds. */
        public String timestamp;
        public int is_read;
        public String extra;
    }

    public static class ShortCutBean {
        public String title;
        public String icon;
    }
}
