package com.evlaza.library_comres.bean.Index;

/** A home popup; show_rule 1 limits how often it shows (show_rule_limit). */
public class PopupsBean {
    public int popup_id;
    public String pic_url;
    public String jump_url;
    /** Where the close button sits. */
    public int close_pos;
    public int show_rule;
    public int show_rule_limit;
}
