package com.evlaza.library_comres.bean.Detail;

/** Taobao description data: pcDescContent is HTML with the pictures. */
public class TBDescBean {
    public String pcDescContent;
}
