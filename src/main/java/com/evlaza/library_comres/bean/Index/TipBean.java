package com.evlaza.library_comres.bean.Index;

/** A tip picture under a channel's banner. */
public class TipBean {
    public String pic_url;
    public String jump_url;
}
