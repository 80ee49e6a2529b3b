package com.evlaza.library_comres.bean;

import java.io.Serializable;

/** The version check reply. */
public class UpdateBean {
    public Update update_popup;

    public static class Update implements Serializable {
        public String popup_id;
        /** 2 is a forced update. */
        public int update_type;
        public String jump_url;
        /** 1 counts the shows per day. */
        public int show_rule;
        /** Times to show, as a number text. */
        public String show_rule_limit;
        /** Popup text; the dialog has its own when these are empty. */
        public String title;
        public String content;
    }
}
