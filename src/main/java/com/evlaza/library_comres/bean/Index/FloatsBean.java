package com.evlaza.library_comres.bean.Index;

/** A floating picture of the home page; show_rule 1 limits how often it shows (show_rule_limit). */
public class FloatsBean {
    public int float_id;
    public String pic_url;
    public String jump_url;
    public int show_rule;
    public int show_rule_limit;
}
