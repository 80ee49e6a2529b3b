package com.evlaza.library_comres.bean;

import java.io.Serializable;

/** A goods channel (tab) of the home page, the JD/PDD pages and the coin mall. */
public class ChannelBean implements Serializable {
    public String channel_id;
    public String channel_name;
    /** "1" shows the name as text, otherwise title_pic_url as an image. */
    public String title_show_type;
    public String title_pic_url;
    public int is_primary;
    /** "1" is the list layout, otherwise the grid. */
    public String show_mode;
    public int mode_switch;
    /** Local state of the tab bar. */
    public boolean isSelected;
}
