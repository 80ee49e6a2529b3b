package com.evlaza.library_comres.bean;

import java.io.Serializable;
import java.util.List;

/** The start reply: main tabs, taoke pids, header style, user protocol popup. */
public class StartBean {
    public List<TabBar> tabbar;
    public String tabbar_md5;
    public String pid;
    public String cart_pid;
    /** "1" hides the channels' banners. */
    public String home_header_style;
    public UserProtocolPopup user_protocol_popup;

    public static class TabBar implements Serializable {
        public String name;
        public String icon;
        public String icon_selected;
        public String jump_url;
        /** Local state of the tab bar. */
        public boolean isSelected;
        public boolean isLoaded;
    }

    /** The user protocol popup shown once after install. */
    public static class UserProtocolPopup implements Serializable {
    }
}
