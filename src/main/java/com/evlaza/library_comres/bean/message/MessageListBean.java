package com.evlaza.library_comres.bean.message;

import java.util.List;

/** Messages, and the shortcut entries of the message page. */
public class MessageListBean {
    public List<ShortCutBean> shortcut;
    /** A page of messages (/message/list), from offset, with more 1 while further pages exist. */
    public List<MessageBean> list;
    public int offset;
    public int size;
    public int more;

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
        /** Where the message leads when tapped (an app link or a web page), may be empty. */
        public String jump_url;
    }

    public static class ShortCutBean {
        public String title;
        public String icon;
        public String url;
        /** Empty or "0": a web page opened in the browser screen; else an app page of that type. */
        public String page_type;
    }
}
