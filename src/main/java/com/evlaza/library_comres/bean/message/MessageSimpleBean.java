package com.evlaza.library_comres.bean.message;

/** The unread-message summary. */
public class MessageSimpleBean {
    public MessageSimple message;

    public static class MessageSimple {
        public int unread_count;
        /** Where the message icon leads (the message centre). */
        public String jump_url;
    }
}
