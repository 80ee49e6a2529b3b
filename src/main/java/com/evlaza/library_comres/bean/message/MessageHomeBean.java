package com.evlaza.library_comres.bean.message;

import java.util.List;

/** The message centre: one entry per kind of message, with its unread count and latest message. */
public class MessageHomeBean {
    public List<MessageType> list;

    public static class MessageType {
        /** The kind, passed to /message/list. */
        public String type;
        public String title;
        public String icon;
        /** The latest message's text. */
        public String desc;
        /** Seconds. */
        public String timestamp;
        public int unread_count;
    }
}
